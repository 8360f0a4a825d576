/*
 * Gives typed access to the views of the activity_plane_details layout, so callers read fields
 * instead of repeating findViewById calls. Control enters through either inflate method or
 * directly through bind. inflate builds the tree from R.layout.activity_plane_details, attaches it
 * to a parent if asked, and passes the new root to bind. bind looks up each id in a fixed order
 * and stops at the first one that is absent, throwing an exception that names it. If every id is
 * found, bind hands all the views to the private constructor, which stores them in final fields
 * that never change afterwards.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.live.flighttracker.R;

/**
 * Only bind can create an instance, because the class is final and its constructor private. Since
 * bind checks every lookup for null first, no public field of a finished binding is ever null.
 */
public final class ActivityPlaneDetailsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, already cast to ConstraintLayout by bind; it is reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view found under the R.id of the same name, except where another
   * id is noted below. The constructor assigns each field once, and later changes to the view tree
   * do not update it.
   */
  @NonNull
  public final LinearLayout actArr;

  @NonNull
  public final LinearLayout actDep;

  @NonNull
  public final LinearLayout actLanding;

  @NonNull
  public final LinearLayout actTakeOff;

  @NonNull
  public final TextView actualLanding;

  @NonNull
  public final TextView actualTakeOff;

  /**
   * These four FrameLayout fields are found under snake_case ids such as
   * adaptive_banner_container_bottom, not under ids that match their camelCase names. When editing
   * the layout, search for the snake_case id.
   */
  @NonNull
  public final FrameLayout adaptiveBannerContainerBottom;

  @NonNull
  public final FrameLayout adaptiveBannerContainerCenter;

  @NonNull
  public final FrameLayout adaptiveBannerContainerMid;

  @NonNull
  public final FrameLayout adaptiveBannerContainerTop;

  /**
   * Found under R.id.ads_container_bottom; it is the only RelativeLayout held by this binding.
   */
  @NonNull
  public final RelativeLayout adsContainerBottom;

  @NonNull
  public final TextView aircraftDesc;

  @NonNull
  public final TextView aircraftReg;

  @NonNull
  public final TextView aircraftType;

  @NonNull
  public final TextView airlineIATA;

  @NonNull
  public final TextView airlineICAO;

  @NonNull
  public final TextView airlineName;

  @NonNull
  public final TextView altitude;

  /**
   * Declared as AppBarLayout, so the view with R.id.appbar must be that class or a subclass. Any
   * other class makes bind fail with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView arrActual;

  @NonNull
  public final TextView arrAirportCode;

  @NonNull
  public final TextView arrAirportName;

  @NonNull
  public final TextView arrCity;

  @NonNull
  public final TextView arrCountry;

  @NonNull
  public final LinearLayout arrDelayDetail;

  @NonNull
  public final LinearLayout arrDelayReason;

  @NonNull
  public final TextView arrEstimated;

  @NonNull
  public final TextView arrGate;

  @NonNull
  public final TextView arrScheduled;

  @NonNull
  public final TextView arrState;

  @NonNull
  public final TextView arrStatus;

  @NonNull
  public final TextView arrTerminal;

  @NonNull
  public final TextView arrivalDelayDetail;

  @NonNull
  public final TextView arrivalDelayReason;

  @NonNull
  public final LinearLayout arrivalStatus;

  @NonNull
  public final LinearLayout calLanding;

  @NonNull
  public final LinearLayout calTakeOff;

  @NonNull
  public final TextView calculatedLanding;

  @NonNull
  public final TextView calculatedTakeOff;

  @NonNull
  public final TextView depActual;

  @NonNull
  public final TextView depAirportCode;

  @NonNull
  public final TextView depAirportName;

  @NonNull
  public final TextView depCity;

  @NonNull
  public final TextView depCountry;

  @NonNull
  public final LinearLayout depDelayDetail;

  @NonNull
  public final LinearLayout depDelayReason;

  @NonNull
  public final TextView depEstimated;

  @NonNull
  public final TextView depGate;

  @NonNull
  public final TextView depScheduled;

  @NonNull
  public final TextView depState;

  @NonNull
  public final TextView depStatus;

  @NonNull
  public final TextView depTerminal;

  @NonNull
  public final TextView departureDelayDetail;

  @NonNull
  public final TextView departureDelayReason;

  @NonNull
  public final LinearLayout departureStatus;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final LinearLayout estArr;

  @NonNull
  public final LinearLayout estDep;

  @NonNull
  public final TextView flightNumberIATA;

  @NonNull
  public final TextView flightNumberICAO;

  @NonNull
  public final TextView flightStatus;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView latitude;

  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final TextView longitude;

  /**
   * The four NativeAdLayout fields use snake_case ids such as native_ad_container_bottom, the same
   * way the banner containers do.
   */
  @NonNull
  public final NativeAdLayout nativeAdContainerBottom;

  @NonNull
  public final NativeAdLayout nativeAdContainerCenter;

  @NonNull
  public final NativeAdLayout nativeAdContainerMid;

  @NonNull
  public final NativeAdLayout nativeAdContainerTop;

  @NonNull
  public final LinearLayout planeSpeed;

  @NonNull
  public final LinearLayout schArr;

  @NonNull
  public final LinearLayout schDep;

  @NonNull
  public final TextView speed;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view declared under
   * R.id.toolbar must be the appcompat class or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * All arguments are positional, and many share the type TextView or LinearLayout. Swapping two
   * of them in the call at the end of bind would still compile but bind fields to the wrong views,
   * so the parameter order must match that call exactly.
   */
  private ActivityPlaneDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actArr,
      @NonNull LinearLayout actDep, @NonNull LinearLayout actLanding,
      @NonNull LinearLayout actTakeOff, @NonNull TextView actualLanding,
      @NonNull TextView actualTakeOff, @NonNull FrameLayout adaptiveBannerContainerBottom,
      @NonNull FrameLayout adaptiveBannerContainerCenter, @NonNull FrameLayout adaptiveBannerContainerMid,
      @NonNull FrameLayout adaptiveBannerContainerTop, @NonNull RelativeLayout adsContainerBottom,
      @NonNull TextView aircraftDesc, @NonNull TextView aircraftReg, @NonNull TextView aircraftType,
      @NonNull TextView airlineIATA, @NonNull TextView airlineICAO, @NonNull TextView airlineName,
      @NonNull TextView altitude, @NonNull AppBarLayout appbar, @NonNull TextView arrActual,
      @NonNull TextView arrAirportCode, @NonNull TextView arrAirportName, @NonNull TextView arrCity,
      @NonNull TextView arrCountry, @NonNull LinearLayout arrDelayDetail,
      @NonNull LinearLayout arrDelayReason, @NonNull TextView arrEstimated, @NonNull TextView arrGate,
      @NonNull TextView arrScheduled, @NonNull TextView arrState, @NonNull TextView arrStatus,
      @NonNull TextView arrTerminal, @NonNull TextView arrivalDelayDetail,
      @NonNull TextView arrivalDelayReason, @NonNull LinearLayout arrivalStatus,
      @NonNull LinearLayout calLanding, @NonNull LinearLayout calTakeOff,
      @NonNull TextView calculatedLanding, @NonNull TextView calculatedTakeOff,
      @NonNull TextView depActual, @NonNull TextView depAirportCode, @NonNull TextView depAirportName,
      @NonNull TextView depCity, @NonNull TextView depCountry, @NonNull LinearLayout depDelayDetail,
      @NonNull LinearLayout depDelayReason, @NonNull TextView depEstimated, @NonNull TextView depGate,
      @NonNull TextView depScheduled, @NonNull TextView depState, @NonNull TextView depStatus,
      @NonNull TextView depTerminal, @NonNull TextView departureDelayDetail,
      @NonNull TextView departureDelayReason, @NonNull LinearLayout departureStatus,
      @NonNull LinearLayout details, @NonNull LinearLayout estArr, @NonNull LinearLayout estDep,
      @NonNull TextView flightNumberIATA, @NonNull TextView flightNumberICAO,
      @NonNull TextView flightStatus, @NonNull TextView heading, @NonNull TextView latitude,
      @NonNull TextView loadingAdTxt, @NonNull TextView longitude,
      @NonNull NativeAdLayout nativeAdContainerBottom, @NonNull NativeAdLayout nativeAdContainerCenter,
      @NonNull NativeAdLayout nativeAdContainerMid, @NonNull NativeAdLayout nativeAdContainerTop,
      @NonNull LinearLayout planeSpeed, @NonNull LinearLayout schArr, @NonNull LinearLayout schDep,
      @NonNull TextView speed, @NonNull Toolbar toolbar) {
    // Kept only so getRoot can return it; no other code in this class reads it.
    this.rootView = rootView;
    this.actArr = actArr;
    this.actDep = actDep;
    this.actLanding = actLanding;
    this.actTakeOff = actTakeOff;
    this.actualLanding = actualLanding;
    this.actualTakeOff = actualTakeOff;
    this.adaptiveBannerContainerBottom = adaptiveBannerContainerBottom;
    this.adaptiveBannerContainerCenter = adaptiveBannerContainerCenter;
    this.adaptiveBannerContainerMid = adaptiveBannerContainerMid;
    this.adaptiveBannerContainerTop = adaptiveBannerContainerTop;
    this.adsContainerBottom = adsContainerBottom;
    this.aircraftDesc = aircraftDesc;
    this.aircraftReg = aircraftReg;
    this.aircraftType = aircraftType;
    this.airlineIATA = airlineIATA;
    this.airlineICAO = airlineICAO;
    this.airlineName = airlineName;
    this.altitude = altitude;
    this.appbar = appbar;
    this.arrActual = arrActual;
    this.arrAirportCode = arrAirportCode;
    this.arrAirportName = arrAirportName;
    this.arrCity = arrCity;
    this.arrCountry = arrCountry;
    this.arrDelayDetail = arrDelayDetail;
    this.arrDelayReason = arrDelayReason;
    this.arrEstimated = arrEstimated;
    this.arrGate = arrGate;
    this.arrScheduled = arrScheduled;
    this.arrState = arrState;
    this.arrStatus = arrStatus;
    this.arrTerminal = arrTerminal;
    this.arrivalDelayDetail = arrivalDelayDetail;
    this.arrivalDelayReason = arrivalDelayReason;
    this.arrivalStatus = arrivalStatus;
    this.calLanding = calLanding;
    this.calTakeOff = calTakeOff;
    this.calculatedLanding = calculatedLanding;
    this.calculatedTakeOff = calculatedTakeOff;
    this.depActual = depActual;
    this.depAirportCode = depAirportCode;
    this.depAirportName = depAirportName;
    this.depCity = depCity;
    this.depCountry = depCountry;
    this.depDelayDetail = depDelayDetail;
    this.depDelayReason = depDelayReason;
    this.depEstimated = depEstimated;
    this.depGate = depGate;
    this.depScheduled = depScheduled;
    this.depState = depState;
    this.depStatus = depStatus;
    this.depTerminal = depTerminal;
    this.departureDelayDetail = departureDelayDetail;
    this.departureDelayReason = departureDelayReason;
    this.departureStatus = departureStatus;
    this.details = details;
    this.estArr = estArr;
    this.estDep = estDep;
    this.flightNumberIATA = flightNumberIATA;
    this.flightNumberICAO = flightNumberICAO;
    this.flightStatus = flightStatus;
    this.heading = heading;
    this.latitude = latitude;
    this.loadingAdTxt = loadingAdTxt;
    this.longitude = longitude;
    this.nativeAdContainerBottom = nativeAdContainerBottom;
    this.nativeAdContainerCenter = nativeAdContainerCenter;
    this.nativeAdContainerMid = nativeAdContainerMid;
    this.nativeAdContainerTop = nativeAdContainerTop;
    this.planeSpeed = planeSpeed;
    this.schArr = schArr;
    this.schDep = schDep;
    this.speed = speed;
    this.toolbar = toolbar;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed from View to ConstraintLayout through
   * a covariant override of the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater cannot build LayoutParams for the root element. The root's
   * layout_ attributes stay unapplied until the view is added somewhere, and nothing is attached
   * here.
   */
  @NonNull
  public static ActivityPlaneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below would
   * otherwise throw a NullPointerException. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static ActivityPlaneDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. With true, LayoutInflater would return the parent instead of the new
    // root, and bind would then search and cast the wrong view. The parent is still passed so that
    // the root gets LayoutParams built from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_plane_details, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the inflated view and reuses the LayoutParams
      // created above. If bind then throws, the root stays attached to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing id throws from inside inflate just as it would
    // from a direct call to bind.
    return bind(root);
  }

  /**
   * The caller must pass a ConstraintLayout whose descendants carry every id looked up below. An
   * absent id ends in a NullPointerException that names it. A view of the wrong class ends in a
   * ClassCastException, and so does a root that is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityPlaneDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception below.
    int id;
    // Any break leaves this labeled block and skips the return at its end, so reaching the code
    // after the block means exactly one lookup failed.
    missingId: {
      // The id is stored before the lookup, so after a break it still holds the id that failed.
      // For example, if actArr is found but actDep is not, the break after the actDep lookup
      // leaves id equal to R.id.actDep, and the exception names that id.
      id = R.id.actArr;
      // findChildViewById returns null when rootView is not a ViewGroup. Otherwise it searches
      // rootView's children and their descendants, not rootView itself, so an id placed only on
      // the root element is never matched. Its generic result is cast to the declared type on
      // assignment.
      LinearLayout actArr = ViewBindings.findChildViewById(rootView, id);
      // The lookups run in the order written, and the first null breaks out at once. Later ids are
      // never looked up, so only one missing view is reported per failure.
      if (actArr == null) {
        break missingId;
      }

      id = R.id.actDep;
      LinearLayout actDep = ViewBindings.findChildViewById(rootView, id);
      if (actDep == null) {
        break missingId;
      }

      id = R.id.actLanding;
      LinearLayout actLanding = ViewBindings.findChildViewById(rootView, id);
      if (actLanding == null) {
        break missingId;
      }

      id = R.id.actTakeOff;
      LinearLayout actTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (actTakeOff == null) {
        break missingId;
      }

      // actualLanding is a TextView, while actLanding above is a separate LinearLayout with its
      // own id. The two must not be confused when editing the layout.
      id = R.id.actualLanding;
      TextView actualLanding = ViewBindings.findChildViewById(rootView, id);
      if (actualLanding == null) {
        break missingId;
      }

      id = R.id.actualTakeOff;
      TextView actualTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (actualTakeOff == null) {
        break missingId;
      }

      // The field name here is camelCase, but the id is snake_case; the layout has to keep this
      // exact id.
      id = R.id.adaptive_banner_container_bottom;
      FrameLayout adaptiveBannerContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveBannerContainerBottom == null) {
        break missingId;
      }

      id = R.id.adaptive_banner_container_center;
      FrameLayout adaptiveBannerContainerCenter = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveBannerContainerCenter == null) {
        break missingId;
      }

      id = R.id.adaptive_banner_container_mid;
      FrameLayout adaptiveBannerContainerMid = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveBannerContainerMid == null) {
        break missingId;
      }

      id = R.id.adaptive_banner_container_top;
      FrameLayout adaptiveBannerContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adaptiveBannerContainerTop == null) {
        break missingId;
      }

      // The declared type is RelativeLayout, so the view under ads_container_bottom must be a
      // RelativeLayout or a subclass.
      id = R.id.ads_container_bottom;
      RelativeLayout adsContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (adsContainerBottom == null) {
        break missingId;
      }

      id = R.id.aircraftDesc;
      TextView aircraftDesc = ViewBindings.findChildViewById(rootView, id);
      if (aircraftDesc == null) {
        break missingId;
      }

      id = R.id.aircraftReg;
      TextView aircraftReg = ViewBindings.findChildViewById(rootView, id);
      if (aircraftReg == null) {
        break missingId;
      }

      id = R.id.aircraftType;
      TextView aircraftType = ViewBindings.findChildViewById(rootView, id);
      if (aircraftType == null) {
        break missingId;
      }

      id = R.id.airlineIATA;
      TextView airlineIATA = ViewBindings.findChildViewById(rootView, id);
      if (airlineIATA == null) {
        break missingId;
      }

      id = R.id.airlineICAO;
      TextView airlineICAO = ViewBindings.findChildViewById(rootView, id);
      if (airlineICAO == null) {
        break missingId;
      }

      id = R.id.airlineName;
      TextView airlineName = ViewBindings.findChildViewById(rootView, id);
      if (airlineName == null) {
        break missingId;
      }

      id = R.id.altitude;
      TextView altitude = ViewBindings.findChildViewById(rootView, id);
      if (altitude == null) {
        break missingId;
      }

      // A view under R.id.appbar that is not an AppBarLayout throws a ClassCastException here,
      // before the null check is reached.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrActual;
      TextView arrActual = ViewBindings.findChildViewById(rootView, id);
      if (arrActual == null) {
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

      id = R.id.arrCity;
      TextView arrCity = ViewBindings.findChildViewById(rootView, id);
      if (arrCity == null) {
        break missingId;
      }

      id = R.id.arrCountry;
      TextView arrCountry = ViewBindings.findChildViewById(rootView, id);
      if (arrCountry == null) {
        break missingId;
      }

      // arrDelayDetail and arrDelayReason are looked up as LinearLayouts. The similar names
      // arrivalDelayDetail and arrivalDelayReason further down are TextViews under different ids.
      id = R.id.arrDelayDetail;
      LinearLayout arrDelayDetail = ViewBindings.findChildViewById(rootView, id);
      if (arrDelayDetail == null) {
        break missingId;
      }

      id = R.id.arrDelayReason;
      LinearLayout arrDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (arrDelayReason == null) {
        break missingId;
      }

      id = R.id.arrEstimated;
      TextView arrEstimated = ViewBindings.findChildViewById(rootView, id);
      if (arrEstimated == null) {
        break missingId;
      }

      id = R.id.arrGate;
      TextView arrGate = ViewBindings.findChildViewById(rootView, id);
      if (arrGate == null) {
        break missingId;
      }

      id = R.id.arrScheduled;
      TextView arrScheduled = ViewBindings.findChildViewById(rootView, id);
      if (arrScheduled == null) {
        break missingId;
      }

      id = R.id.arrState;
      TextView arrState = ViewBindings.findChildViewById(rootView, id);
      if (arrState == null) {
        break missingId;
      }

      id = R.id.arrStatus;
      TextView arrStatus = ViewBindings.findChildViewById(rootView, id);
      if (arrStatus == null) {
        break missingId;
      }

      id = R.id.arrTerminal;
      TextView arrTerminal = ViewBindings.findChildViewById(rootView, id);
      if (arrTerminal == null) {
        break missingId;
      }

      // This is a TextView under R.id.arrivalDelayDetail, distinct from the LinearLayout stored in
      // arrDelayDetail.
      id = R.id.arrivalDelayDetail;
      TextView arrivalDelayDetail = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDelayDetail == null) {
        break missingId;
      }

      id = R.id.arrivalDelayReason;
      TextView arrivalDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDelayReason == null) {
        break missingId;
      }

      id = R.id.arrivalStatus;
      LinearLayout arrivalStatus = ViewBindings.findChildViewById(rootView, id);
      if (arrivalStatus == null) {
        break missingId;
      }

      id = R.id.calLanding;
      LinearLayout calLanding = ViewBindings.findChildViewById(rootView, id);
      if (calLanding == null) {
        break missingId;
      }

      id = R.id.calTakeOff;
      LinearLayout calTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (calTakeOff == null) {
        break missingId;
      }

      // calculatedLanding and calculatedTakeOff are TextViews, while calLanding and calTakeOff
      // above are LinearLayouts under their own ids.
      id = R.id.calculatedLanding;
      TextView calculatedLanding = ViewBindings.findChildViewById(rootView, id);
      if (calculatedLanding == null) {
        break missingId;
      }

      id = R.id.calculatedTakeOff;
      TextView calculatedTakeOff = ViewBindings.findChildViewById(rootView, id);
      if (calculatedTakeOff == null) {
        break missingId;
      }

      id = R.id.depActual;
      TextView depActual = ViewBindings.findChildViewById(rootView, id);
      if (depActual == null) {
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

      id = R.id.depCity;
      TextView depCity = ViewBindings.findChildViewById(rootView, id);
      if (depCity == null) {
        break missingId;
      }

      id = R.id.depCountry;
      TextView depCountry = ViewBindings.findChildViewById(rootView, id);
      if (depCountry == null) {
        break missingId;
      }

      // depDelayDetail and depDelayReason are LinearLayouts, matching the arrival pair above. The
      // TextViews departureDelayDetail and departureDelayReason come later under different ids.
      id = R.id.depDelayDetail;
      LinearLayout depDelayDetail = ViewBindings.findChildViewById(rootView, id);
      if (depDelayDetail == null) {
        break missingId;
      }

      id = R.id.depDelayReason;
      LinearLayout depDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (depDelayReason == null) {
        break missingId;
      }

      id = R.id.depEstimated;
      TextView depEstimated = ViewBindings.findChildViewById(rootView, id);
      if (depEstimated == null) {
        break missingId;
      }

      id = R.id.depGate;
      TextView depGate = ViewBindings.findChildViewById(rootView, id);
      if (depGate == null) {
        break missingId;
      }

      id = R.id.depScheduled;
      TextView depScheduled = ViewBindings.findChildViewById(rootView, id);
      if (depScheduled == null) {
        break missingId;
      }

      id = R.id.depState;
      TextView depState = ViewBindings.findChildViewById(rootView, id);
      if (depState == null) {
        break missingId;
      }

      id = R.id.depStatus;
      TextView depStatus = ViewBindings.findChildViewById(rootView, id);
      if (depStatus == null) {
        break missingId;
      }

      id = R.id.depTerminal;
      TextView depTerminal = ViewBindings.findChildViewById(rootView, id);
      if (depTerminal == null) {
        break missingId;
      }

      // This is a TextView under R.id.departureDelayDetail, separate from the LinearLayout in
      // depDelayDetail.
      id = R.id.departureDelayDetail;
      TextView departureDelayDetail = ViewBindings.findChildViewById(rootView, id);
      if (departureDelayDetail == null) {
        break missingId;
      }

      id = R.id.departureDelayReason;
      TextView departureDelayReason = ViewBindings.findChildViewById(rootView, id);
      if (departureDelayReason == null) {
        break missingId;
      }

      id = R.id.departureStatus;
      LinearLayout departureStatus = ViewBindings.findChildViewById(rootView, id);
      if (departureStatus == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.estArr;
      LinearLayout estArr = ViewBindings.findChildViewById(rootView, id);
      if (estArr == null) {
        break missingId;
      }

      id = R.id.estDep;
      LinearLayout estDep = ViewBindings.findChildViewById(rootView, id);
      if (estDep == null) {
        break missingId;
      }

      id = R.id.flightNumberIATA;
      TextView flightNumberIATA = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberIATA == null) {
        break missingId;
      }

      id = R.id.flightNumberICAO;
      TextView flightNumberICAO = ViewBindings.findChildViewById(rootView, id);
      if (flightNumberICAO == null) {
        break missingId;
      }

      id = R.id.flightStatus;
      TextView flightStatus = ViewBindings.findChildViewById(rootView, id);
      if (flightStatus == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.latitude;
      TextView latitude = ViewBindings.findChildViewById(rootView, id);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      id = R.id.longitude;
      TextView longitude = ViewBindings.findChildViewById(rootView, id);
      if (longitude == null) {
        break missingId;
      }

      // This lookup and the next three use snake_case ids and expect NativeAdLayout views. A view
      // of another class under these ids fails the cast on assignment.
      id = R.id.native_ad_container_bottom;
      NativeAdLayout nativeAdContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerBottom == null) {
        break missingId;
      }

      id = R.id.native_ad_container_center;
      NativeAdLayout nativeAdContainerCenter = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerCenter == null) {
        break missingId;
      }

      id = R.id.native_ad_container_mid;
      NativeAdLayout nativeAdContainerMid = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerMid == null) {
        break missingId;
      }

      id = R.id.native_ad_container_top;
      NativeAdLayout nativeAdContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainerTop == null) {
        break missingId;
      }

      // planeSpeed is the LinearLayout under R.id.planeSpeed, and speed below is a separate
      // TextView under R.id.speed.
      id = R.id.planeSpeed;
      LinearLayout planeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (planeSpeed == null) {
        break missingId;
      }

      id = R.id.schArr;
      LinearLayout schArr = ViewBindings.findChildViewById(rootView, id);
      if (schArr == null) {
        break missingId;
      }

      id = R.id.schDep;
      LinearLayout schDep = ViewBindings.findChildViewById(rootView, id);
      if (schDep == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // This is the last lookup, so passing this check means every id was found and the
      // constructor call below can proceed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only at this point, after every child lookup has
      // passed. A root of another class therefore throws a ClassCastException here, not earlier.
      // The arguments follow the constructor's parameter order one for one.
      return new ActivityPlaneDetailsBinding((ConstraintLayout) rootView, actArr, actDep,
          actLanding, actTakeOff, actualLanding, actualTakeOff, adaptiveBannerContainerBottom,
          adaptiveBannerContainerCenter, adaptiveBannerContainerMid, adaptiveBannerContainerTop,
          adsContainerBottom, aircraftDesc, aircraftReg, aircraftType, airlineIATA, airlineICAO,
          airlineName, altitude, appbar, arrActual, arrAirportCode, arrAirportName, arrCity,
          arrCountry, arrDelayDetail, arrDelayReason, arrEstimated, arrGate, arrScheduled, arrState,
          arrStatus, arrTerminal, arrivalDelayDetail, arrivalDelayReason, arrivalStatus, calLanding,
          calTakeOff, calculatedLanding, calculatedTakeOff, depActual, depAirportCode,
          depAirportName, depCity, depCountry, depDelayDetail, depDelayReason, depEstimated,
          depGate, depScheduled, depState, depStatus, depTerminal, departureDelayDetail,
          departureDelayReason, departureStatus, details, estArr, estDep, flightNumberIATA,
          flightNumberICAO, flightStatus, heading, latitude, loadingAdTxt, longitude,
          nativeAdContainerBottom, nativeAdContainerCenter, nativeAdContainerMid,
          nativeAdContainerTop, planeSpeed, schArr, schDep, speed, toolbar);
    }
    // Runs only after a break, with id holding the first failed lookup. getResourceName returns
    // the full name in package:type/entry form, for example com.live.flighttracker:id/actDep when
    // the actDep lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding. The message reads, for example, "Missing required view with ID:
    // com.live.flighttracker:id/actDep".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
