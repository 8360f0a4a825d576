/*
 * Binds credits_panel_layout, whose LinearLayout root holds six TextViews, a ProgressBar and an
 * ImageView. Both inflate overloads end in bind, which resolves the eight children by id in
 * declaration order and returns a binding only when all are present. The fields are final, so a
 * binding keeps pointing at the views found at bind time; inflating again produces a separate
 * binding with new views.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class CreditsPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView consumed;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView more;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView purchasedCredits;

  @NonNull
  public final ImageView ratings;

  @NonNull
  public final TextView rewardedCredits;

  private CreditsPanelLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView consumed, @NonNull TextView left, @NonNull TextView more,
      @NonNull ProgressBar progressbar, @NonNull TextView purchasedCredits,
      @NonNull ImageView ratings, @NonNull TextView rewardedCredits) {
    this.rootView = rootView;
    this.close = close;
    this.consumed = consumed;
    this.left = left;
    this.more = more;
    this.progressbar = progressbar;
    this.purchasedCredits = purchasedCredits;
    this.ratings = ratings;
    this.rewardedCredits = rewardedCredits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditsPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditsPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.credits_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditsPanelLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Order is close, consumed, left, more, progressbar, purchasedCredits, ratings,
    // rewardedCredits. findChildViewById is generic over the view type, so a view found under the
    // right id but of another class throws ClassCastException at the assignment instead of taking
    // the break.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.consumed;
      TextView consumed = ViewBindings.findChildViewById(rootView, id);
      if (consumed == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.purchasedCredits;
      TextView purchasedCredits = ViewBindings.findChildViewById(rootView, id);
      if (purchasedCredits == null) {
        break missingId;
      }

      id = R.id.ratings;
      ImageView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.rewardedCredits;
      TextView rewardedCredits = ViewBindings.findChildViewById(rootView, id);
      if (rewardedCredits == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found, so a wrongly typed root
      // is reported after, not before, missing children.
      return new CreditsPanelLayoutBinding((LinearLayout) rootView, close, consumed, left, more,
          progressbar, purchasedCredits, ratings, rewardedCredits);
    }
    // Example: if the first seven lookups succeed and rewardedCredits is null, id holds
    // R.id.rewardedCredits and the message ends in ":id/rewardedCredits".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
