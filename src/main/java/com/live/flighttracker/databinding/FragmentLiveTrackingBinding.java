/*
 * Wraps the fragment_live_tracking layout in a holder of typed, final references to its map,
 * flight list, search box, airport and call-sign text, buttons and ad containers. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or call bind
 * directly on a root that is already inflated. bind looks up each required id beneath the root,
 * stops at the first one it cannot find and throws, and otherwise passes all the found views to
 * the private constructor. Once built, an instance only hands out these references and changes
 * nothing in the views.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.maps.MapView;
import com.live.flighttracker.R;

/**
 * Each public field is final and set exactly once in the constructor, so a binding points at the
 * same view objects for its whole life; a fresh inflation needs a fresh binding.
 */
public final class FragmentLiveTrackingBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts it to
   * RelativeLayout, so the layout's root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ad;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final ImageView adImg;

  /**
   * The 1 suffix keeps this field apart from adImg: both come from ids, ad_img and adImg, whose
   * camel-case forms are the same.
   */
  @NonNull
  public final LottieAnimationView adImg1;

  @NonNull
  public final FrameLayout adaptiveBannerContainer;

  @NonNull
  public final FrameLayout adaptiveBannerContainerMid;

  @NonNull
  public final RelativeLayout airplaneZoom;

  @NonNull
  public final TextView arrAirportCode;

  @NonNull
  public final TextView arrAirportName;

  @NonNull
  public final RelativeLayout bannerAdContainer;

  @NonNull
  public final RelativeLayout bottomButtons;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * Same pattern as adImg1: the ids bottom_view and bottomView both turn into bottomView, so the
   * second gets the 1 suffix.
   */
  @NonNull
  public final View bottomView1;

  @NonNull
  public final TextView callSign;

  @NonNull
  public final Button close;

  @NonNull
  public final RelativeLayout currLoc;

  @NonNull
  public final TextView depAirportCode;

  @NonNull
  public final TextView depAirportName;

  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final TextView flightDetailsTxt;

  @NonNull
  public final RecyclerView flightsRV;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NativeAdLayout nativeAdContainerMid;

  @NonNull
  public final TextView noFlightsFound;

  @NonNull
  public final ImageView plane;

  @NonNull
  public final Button planeDetails;

  @NonNull
  public final RelativeLayout refresh;

  @NonNull
  public final RelativeLayout search;

  @NonNull
  public final EditText searchTV;

  @NonNull
  public final RelativeLayout searchView;

  /**
   * Private so that instances come only from bind, which has already checked each child view for
   * null; the constructor itself copies the references without checks.
   */
  private FragmentLiveTrackingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout ad,
      @NonNull RelativeLayout adContainer, @NonNull ImageView adImg,
      @NonNull LottieAnimationView adImg1, @NonNull FrameLayout adaptiveBannerContainer,
      @NonNull FrameLayout adaptiveBannerContainerMid, @NonNull RelativeLayout airplaneZoom,
      @NonNull TextView arrAirportCode, @NonNull TextView arrAirportName,
      @NonNull RelativeLayout bannerAdContainer, @NonNull RelativeLayout bottomButtons,
      @NonNull View bottomLine, @NonNull LinearLayout bottomView, @NonNull View bottomView1,
      @NonNull TextView callSign, @NonNull Button close, @NonNull RelativeLayout currLoc,
      @NonNull TextView depAirportCode, @NonNull TextView depAirportName,
      @NonNull RelativeLayout details, @NonNull TextView flightDetailsTxt,
      @NonNull RecyclerView flightsRV, @NonNull RelativeLayout info, @NonNull ImageView line,
      @NonNull ProgressBar loading, @NonNull MapView mapView,
      @NonNull NativeAdLayout nativeAdContainerMid, @NonNull TextView noFlightsFound,
      @NonNull ImageView plane, @NonNull Button planeDetails, @NonNull RelativeLayout refresh,
      @NonNull RelativeLayout search, @NonNull EditText searchTV,
      @NonNull RelativeLayout searchView) {
    this.rootView = rootView;
    this.ad = ad;
    this.adContainer = adContainer;
    this.adImg = adImg;
    this.adImg1 = adImg1;
    this.adaptiveBannerContainer = adaptiveBannerContainer;
    this.adaptiveBannerContainerMid = adaptiveBannerContainerMid;
    this.airplaneZoom = airplaneZoom;
    this.arrAirportCode = arrAirportCode;
    this.arrAirportName = arrAirportName;
    this.bannerAdContainer = bannerAdContainer;
    this.bottomButtons = bottomButtons;
    this.bottomLine = bottomLine;
    this.bottomView = bottomView;
    this.bottomView1 = bottomView1;
    this.callSign = callSign;
    this.close = close;
    this.currLoc = currLoc;
    this.depAirportCode = depAirportCode;
    this.depAirportName = depAirportName;
    this.details = details;
    this.flightDetailsTxt = flightDetailsTxt;
    this.flightsRV = flightsRV;
    this.info = info;
    this.line = line;
    this.loading = loading;
    this.mapView = mapView;
    this.nativeAdContainerMid = nativeAdContainerMid;
    this.noFlightsFound = noFlightsFound;
    this.plane = plane;
    this.planeDetails = planeDetails;
    this.refresh = refresh;
    this.search = search;
    this.searchTV = searchTV;
    this.searchView = searchView;
  }

  /**
   * Returns the view bind received, already cast to RelativeLayout, so callers get the layout's
   * top view with its concrete type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and callers must add it to a hierarchy themselves.
   */
  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentLiveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout parameters for
    // the root from the parent's type without adding it. The add, if wanted, happens explicitly
    // below, and root stays the inflated layout itself rather than the parent that inflate returns
    // when it attaches.
    View root = inflater.inflate(R.layout.fragment_live_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. Each id is looked up in turn among the root's
   * descendants; the first one absent ends the search and the method throws a NullPointerException
   * naming that id's resource. No binding is returned partly filled: either every reference is
   * found or no binding is created.
   */
  @NonNull
  public static FragmentLiveTrackingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup fails and the labeled break jumps past
    // the return, id still holds the identifier that was not found. Example: if searchTV is
    // missing, the lookups for ad through search all succeed, id is R.id.searchTV at the break,
    // and that name is reported while searchView is never looked up.
    missingId: {
      id = R.id.ad;
      RelativeLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.adContainer;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_img;
      ImageView adImg = ViewBindings.findChildViewById(rootView, id);
      if (adImg == null) {
        break missingId;
      }

      // Two distinct ids feed these two lookups: ad_img became adImg above and adImg becomes
      // adImg1 here, this one a Lottie animation view rather than a plain image.
      id = R.id.adImg;
      LottieAnimationView adImg1 = ViewBindings.findChildViewById(rootView, id);
      if (adImg1 == null) {
        break missingId;
      }

      id = R.id.adaptive_banner_container;
      FrameLayout adaptiveBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveBannerContainer == null) {
        break missingId;
      }

      id = R.id.adaptive_banner_container_mid;
      FrameLayout adaptiveBannerContainerMid = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveBannerContainerMid == null) {
        break missingId;
      }

      id = R.id.airplane_zoom;
      RelativeLayout airplaneZoom = ViewBindings.findChildViewById(rootView, id);
      if (airplaneZoom == null) {
        break missingId;
      }

      id = R.id.arrAirportCode;
      TextView arrAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (arrAirportCode == null) {
        break missingId;
      }

      id = R.id.arrAirportName;
      TextView arrAirportName = ViewBindings.findChildViewById(rootView, id);
      if (arrAirportName == null) {
        break missingId;
      }

      id = R.id.banner_ad_container;
      RelativeLayout bannerAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdContainer == null) {
        break missingId;
      }

      id = R.id.bottomButtons;
      RelativeLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Looked up as a plain View, so any widget type under this id is accepted, and the field
      // bottomView1 offers only View methods.
      id = R.id.bottomView;
      View bottomView1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomView1 == null) {
        break missingId;
      }

      id = R.id.callSign;
      TextView callSign = ViewBindings.findChildViewById(rootView, id);
      if (callSign == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.curr_loc;
      RelativeLayout currLoc = ViewBindings.findChildViewById(rootView, id);
      if (currLoc == null) {
        break missingId;
      }

      id = R.id.depAirportCode;
      TextView depAirportCode = ViewBindings.findChildViewById(rootView, id);
      if (depAirportCode == null) {
        break missingId;
      }

      id = R.id.depAirportName;
      TextView depAirportName = ViewBindings.findChildViewById(rootView, id);
      if (depAirportName == null) {
        break missingId;
      }

      id = R.id.details;
      RelativeLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.flightDetailsTxt;
      TextView flightDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (flightDetailsTxt == null) {
        break missingId;
      }

      id = R.id.flightsRV;
      RecyclerView flightsRV = ViewBindings.findChildViewById(rootView, id);
      if (flightsRV == null) {
        break missingId;
      }

      id = R.id.info;
      RelativeLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.native_ad_container_mid;
      NativeAdLayout nativeAdContainerMid = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerMid == null) {
        break missingId;
      }

      id = R.id.noFlightsFound;
      TextView noFlightsFound = ViewBindings.findChildViewById(rootView, id);
      if (noFlightsFound == null) {
        break missingId;
      }

      id = R.id.plane;
      ImageView plane = ViewBindings.findChildViewById(rootView, id);
      if (plane == null) {
        break missingId;
      }

      id = R.id.planeDetails;
      Button planeDetails = ViewBindings.findChildViewById(rootView, id);
      if (planeDetails == null) {
        break missingId;
      }

      id = R.id.refresh;
      RelativeLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchTV;
      EditText searchTV = ViewBindings.findChildViewById(rootView, id);
      if (searchTV == null) {
        break missingId;
      }

      id = R.id.searchView;
      RelativeLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; a layout whose root is not a RelativeLayout
      // throws ClassCastException here rather than the missing-id exception below.
      return new FragmentLiveTrackingBinding((RelativeLayout) rootView, ad, adContainer, adImg,
          adImg1, adaptiveBannerContainer, adaptiveBannerContainerMid, airplaneZoom, arrAirportCode,
          arrAirportName, bannerAdContainer, bottomButtons, bottomLine, bottomView, bottomView1,
          callSign, close, currLoc, depAirportCode, depAirportName, details, flightDetailsTxt,
          flightsRV, info, line, loading, mapView, nativeAdContainerMid, noFlightsFound, plane,
          planeDetails, refresh, search, searchTV, searchView);
    }
    // Reached only through a break, so id is always the failing identifier; getResourceName turns
    // it into a package:type/name string for the message, and itself throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views
    // and need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
