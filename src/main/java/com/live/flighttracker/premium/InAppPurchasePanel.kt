/*
 * Sells three in-app credit bundles through Google Play Billing and applies each completed
 * purchase to credits stored in AppPreferences. The constructor connects the billing client. Once
 * setup succeeds, product details are fetched and cached, and showInAppPurchasePanel then shows a
 * full-screen dialog whose package tiles launch a billing flow for the cached product. Play
 * reports results through onPurchasesUpdated, which consumes each purchased item so it can be
 * bought again. On success it adds that package's credits, sets the matching purchased flag and
 * ad-removal flag, logs an analytics event, and closes or refreshes the screen.
 */
package com.live.flighttracker.premium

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
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.live.flighttracker.preferences.AppPreferences
import com.live.flighttracker.utils.NetworkAvailability
import es.dmoral.toasty.Toasty
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The same instance listens for both the connection and purchases of its own billing client, so
 * purchase results reach handleConsumedPurchases through this object.
 */
class InAppPurchasePanel : BillingClientStateListener, PurchasesUpdatedListener {
    private var dialog: Dialog? = null
    /**
     * Copied from showInAppPurchasePanel's argument when a tile is clicked, so later purchase
     * callbacks know whether to finish and open MainActivity or refresh in place.
     */
    private var isMainActivity = false
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    val context: Context
    val activity: Activity
    private var billingClient: BillingClient? = null
    /**
     * Filled only by a successful, non-empty product query. It stays null if setup failed or the
     * query returned nothing, and then tile clicks only log.
     */
    private var productDetailsList: MutableList<ProductDetails>? = null

    constructor(context: Context, activity: Activity) {
        this.context = context
        this.activity = activity
        billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous and onBillingSetupFinished reports the outcome; until it
        // succeeds, productDetailsList is null.
        billingClient!!.startConnection(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The dialog is created once per panel and reused; showInAppPurchasePanel replaces its
        // content view on each call.
        dialog = Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
    }

    /**
     * The default false means dismissing the panel finishes the host activity and starts
     * MainActivity; pass true when the panel is already shown from MainActivity.
     */
    fun showInAppPurchasePanel(isMainActivity: Boolean = false) {
        val view =
            LayoutInflater.from(context).inflate(R.layout.in_app_purchase_panel, null, false)

        //Texts
        val silverText = view.findViewById<TextView>(R.id.flightsSilver)
        val goldText = view.findViewById<TextView>(R.id.flightsGold)
        val platinumText = view.findViewById<TextView>(R.id.flightsDiamond)


        //Formatting the text (500,1000,2000)
        val flightCredits = context.getString(R.string.first_credits)
        // The same format string gets each package's credit count, matching the amounts
        // managePurchase adds: 500, 1000 and 2000.
        silverText.text = String.format(Locale.getDefault(), flightCredits, 500)
        goldText.text = String.format(Locale.getDefault(), flightCredits, 1000)
        platinumText.text = String.format(Locale.getDefault(), flightCredits, 2000)

        //Layouts
        val silverLayout = view.findViewById<ConstraintLayout>(R.id.silverPkg)
        val goldLayout = view.findViewById<ConstraintLayout>(R.id.goldPkg)
        val diamondLayout = view.findViewById<ConstraintLayout>(R.id.diamondPkg)

        //Buttons
        val termsText = view.findViewById<TextView>(R.id.terms)
        val closeButton = view.findViewById<ImageView>(R.id.close)

        //Actions
        silverLayout.setOnClickListener {
            // The flag is stored at click time rather than at show time, so a purchase uses the
            // value from the panel the user actually tapped.
            this.isMainActivity = isMainActivity
            // The second argument picks the product index in onInAppSelected; it is not a price or
            // a credit amount.
            onInAppSelected("SILVER", 0)
        }

        goldLayout.setOnClickListener {
            this.isMainActivity = isMainActivity
            onInAppSelected("GOLD", 1)
        }

        diamondLayout.setOnClickListener {
            this.isMainActivity = isMainActivity
            onInAppSelected("DIAMOND", 2)
        }

        termsText.setOnClickListener {
            val termsOfUse = Intent(Intent.ACTION_VIEW)
            termsOfUse.data = Uri.parse("http://privacy.example/privacypolicy.htm")
            // Starting the browser throws ActivityNotFoundException, a RuntimeException, when no
            // app handles the link; in that case a toast is shown instead of crashing.
            try {
                context.startActivity(termsOfUse)
            } catch (e: RuntimeException) {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_browser), Toast.LENGTH_SHORT
                ).show()
            }
        }
        closeButton.setOnClickListener { dialog?.dismiss() }

        //Dialog
        dialog?.setOnDismissListener { closeDialog(isMainActivity) }
        dialog?.setContentView(view)
        if (dialog?.window != null) {
            dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The dialog is shown only when the activity is not finishing and holds window focus;
        // otherwise the call returns with nothing visible.
        if (!activity.isFinishing) activity.run {
            if (hasWindowFocus()) {
                dialog?.show()
            }
        }
    }

    /**
     * Without the flag, the host is finished and MainActivity is started whether or not anything
     * was bought. With the flag, the activity is restarted only if any of the three package flags
     * is set, after a 250 ms delay on the main thread.
     */
    private fun closeDialog(isMainActivity: Boolean) {
        if (!isMainActivity) {
            activity.finish()
            context.startActivity(Intent(context, MainActivity::class.java))
        } else if (AppPreferences.isSilverPackagePurchased() ||
            AppPreferences.isGoldenPackagePurchased() ||
            AppPreferences.isPlatinumPackagePurchased()
        ) {
            val currentActivity: Activity = activity
            CoroutineScope(Dispatchers.Main).launch {
                delay(250)
                refreshActivity(currentActivity)
            }
        }
    }

    //region BillingClientStateListener
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Only a successful setup triggers the product query; a failure just logs, and the panel
        // then cannot start purchases.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryProductDetails()
        } else {
            Log.d("billing", "Billing Setup Failed")
        }
    }

    /**
     * No reconnection is attempted here, and the cached product list is kept as it is.
     */
    override fun onBillingServiceDisconnected() {}
    //endregion

    private fun queryProductDetails() {
        // All three bundles are one-time in-app products queried together; onInAppSelected indexes
        // into the order of the returned list.
        val params = QueryProductDetailsParams.newBuilder()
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
            ).build()
        billingClient!!.queryProductDetailsAsync(params) { billingResult: BillingResult, productDetailsList: MutableList<ProductDetails> ->
            // check billingResult
            // process returned productDetailsList
            if (productDetailsList.isNotEmpty() && billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                this@InAppPurchasePanel.productDetailsList = productDetailsList
            }
        }
    }

    //region PurchaseUpdatedListener
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // A null list does nothing. billingResult is not checked, so each returned purchase is
        // judged by its own state.
        purchases?.let { items ->
            for (purchase in items) {
                handleConsumedPurchases(purchase)
            }
        }
    }
    //endregion

    private fun handleConsumedPurchases(purchase: Purchase) {
        // Pending purchases also arrive here, since pending purchases are enabled on the client;
        // they are skipped and not consumed.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Log.d("billing", "purchase not completed, state: " + purchase.purchaseState)
            return
        }
        // The package comes from the purchased product IDs, not from the name saved at click time,
        // so the credited package matches what Play reports.
        val purchasedPackage = packageNameForProducts(purchase.products)
        if (purchasedPackage == null) {
            Log.d("billing", "unknown products: " + purchase.products)
            return
        }
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Consuming lets the same bundle be bought again. Credits are granted only after Play
        // confirms the consumption, so a failed consume grants nothing.
        billingClient!!.consumeAsync(consumeParams) { billingResult: BillingResult, s: String? ->
            // Handle the success of the consume operation.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // managePurchase reads the package name back from AppPreferences, so it must be
                // written before that call.
                AppPreferences.setPackageName(purchasedPackage)
                managePurchase(context)
            } else {
                Log.d("billing", "billing unsuccessful" + billingResult.debugMessage)
            }
        }
    }

    /**
     * Checks run in the order silver, gold, diamond, so a list holding several known IDs maps to
     * the first match.
     */
    private fun packageNameForProducts(products: List<String>): String? = when {
        products.contains("silver_credit_bundle2") -> "SILVER"
        products.contains("golden_credit_bundle2") -> "GOLD"
        products.contains("diamond_credit_bundle2") -> "DIAMOND"
        else -> null
    }

    /**
     * Adds the bundle's credits to both the remaining and the lifetime purchased totals. For
     * example, remaining 120 and purchased 500 with GOLD become 1120 and 1500. An unrecognized
     * package name changes nothing.
     */
    private fun managePurchase(context: Context) {
        var remainingCredit = AppPreferences.getRemainingCredits()
        var purchasedCredit = AppPreferences.getPurchasedCredits()
        Log.d("Credits", "Package: " + AppPreferences.getPackageName())
        when (AppPreferences.getPackageName()) {
            "GOLD" -> {
                remainingCredit += 1000
                purchasedCredit += 1000
                AppPreferences.setRemainingCredits(remainingCredit)
                AppPreferences.setPurchasedCredits(purchasedCredit)
                AppPreferences.setPackageName("GOLD")
                AppPreferences.setGoldenPackagePurchased(true)
                AppPreferences.setIsRemoveAds(true)
                // closeDialog is called directly rather than through dismissal, applying the flag
                // captured when the tile was clicked.
                closeDialog(isMainActivity)
                Toasty.success(
                    context,
                    "1000 " + context.getString(R.string.credits_purchased)
                ).show()

                // Log event for  I008_IAP_GOLD_Pkg_Purchased
                val i008Event = Bundle()
                i008Event.putString(
                    "I008_IAP_GOLD_Pkg_Purchased",
                    "User successfully purchased IAP item GOLD package"
                )
                if (mFirebaseAnalytics != null)
                    mFirebaseAnalytics!!.logEvent(
                        "I008_IAP_GOLD_Pkg_Purchased",
                        i008Event
                    )
            }

            "SILVER" -> {
                remainingCredit += 500
                purchasedCredit += 500
                AppPreferences.setRemainingCredits(remainingCredit)
                AppPreferences.setPurchasedCredits(purchasedCredit)
                AppPreferences.setPackageName("SILVER")
                AppPreferences.setSilverPackagePurchased(true)
                AppPreferences.setIsRemoveAds(true)
                closeDialog(isMainActivity)
                Toasty.success(
                    context,
                    "500 " + context.getString(R.string.credits_purchased)
                ).show()


                // Log event for I007_IAP_SILVER_Pkg_Purchased
                val i007Event = Bundle()
                i007Event.putString(
                    "I007_IAP_SILVER_Pkg_Purchased",
                    "User successfully purchased IAP item SILVER package"
                )
                if (mFirebaseAnalytics != null)
                    mFirebaseAnalytics!!.logEvent(
                        "I007_IAP_SILVER_Pkg_Purchased",
                        i007Event
                    )
            }

            "DIAMOND" -> {
                remainingCredit += 2000
                purchasedCredit += 2000
                AppPreferences.setRemainingCredits(remainingCredit)
                AppPreferences.setPurchasedCredits(purchasedCredit)
                AppPreferences.setPackageName("DIAMOND")
                AppPreferences.setPlatinumPackagePurchased(true)
                AppPreferences.setIsRemoveAds(true)
                closeDialog(isMainActivity)
                Toasty.success(
                    context,
                    "2000 " + context.getString(R.string.credits_purchased)
                ).show()


                // Log event for  I009_IAP_Diamond_Pkg_Purchased
                val i009Event = Bundle()
                i009Event.putString(
                    "I009_IAP_DIAMOND_Pkg_Purchased",
                    "User successfully purchased IAP item Diamond package"
                )
                if (mFirebaseAnalytics != null)
                    mFirebaseAnalytics!!.logEvent(
                        "I009_IAP_Diamond_Pkg_Purchased",
                        i009Event
                    )
            }
        }
    }

    private fun onInAppSelected(pkgName: String, selectedPackage: Int) {
        // Without a network connection the click is ignored silently, and the package name is not
        // saved.
        if (!NetworkAvailability.isNetworkAvailable(context)) return
        // Saved before the billing flow starts; handleConsumedPurchases later overwrites it with
        // the package derived from the purchased product.
        AppPreferences.setPackageName(pkgName)
        if (productDetailsList != null && productDetailsList!!.isNotEmpty()) {
            // Maps the tile to a list position: silver (0) uses index 2, gold (1) index 1 and
            // diamond (2) index 0, while any other value keeps 1. This relies on the order of the
            // query result, and silver needs the list to hold at least three entries.
            var index = 1
            when (selectedPackage) {
                0 -> index = 2
                1 -> index = 1
                2 -> index = 0
            }
            val productObtained = productDetailsList!![index]
            Log.d("billing", "product: " + productObtained.name)
            val productDetailsParamsList =
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productObtained)
                        .build()
                )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // Launch the billing flow
            if (billingClient != null) {
                // The result of launchBillingFlow is not checked here; the outcome comes back
                // through onPurchasesUpdated.
                billingClient!!.launchBillingFlow(activity, billingFlowParams)
            }
        } else {
            Log.d("billing", "sku list is null or empty")
        }
    }

    /**
     * Restarts the activity with its own intent and suppresses transitions both before and after,
     * so the screen reloads without visible animation.
     */
    private fun refreshActivity(activity: Activity) {
        val intent = activity.intent
        // Assigning flags replaces any flags the original intent carried.
        intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
        activity.finish()
        activity.overridePendingTransition(0, 0)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }
}
