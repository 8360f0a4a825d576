/*
 * Sells credit bundles and grants free reward credits from one screen. onCreate shows a banner ad,
 * preloads a rewarded ad, fills a carousel with four package cards and starts the billing
 * connection. A successful setup queries three in-app products into skuDetailsArrayList. Tapping a
 * paid card stores a package name in AppPreferences and launches the purchase flow.
 * onPurchasesUpdated consumes each purchased item, and only after the consume succeeds does
 * managePurchase read that stored name and add credits. The package name must be saved before the
 * flow starts, because it is the only link between the card the user tapped and the credits
 * granted later.
 */
package com.live.flighttracker.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.live.flighttracker.R;
import com.live.flighttracker.packages.HorizontalScrollViewAdapter;
import com.live.flighttracker.packages.InAppModel;
import com.live.flighttracker.preferences.AppPreferences;
import com.live.flighttracker.preferences.Constants;
import com.live.flighttracker.utils.AdsHandler;
import com.live.flighttracker.utils.LocaleHelper;
import com.live.flighttracker.utils.NetworkAvailability;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own billing connection listener, its own purchase listener and the carousel's
 * selection callback, so every billing and card event lands in this one instance.
 */
public class InAppPurchaseActivity extends AppCompatActivity implements
        BillingClientStateListener, PurchasesUpdatedListener,
        HorizontalScrollViewAdapter.InAppAdapterListener {

    BillingClient billingClient;
    /**
     * Empty until queryAvailablePackages gets a successful result after billing setup. Before
     * that, paid cards and the wallet's purchase button find nothing to launch.
     */
    ArrayList<SkuDetails> skuDetailsArrayList;
    /**
     * Null until the load callback in onCreate fires, and set back to null once a shown ad is
     * dismissed. Nothing in this class loads another ad, so a later tap in the same activity
     * instance gets the no-ad toast.
     */
    private RewardedAd mRewardedAd;

    /**
     * Snapshots of the wallet counters, refreshed from AppPreferences every time the wallet dialog
     * opens. consumed is derived from the other three.
     */
    int remainingCredits;
    int rewarded_credits;
    int purchased_credits;
    int consumed;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Maps the stored language name to a locale code before any resource is resolved, so every
        // getString in this activity uses that language. A name that matches no case falls to the
        // English default.
        switch (AppPreferences.getLANGUAGE()){
            case "English":
            default:
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"en"));
                break;
            case "Afrikaans":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"af"));
                break;
            case "Arabic":
                super.attachBaseContext(LocaleHelper.setLocale(newBase ,"ar"));
                break;
            case "Chinese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"zh"));
                break;
            case "CZech":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"cs"));
                break;
            case "Dutch":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"nl"));
                break;
            case "French":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"fr"));
                break;
            case "German":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"de"));
                break;
            case "Greek":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"el"));
                break;
            case "Hindi":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"hi"));
                break;

            case "Indonesian":
                // Uses "in", the older Java code for Indonesian, which Android still accepts for
                // resource lookup.
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"in"));
                break;

            case "Italian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"it"));
                break;
            case "Japanese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"ja"));
                break;
            case "Korean":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"ko"));
                break;
            case "Malay":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"ms"));
                break;
            case "Norwegian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"no"));
                break;
            case "Persian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"fa"));
                break;
            case "Portuguese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"pt"));
                break;
            case "Russian":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"ru"));
                break;
            case "Spanish":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"es"));
                break;
            case "Thai":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"th"));
                break;
            case "Vietnamese":
                super.attachBaseContext(LocaleHelper.setLocale(newBase,"vi"));
                break;

        }
    }

    /**
     * Sets up the screen in this order: ads first, then the carousel cards, then the billing
     * client. The billing connection is started last; it is asynchronous and reports back through
     * onBillingSetupFinished.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_purchase);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_backspace);
        }


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Builds the adaptive banner in code because its size comes from AdsHandler at runtime.
        // The size has to be set before the view is added and the ad loaded.
        AdsHandler adsHandler = new AdsHandler(this);
        FrameLayout adaptiveBannerContainer = findViewById(R.id.adaptive_banner_container);
        AdView adaptiveBannerAdView = new AdView(this);
        AdSize adaptiveBannerAdSize = adsHandler.getAdaptiveBannerAdSize();
        adaptiveBannerAdView.setAdUnitId(Constants.ADMOB_MAIN_ADAPTIVE_BANNER_AD_ID);
        adaptiveBannerAdView.setAdSize(adaptiveBannerAdSize);
        adaptiveBannerContainer.addView(adaptiveBannerAdView);
        adaptiveBannerContainer.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adaptiveBannerAdView.loadAd(adRequest);

        AdRequest adRequest2 = new AdRequest.Builder().build();

        // Preloads the rewarded ad now so it may be ready by the time the user taps the free card.
        // The callbacks only set or clear mRewardedAd; nothing waits on them.
        RewardedAd.load(this, Constants.ADMOB_IN_APP_REWARDED_AD_ID,adRequest2, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mRewardedAd = null;
                Log.d("rewarded", "Rewarded Ad failed to load: " + loadAdError);
            }
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                Log.d("rewarded", "Rewarded Ad loaded");
            }
        });

        // The cards are added in the order silver, gold, diamond, bronze, so their positions are 0
        // to 3. onInAppSelected relies on these positions when choosing a product or the video
        // panel.
        ArrayList<InAppModel> inAppModels = new ArrayList<>();

        InAppModel inAppModel = new InAppModel();
        inAppModel.setPackageName(getString(R.string.silver));
        inAppModel.setPackageNameBg(ContextCompat.getDrawable(InAppPurchaseActivity.this , R.drawable.silver));
        inAppModel.setCredits(getString(R.string._500));
        inAppModel.setDiscount(getString(R.string.discount_silver));
        inAppModel.setStrikeRate(getString(R.string.strike_rateS));
        inAppModel.setRate(getString(R.string.rate_silver));
        inAppModel.setPointsRate(".99$");
        inAppModels.add(inAppModel);

        InAppModel inAppModel2 = new InAppModel();
        inAppModel2.setPackageName(getString(R.string.gold));
        inAppModel2.setPackageNameBg(ContextCompat.getDrawable(InAppPurchaseActivity.this , R.drawable.gold));
        inAppModel2.setCredits(getString(R.string._1000));
        inAppModel2.setDiscount(getString(R.string.discount_gold));
        inAppModel2.setStrikeRate(getString(R.string.strike_rateG));
        inAppModel2.setRate(getString(R.string.rate_gold));
        inAppModel2.setPointsRate(".99$");
        inAppModels.add(inAppModel2);

        InAppModel inAppModel3 = new InAppModel();
        inAppModel3.setPackageName(getString(R.string.diamond));
        inAppModel3.setPackageNameBg(ContextCompat.getDrawable(InAppPurchaseActivity.this , R.drawable.platinum));
        inAppModel3.setCredits(getString(R.string._2000));
        inAppModel3.setDiscount(getString(R.string.discount_diamond));
        inAppModel3.setStrikeRate(getString(R.string.strike_rateP));
        inAppModel3.setRate(getString(R.string.rate_diamond));
        inAppModel3.setPointsRate(".99$");
        inAppModels.add(inAppModel3);

        // Free reward card. Its credit count is the same SplashActivity.RewardedCredits amount
        // that incrementRewardedCredits grants. It has no strike rate or points rate, unlike the
        // paid cards.
        InAppModel inAppModel4 = new InAppModel();
        inAppModel4.setPackageName(getString(R.string.bronze));
        inAppModel4.setPackageNameBg(ContextCompat.getDrawable(InAppPurchaseActivity.this , R.drawable.gold));
        inAppModel4.setCredits(String.valueOf(SplashActivity.RewardedCredits));
        inAppModel4.setDiscount(getString(R.string.free));
        inAppModel4.setRate(getString(R.string.earn_reward));
        inAppModels.add(inAppModel4);

        DiscreteScrollView scrollView = findViewById(R.id.picker);
        HorizontalScrollViewAdapter horizontalScrollViewAdapter = new HorizontalScrollViewAdapter(InAppPurchaseActivity.this, scrollView ,inAppModels);
        // The centred card is drawn up to 1.25 times its size and the cards beside it down to 0.8,
        // scaled about the bottom centre.
        scrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.25f)
                .setMinScale(0.8f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM) // CENTER is a default one
                .build());
        // Keeps four cards laid out beyond the visible one, which covers all four cards in this
        // list.
        scrollView.setOffscreenItems(4);
        scrollView.setSlideOnFling(true);
        scrollView.setOverScrollEnabled(true);
        scrollView.setAdapter(horizontalScrollViewAdapter);

        // With the four cards above, this opens the carousel centred on the diamond card at index
        // 2.
        if (horizontalScrollViewAdapter.getItemCount() >= 1) {
            scrollView.scrollToPosition(2);
        }

         // Created before the connection starts so that the query callback has a list to append
         // to.
         skuDetailsArrayList = new ArrayList<>();
        // The billing library refuses to build a client unless pending purchases are enabled.
        // Purchase results are delivered to onPurchasesUpdated on this activity.
        billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }

    /**
     * The credits item uses a custom ImageView action view, and taps on such a view are not routed
     * to onOptionsItemSelected on their own. The click listener forwards them so the wallet dialog
     * still opens. The view also gets a shake animation when it is present.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pricing_menu, menu);

        ImageView points_menu_layout = (ImageView) menu.findItem(R.id.yourCredits).getActionView();
        Animation animation = AnimationUtils.loadAnimation(InAppPurchaseActivity.this, R.anim.shake);
        if (points_menu_layout != null) {
            points_menu_layout.startAnimation(animation);
            points_menu_layout.setOnClickListener(v -> onOptionsItemSelected(menu.findItem(R.id.yourCredits)));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles the toolbar back arrow and the credits wallet icon. Both branches still return the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        } else if (item.getItemId() == R.id.yourCredits) {
            // Builds the wallet dialog from values read synchronously out of AppPreferences. No
            // loading is needed, which is why the progress bar is hidden straight away.
            Dialog dialog = new Dialog(InAppPurchaseActivity.this);
            View dialogLayout = getLayoutInflater().inflate(R.layout.credits_panel_layout,null , false);
            ProgressBar progressBar = dialogLayout.findViewById(R.id.progressbar);
            TextView credits_purchased = dialogLayout.findViewById(R.id.purchasedCredits);
            TextView credits_rewarded = dialogLayout.findViewById(R.id.rewardedCredits);
            TextView credits_consumed = dialogLayout.findViewById(R.id.consumed);
            TextView credits_left = dialogLayout.findViewById(R.id.left);
            TextView close = dialogLayout.findViewById(R.id.close);
            TextView more = dialogLayout.findViewById(R.id.more);

            remainingCredits = AppPreferences.getRemainingCredits();
            rewarded_credits = AppPreferences.getRewardedCredits();
            purchased_credits = AppPreferences.getPurchasedCredits();
            // Credits used so far are whatever was ever received minus what is left. For example,
            // 30 rewarded plus 500 purchased with 420 remaining gives 110 consumed.
            consumed = rewarded_credits + purchased_credits - remainingCredits;

            credits_purchased.setText(String.valueOf(purchased_credits));
            credits_rewarded.setText(String.valueOf(rewarded_credits));
            credits_consumed.setText(String.valueOf(consumed));
            credits_left.setText(String.valueOf(remainingCredits));

            // With no credits left, the secondary button is relabelled as a purchase button.
            // Otherwise it keeps the label from the layout.
            if(remainingCredits == 0){
                more.setText(getString(R.string.purchase));
            }

            progressBar.setVisibility(View.GONE);
            dialog.setContentView(dialogLayout);

            close.setOnClickListener(v -> dialog.dismiss());


            // Looks for the diamond product among the loaded products. It stores "DIAMOND" before
            // launching the flow so that managePurchase later adds 2000 credits. If the list is
            // empty or lacks that product, the loop matches nothing and the dialog just closes.
            more.setOnClickListener(v -> {

                for(int i = 0 ; i < skuDetailsArrayList.size() ; i++){
                    if(skuDetailsArrayList.get(i).getSku().equals("diamond_credit_bundle2")){
                        AppPreferences.setPackageName("DIAMOND");
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsArrayList.get(i)).build();
                        billingClient.launchBillingFlow(InAppPurchaseActivity.this , billingFlowParams);

                        Bundle iapBundle = new Bundle();
                        iapBundle.putString("I006_IAPActivity_CWPanel_PurchaseMore" , "User clicked on Purchase More button in Credits Wallet panel in IAP activity");
                        mFirebaseAnalytics.logEvent("I006_IAPActivity_CWPanel_PurchaseMore", iapBundle);
                        break;
                    }

                }
                dialog.dismiss();
            });

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();

            // Logs the wallet-icon analytics event only after the dialog is shown, once per time
            // the icon is tapped.
            Bundle iapBundle = new Bundle();
            iapBundle.putString("I005_IAPActivity_ActionBar_CWIcon" , "User clicked on Credits Wallet icon on action bar in IAP activity");
            mFirebaseAnalytics.logEvent("I005_IAPActivity_ActionBar_CWIcon", iapBundle);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBillingServiceDisconnected() {

    }

    /**
     * Asks Play for the three paid products as one-time in-app items. Results are appended to
     * skuDetailsArrayList. A null or empty result is ignored without any message. A non-OK code
     * with results present shows an error toast and adds nothing.
     */
    private void queryAvailablePackages() {
        ArrayList<String> skuList = new ArrayList<>();
        skuList.add("silver_credit_bundle2");
        skuList.add("golden_credit_bundle2");
        skuList.add("diamond_credit_bundle2");
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            if (skuDetailsList == null || skuDetailsList.isEmpty()) {
            } else {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    skuDetailsArrayList.addAll(skuDetailsList);
                } else {
                    Toasty.error(this, "billing error: " + billingResult.getDebugMessage()).show();
                }
            }
        });
    }

    /**
     * Consumes the purchase by its token so the same bundle can be bought again. Credits are
     * granted only from the success branch. A failed consume shows a toast and leaves all credit
     * counters unchanged.
     */
    private void handleConsumedPurchases(Purchase purchases) {

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchases.getPurchaseToken())
                        .build();
        billingClient.consumeAsync(consumeParams, (billingResult, s) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                managePurchase();
            } else {
                Toast.makeText(this , "Unsuccessful " + billingResult.getDebugMessage() , Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Grants credits according to the package name stored before the purchase flow was launched.
     * For example, with 120 remaining and 0 purchased, "GOLD" stores 1120 remaining and 1000
     * purchased. Each paid branch also sets that tier's purchased flag and the remove-ads flag.
     */
    private void managePurchase(){

        int credits = AppPreferences.getRemainingCredits();
        int purchased = AppPreferences.getPurchasedCredits();
        Log.d("Credits","Package: " + AppPreferences.getPackageName());
        switch (AppPreferences.getPackageName()) {
            case "SILVER":
                credits = credits + 500;
                purchased = purchased + 500;
                AppPreferences.setRemainingCredits(credits);
                AppPreferences.setPurchasedCredits(purchased);
                // Resetting the name to "BRONZE", which matches no case, means a later consume
                // with no new selection grants nothing extra.
                AppPreferences.setPackageName("BRONZE");
                AppPreferences.setSilverPackagePurchased(true);
                AppPreferences.setIsRemoveAds(true);

                Bundle iapBundle = new Bundle();
                iapBundle.putString("I007_IAP_SILVER_Pkg_Purchased" , "User successfully purchased IAP item SILVER package");
                mFirebaseAnalytics.logEvent("I007_IAP_SILVER_Pkg_Purchased", iapBundle);
                Toasty.success(this, "500 "+getString(R.string.credits_purchased)).show();
                break;

            case "GOLD":
                credits = credits + 1000;
                purchased = purchased + 1000;
                AppPreferences.setRemainingCredits(credits);
                AppPreferences.setPurchasedCredits(purchased);
                AppPreferences.setPackageName("BRONZE");
                AppPreferences.setGoldenPackagePurchased(true);
                AppPreferences.setIsRemoveAds(true);

                iapBundle = new Bundle();
                iapBundle.putString("I008_IAP_GOLD_Pkg_Purchased" , "User successfully purchased IAP item GOLD package");
                mFirebaseAnalytics.logEvent("I008_IAP_GOLD_Pkg_Purchased", iapBundle);
                Toasty.success(this, "1000 "+getString(R.string.credits_purchased)).show();
                break;

            case "DIAMOND":
                credits = credits + 2000;
                purchased = purchased + 2000;
                AppPreferences.setRemainingCredits(credits);
                AppPreferences.setPurchasedCredits(purchased);
                AppPreferences.setPackageName("BRONZE");
                AppPreferences.setPlatinumPackagePurchased(true);
                AppPreferences.setIsRemoveAds(true);

                iapBundle = new Bundle();
                iapBundle.putString("I009_IAP_DIAMOND_Pkg_Purchased" , "User successfully purchased IAP item Diamond package");
                mFirebaseAnalytics.logEvent("I009_IAP_Diamond_Pkg_Purchased", iapBundle);
                Toasty.success(InAppPurchaseActivity.this , "2000 "+getString(R.string.credits_purchased)).show();
                break;
        }


    }

    /**
     * Products are queried only after a successful connection. On failure, a toast is shown and
     * skuDetailsArrayList stays empty, so only the free card remains usable.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            queryAvailablePackages();
        } else {
            Toast.makeText(this , "Billing Setup Failed " + billingResult.getDebugMessage() , Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Purchases are filtered by their state rather than by the result code. Only PURCHASED items
     * go on to be consumed and credited, so pending ones are skipped here.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchaseList) {
        if (purchaseList != null) {
            for (Purchase purchase : purchaseList) {
                if (purchase != null
                        && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    handleConsumedPurchases(purchase);
                }
            }
        }
    }

    /**
     * Requires a network connection before anything else. The card's package name is stored first
     * so that managePurchase can tell which bundle was bought after the consume.
     */
    @Override
    public void onInAppSelected(String packageName, int packagePosition) {
        if (NetworkAvailability.isNetworkAvailable(InAppPurchaseActivity.this)) {
            AppPreferences.setPackageName(packageName);
            if (!skuDetailsArrayList.isEmpty()) {
                // Converts the card position into an index in skuDetailsArrayList, whose order is
                // whatever the product query returned. Card 0 maps to index 2, card 1 to index 1,
                // card 2 to index 0, and any other position to 1. For example, tapping the diamond
                // card at position 2 launches the product at index 0.
                int position = 0;
                switch (packagePosition) {
                    case 0:
                        position = 2;
                        break;
                    case 1:
                        position = 1;
                        break;
                    case 2:
                        position = 0;
                        break;
                    default:
                        position = 1;
                        break;
                }
                // Positions 0 to 2 are paid cards and launch billing. Position 3 is the free card
                // and opens the video ad panel instead, leaving the computed index unused.
                if (packagePosition < 3){
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsArrayList.get(position)).build();
                    billingClient.launchBillingFlow(InAppPurchaseActivity.this, billingFlowParams);
                } else if(packagePosition == 3){
                    showVideoAdPanel();
                }
            }else {
                if(packagePosition == 3)
                    showVideoAdPanel();
            }
        } else {
            // No network: nothing is stored or launched, only a toast is shown.
            Toast.makeText(this , getString(R.string.no_internet) , Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Explains the reward before any ad plays. The reward amount is formatted into the
     * first_credits text with the default locale. Watch closes this dialog before calling
     * showRewardedVideoAd, so the panel is not left behind the full-screen ad.
     */
    private void showVideoAdPanel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(InAppPurchaseActivity.this);
        AlertDialog dialog = builder.create();
        View dialogLayout = getLayoutInflater().inflate(R.layout.video_ad_panel, null , false);
        TextView credits = dialogLayout.findViewById(R.id.credits);
        String creditsText = getString(R.string.first_credits);
        credits.setText(String.format(Locale.getDefault(),creditsText,SplashActivity.RewardedCredits));
        Button watch = dialogLayout.findViewById(R.id.watch);
        ImageView cancel = dialogLayout.findViewById(R.id.cancel);

        watch.setOnClickListener(v -> {
            dialog.dismiss();
            showRewardedVideoAd();
        });

        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setView(dialogLayout);

        if (dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();

    }

    /**
     * Credits are granted only from the reward listener passed to show, which runs when the user
     * earns the reward. Dismissing or failing to show the ad grants nothing.
     */
    private void showRewardedVideoAd() {
            // Show the ad if it's ready, otherwise show a toast.
            if (mRewardedAd != null) {
                mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.d("rewarded", "Rewarded Ad Failed to show: " + adError.getCode() + ", " + adError);
                    }


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        // Clearing the reference after dismissal stops the same ad object from
                        // being shown a second time.
                        mRewardedAd = null;
                    }
                });

                mRewardedAd.show(InAppPurchaseActivity.this, rewardItem -> {
                    incrementRewardedCredits();
                });
            } else {
                Toasty.info(InAppPurchaseActivity.this, getString(R.string.no_ad), Toast.LENGTH_SHORT).show();
            }
        }

    /**
     * Adds the same reward amount to both the rewarded and remaining totals, which leaves the
     * wallet's consumed figure unchanged. For example, with a reward of 10, rewarded 20 becomes 30
     * and remaining 50 becomes 60, so 20 + p − 50 and 30 + p − 60 are equal.
     */
    private void incrementRewardedCredits(){
        int rewarded = AppPreferences.getRewardedCredits();
        int remaining = AppPreferences.getRemainingCredits();
        rewarded = (int) (rewarded + SplashActivity.RewardedCredits);
        remaining = (int) (remaining + SplashActivity.RewardedCredits);
        AppPreferences.setRewardedCredits(rewarded);
        AppPreferences.setRemainingCredits(remaining);
        Toasty.success(InAppPurchaseActivity.this, String.format(Locale.getDefault(), getString(R.string.ten_credits), SplashActivity.RewardedCredits),Toast.LENGTH_LONG).show();
    }


    }
