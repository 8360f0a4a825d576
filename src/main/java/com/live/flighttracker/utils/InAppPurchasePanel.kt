/*
 * Sells three one-time credit packages (500, 1000 and 2000 credits) through Play Billing and shows
 * the full-screen dialog that offers them. Construction connects the billing client, and once
 * setup succeeds the product details are fetched and kept in productDetailsList. A package tap
 * stores the package name in AppPreferences and launches the billing flow. The result arrives in
 * onPurchasesUpdated, each purchased item is consumed, and a successful consume lets
 * managePurchase add credits according to that stored name. The isMainActivity field carries the
 * caller's flag across those asynchronous callbacks so closeDialog can decide whether to leave the
 * screen or reload it.
 */
package com.live.flighttracker.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import com.live.flighttracker.R
import com.live.flighttracker.activities.MainActivity
import com.live.flighttracker.packages.HorizontalScrollViewAdapter
import com.live.flighttracker.packages.InAppModel
import com.live.flighttracker.preferences.AppPreferences
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import es.dmoral.toasty.Toasty
import java.util.ArrayList
import java.util.Locale
import java.util.UnknownFormatConversionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as both the billing connection listener and the purchase listener, so one instance receives
 * every billing callback for the client it builds.
 */
class InAppPurchasePanel(
    val context: Context,
    val activity: Activity
) : BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Built once in init and never reassigned; the !! uses elsewhere rely on init having set it.
     */
    private var billingClient: BillingClient? = null
    /**
     * Stays null until the first successful product query with a non-empty result; onInAppSelected
     * does nothing but log while it is null or empty.
     */
    private var productDetailsList: List<ProductDetails>? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * A single fullscreen dialog reused by every showInAppPurchasePanel call; each call replaces
     * its content view and dismiss listener.
     */
    private var dialog: Dialog? = null
    /**
     * Written by the click handlers just before a billing flow starts and read later in
     * managePurchase, which runs from a billing callback without access to the handler's argument.
     */
    private var isMainActivity = false

    init {
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        // Connection is asynchronous; the result comes back through onBillingSetupFinished, which
        // triggers the product query.
        billingClient!!.startConnection(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        dialog = Dialog(
            context,
            android.R.style.Theme_Material_Light_NoActionBar_Fullscreen
        )
    }

    /**
     * isMainActivity decides what closing does: false finishes the current activity and sends the
     * user on to MainActivity, true keeps the activity and only reloads it when a package is
     * owned.
     */
    fun showInAppPurchasePanel(isMainActivity: Boolean = false) {
        val inflater = LayoutInflater.from(
            context
        )
        val view = inflater.inflate(R.layout.in_app_purchase_panel, null, false)

        val flightSilver = view.findViewById<TextView>(R.id.flightsSilver)
        val flightGold = view.findViewById<TextView>(R.id.flightsGold)
        val flightDiamond = view.findViewById<TextView>(R.id.flightsDiamond)

        val flightCredits = context.getString(R.string.complete_flight_info)
        val firstCredit = context.getString(R.string.first_credits)

        // Each label first tries the complete_flight_info format with the credit count; if that
        // localized string holds a conversion the formatter rejects, the first_credits format is
        // used instead with the same number.
        try {
            flightSilver.text = String.format(
                Locale.getDefault(),
                flightCredits,
                500
            )
        } catch (e: UnknownFormatConversionException) {
            flightSilver.text = String.format(
                Locale.getDefault(),
                firstCredit,
                500
            )
        }
        try {
            flightGold.text = String.format(
                Locale.getDefault(),
                flightCredits,
                1000
            )
        } catch (e: UnknownFormatConversionException) {
            flightGold.text = String.format(
                Locale.getDefault(),
                firstCredit,
                1000
            )
        }
        try {
            flightDiamond.text = String.format(
                Locale.getDefault(),
                flightCredits,
                2000
            )
        } catch (e: UnknownFormatConversionException) {
            flightDiamond.text = String.format(
                Locale.getDefault(),
                firstCredit,
                2000
            )
        }

        val silverPkg = view.findViewById<ConstraintLayout>(R.id.silverPkg)
        val goldPkg = view.findViewById<ConstraintLayout>(R.id.goldPkg)
        val diamondPkg = view.findViewById<ConstraintLayout>(R.id.diamondPkg)

        // Positions 0, 1 and 2 are passed with the package names; onInAppSelected maps the
        // position to an index in productDetailsList, and the name is what managePurchase later
        // uses to credit the account.
        silverPkg.setOnClickListener {
            this.isMainActivity = isMainActivity
            onInAppSelected("SILVER",0)
        }

        goldPkg.setOnClickListener {
            this.isMainActivity = isMainActivity
            onInAppSelected("GOLD",1)
        }

        diamondPkg.setOnClickListener {
            this.isMainActivity = isMainActivity
            onInAppSelected("DIAMOND",2)
        }

        val privacyPolicy = view.findViewById<TextView>(R.id.privacy_policy)
        val close = view.findViewById<ImageView>(R.id.close)

        // startActivity throws when nothing can open the link; the RuntimeException catch turns
        // that into a short toast instead of a crash.
        privacyPolicy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("http://privacy.example/privacypolicy.htm")
            try {
                context.startActivity(intent)
            } catch (e: RuntimeException) {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_browser), Toast.LENGTH_SHORT
                ).show()
            }
        }

        close.setOnClickListener {
            dialog?.dismiss()
        }

        // Dismissal through the close icon, the back key or any other route runs closeDialog, so
        // leaving the panel always applies the navigation rule for isMainActivity.
        dialog?.setOnDismissListener {
            closeDialog(isMainActivity)
        }

        dialog?.setContentView(view)
        if (dialog?.window != null) {
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Showing the dialog is skipped for a finishing activity or one without window focus, so
        // the panel may silently not appear.
        if (!activity.isFinishing && activity.hasWindowFocus()) {
            if (dialog != null) {
                dialog!!.show()
            }
        }
    }

    /**
     * For a caller outside MainActivity, the current activity is finished and MainActivity
     * started. For MainActivity, a reload happens only if any of the three purchased flags is set;
     * otherwise nothing happens.
     */
    private fun closeDialog(isMainActivity: Boolean) {
        if (!isMainActivity) {
            activity.finish()
            context.startActivity(Intent(context, MainActivity::class.java))
        } else if (AppPreferences.isSilverPackagePurchased() || AppPreferences.isGoldenPackagePurchased() || AppPreferences.isPlatinumPackagePurchased()) {
            // The 250 ms wait on the main thread lets the dialog finish dismissing before
            // refreshActivity finishes and restarts the activity.
            CoroutineScope(Dispatchers.Main).launch {
                delay(250)
                refreshActivity(activity)
            }
        }
    }

    /**
     * Builds a carousel variant of the offer with three InAppModel entries in silver, gold,
     * diamond order, the same order as positions 0, 1 and 2 of the package tiles.
     */
    private fun showPremiumPlansPanel(isMainActivity: Boolean) {
        val inflater = LayoutInflater.from(
            context
        )
        val view = inflater.inflate(R.layout.premium_plans_panel, null, false)

        // pointsRate is the same literal for every entry; all other texts and the badge drawables
        // come from resources.
        val inAppModelList = ArrayList<InAppModel>()
        var inAppModel = InAppModel()
        inAppModel.packageName = context.getString(R.string.silver)
        inAppModel.packageNameBg =
            ContextCompat.getDrawable(context, R.drawable.silver)
        inAppModel.credits = context.getString(R.string._500)
        inAppModel.discount = context.getString(R.string.discount_silver)
        inAppModel.strikeRate = context.getString(R.string.strike_rateS)
        inAppModel.rate = context.getString(R.string.rate_silver)
        inAppModel.pointsRate = ".99$"
        inAppModelList.add(inAppModel)

        inAppModel = InAppModel()
        inAppModel.packageName = context.getString(R.string.gold)
        inAppModel.packageNameBg = ContextCompat.getDrawable(context, R.drawable.gold)
        inAppModel.credits = context.getString(R.string._1000)
        inAppModel.discount = context.getString(R.string.discount_gold)
        inAppModel.strikeRate = context.getString(R.string.strike_rateG)
        inAppModel.rate = context.getString(R.string.rate_gold)
        inAppModel.pointsRate = ".99$"
        inAppModelList.add(inAppModel)

        inAppModel = InAppModel()
        inAppModel.packageName = context.getString(R.string.diamond)
        inAppModel.packageNameBg =
            ContextCompat.getDrawable(context, R.drawable.platinum)
        inAppModel.credits = context.getString(R.string._2000)
        inAppModel.discount = context.getString(R.string.discount_diamond)
        inAppModel.strikeRate = context.getString(R.string.strike_rateP)
        inAppModel.rate = context.getString(R.string.rate_diamond)
        inAppModel.pointsRate = ".99$"
        inAppModelList.add(inAppModel)

        val discreteScrollView = view.findViewById<DiscreteScrollView>(R.id.picker)

        val horizontalScrollViewAdapter: HorizontalScrollViewAdapter =
            HorizontalScrollViewAdapter(context, discreteScrollView, inAppModelList)

        discreteScrollView.setItemTransformer(
            ScaleTransformer.Builder()
                .setMaxScale(1.25f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build()
        )

        discreteScrollView.setOffscreenItems(4)
        discreteScrollView.setSlideOnFling(true)
        discreteScrollView.setOverScrollEnabled(true)

        discreteScrollView.setAdapter(horizontalScrollViewAdapter)

        // Starts the carousel on the gold entry, which sits at position 1 in the list built above.
        if (horizontalScrollViewAdapter.itemCount >= 1) {
            discreteScrollView.scrollToPosition(1)
        }

        val close = view.findViewById<ImageView>(R.id.close)
        val purchase = view.findViewById<AppCompatButton>(R.id.purchase)

        close.setOnClickListener {
            closeDialog(isMainActivity)
        }

        // The selected name and position are read from static fields on
        // HorizontalScrollViewAdapter, so they reflect whatever that adapter last recorded as
        // selected.
        purchase.setOnClickListener {
            this.isMainActivity = isMainActivity
            onInAppSelected(
                HorizontalScrollViewAdapter.packageName,
                HorizontalScrollViewAdapter.selectedPos
            )
        }
    }

    /**
     * The three product IDs are requested as in-app (one-time) products; the resulting list is
     * indexed by onInAppSelected rather than searched by ID.
     */
    private fun queryProductDetails() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("silver_credit_bundle2")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("golden_credit_bundle2")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId("diamond_credit_bundle2")
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()
        // A failed or empty result leaves any previously stored list untouched.
        billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetailsList ->
            if (!productDetailsList.isEmpty() && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                this@InAppPurchasePanel.productDetailsList = productDetailsList
            }
        }
    }

    /**
     * Consuming the purchase token lets the same product be bought again; credits are granted only
     * after consumption succeeds.
     */
    private fun handleConsumedPurchases(purchase: Purchase) {
        val consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
        // The purchase itself is not inspected here; which package is credited comes from the name
        // stored in AppPreferences by onInAppSelected.
        billingClient!!.consumeAsync(consumeParams) { billingResult: BillingResult, s: String? ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                managePurchase(context)
            } else {
                Log.d("billing", "billing unsuccessful" + billingResult.debugMessage)
            }
        }
    }

    /**
     * Adds the package's credit count to both the remaining and the purchased totals, e.g. 120
     * remaining and 500 purchased become 620 and 1000 after a SILVER purchase. It also marks the
     * package as owned, turns on ad removal, runs closeDialog, shows a success toast and logs an
     * analytics event. A stored name other than the three handled here changes nothing.
     */
    private fun managePurchase(context: Context) {
        var remainingCredits = AppPreferences.getRemainingCredits()
        var purchaseCredits = AppPreferences.getPurchasedCredits()
        Log.d("Credits", "Package: " + AppPreferences.getPackageName())
        when (AppPreferences.getPackageName()) {
            "SILVER" -> {
                remainingCredits += 500
                purchaseCredits += 500
                AppPreferences.setRemainingCredits(remainingCredits)
                AppPreferences.setPurchasedCredits(purchaseCredits)
                AppPreferences.setPackageName("SILVER")
                AppPreferences.setSilverPackagePurchased(true)
                AppPreferences.setIsRemoveAds(true)
                // closeDialog is called directly rather than through dismissal, so the navigation
                // rule runs with the isMainActivity value recorded at tap time.
                closeDialog(isMainActivity)
                Toasty.success(context, "500 " + context.getString(R.string.credits_purchased)).show()
                val bundle = Bundle()
                bundle.putString(
                    "I007_IAP_SILVER_Pkg_Purchased",
                    "User successfully purchased IAP item SILVER package"
                )
                mFirebaseAnalytics?.logEvent("I007_IAP_SILVER_Pkg_Purchased", bundle)

            }
            "GOLD" -> {
                remainingCredits += 1000
                purchaseCredits += 1000
                AppPreferences.setRemainingCredits(remainingCredits)
                AppPreferences.setPurchasedCredits(purchaseCredits)
                AppPreferences.setPackageName("GOLD")
                AppPreferences.setGoldenPackagePurchased(true)
                AppPreferences.setIsRemoveAds(true)
                closeDialog(isMainActivity)
                Toasty.success(context, "1000 " + context.getString(R.string.credits_purchased)).show()
                val bundle = Bundle()
                bundle.putString(
                    "I008_IAP_GOLD_Pkg_Purchased",
                    "User successfully purchased IAP item GOLD package"
                )
                mFirebaseAnalytics?.logEvent("I008_IAP_GOLD_Pkg_Purchased", bundle)
            }
            "DIAMOND" -> {
                remainingCredits += 2000
                purchaseCredits += 2000
                AppPreferences.setRemainingCredits(remainingCredits)
                AppPreferences.setPurchasedCredits(purchaseCredits)
                AppPreferences.setPackageName("DIAMOND")
                AppPreferences.setPlatinumPackagePurchased(true)
                AppPreferences.setIsRemoveAds(true)
                closeDialog(isMainActivity)
                Toasty.success(context, "2000 " + context.getString(R.string.credits_purchased)).show()
                val bundle = Bundle()
                bundle.putString(
                    "I009_IAP_DIAMOND_Pkg_Purchased",
                    "User successfully purchased IAP item Diamond package"
                )
                mFirebaseAnalytics?.logEvent("I009_IAP_Diamond_Pkg_Purchased", bundle)
            }
        }
    }

    /**
     * Products are queried only after a successful setup; on failure productDetailsList stays null
     * and no billing flow can start.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryProductDetails()
        } else {
            Log.d("billing", "Billing Setup Failed")
        }
    }

    /**
     * No reconnection is attempted here.
     */
    override fun onBillingServiceDisconnected() {}
    /**
     * Only OK results with a non-null list are handled; cancellations and errors fall through with
     * no change.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Pending purchases are skipped, so nothing is consumed or credited until a
                // callback reports them as PURCHASED.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    handleConsumedPurchases(purchase)
                }
            }
        }
    }

    /**
     * Without a network connection the tap is ignored with no message.
     */
    private fun onInAppSelected(packageName: String, position: Int) {
        if (NetworkAvailability.isNetworkAvailable(context)) {
            // Stored before the billing flow opens because managePurchase reads it back after the
            // purchase completes; a later tap replaces it.
            AppPreferences.setPackageName(packageName)
            if (productDetailsList != null && productDetailsList!!.isNotEmpty()) {
                val productIndex: Int
                // The index mirrors the position: 0 (SILVER) reads element 2, 1 (GOLD) reads
                // element 1, 2 (DIAMOND) reads element 0, and any other position falls back to 1.
                // Which product is bought therefore depends on the order of productDetailsList as
                // returned by the query.
                when (position) {
                    0 -> {
                        productIndex = 2
                    }
                    1 -> {
                        productIndex = 1
                    }
                    2 -> {
                        productIndex = 0
                    }
                    else -> {
                        productIndex = 1
                    }
                }
                val productDetails = productDetailsList!![productIndex]
                Log.d("billing", "product: " + productDetails.name)
                val productDetailsParamsList =
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                            .setProductDetails(productDetails)
                            .build()
                    )
                val billingFlowParams =
                    BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                // Launch the billing flow
                if (billingClient != null) {
                    billingClient!!.launchBillingFlow(activity, billingFlowParams)
                }
            } else {
                Log.d("billing", "sku list is null or empty")
            }
        }
    }

    /**
     * Restarts the activity with its own intent so its screen is rebuilt with the updated purchase
     * state.
     */
    private fun refreshActivity(activity: Activity) {
        val intent = activity.intent
        // Assigning flags replaces any flags the intent already had with NO_ANIMATION alone.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        // Both overridePendingTransition(0, 0) calls suppress the exit and enter animations around
        // finish and start.
        activity.overridePendingTransition(0, 0)
        activity.finish()
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }
}
