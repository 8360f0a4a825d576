/*
 * Gives typed access to the views of the flight-details layout: inflate builds the view tree from
 * R.layout.activity_flight_details, bind looks up each child view by its resource ID, and the
 * private constructor stores what bind found in public final fields. The path is inflate to bind
 * to the constructor; a caller that already holds the inflated root View can call bind directly.
 * bind stops at the first ID it cannot find and throws a NullPointerException naming that ID, so
 * any binding it returns has every field filled. The root must be a ConstraintLayout, because bind
 * casts it to that type before constructing.
 */
package com.live.flighttracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Holds one reference per looked-up view plus the root; the fields are final and set once in the
 * constructor, so a binding keeps pointing at the same view objects for its whole life, while the
 * views themselves stay mutable.
 */
public final class ActivityFlightDetailsBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is the same View object passed to bind,
     * narrowed to ConstraintLayout by the cast there.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Found under R.id.ad; like every public field here it is assigned only after its lookup in
     * bind returned non-null, so callers need no null check on it.
     */
    @NonNull
    public final TextView ad;
    
    @NonNull
    public final RelativeLayout adContainerOne;
    
    @NonNull
    public final RelativeLayout adContainerThree;
    
    @NonNull
    public final RelativeLayout adContainerTwo;
    
    /**
     * The field name is camelCase but its ID is R.id.adaptive_banner_container_center; when
     * renaming in the layout XML, match the snake-case ID, not this name.
     */
    @NonNull
    public final FrameLayout adaptiveBannerContainerCenter;
    
    @NonNull
    public final FrameLayout adaptiveBannerContainerMid;
    
    @NonNull
    public final FrameLayout adaptiveBannerContainerTop;
    
    /**
     * Comes from R.id.ads_container_bottom; it is declared as RelativeLayout, so the layout
     * element with that ID must be a RelativeLayout or a subclass, or the assignment in bind fails
     * with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout adsContainerBottom;
    
    @NonNull
    public final TextView aircraftReg;
    
    @NonNull
    public final TextView airlineICAO;
    
    @NonNull
    public final TextView airlineName;
    
    @NonNull
    public final TextView altitude;
    
    /**
     * Typed as the Material AppBarLayout; the layout must declare that class at R.id.appbar for
     * the generic lookup result to be assigned here.
     */
    @NonNull
    public final AppBarLayout appbar;
    
    @NonNull
    public final TextView arrAirportCode;
    
    @NonNull
    public final TextView arrAirportName;
    
    @NonNull
    public final TextView arrBaggage;
    
    /**
     * An ImageView, unlike the TextView fields around it; the type is checked only when bind
     * assigns the lookup result, not when the layout is compiled.
     */
    @NonNull
    public final ImageView arrBaggageLock;
    
    @NonNull
    public final TextView arrCity;
    
    @NonNull
    public final TextView arrCountry;
    
    @NonNull
    public final ImageView arrEstLock;
    
    @NonNull
    public final TextView arrEstimated;
    
    @NonNull
    public final TextView arrGate;
    
    @NonNull
    public final ImageView arrGateLock;
    
    @NonNull
    public final ImageView arrLock;
    
    @NonNull
    public final ImageView arrSchLock;
    
    @NonNull
    public final TextView arrScheduled;
    
    @NonNull
    public final TextView arrTerminal;
    
    @NonNull
    public final ImageView arrTerminalLock;
    
    @NonNull
    public final TextView arrivalTime;
    
    /**
     * Found under R.id.bottomAdContainer, which is a different ID from R.id.ads_container_bottom
     * behind adsContainerBottom; the two fields refer to separate views.
     */
    @NonNull
    public final LinearLayout bottomAdContainer;
    
    @NonNull
    public final TextView depAirportCode;
    
    @NonNull
    public final TextView depAirportName;
    
    @NonNull
    public final TextView depBaggage;
    
    @NonNull
    public final ImageView depBaggageLock;
    
    @NonNull
    public final TextView depCity;
    
    @NonNull
    public final TextView depCountry;
    
    @NonNull
    public final ImageView depEstLock;
    
    @NonNull
    public final TextView depEstimated;
    
    @NonNull
    public final TextView depGate;
    
    @NonNull
    public final ImageView depGateLock;
    
    @NonNull
    public final ImageView depLock;
    
    @NonNull
    public final ImageView depSchLock;
    
    @NonNull
    public final TextView depScheduled;
    
    @NonNull
    public final TextView depTerminal;
    
    @NonNull
    public final ImageView depTerminalLock;
    
    @NonNull
    public final TextView departureTime;
    
    /**
     * A LinearLayout group found under R.id.details; the TextViews declared near it are looked up
     * from the root independently, not through this group.
     */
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
     * A plain FrameLayout from R.id.native_ad_container, distinct from the four NativeAdLayout
     * fields that follow, whose IDs carry a position suffix.
     */
    @NonNull
    public final FrameLayout nativeAdContainer;
    
    /**
     * Typed with the Facebook Audience Network NativeAdLayout class, so that library must be on
     * the classpath and the layout element at R.id.native_ad_container_bottom must be of that
     * class.
     */
    @NonNull
    public final NativeAdLayout nativeAdContainerBottom;
    
    @NonNull
    public final NativeAdLayout nativeAdContainerCenter;
    
    @NonNull
    public final NativeAdLayout nativeAdContainerMid;
    
    @NonNull
    public final NativeAdLayout nativeAdContainerTop;
    
    /**
     * A LinearLayout, while the similarly named speed field below is a TextView; the two come from
     * different IDs, R.id.planeSpeed and R.id.speed.
     */
    @NonNull
    public final LinearLayout planeSpeed;
    
    @NonNull
    public final TextView premium;
    
    @NonNull
    public final TextView purchase;
    
    @NonNull
    public final LinearLayout purchasePremium;
    
    @NonNull
    public final TextView rewarded;
    
    @NonNull
    public final LinearLayout schArr;
    
    @NonNull
    public final LinearLayout schDep;
    
    @NonNull
    public final TextView speed;
    
    /**
     * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar; if the layout used the
     * platform class at R.id.toolbar, the assignment in bind would throw a ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;
    
    /**
     * Last field, found under R.id.watchAd; its lookup is also the last one bind tries before
     * constructing.
     */
    @NonNull
    public final LinearLayout watchAd;

    /**
     * Private, so instances come only from bind, which passes references it has already checked
     * for null; the parameter order is the contract bind must follow positionally.
     */
    private ActivityFlightDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ad,
            @NonNull RelativeLayout adContainerOne, @NonNull RelativeLayout adContainerThree,
            @NonNull RelativeLayout adContainerTwo, @NonNull FrameLayout adaptiveBannerContainerCenter,
            @NonNull FrameLayout adaptiveBannerContainerMid,
            @NonNull FrameLayout adaptiveBannerContainerTop,
            @NonNull RelativeLayout adsContainerBottom, @NonNull TextView aircraftReg,
            @NonNull TextView airlineICAO, @NonNull TextView airlineName,
            @NonNull TextView altitude, @NonNull AppBarLayout appbar,
            @NonNull TextView arrAirportCode, @NonNull TextView arrAirportName,
            @NonNull TextView arrBaggage, @NonNull ImageView arrBaggageLock,
            @NonNull TextView arrCity, @NonNull TextView arrCountry, @NonNull ImageView arrEstLock,
            @NonNull TextView arrEstimated, @NonNull TextView arrGate,
            @NonNull ImageView arrGateLock, @NonNull ImageView arrLock,
            @NonNull ImageView arrSchLock, @NonNull TextView arrScheduled,
            @NonNull TextView arrTerminal, @NonNull ImageView arrTerminalLock,
            @NonNull TextView arrivalTime, @NonNull LinearLayout bottomAdContainer,
            @NonNull TextView depAirportCode, @NonNull TextView depAirportName,
            @NonNull TextView depBaggage, @NonNull ImageView depBaggageLock,
            @NonNull TextView depCity, @NonNull TextView depCountry, @NonNull ImageView depEstLock,
            @NonNull TextView depEstimated, @NonNull TextView depGate,
            @NonNull ImageView depGateLock, @NonNull ImageView depLock,
            @NonNull ImageView depSchLock, @NonNull TextView depScheduled,
            @NonNull TextView depTerminal, @NonNull ImageView depTerminalLock,
            @NonNull TextView departureTime, @NonNull LinearLayout details,
            @NonNull LinearLayout estArr, @NonNull LinearLayout estDep,
            @NonNull TextView flightNumberIATA, @NonNull TextView flightNumberICAO,
            @NonNull TextView flightStatus, @NonNull TextView heading, @NonNull TextView latitude,
            @NonNull TextView loadingAdTxt, @NonNull TextView longitude,
            @NonNull FrameLayout nativeAdContainer,
            @NonNull NativeAdLayout nativeAdContainerBottom,
            @NonNull NativeAdLayout nativeAdContainerCenter,
            @NonNull NativeAdLayout nativeAdContainerMid, @NonNull NativeAdLayout nativeAdContainerTop,
            @NonNull LinearLayout planeSpeed, @NonNull TextView premium, @NonNull TextView purchase,
            @NonNull LinearLayout purchasePremium, @NonNull TextView rewarded,
            @NonNull LinearLayout schArr, @NonNull LinearLayout schDep, @NonNull TextView speed,
            @NonNull Toolbar toolbar, @NonNull LinearLayout watchAd) {
        // Plain assignments with no checks; the non-null guarantee comes entirely from the lookups
        // in bind before this constructor is reached.
        this.rootView = rootView;
        this.ad = ad;
        this.adContainerOne = adContainerOne;
        this.adContainerThree = adContainerThree;
        this.adContainerTwo = adContainerTwo;
        this.adaptiveBannerContainerCenter = adaptiveBannerContainerCenter;
        this.adaptiveBannerContainerMid = adaptiveBannerContainerMid;
        this.adaptiveBannerContainerTop = adaptiveBannerContainerTop;
        this.adsContainerBottom = adsContainerBottom;
        this.aircraftReg = aircraftReg;
        this.airlineICAO = airlineICAO;
        this.airlineName = airlineName;
        this.altitude = altitude;
        this.appbar = appbar;
        this.arrAirportCode = arrAirportCode;
        this.arrAirportName = arrAirportName;
        this.arrBaggage = arrBaggage;
        this.arrBaggageLock = arrBaggageLock;
        this.arrCity = arrCity;
        this.arrCountry = arrCountry;
        this.arrEstLock = arrEstLock;
        this.arrEstimated = arrEstimated;
        this.arrGate = arrGate;
        this.arrGateLock = arrGateLock;
        this.arrLock = arrLock;
        this.arrSchLock = arrSchLock;
        this.arrScheduled = arrScheduled;
        this.arrTerminal = arrTerminal;
        this.arrTerminalLock = arrTerminalLock;
        this.arrivalTime = arrivalTime;
        this.bottomAdContainer = bottomAdContainer;
        this.depAirportCode = depAirportCode;
        this.depAirportName = depAirportName;
        this.depBaggage = depBaggage;
        this.depBaggageLock = depBaggageLock;
        this.depCity = depCity;
        this.depCountry = depCountry;
        this.depEstLock = depEstLock;
        this.depEstimated = depEstimated;
        this.depGate = depGate;
        this.depGateLock = depGateLock;
        this.depLock = depLock;
        this.depSchLock = depSchLock;
        this.depScheduled = depScheduled;
        this.depTerminal = depTerminal;
        this.depTerminalLock = depTerminalLock;
        this.departureTime = departureTime;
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
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainerBottom = nativeAdContainerBottom;
        this.nativeAdContainerCenter = nativeAdContainerCenter;
        this.nativeAdContainerMid = nativeAdContainerMid;
        this.nativeAdContainerTop = nativeAdContainerTop;
        this.planeSpeed = planeSpeed;
        this.premium = premium;
        this.purchase = purchase;
        this.purchasePremium = purchasePremium;
        this.rewarded = rewarded;
        this.schArr = schArr;
        this.schDep = schDep;
        this.speed = speed;
        this.toolbar = toolbar;
        this.watchAd = watchAd;
    }

    /**
     * Satisfies ViewBinding by returning the ConstraintLayout that bind received, typed narrowly
     * so callers can use ConstraintLayout methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root has no parent;
     * with no parent the inflater has none to create layout params from, so the root's own layout
     * attributes apply only once something adds it to a container.
     */
    @NonNull
    public static ActivityFlightDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it; when attachToParent is true the caller must pass a
     * non-null parent, since parent.addView is then called on it.
     */
    @NonNull
    public static ActivityFlightDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for the inflater's attach flag, even when attachment is wanted; with
        // true the inflater would return the parent rather than the layout's root, and bind would
        // then search and cast the wrong view. Passing parent still lets the inflater build layout
        // params for the root.
        View root = inflater.inflate(R.layout.activity_flight_details, parent, false);
        // Attaches by hand after inflating, so the value handed to bind stays the layout's own
        // root whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so a missing ID throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Looks up each required view beneath rootView and returns a full binding, or throws if any
     * one is absent; it performs no inflation, so it also works on a root inflated elsewhere.
     */
    @NonNull
    public static ActivityFlightDetailsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is left unchanged when a break fires, so
        // after the block it still names the view that was not found.
        int id;
        // Labeled block: each failed lookup jumps past the return to the error path below. Lookups
        // run in a fixed order and stop at the first miss, so if both R.id.ad and R.id.toolbar
        // were absent, the message would name only ad.
        missingId: {
            // Each step sets id first and then looks it up; findChildViewById infers its return
            // type from the variable, so a view of the wrong class fails here with a
            // ClassCastException rather than reaching the null check.
            id = R.id.ad;
            TextView ad = ViewBindings.findChildViewById(rootView, id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.adContainerOne;
            RelativeLayout adContainerOne = ViewBindings.findChildViewById(rootView, id);
            if (adContainerOne == null) {
                break missingId;
            }

            id = R.id.adContainerThree;
            RelativeLayout adContainerThree = ViewBindings.findChildViewById(rootView, id);
            if (adContainerThree == null) {
                break missingId;
            }

            id = R.id.adContainerTwo;
            RelativeLayout adContainerTwo = ViewBindings.findChildViewById(rootView, id);
            if (adContainerTwo == null) {
                break missingId;
            }

            // Several IDs use snake_case (this one and the other adaptive_banner, ads_container
            // and native_ad IDs) while their local names are camelCase; the ID decides which view
            // is found.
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

            id = R.id.ads_container_bottom;
            RelativeLayout adsContainerBottom = ViewBindings.findChildViewById(rootView, id);
            if (adsContainerBottom == null) {
                break missingId;
            }

            id = R.id.aircraftReg;
            TextView aircraftReg = ViewBindings.findChildViewById(rootView, id);
            if (aircraftReg == null) {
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

            // Same pattern for a Material component; a missing appbar ends the lookups here, and
            // none of the IDs after it are tried.
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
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

            id = R.id.arrBaggage;
            TextView arrBaggage = ViewBindings.findChildViewById(rootView, id);
            if (arrBaggage == null) {
                break missingId;
            }

            // ImageView lookups are interleaved with TextView ones; each local variable's declared
            // type alone decides which cast is applied.
            id = R.id.arrBaggageLock;
            ImageView arrBaggageLock = ViewBindings.findChildViewById(rootView, id);
            if (arrBaggageLock == null) {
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

            id = R.id.arrEstLock;
            ImageView arrEstLock = ViewBindings.findChildViewById(rootView, id);
            if (arrEstLock == null) {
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

            id = R.id.arrGateLock;
            ImageView arrGateLock = ViewBindings.findChildViewById(rootView, id);
            if (arrGateLock == null) {
                break missingId;
            }

            id = R.id.arrLock;
            ImageView arrLock = ViewBindings.findChildViewById(rootView, id);
            if (arrLock == null) {
                break missingId;
            }

            id = R.id.arrSchLock;
            ImageView arrSchLock = ViewBindings.findChildViewById(rootView, id);
            if (arrSchLock == null) {
                break missingId;
            }

            id = R.id.arrScheduled;
            TextView arrScheduled = ViewBindings.findChildViewById(rootView, id);
            if (arrScheduled == null) {
                break missingId;
            }

            id = R.id.arrTerminal;
            TextView arrTerminal = ViewBindings.findChildViewById(rootView, id);
            if (arrTerminal == null) {
                break missingId;
            }

            id = R.id.arrTerminalLock;
            ImageView arrTerminalLock = ViewBindings.findChildViewById(rootView, id);
            if (arrTerminalLock == null) {
                break missingId;
            }

            id = R.id.arrivalTime;
            TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTime == null) {
                break missingId;
            }

            // The lookup searches the whole subtree under the root, so this LinearLayout may sit
            // at any depth in the layout, provided its ID is present there.
            id = R.id.bottomAdContainer;
            LinearLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomAdContainer == null) {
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

            id = R.id.depBaggage;
            TextView depBaggage = ViewBindings.findChildViewById(rootView, id);
            if (depBaggage == null) {
                break missingId;
            }

            id = R.id.depBaggageLock;
            ImageView depBaggageLock = ViewBindings.findChildViewById(rootView, id);
            if (depBaggageLock == null) {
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

            id = R.id.depEstLock;
            ImageView depEstLock = ViewBindings.findChildViewById(rootView, id);
            if (depEstLock == null) {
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

            id = R.id.depGateLock;
            ImageView depGateLock = ViewBindings.findChildViewById(rootView, id);
            if (depGateLock == null) {
                break missingId;
            }

            id = R.id.depLock;
            ImageView depLock = ViewBindings.findChildViewById(rootView, id);
            if (depLock == null) {
                break missingId;
            }

            id = R.id.depSchLock;
            ImageView depSchLock = ViewBindings.findChildViewById(rootView, id);
            if (depSchLock == null) {
                break missingId;
            }

            id = R.id.depScheduled;
            TextView depScheduled = ViewBindings.findChildViewById(rootView, id);
            if (depScheduled == null) {
                break missingId;
            }

            id = R.id.depTerminal;
            TextView depTerminal = ViewBindings.findChildViewById(rootView, id);
            if (depTerminal == null) {
                break missingId;
            }

            id = R.id.depTerminalLock;
            ImageView depTerminalLock = ViewBindings.findChildViewById(rootView, id);
            if (depTerminalLock == null) {
                break missingId;
            }

            id = R.id.departureTime;
            TextView departureTime = ViewBindings.findChildViewById(rootView, id);
            if (departureTime == null) {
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

            // The FrameLayout at R.id.native_ad_container is looked up separately from the
            // NativeAdLayout containers below; each ID must resolve to its own declared class.
            id = R.id.native_ad_container;
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            // Assignment to NativeAdLayout casts the found view, so a plain FrameLayout at this ID
            // would throw ClassCastException instead of reaching the missing-ID path.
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

            id = R.id.planeSpeed;
            LinearLayout planeSpeed = ViewBindings.findChildViewById(rootView, id);
            if (planeSpeed == null) {
                break missingId;
            }

            id = R.id.premium;
            TextView premium = ViewBindings.findChildViewById(rootView, id);
            if (premium == null) {
                break missingId;
            }

            id = R.id.purchase;
            TextView purchase = ViewBindings.findChildViewById(rootView, id);
            if (purchase == null) {
                break missingId;
            }

            id = R.id.purchasePremium;
            LinearLayout purchasePremium = ViewBindings.findChildViewById(rootView, id);
            if (purchasePremium == null) {
                break missingId;
            }

            id = R.id.rewarded;
            TextView rewarded = ViewBindings.findChildViewById(rootView, id);
            if (rewarded == null) {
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

            // The assignment target is the appcompat Toolbar imported above, which fixes the class
            // the layout must declare at this ID.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Final lookup; reaching the return below means every earlier check passed.
            id = R.id.watchAd;
            LinearLayout watchAd = ViewBindings.findChildViewById(rootView, id);
            if (watchAd == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
            // otherwise, after all child lookups have succeeded. Arguments are positional and many
            // share a type, so swapping two TextViews here would compile yet bind each field to
            // the other's view; keep this order identical to the constructor's.
            return new ActivityFlightDetailsBinding((ConstraintLayout) rootView, ad, adContainerOne,
                    adContainerThree, adContainerTwo, adaptiveBannerContainerCenter,
                    adaptiveBannerContainerMid, adaptiveBannerContainerTop, adsContainerBottom,
                    aircraftReg, airlineICAO, airlineName, altitude, appbar, arrAirportCode,
                    arrAirportName, arrBaggage, arrBaggageLock, arrCity, arrCountry, arrEstLock,
                    arrEstimated, arrGate, arrGateLock, arrLock, arrSchLock, arrScheduled,
                    arrTerminal, arrTerminalLock, arrivalTime, bottomAdContainer, depAirportCode,
                    depAirportName, depBaggage, depBaggageLock, depCity, depCountry, depEstLock,
                    depEstimated, depGate, depGateLock, depLock, depSchLock, depScheduled,
                    depTerminal, depTerminalLock, departureTime, details, estArr, estDep,
                    flightNumberIATA, flightNumberICAO, flightStatus, heading, latitude,
                    loadingAdTxt, longitude, nativeAdContainer, nativeAdContainerBottom,
                    nativeAdContainerCenter, nativeAdContainerMid, nativeAdContainerTop, planeSpeed,
                    premium, purchase, purchasePremium, rewarded, schArr, schDep, speed, toolbar,
                    watchAd);
        }
        // Reached only through a break; turns the numeric id of the failed lookup into its
        // resource name so the message shows which view is missing instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals the missing view with a NullPointerException whose message is the fixed prefix
        // joined with that resource name; no partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
