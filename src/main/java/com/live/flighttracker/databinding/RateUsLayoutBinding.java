/*
 * Binds the rate_us_layout layout, a RelativeLayout root, to nine required views: two buttons, an
 * image view, three text views and three container layouts, one of them a NativeAdLayout. Creation
 * always goes through bind, reached either directly with an inflated root or from inflate. bind
 * returns an instance only when every one of the nine ids resolves. A missing view aborts binding
 * with a NullPointerException that names the first absent id in lookup order, so no field of a
 * returned binding is ever null.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.live.flighttracker.R;

public final class RateUsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView loadingAdTxt;

  @NonNull
  public final NativeAdLayout nativeAdContainer;

  @NonNull
  public final Button rate;

  @NonNull
  public final ImageView ratings;

  @NonNull
  public final FrameLayout rectangleAdContainer;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView support;

  /**
   * Takes the nine views in the same order bind finds them; rootView is kept privately and reached
   * through getRoot.
   */
  private RateUsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adContainer, @NonNull Button close, @NonNull TextView loadingAdTxt,
      @NonNull NativeAdLayout nativeAdContainer, @NonNull Button rate, @NonNull ImageView ratings,
      @NonNull FrameLayout rectangleAdContainer, @NonNull TextView review,
      @NonNull TextView support) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.close = close;
    this.loadingAdTxt = loadingAdTxt;
    this.nativeAdContainer = nativeAdContainer;
    this.rate = rate;
    this.ratings = ratings;
    this.rectangleAdContainer = rectangleAdContainer;
    this.review = review;
    this.support = support;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateUsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateUsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. With false, inflate returns the layout's own root,
    // which bind requires. Any attaching is done by the addView call below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rate_us_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateUsLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in field-name order. If rate and ratings were both missing, the rate check
    // breaks first and the error names rate, never ratings.
    missingId: {
      id = R.id.adContainer;
      RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      // The local is typed NativeAdLayout, so the view with id native_ad_container must be that
      // class or a subclass, or this assignment throws ClassCastException.
      NativeAdLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rate;
      Button rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.ratings;
      ImageView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.rectangle_ad_container;
      FrameLayout rectangleAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rectangleAdContainer == null) {
        break missingId;
      }

      id = R.id.review;
      TextView review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.support;
      TextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // All nine views were found; the cast fails with ClassCastException unless the root is a
      // RelativeLayout.
      return new RateUsLayoutBinding((RelativeLayout) rootView, adContainer, close, loadingAdTxt,
          nativeAdContainer, rate, ratings, rectangleAdContainer, review, support);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
