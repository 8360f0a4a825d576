// Stand-in for the DiscreteScrollView library (not the real library): a horizontal RecyclerView that snaps an
// item to its centre, scales items with the ScaleTransformer it is given while scrolling, and tells its
// ScrollStateChangeListeners when a scroll starts, moves and ends (with the centred item's holder).
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface ScrollStateChangeListener<T extends RecyclerView.ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                      @Nullable T currentHolder, @Nullable T newCurrent);
    }

    private final List<ScrollStateChangeListener<?>> scrollStateChangeListeners = new ArrayList<>();
    private ScaleTransformer itemTransformer;
    private SnapHelper snapHelper;
    private int currentPosition = NO_POSITION;
    // The last position asked for by scrollToPosition, centred again once the side padding is known.
    private int requestedPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This stub uses a plain horizontal LinearLayoutManager and does not override
        // setLayoutManager, so callers can swap it; the library lays items out with its own layout
        // manager and throws if any other is set.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        useSnapHelper(new PagerSnapHelper());
        addOnScrollListener(new OnScrollListener() {
            private int lastState = SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                View center = findCenterView();
                if (newState != SCROLL_STATE_IDLE && lastState == SCROLL_STATE_IDLE) {
                    if (center != null) {
                        currentPosition = getChildAdapterPosition(center);
                        notifyScrollStart(getChildViewHolder(center), currentPosition);
                    }
                } else if (newState == SCROLL_STATE_IDLE && lastState != SCROLL_STATE_IDLE) {
                    if (center != null) {
                        currentPosition = getChildAdapterPosition(center);
                        notifyScrollEnd(getChildViewHolder(center), currentPosition);
                    }
                }
                lastState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
                if (getScrollState() != SCROLL_STATE_IDLE && dx != 0) {
                    notifyScroll(dx);
                }
            }
        });
    }

    public void setItemTransformer(ScaleTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformation();
    }

    // Items this far off screen stay built.
    public void setOffscreenItems(int items) {
        // In this stub this only sets RecyclerView's cache of detached views; the library instead
        // lays out that many extra items beyond each visible edge.
        setItemViewCacheSize(items);
    }

    // A fling may move several items (true) or one (false).
    public void setSlideOnFling(boolean slideOnFling) {
        useSnapHelper(slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper());
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        setOverScrollMode(overScrollEnabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> scrollStateChangeListener) {
        scrollStateChangeListeners.add(scrollStateChangeListener);
    }

    @Override
    public void scrollToPosition(int position) {
        requestedPosition = position;
        super.scrollToPosition(position);
    }

    // Pads both sides by half the free width, so the first and last items can be centred too.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            int side = Math.max(0, (getWidth() - getChildAt(0).getWidth()) / 2);
            if (getPaddingLeft() != side || getPaddingRight() != side) {
                View center = findCenterView();
                int target = requestedPosition != NO_POSITION ? requestedPosition
                        : center != null ? getChildAdapterPosition(center) : 0;
                setClipToPadding(false);
                setPadding(side, getPaddingTop(), side, getPaddingBottom());
                super.scrollToPosition(Math.max(0, target));
                // A layout request made inside onLayout is dropped, so lay the items out again now.
                super.onLayout(changed, l, t, r, b);
            }
        }
        requestedPosition = NO_POSITION;
        applyItemTransformation();
    }

    private void useSnapHelper(SnapHelper helper) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = helper;
        snapHelper.attachToRecyclerView(this);
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            itemTransformer.transformItem(child, offsetFromCenter(child));
        }
    }

    // The child's distance from this view's centre, in child widths, clamped to [-1, 1].
    private float offsetFromCenter(View child) {
        int width = child.getWidth();
        if (width == 0) {
            return 0f;
        }
        float childCenter = (child.getLeft() + child.getRight()) * 0.5f;
        float offset = (childCenter - getWidth() * 0.5f) / width;
        return Math.max(-1f, Math.min(1f, offset));
    }

    @Nullable
    private View findCenterView() {
        View closest = null;
        float closestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) * 0.5f - getWidth() * 0.5f);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = child;
            }
        }
        return closest;
    }

    @SuppressWarnings("unchecked")
    private void notifyScrollStart(ViewHolder holder, int position) {
        for (ScrollStateChangeListener<?> listener : new ArrayList<>(scrollStateChangeListeners)) {
            ((ScrollStateChangeListener<ViewHolder>) listener).onScrollStart(holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyScrollEnd(ViewHolder holder, int position) {
        for (ScrollStateChangeListener<?> listener : new ArrayList<>(scrollStateChangeListeners)) {
            ((ScrollStateChangeListener<ViewHolder>) listener).onScrollEnd(holder, position);
        }
    }

    @SuppressWarnings("unchecked")
    private void notifyScroll(int dx) {
        if (scrollStateChangeListeners.isEmpty() || currentPosition == NO_POSITION || getAdapter() == null) {
            return;
        }
        int newPosition = dx > 0 ? currentPosition + 1 : currentPosition - 1;
        newPosition = Math.max(0, Math.min(getAdapter().getItemCount() - 1, newPosition));
        ViewHolder currentHolder = findViewHolderForAdapterPosition(currentPosition);
        ViewHolder newHolder = findViewHolderForAdapterPosition(newPosition);
        float scrollPosition = currentHolder != null ? -offsetFromCenter(currentHolder.itemView) : 0f;
        for (ScrollStateChangeListener<?> listener : new ArrayList<>(scrollStateChangeListeners)) {
            ((ScrollStateChangeListener<ViewHolder>) listener)
                    .onScroll(scrollPosition, currentPosition, newPosition, currentHolder, newHolder);
        }
    }
}
