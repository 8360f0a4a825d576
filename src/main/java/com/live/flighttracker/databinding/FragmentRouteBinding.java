/*
 * Wraps the fragment_route layout, whose root is a ConstraintLayout, in final typed references to
 * two RecyclerViews (routesRV and airlinesRV), the origin, destination and airline search fields,
 * the toggle controls, the loading and empty-state views and several ad containers. The inflate
 * methods produce a root and hand it to bind. bind looks up each required id beneath the root and
 * passes them all to the private constructor, or throws on the first id it cannot find. A built
 * binding only holds these references and the root.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentRouteBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the inflated root to ConstraintLayout, so the layout must
   * keep that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainerBottom;

  @NonNull
  public final FrameLayout adaptiveBannerContainer;

  @NonNull
  public final RelativeLayout adsContainerBottom;

  @NonNull
  public final RecyclerView airlinesRV;

  @NonNull
  public final ProgressBar loading;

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
  public final RecyclerView routesRV;

  /**
   * search here is a FrameLayout, unlike the RelativeLayout of the same name in the live-tracking
   * binding, because each binding takes its field types from its own layout.
   */
  @NonNull
  public final FrameLayout search;

  @NonNull
  public final EditText searchAirline;

  /**
   * searchOrigin and searchDestination are AutoCompleteTextView, a subclass of EditText, so they
   * accept everything searchAirline does and can also take a suggestion adapter.
   */
  @NonNull
  public final AutoCompleteTextView searchDestination;

  /**
   * searchLayout is a ConstraintLayout nested inside the root, a separate view from rootView even
   * though both share the type.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AutoCompleteTextView searchOrigin;

  @NonNull
  public final ImageView toggleButton;

  @NonNull
  public final LinearLayout toggleView;

  /**
   * Private; only bind calls it, after checking each child argument for null.
   */
  private FragmentRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainerBottom, @NonNull FrameLayout adaptiveBannerContainer,
      @NonNull RelativeLayout adsContainerBottom, @NonNull RecyclerView airlinesRV,
      @NonNull ProgressBar loading, @NonNull NativeAdLayout nativeAdContainer,
      @NonNull NativeAdLayout nativeAdContainerBottom, @NonNull TextView noFlightsFound,
      @NonNull FrameLayout rectangleAdContainer, @NonNull RelativeLayout refresh,
      @NonNull RecyclerView routesRV, @NonNull FrameLayout search, @NonNull EditText searchAirline,
      @NonNull AutoCompleteTextView searchDestination, @NonNull ConstraintLayout searchLayout,
      @NonNull AutoCompleteTextView searchOrigin, @NonNull ImageView toggleButton,
      @NonNull LinearLayout toggleView) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adaptiveBannerContainer = adaptiveBannerContainer;
    this.adsContainerBottom = adsContainerBottom;
    this.airlinesRV = airlinesRV;
    this.loading = loading;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdContainerBottom = nativeAdContainerBottom;
    this.noFlightsFound = noFlightsFound;
    this.rectangleAdContainer = rectangleAdContainer;
    this.refresh = refresh;
    this.routesRV = routesRV;
    this.search = search;
    this.searchAirline = searchAirline;
    this.searchDestination = searchDestination;
    this.searchLayout = searchLayout;
    this.searchOrigin = searchOrigin;
    this.toggleButton = toggleButton;
    this.toggleView = toggleView;
  }

  /**
   * Returns the ConstraintLayout that bind received, with its concrete type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, or the addView call throws. The parent is
   * still passed to the inflater with attachToRoot false so the root gets layout parameters that
   * match the parent, and root stays the inflated layout itself.
   */
  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws for a missing id, the root has already been added to parent whenever
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up the 18 child ids in a fixed order under the root; any one missing aborts the whole
   * bind with a NullPointerException naming it, so no partial binding is ever returned.
   */
  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup so that, on a break, it names the lookup that failed.
    // Example: if toggleButton is absent, the first 16 lookups succeed, id equals
    // R.id.toggleButton at the break, and toggleView is never looked up.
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

      // ads_container_bottom and ad_container_bottom are two separate ids, bound to
      // adsContainerBottom and adContainerBottom; their names differ only by the s.
      id = R.id.ads_container_bottom;
      RelativeLayout adsContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerBottom == null) {
        break missingId;
      }

      id = R.id.airlinesRV;
      RecyclerView airlinesRV = ViewBindings.findChildViewById(rootView, id);
      if (airlinesRV == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.routesRV;
      RecyclerView routesRV = ViewBindings.findChildViewById(rootView, id);
      if (routesRV == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchAirline;
      EditText searchAirline = ViewBindings.findChildViewById(rootView, id);
      if (searchAirline == null) {
        break missingId;
      }

      id = R.id.searchDestination;
      AutoCompleteTextView searchDestination = ViewBindings.findChildViewById(rootView, id);
      if (searchDestination == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchOrigin;
      AutoCompleteTextView searchOrigin = ViewBindings.findChildViewById(rootView, id);
      if (searchOrigin == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      ImageView toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleView;
      LinearLayout toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all 18 lookups pass; a root of another type
      // fails here with ClassCastException instead.
      return new FragmentRouteBinding((ConstraintLayout) rootView, adContainerBottom,
          adaptiveBannerContainer, adsContainerBottom, airlinesRV, loading, nativeAdContainer,
          nativeAdContainerBottom, noFlightsFound, rectangleAdContainer, refresh, routesRV, search,
          searchAirline, searchDestination, searchLayout, searchOrigin, toggleButton, toggleView);
    }
    // Only reached through a break; the numeric id is turned into its resource name so the message
    // names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
