/*
 * Holds the views of the loading_rewarded_ad_dialog layout: a ConstraintLayout root with a
 * progress indicator and a text label. Both inflate overloads build the view tree and pass it to
 * bind, which is also the entry point for a tree inflated elsewhere. bind looks up each child by
 * id once and keeps the references in final fields. The first missing id ends binding with a
 * NullPointerException that names it.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.live.flighttracker.R;

public final class LoadingRewardedAdDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final TextView loadingTxt;

  private LoadingRewardedAdDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator loading, @NonNull TextView loadingTxt) {
    this.rootView = rootView;
    this.loading = loading;
    this.loadingTxt = loadingTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached, so a
    // caller placing it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. With attachToParent true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.loading_rewarded_ad_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRewardedAdDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any break skips the return below and reaches the error path with id still set to the view
    // that was not found. If loading exists but loadingTxt does not, the message names loadingTxt.
    missingId: {
      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingTxt;
      TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LoadingRewardedAdDialogBinding((ConstraintLayout) rootView, loading, loadingTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
