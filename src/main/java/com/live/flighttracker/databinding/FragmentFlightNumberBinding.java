/*
 * Holds references to the flight-number screen's views: two recycler lists, the search box and its
 * container, loading and empty-state texts, a refresh control and several ad containers. inflate
 * loads R.layout.fragment_flight_number and passes the root to bind. bind resolves all fifteen
 * descendant views before calling the private constructor, so code using the binding can touch any
 * field without null checks. getRoot returns the ConstraintLayout root.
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

public final class FragmentFlightNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * adContainerBottom and adsContainerBottom are separate views with different ids, and both are
   * required; a layout that keeps only one of them makes bind throw.
   */
  @NonNull
  public final RelativeLayout adContainerBottom;

  @NonNull
  public final FrameLayout adaptiveBannerContainer;

  @NonNull
  public final RelativeLayout adsContainerBottom;

  @NonNull
  public final RecyclerView flightNumbersRV;

  @NonNull
  public final RecyclerView flightsStatus;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView loadingAdTxt;

  /**
   * NativeAdLayout comes from an ad library, not the platform, so the layout must declare these
   * containers with that class for the typed assignment in bind to succeed.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final NativeAdLayout nativeAdContainerBottom;

  @NonNull
  public final TextView noFlightsFound;

  @NonNull
  public final FrameLayout rectangleAdContainer;

  @NonNull
  public final RelativeLayout refresh;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final EditText searchFlight;

  /**
   * topLayout is a ConstraintLayout found among the root's descendants and is a different view
   * from rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private FragmentFlightNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainerBottom,
      @NonNull FrameLayout adaptiveBannerContainer,
      @NonNull RelativeLayout adsContainerBottom, @NonNull RecyclerView flightNumbersRV,
      @NonNull RecyclerView flightsStatus, @NonNull ProgressBar loading,
      @NonNull TextView loadingAdTxt, @NonNull NativeAdLayout nativeAdContainer,
      @NonNull NativeAdLayout nativeAdContainerBottom, @NonNull TextView noFlightsFound,
      @NonNull FrameLayout rectangleAdContainer, @NonNull RelativeLayout refresh,
      @NonNull FrameLayout search, @NonNull EditText searchFlight,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adaptiveBannerContainer = adaptiveBannerContainer;
    this.adsContainerBottom = adsContainerBottom;
    this.flightNumbersRV = flightNumbersRV;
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
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlightNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlightNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root and lets parent only supply layout
    // parameters; addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_flight_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlightNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // All fifteen lookups share one exit. Each assigns id first, so a break leaves the id of the
    // first absent view in this order. For example, if noFlightsFound and topLayout are both
    // missing, the ten lookups up to noFlightsFound run, the break fires there, and only
    // noFlightsFound is named.
    missingId: {
      id = R.id.ad_container_bottom;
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

      id = R.id.flightNumbersRV;
      RecyclerView flightNumbersRV = ViewBindings.findChildViewById(rootView, id);
      if (flightNumbersRV == null) {
        break missingId;
      }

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

      // Both native ad containers are looked up by their own ids and must both be present; either
      // one missing stops bind at its lookup.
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

      // searchFlight is an EditText distinct from the search FrameLayout above; a view of the
      // wrong type under this id fails at the assignment with ClassCastException, not with the
      // missing-view message.
      id = R.id.searchFlight;
      EditText searchFlight = ViewBindings.findChildViewById(rootView, id);
      if (searchFlight == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type passes all lookups and then fails here with ClassCastException.
      return new FragmentFlightNumberBinding((ConstraintLayout) rootView, adContainerBottom,
          adaptiveBannerContainer, adsContainerBottom, flightNumbersRV, flightsStatus, loading,
          loadingAdTxt, nativeAdContainer, nativeAdContainerBottom, noFlightsFound,
          rectangleAdContainer, refresh, search, searchFlight, topLayout);
    }
    // The failure is a NullPointerException whose message carries the resource name of the absent
    // view, so the missing entry can be identified from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
