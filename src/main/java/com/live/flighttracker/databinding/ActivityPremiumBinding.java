/*
 * Binds the views of the activity_premium layout to typed public fields, so callers can reach them
 * without calling findViewById themselves. Both inflate overloads build the view tree from
 * R.layout.activity_premium and pass its root to bind. bind looks up thirty-seven child views by
 * id in a fixed order and calls the private constructor only when every one of them is found. The
 * first id with no view ends the search and becomes a NullPointerException that names that
 * resource. The finished object holds no other state: only the root, returned by getRoot, and the
 * view references, all set once in the constructor.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.live.flighttracker.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. bind casts it to ConstraintLayout, so a
   * layout whose top element is another type fails with ClassCastException, and only after all
   * thirty-seven lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor. bind reaches the constructor only
   * after a null check on each lookup, so no field is null in a built binding. Field names are the
   * ids in camel case, so flightInfo, futureUpdates, manageSubscription and premiumFeat come from
   * flight_info, future_updates, manage_subscription and premium_feat.
   */
  @NonNull
  public final TextView adsFree;

  @NonNull
  public final ImageView anim;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton continueBtn;

  @NonNull
  public final LinearLayout detailGold;

  @NonNull
  public final LinearLayout detailSilver;

  /**
   * diamondPkg is a ConstraintLayout, while goldPkg and silverPkg are MaterialCardView. The
   * diamond set also has no Checked, Selected, Price, PriceTxt or detail views like the gold and
   * silver sets. Code that treats the three packages alike has to allow for both differences.
   */
  @NonNull
  public final ConstraintLayout diamondPkg;

  @NonNull
  public final TextView diamondTxt;

  @NonNull
  public final TextView flightInfo;

  @NonNull
  public final TextView flightsDiamond;

  @NonNull
  public final TextView flightsGold;

  @NonNull
  public final TextView flightsSilver;

  @NonNull
  public final TextView futureUpdates;

  @NonNull
  public final ImageView goldChecked;

  @NonNull
  public final MaterialCardView goldPkg;

  @NonNull
  public final TextView goldPrice;

  @NonNull
  public final TextView goldPriceTxt;

  @NonNull
  public final FrameLayout goldSelected;

  @NonNull
  public final TextView goldTxt;

  @NonNull
  public final AppCompatButton manageSubscription;

  @NonNull
  public final TextView pointsRate;

  @NonNull
  public final TextView popularTxt;

  @NonNull
  public final TextView premiumFeat;

  @NonNull
  public final LinearLayout premiums;

  @NonNull
  public final LinearLayout pricing;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView restore;

  @NonNull
  public final ImageView silverChecked;

  @NonNull
  public final MaterialCardView silverPkg;

  @NonNull
  public final TextView silverPrice;

  @NonNull
  public final TextView silverPriceTxt;

  @NonNull
  public final FrameLayout silverSelected;

  @NonNull
  public final TextView silverTxt;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvSubsCancelAnytime;

  /**
   * The constructor is private, so bind is the only way to get an instance. Its parameters follow
   * the same order as the fields and as the lookups in bind. Adding a view means keeping a field,
   * a parameter, an assignment and a lookup in step.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adsFree,
      @NonNull ImageView anim, @NonNull LottieAnimationView animationView, @NonNull ImageView close,
      @NonNull MaterialButton continueBtn, @NonNull LinearLayout detailGold,
      @NonNull LinearLayout detailSilver, @NonNull ConstraintLayout diamondPkg,
      @NonNull TextView diamondTxt, @NonNull TextView flightInfo, @NonNull TextView flightsDiamond,
      @NonNull TextView flightsGold, @NonNull TextView flightsSilver,
      @NonNull TextView futureUpdates, @NonNull ImageView goldChecked,
      @NonNull MaterialCardView goldPkg, @NonNull TextView goldPrice, @NonNull TextView goldPriceTxt,
      @NonNull FrameLayout goldSelected, @NonNull TextView goldTxt,
      @NonNull AppCompatButton manageSubscription, @NonNull TextView pointsRate,
      @NonNull TextView popularTxt, @NonNull TextView premiumFeat, @NonNull LinearLayout premiums,
      @NonNull LinearLayout pricing, @NonNull TextView rate, @NonNull TextView restore,
      @NonNull ImageView silverChecked, @NonNull MaterialCardView silverPkg,
      @NonNull TextView silverPrice, @NonNull TextView silverPriceTxt,
      @NonNull FrameLayout silverSelected, @NonNull TextView silverTxt, @NonNull TextView terms,
      @NonNull TextView tvCancelAnytime, @NonNull TextView tvSubsCancelAnytime) {
    this.rootView = rootView;
    this.adsFree = adsFree;
    this.anim = anim;
    this.animationView = animationView;
    this.close = close;
    this.continueBtn = continueBtn;
    this.detailGold = detailGold;
    this.detailSilver = detailSilver;
    this.diamondPkg = diamondPkg;
    this.diamondTxt = diamondTxt;
    this.flightInfo = flightInfo;
    this.flightsDiamond = flightsDiamond;
    this.flightsGold = flightsGold;
    this.flightsSilver = flightsSilver;
    this.futureUpdates = futureUpdates;
    this.goldChecked = goldChecked;
    this.goldPkg = goldPkg;
    this.goldPrice = goldPrice;
    this.goldPriceTxt = goldPriceTxt;
    this.goldSelected = goldSelected;
    this.goldTxt = goldTxt;
    this.manageSubscription = manageSubscription;
    this.pointsRate = pointsRate;
    this.popularTxt = popularTxt;
    this.premiumFeat = premiumFeat;
    this.premiums = premiums;
    this.pricing = pricing;
    this.rate = rate;
    this.restore = restore;
    this.silverChecked = silverChecked;
    this.silverPkg = silverPkg;
    this.silverPrice = silverPrice;
    this.silverPriceTxt = silverPriceTxt;
    this.silverSelected = silverSelected;
    this.silverTxt = silverTxt;
    this.terms = terms;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvSubsCancelAnytime = tvSubsCancelAnytime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's top element are not resolved
    // against any container. The root is returned unattached, and the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout
    // parameters for the root that suit the parent's type. Attaching by hand afterwards keeps the
    // inflated view as the root, instead of the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing id throws while the root is already a
    // child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found. For example, if adsFree and anim are found but animationView is not, the
    // block ends with id equal to R.id.animationView and the remaining thirty-four lookups are
    // skipped. Only that first missing view is ever reported.
    missingId: {
      id = R.id.adsFree;
      // findChildViewById has a generic return type, so each result is cast to the declared local
      // type on assignment. A view whose class does not match that type throws ClassCastException
      // here, not the missing-view error.
      TextView adsFree = ViewBindings.findChildViewById(rootView, id);
      if (adsFree == null) {
        break missingId;
      }

      id = R.id.anim;
      ImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.detailGold;
      LinearLayout detailGold = ViewBindings.findChildViewById(rootView, id);
      if (detailGold == null) {
        break missingId;
      }

      id = R.id.detailSilver;
      LinearLayout detailSilver = ViewBindings.findChildViewById(rootView, id);
      if (detailSilver == null) {
        break missingId;
      }

      id = R.id.diamondPkg;
      ConstraintLayout diamondPkg = ViewBindings.findChildViewById(rootView, id);
      if (diamondPkg == null) {
        break missingId;
      }

      id = R.id.diamondTxt;
      TextView diamondTxt = ViewBindings.findChildViewById(rootView, id);
      if (diamondTxt == null) {
        break missingId;
      }

      id = R.id.flight_info;
      TextView flightInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightInfo == null) {
        break missingId;
      }

      id = R.id.flightsDiamond;
      TextView flightsDiamond = ViewBindings.findChildViewById(rootView, id);
      if (flightsDiamond == null) {
        break missingId;
      }

      id = R.id.flightsGold;
      TextView flightsGold = ViewBindings.findChildViewById(rootView, id);
      if (flightsGold == null) {
        break missingId;
      }

      id = R.id.flightsSilver;
      TextView flightsSilver = ViewBindings.findChildViewById(rootView, id);
      if (flightsSilver == null) {
        break missingId;
      }

      id = R.id.future_updates;
      TextView futureUpdates = ViewBindings.findChildViewById(rootView, id);
      if (futureUpdates == null) {
        break missingId;
      }

      id = R.id.goldChecked;
      ImageView goldChecked = ViewBindings.findChildViewById(rootView, id);
      if (goldChecked == null) {
        break missingId;
      }

      id = R.id.goldPkg;
      MaterialCardView goldPkg = ViewBindings.findChildViewById(rootView, id);
      if (goldPkg == null) {
        break missingId;
      }

      id = R.id.goldPrice;
      TextView goldPrice = ViewBindings.findChildViewById(rootView, id);
      if (goldPrice == null) {
        break missingId;
      }

      id = R.id.goldPriceTxt;
      TextView goldPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (goldPriceTxt == null) {
        break missingId;
      }

      id = R.id.goldSelected;
      FrameLayout goldSelected = ViewBindings.findChildViewById(rootView, id);
      if (goldSelected == null) {
        break missingId;
      }

      id = R.id.goldTxt;
      TextView goldTxt = ViewBindings.findChildViewById(rootView, id);
      if (goldTxt == null) {
        break missingId;
      }

      id = R.id.manage_subscription;
      AppCompatButton manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.pointsRate;
      TextView pointsRate = ViewBindings.findChildViewById(rootView, id);
      if (pointsRate == null) {
        break missingId;
      }

      id = R.id.popularTxt;
      TextView popularTxt = ViewBindings.findChildViewById(rootView, id);
      if (popularTxt == null) {
        break missingId;
      }

      id = R.id.premium_feat;
      TextView premiumFeat = ViewBindings.findChildViewById(rootView, id);
      if (premiumFeat == null) {
        break missingId;
      }

      id = R.id.premiums;
      LinearLayout premiums = ViewBindings.findChildViewById(rootView, id);
      if (premiums == null) {
        break missingId;
      }

      id = R.id.pricing;
      LinearLayout pricing = ViewBindings.findChildViewById(rootView, id);
      if (pricing == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.silverChecked;
      ImageView silverChecked = ViewBindings.findChildViewById(rootView, id);
      if (silverChecked == null) {
        break missingId;
      }

      id = R.id.silverPkg;
      MaterialCardView silverPkg = ViewBindings.findChildViewById(rootView, id);
      if (silverPkg == null) {
        break missingId;
      }

      id = R.id.silverPrice;
      TextView silverPrice = ViewBindings.findChildViewById(rootView, id);
      if (silverPrice == null) {
        break missingId;
      }

      id = R.id.silverPriceTxt;
      TextView silverPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (silverPriceTxt == null) {
        break missingId;
      }

      id = R.id.silverSelected;
      FrameLayout silverSelected = ViewBindings.findChildViewById(rootView, id);
      if (silverSelected == null) {
        break missingId;
      }

      id = R.id.silverTxt;
      TextView silverTxt = ViewBindings.findChildViewById(rootView, id);
      if (silverTxt == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvCancelAnytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tvSubsCancelAnytime;
      TextView tvSubsCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsCancelAnytime == null) {
        break missingId;
      }

      // This point is reached only when all thirty-seven lookups return non-null. The argument
      // order must match the constructor's parameter list, and Java checks it by type alone.
      // Swapping two views of the same type, such as goldPrice and goldPriceTxt, would compile and
      // bind each to the other's field.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, adsFree, anim, animationView,
          close, continueBtn, detailGold, detailSilver, diamondPkg, diamondTxt, flightInfo,
          flightsDiamond, flightsGold, flightsSilver, futureUpdates, goldChecked, goldPkg, goldPrice,
          goldPriceTxt, goldSelected, goldTxt, manageSubscription, pointsRate, popularTxt,
          premiumFeat, premiums, pricing, rate, restore, silverChecked, silverPkg, silverPrice,
          silverPriceTxt, silverSelected, silverTxt, terms, tvCancelAnytime, tvSubsCancelAnytime);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/name string for the message, and throws Resources.NotFoundException if the
    // id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence surfaces here as a NullPointerException that carries the layout id's name, at
    // bind time rather than at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
