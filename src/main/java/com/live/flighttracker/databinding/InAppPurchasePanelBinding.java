/*
 * Gives typed access to the views of the in_app_purchase_panel layout. Either inflate overload
 * builds the view tree from that layout and passes its root to bind, which finds twenty-seven
 * child views by id and passes them, with the root, to the private constructor. The root must be a
 * ScrollView, and every view is required, so bind either returns a fully populated binding or
 * throws on the first id it cannot find. Instances are fixed holders: nothing in the class reads
 * or changes the views; it only gives callers typed references to them.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.live.flighttracker.R;

/**
 * The type In app purchase panel binding.
 */
public final class InAppPurchasePanelBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as ScrollView, and the other twenty-seven fields all
     * refer to views found beneath it.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The Ads free.
     */
    @NonNull
    public final TextView adsFree;

    /**
     * The Animation view.
     */
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The Close.
     */
    @NonNull
    public final ImageView close;

    /**
     * The Detail gold.
     */
    @NonNull
    public final LinearLayout detailGold;

    /**
     * The Detail silver.
     */
    @NonNull
    public final LinearLayout detailSilver;

    /**
     * The Diamond pkg.
     */
    @NonNull
    public final ConstraintLayout diamondPkg;

    /**
     * The Diamond txt.
     */
    @NonNull
    public final TextView diamondTxt;

    /**
     * The Flight info.
     */
    @NonNull
    public final TextView flightInfo;

    /**
     * The Flights diamond.
     */
    @NonNull
    public final TextView flightsDiamond;

    /**
     * The Flights gold.
     */
    @NonNull
    public final TextView flightsGold;

    /**
     * The Flights silver.
     */
    @NonNull
    public final TextView flightsSilver;

    /**
     * The Future updates.
     */
    @NonNull
    public final TextView futureUpdates;

    /**
     * The Gold pkg.
     */
    @NonNull
    public final ConstraintLayout goldPkg;

    /**
     * The Gold txt.
     */
    @NonNull
    public final TextView goldTxt;

    /**
     * The Manage subscription.
     */
    @NonNull
    public final AppCompatButton manageSubscription;

    /**
     * The Points rate.
     */
    @NonNull
    public final TextView pointsRate;

    /**
     * The Popular txt.
     */
    @NonNull
    public final TextView popularTxt;

    /**
     * The Premium feat.
     */
    @NonNull
    public final TextView premiumFeat;

    /**
     * The Premiums.
     */
    @NonNull
    public final LinearLayout premiums;

    /**
     * The Pricing.
     */
    @NonNull
    public final LinearLayout pricing;

    /**
     * The Rate.
     */
    @NonNull
    public final TextView rate;

    /**
     * The Restore.
     */
    @NonNull
    public final TextView restore;

    /**
     * The Silver pkg.
     */
    @NonNull
    public final ConstraintLayout silverPkg;

    /**
     * The Silver txt.
     */
    @NonNull
    public final TextView silverTxt;

    /**
     * The Terms.
     */
    @NonNull
    public final TextView terms;

    /**
     * The Tv cancel anytime.
     */
    @NonNull
    public final TextView tvCancelAnytime;

    /**
     * The Tv subs cancel anytime.
     */
    @NonNull
    public final TextView tvSubsCancelAnytime;

    /**
     * Private, so its only caller is bind after all lookups succeed. Of the twenty-seven view
     * arguments, seventeen are TextViews, four are LinearLayouts and three are ConstraintLayouts,
     * so reordering parameters here without mirroring the change in bind still compiles but puts
     * views into the wrong fields.
     */
    private InAppPurchasePanelBinding(@NonNull ScrollView rootView, @NonNull TextView adsFree,
            @NonNull LottieAnimationView animationView, @NonNull ImageView close,
            @NonNull LinearLayout detailGold, @NonNull LinearLayout detailSilver,
            @NonNull ConstraintLayout diamondPkg, @NonNull TextView diamondTxt,
            @NonNull TextView flightInfo, @NonNull TextView flightsDiamond,
            @NonNull TextView flightsGold, @NonNull TextView flightsSilver,
            @NonNull TextView futureUpdates, @NonNull ConstraintLayout goldPkg,
            @NonNull TextView goldTxt, @NonNull AppCompatButton manageSubscription,
            @NonNull TextView pointsRate, @NonNull TextView popularTxt,
            @NonNull TextView premiumFeat, @NonNull LinearLayout premiums,
            @NonNull LinearLayout pricing, @NonNull TextView rate, @NonNull TextView restore,
            @NonNull ConstraintLayout silverPkg, @NonNull TextView silverTxt,
            @NonNull TextView terms, @NonNull TextView tvCancelAnytime,
            @NonNull TextView tvSubsCancelAnytime) {
        // Stored as given with no checks, since bind has already stopped at any null lookup.
        this.rootView = rootView;
        this.adsFree = adsFree;
        this.animationView = animationView;
        this.close = close;
        this.detailGold = detailGold;
        this.detailSilver = detailSilver;
        this.diamondPkg = diamondPkg;
        this.diamondTxt = diamondTxt;
        this.flightInfo = flightInfo;
        this.flightsDiamond = flightsDiamond;
        this.flightsGold = flightsGold;
        this.flightsSilver = flightsSilver;
        this.futureUpdates = futureUpdates;
        this.goldPkg = goldPkg;
        this.goldTxt = goldTxt;
        this.manageSubscription = manageSubscription;
        this.pointsRate = pointsRate;
        this.popularTxt = popularTxt;
        this.premiumFeat = premiumFeat;
        this.premiums = premiums;
        this.pricing = pricing;
        this.rate = rate;
        this.restore = restore;
        this.silverPkg = silverPkg;
        this.silverTxt = silverTxt;
        this.terms = terms;
        this.tvCancelAnytime = tvCancelAnytime;
        this.tvSubsCancelAnytime = tvSubsCancelAnytime;
    }

    /**
     * Returns the root passed to bind, narrowed from View to ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflate in app purchase panel binding.
     *
     * @param inflater the inflater
     * @return the in app purchase panel binding
     */
    @NonNull
    public static InAppPurchasePanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes have no container to resolve
        // against, and the view starts detached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate in app purchase panel binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the in app purchase panel binding
     */
    @NonNull
    public static InAppPurchasePanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the parent is used only to build the root's layout params,
        // and the call returns the inflated root rather than the parent. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.in_app_purchase_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is added before binding, so if bind throws, the inflated view is already in
        // parent.
        return bind(root);
    }

    /**
     * Bind in app purchase panel binding.
     *
     * @param rootView the root view
     * @return the in app purchase panel binding
     */
    @NonNull
    public static InAppPurchasePanelBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported after the block.
        int id;
        // Every lookup below follows one pattern: set id, search, break on null. A break skips the
        // return inside the block, so control falls through to the throw with id naming the view
        // that failed.
        missingId: {
            // findChildViewById searches below the root, never the root itself, and gives null if
            // no descendant has the id. With a ScrollView root, which can hold only one direct
            // child, every lookup here searches within that child.
            id = R.id.adsFree;
            TextView adsFree = ViewBindings.findChildViewById(rootView, id);
            if (adsFree == null) {
                break missingId;
            }

            // The generic result is cast to LottieAnimationView on assignment, so a different view
            // class under animationView throws ClassCastException rather than breaking out with a
            // missing-id message.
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

            // The resource id is flight_info while the field is flightInfo, so a search of the
            // layout for the field name will not find this view; the same holds for
            // future_updates, manage_subscription and premium_feat.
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

            id = R.id.goldPkg;
            ConstraintLayout goldPkg = ViewBindings.findChildViewById(rootView, id);
            if (goldPkg == null) {
                break missingId;
            }

            id = R.id.goldTxt;
            TextView goldTxt = ViewBindings.findChildViewById(rootView, id);
            if (goldTxt == null) {
                break missingId;
            }

            // The view under manage_subscription must be an AppCompatButton or a subclass at
            // runtime; a view of any other class fails the cast on assignment.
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

            id = R.id.silverPkg;
            ConstraintLayout silverPkg = ViewBindings.findChildViewById(rootView, id);
            if (silverPkg == null) {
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

            // Last of twenty-seven checks. If only tvSubsCancelAnytime is missing, all twenty-six
            // earlier lookups succeed, the views they found are discarded, and the exception names
            // tvSubsCancelAnytime.
            id = R.id.tvSubsCancelAnytime;
            TextView tvSubsCancelAnytime = ViewBindings.findChildViewById(rootView, id);
            if (tvSubsCancelAnytime == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ScrollView; any other root fails
            // here with ClassCastException, even though every lookup passed.
            return new InAppPurchasePanelBinding((ScrollView) rootView, adsFree, animationView, close,
                    detailGold, detailSilver, diamondPkg, diamondTxt, flightInfo, flightsDiamond,
                    flightsGold, flightsSilver, futureUpdates, goldPkg, goldTxt, manageSubscription,
                    pointsRate, popularTxt, premiumFeat, premiums, pricing, rate, restore, silverPkg,
                    silverTxt, terms, tvCancelAnytime, tvSubsCancelAnytime);
        }
        // Runs only after a break. getResourceName maps the int id back to its full
        // package:id/entry name, so for a missing close view the message ends in id/close.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown with that name, so a layout that no longer matches this class fails when bind
        // runs, not later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
