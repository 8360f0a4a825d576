/*
 * Gives typed access to the views of the fragment_tail_number layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind, which looks up fifteen child views by
 * id and hands them, with the root, to the private constructor. Because bind is the only place an
 * instance is created, every field of a returned object is non-null and fixed for its lifetime. If
 * any id is absent, bind throws instead of returning, so callers never get a partly filled
 * binding. The layout's root must be a ConstraintLayout, because bind casts it to one.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.live.flighttracker.R;

/**
 * The type Fragment tail number binding.
 */
public final class FragmentTailNumberBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Ad container bottom.
     */
    @NonNull
    public final RelativeLayout adContainerBottom;

    /**
     * The Adaptive banner container.
     */
    @NonNull
    public final FrameLayout adaptiveBannerContainer;

    /**
     * The Ads container bottom.
     */
    @NonNull
    public final RelativeLayout adsContainerBottom;

    /**
     * The Flights status.
     */
    @NonNull
    public final RecyclerView flightsStatus;

    /**
     * The Loading.
     */
    @NonNull
    public final ProgressBar loading;

    /**
     * The Loading ad txt.
     */
    @NonNull
    public final TextView loadingAdTxt;

    /**
     * The Native ad container.
     */
    @NonNull
    public final NativeAdLayout nativeAdContainer;

    /**
     * The Native ad container bottom.
     */
    @NonNull
    public final NativeAdLayout nativeAdContainerBottom;

    /**
     * The No flights found.
     */
    @NonNull
    public final TextView noFlightsFound;

    /**
     * The Rectangle ad container.
     */
    @NonNull
    public final FrameLayout rectangleAdContainer;

    /**
     * The Refresh.
     */
    @NonNull
    public final RelativeLayout refresh;

    /**
     * The Search.
     */
    @NonNull
    public final FrameLayout search;

    /**
     * The Search flight.
     */
    @NonNull
    public final EditText searchFlight;

    /**
     * The Tail numbers rv.
     */
    @NonNull
    public final RecyclerView tailNumbersRV;

    /**
     * The Top layout.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Private, so instances come only from bind once every lookup has succeeded. Several arguments
     * share a type (three RelativeLayouts, three FrameLayouts, two RecyclerViews, two
     * NativeAdLayouts, two TextViews), so swapping two of them here without changing the call in
     * bind would still compile but put views into the wrong fields.
     */
    private FragmentTailNumberBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout adContainerBottom,
            @NonNull FrameLayout adaptiveBannerContainer,
            @NonNull RelativeLayout adsContainerBottom, @NonNull RecyclerView flightsStatus,
            @NonNull ProgressBar loading, @NonNull TextView loadingAdTxt,
            @NonNull NativeAdLayout nativeAdContainer,
            @NonNull NativeAdLayout nativeAdContainerBottom, @NonNull TextView noFlightsFound,
            @NonNull FrameLayout rectangleAdContainer, @NonNull RelativeLayout refresh,
            @NonNull FrameLayout search, @NonNull EditText searchFlight,
            @NonNull RecyclerView tailNumbersRV, @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.adContainerBottom = adContainerBottom;
        this.adaptiveBannerContainer = adaptiveBannerContainer;
        this.adsContainerBottom = adsContainerBottom;
        this.flightsStatus = flightsStatus;
        this.loading = loading;
        this.loadingAdTxt = loadingAdTxt;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainerBottom = nativeAdContainerBottom;
        this.noFlightsFound = noFlightsFound;
        this.rectangleAdContainer = rectangleAdContainer;
        this.refresh = refresh;
        this.search = search;
        this.searchFlight = searchFlight;
        this.tailNumbersRV = tailNumbersRV;
        this.topLayout = topLayout;
    }

    /**
     * Returns the same root view that was passed to bind, narrowed to ConstraintLayout by the
     * covariant return type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment tail number binding.
     *
     * @param inflater the inflater
     * @return the fragment tail number binding
     */
    @NonNull
    public static FragmentTailNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root element's layout_* attributes have no container to resolve
        // against, and the view starts detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment tail number binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment tail number binding
     */
    @NonNull
    public static FragmentTailNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent then only supplies the
        // root's layout params, and inflate returns the inflated root itself rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_tail_number, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment tail number binding.
     *
     * @param rootView the root view
     * @return the fragment tail number binding
     */
    @NonNull
    public static FragmentTailNumberBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        // The labeled block acts as a single failure exit. A failed lookup breaks out with id
        // still holding the id that was not found, and reaching the return inside means all
        // fifteen views were found.
        missingId: {
            id = R.id.ad_container_bottom;
            // findChildViewById searches below the root, not the root itself, and yields null when
            // no descendant has the id. The generic result is cast to the declared type on
            // assignment, so a view of another class under this id throws ClassCastException here
            // instead of breaking out.
            RelativeLayout adContainerBottom = ViewBindings.findChildViewById(rootView, id);
            if (adContainerBottom == null) {
                break missingId;
            }

            id = R.id.adaptive_banner_container;
            FrameLayout adaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (adaptiveBannerContainer == null) {
                break missingId;
            }

            id = R.id.ads_container_bottom;
            RelativeLayout adsContainerBottom = ViewBindings.findChildViewById(rootView, id);
            if (adsContainerBottom == null) {
                break missingId;
            }

            // Lookups run in field order, and only the first missing view is reported. For
            // example, if the first three views are found and flightsStatus is absent, id is left
            // as R.id.flightsStatus and the remaining eleven ids are never checked.
            id = R.id.flightsStatus;
            RecyclerView flightsStatus = ViewBindings.findChildViewById(rootView, id);
            if (flightsStatus == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.loadingAdTxt;
            TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
            if (loadingAdTxt == null) {
                break missingId;
            }

            id = R.id.native_ad_container;
            NativeAdLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.native_ad_container_bottom;
            NativeAdLayout nativeAdContainerBottom = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainerBottom == null) {
                break missingId;
            }

            id = R.id.noFlightsFound;
            TextView noFlightsFound = ViewBindings.findChildViewById(rootView, id);
            if (noFlightsFound == null) {
                break missingId;
            }

            id = R.id.rectangle_ad_container;
            FrameLayout rectangleAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (rectangleAdContainer == null) {
                break missingId;
            }

            id = R.id.refresh;
            RelativeLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.search;
            FrameLayout search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchFlight;
            EditText searchFlight = ViewBindings.findChildViewById(rootView, id);
            if (searchFlight == null) {
                break missingId;
            }

            id = R.id.tailNumbersRV;
            RecyclerView tailNumbersRV = ViewBindings.findChildViewById(rootView, id);
            if (tailNumbersRV == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here with ClassCastException, after all lookups have passed.
            return new FragmentTailNumberBinding((ConstraintLayout) rootView, adContainerBottom,
                    adaptiveBannerContainer, adsContainerBottom, flightsStatus, loading, loadingAdTxt,
                    nativeAdContainer, nativeAdContainerBottom, noFlightsFound,
                    rectangleAdContainer, refresh, search, searchFlight, tailNumbersRV, topLayout);
        }
        // Reached only through a break. getResourceName maps the int id back to its full
        // package:id/entry name, so if loading is missing, the message ends in id/loading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
