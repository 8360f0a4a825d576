/*
 * Binds exit_bottom_sheet_layout, a ConstraintLayout root holding a RelativeLayout and a
 * FrameLayout container, an ImageView exit button and three TextViews. inflate creates the tree
 * and bind resolves the six children by id in a fixed order, returning a binding only when all
 * exist. Field names are camelCase while most ids are snake_case, e.g. adContainerBottom comes
 * from R.id.ad_container_bottom, so searching the layout by id needs the snake_case form.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class ExitBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainerBottom;

  @NonNull
  public final FrameLayout adaptiveBannerContainer;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final TextView exitTxt;

  @NonNull
  public final TextView loadingAdTxt;

  private ExitBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainerBottom, @NonNull FrameLayout adaptiveBannerContainer,
      @NonNull TextView continueBtn, @NonNull ImageView exitBtn, @NonNull TextView exitTxt,
      @NonNull TextView loadingAdTxt) {
    this.rootView = rootView;
    this.adContainerBottom = adContainerBottom;
    this.adaptiveBannerContainer = adaptiveBannerContainer;
    this.continueBtn = continueBtn;
    this.exitBtn = exitBtn;
    this.exitTxt = exitTxt;
    this.loadingAdTxt = loadingAdTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent feeds layout params only; addView below performs the attach and throws
    // NullPointerException if asked to with a null parent.
    View root = inflater.inflate(R.layout.exit_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is ad_container_bottom, adaptive_banner_container, continue_btn, exit_btn, exit_txt,
    // loadingAdTxt; the first null stops the scan, so only the earliest missing id is reported.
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

      id = R.id.continue_btn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.exit_btn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.exit_txt;
      TextView exitTxt = ViewBindings.findChildViewById(rootView, id);
      if (exitTxt == null) {
        break missingId;
      }

      id = R.id.loadingAdTxt;
      TextView loadingAdTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingAdTxt == null) {
        break missingId;
      }

      // All six children are found before the root is cast, so a non-ConstraintLayout root shows
      // up as ClassCastException here.
      return new ExitBottomSheetLayoutBinding((ConstraintLayout) rootView, adContainerBottom,
          adaptiveBannerContainer, continueBtn, exitBtn, exitTxt, loadingAdTxt);
    }
    // Example: if only loadingAdTxt is absent, id holds R.id.loadingAdTxt and the message ends in
    // ":id/loadingAdTxt", camelCase unlike the other ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
