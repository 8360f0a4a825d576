package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

/**
 * The type Free credits layout binding.
 */
public final class FreeCreditsLayoutBinding implements ViewBinding {
    /**
     * Private root of the inflated free credits layout, returned through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Claim.
     */
    @NonNull
    public final Button claim;

    /**
     * The Content.
     */
    @NonNull
    public final TextView content;

    /**
     * The Credits.
     */
    @NonNull
    public final TextView credits;

    /**
     * The Gold.
     */
    @NonNull
    public final ImageView gold;

    /**
     * The Video.
     */
    @NonNull
    public final ImageView video;

    /**
     * This constructor is reached only from bind, after all five children have been found
     * non-null.
     */
    private FreeCreditsLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button claim,
            @NonNull TextView content, @NonNull TextView credits, @NonNull ImageView gold,
            @NonNull ImageView video) {
        this.rootView = rootView;
        this.claim = claim;
        this.content = content;
        this.credits = credits;
        this.gold = gold;
        this.video = video;
    }

    /**
     * This returns the ConstraintLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate free credits layout binding.
     *
     * @param inflater the inflater
     * @return the free credits layout binding
     */
    @NonNull
    public static FreeCreditsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent LayoutParams. The
        // caller must add it to a container itself, for example as a dialog's content view.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate free credits layout binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the free credits layout binding
     */
    @NonNull
    public static FreeCreditsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so the method always returns the layout root.
        // Attaching, when requested, happens on the next lines.
        View root = inflater.inflate(R.layout.free_credits_layout, parent, false);
        if (attachToParent) {
            // This throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind free credits layout binding.
     *
     * @param rootView the root view
     * @return the free credits layout binding
     */
    @NonNull
    public static FreeCreditsLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        // Lookups run in field order, and the first missing id leaves the block with id set to it.
        missingId: {
            id = R.id.claim;
            Button claim = ViewBindings.findChildViewById(rootView, id);
            if (claim == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.credits;
            TextView credits = ViewBindings.findChildViewById(rootView, id);
            if (credits == null) {
                break missingId;
            }

            id = R.id.gold;
            ImageView gold = ViewBindings.findChildViewById(rootView, id);
            if (gold == null) {
                break missingId;
            }

            id = R.id.video;
            ImageView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root view passed in is not a
            // ConstraintLayout.
            return new FreeCreditsLayoutBinding((ConstraintLayout) rootView, claim, content, credits,
                    gold, video);
        }
        // Reached only after a break, when id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
