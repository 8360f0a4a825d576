/*
 * Binds the premium_app_dialog tree: a ConstraintLayout root with fourteen child views. These
 * include text labels, a next button, a no-thanks label, a privacy-policy label and several
 * ConstraintLayout and FrameLayout containers. inflate creates the tree and hands it to bind, the
 * single place where children are found by id. bind checks each id in a fixed order and builds the
 * instance only when all fourteen resolve; otherwise it reports the first absent id in a
 * NullPointerException. Fields, lookups and constructor parameters all follow the same
 * alphabetical order of ids.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.live.flighttracker.R;

public final class PremiumAppDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final FrameLayout diamond;

  @NonNull
  public final ConstraintLayout futureUpdates;

  @NonNull
  public final ConstraintLayout getFlightsInfo;

  @NonNull
  public final FrameLayout headphone;

  @NonNull
  public final ConstraintLayout midLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView noThanks;

  @NonNull
  public final FrameLayout plane;

  @NonNull
  public final TextView premium;

  @NonNull
  public final ConstraintLayout premiumFeat;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final ConstraintLayout support;

  @NonNull
  public final FrameLayout update;

  /**
   * Many parameters share the types ConstraintLayout, FrameLayout or TextView, so a swapped pair
   * would still compile. The call in bind must list them in exactly this order.
   */
  private PremiumAppDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull FrameLayout diamond, @NonNull ConstraintLayout futureUpdates,
      @NonNull ConstraintLayout getFlightsInfo, @NonNull FrameLayout headphone,
      @NonNull ConstraintLayout midLayout, @NonNull Button next, @NonNull TextView noThanks,
      @NonNull FrameLayout plane, @NonNull TextView premium,
      @NonNull ConstraintLayout premiumFeat, @NonNull TextView privacyPolicy,
      @NonNull ConstraintLayout support, @NonNull FrameLayout update) {
    this.rootView = rootView;
    this.appName = appName;
    this.diamond = diamond;
    this.futureUpdates = futureUpdates;
    this.getFlightsInfo = getFlightsInfo;
    this.headphone = headphone;
    this.midLayout = midLayout;
    this.next = next;
    this.noThanks = noThanks;
    this.plane = plane;
    this.premium = premium;
    this.premiumFeat = premiumFeat;
    this.privacyPolicy = privacyPolicy;
    this.support = support;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. The attachToParent branch adds it afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumAppDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Fourteen lookups run in order, and each failure breaks out with id set to that view. If
    // no_thanks and update are both absent, only no_thanks is reported, because the block exits at
    // the first gap.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.diamond;
      FrameLayout diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
        break missingId;
      }

      id = R.id.future_updates;
      // Containers are bound by their exact types. If a layout puts, for example, a FrameLayout at
      // one of these ids, the assignment throws ClassCastException instead of the missing-id
      // error.
      ConstraintLayout futureUpdates = ViewBindings.findChildViewById(rootView, id);
      if (futureUpdates == null) {
        break missingId;
      }

      id = R.id.get_flights_info;
      ConstraintLayout getFlightsInfo = ViewBindings.findChildViewById(rootView, id);
      if (getFlightsInfo == null) {
        break missingId;
      }

      id = R.id.headphone;
      FrameLayout headphone = ViewBindings.findChildViewById(rootView, id);
      if (headphone == null) {
        break missingId;
      }

      id = R.id.mid_layout;
      ConstraintLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      TextView noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.plane;
      FrameLayout plane = ViewBindings.findChildViewById(rootView, id);
      if (plane == null) {
        break missingId;
      }

      id = R.id.premium;
      TextView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.premium_feat;
      ConstraintLayout premiumFeat = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeat == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.support;
      ConstraintLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.update;
      FrameLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new PremiumAppDialogBinding((ConstraintLayout) rootView, appName, diamond,
          futureUpdates, getFlightsInfo, headphone, midLayout, next, noThanks, plane, premium,
          premiumFeat, privacyPolicy, support, update);
    }
    // The message ends in the resource name, of the form package:id/no_thanks, so it identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
