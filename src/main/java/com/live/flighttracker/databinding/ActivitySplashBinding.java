/*
 * Binds the views of the activity_splash layout to typed fields. inflate builds the tree from
 * R.layout.activity_splash and hands its root to bind. bind looks up eleven child views by id in a
 * set order and builds the binding only when every one is found. The first missing view ends the
 * search and becomes a NullPointerException that names its resource. The object then holds only
 * the ConstraintLayout root, returned by getRoot, and the eleven view references.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;
import com.mckrpk.animatedprogressbar.AnimatedProgressBar;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainerBottom;

  @NonNull
  public final FrameLayout adaptiveBannerContainer;

  @NonNull
  public final LinearLayout content;

  /**
   * continueBtn is a plain Button here, and loading is a TextView, whereas the language screen's
   * loading is a CircularProgressIndicator. Code that handles several bindings by these field
   * names cannot assume one type.
   */
  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView loading;

  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final TextView loadingText;

  /**
   * progressbar's type comes from the com.mckrpk.animatedprogressbar library. The layout must use
   * that class for this id, or the cast on assignment in bind fails.
   */
  @NonNull
  public final AnimatedProgressBar progressbar;

  @NonNull
  public final FrameLayout rectangleAdContainer;

  @NonNull
  public final RelativeLayout topAdsContainer;

  @NonNull
  public final ImageView topImg;

  /**
   * The constructor is private. bind calls it only after all eleven lookups have returned views,
   * so every field it sets is non-null.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainerBottom, @NonNull FrameLayout adaptiveBannerContainer,
      @NonNull LinearLayout content, @NonNull Button continueBtn, @NonNull TextView loading,
      @NonNull TextView loadingAdTxt, @NonNull TextView loadingText,
      @NonNull AnimatedProgressBar progressbar, @NonNull FrameLayout rectangleAdContainer,
      @NonNull RelativeLayout topAdsContainer, @NonNull ImageView topImg) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adaptiveBannerContainer = adaptiveBannerContainer;
    this.content = content;
    this.continueBtn = continueBtn;
    this.loading = loading;
    this.loadingAdTxt = loadingAdTxt;
    this.loadingText = loadingText;
    this.progressbar = progressbar;
    this.rectangleAdContainer = rectangleAdContainer;
    this.topAdsContainer = topAdsContainer;
    this.topImg = topImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a null parent throws from addView. When a parent is given, the
    // root gets layout parameters for that parent's type whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // adContainerBottom, adaptiveBannerContainer, rectangleAdContainer and topAdsContainer come
      // from snake-case ids. The lookups run in this order, and only the first absent one is
      // reported.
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

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressbar;
      AnimatedProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rectangle_ad_container;
      FrameLayout rectangleAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rectangleAdContainer == null) {
        break missingId;
      }

      id = R.id.top_ads_container;
      RelativeLayout topAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topAdsContainer == null) {
        break missingId;
      }

      id = R.id.topImg;
      ImageView topImg = ViewBindings.findChildViewById(rootView, id);
      if (topImg == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens last, after every lookup. A layout with a
      // different root type therefore fails with ClassCastException only when all eleven ids are
      // present.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainerBottom,
          adaptiveBannerContainer, content, continueBtn, loading, loadingAdTxt, loadingText,
          progressbar, rectangleAdContainer, topAdsContainer, topImg);
    }
    // For example, a layout missing both content and topImg reports only content, because id still
    // holds R.id.content when the break leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
