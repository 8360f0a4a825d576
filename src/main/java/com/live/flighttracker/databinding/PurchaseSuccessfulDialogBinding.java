/*
 * Binds the purchase_successful_dialog layout, whose root is a ConstraintLayout, to five typed
 * fields, among them a Lottie animation view and an AppCompatButton. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind finds each required child by id and
 * builds the instance only when all five exist. Otherwise it throws a NullPointerException with
 * the resource name of the missing id.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.live.flighttracker.R;

public final class PurchaseSuccessfulDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRestoredSuccessfully;

  /**
   * Only bind calls this, once every view has been found, so each final public field stays
   * non-null for the binding's lifetime.
   */
  private PurchaseSuccessfulDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView btnClose,
      @NonNull AppCompatButton btnContinue, @NonNull TextView tvDescription,
      @NonNull TextView tvRestoredSuccessfully) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.tvDescription = tvDescription;
    this.tvRestoredSuccessfully = tvRestoredSuccessfully;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSuccessfulDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens separately below,
    // so bind gets the layout's root and not the parent.
    View root = inflater.inflate(R.layout.purchase_successful_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSuccessfulDialogBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error below.
    int id;
    // Lookups run in field-name order. If both btnClose and tvDescription were absent, id would
    // hold R.id.btnClose when the block is left, and the message would name btnClose only.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRestoredSuccessfully;
      TextView tvRestoredSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoredSuccessfully == null) {
        break missingId;
      }

      // All five views exist at this point; the cast throws ClassCastException unless the root is
      // a ConstraintLayout.
      return new PurchaseSuccessfulDialogBinding((ConstraintLayout) rootView, animationView,
          btnClose, btnContinue, tvDescription, tvRestoredSuccessfully);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than the Java field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
