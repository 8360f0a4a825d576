/*
 * Tests the credit purchase screen: its package picker, the wallet dialog, the rewarded-video path
 * and the billing callback. setUp installs the app as if from the Play Store, sets the
 * rewarded-video amount to 5, builds the activity and drains the main looper. That way the
 * picker's items are laid out and can be found by position before any test taps them.
 */
package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.preferences.AppPreferences;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseActivityTest {

    private InAppPurchaseActivity activity;
    private DiscreteScrollView picker;

    @Before
    public void setUp() {
        TestSupport.installedFromPlay();
        SplashActivity.RewardedCredits = 5;
        activity = Robolectric.buildActivity(InAppPurchaseActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        picker = activity.findViewById(R.id.picker);
    }

    private void tapPackage(int position) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, so this
        // depends on the looper idle in setUp.
        picker.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsFourPackagesOnTheThirdAndTheWalletShowsTheCredits() {
        assertEquals(4, picker.getAdapter().getItemCount());
        View centre = picker.findChildViewUnder(picker.getWidth() / 2f, picker.getHeight() / 2f);
        // The picker opens centred on the third package, adapter position 2. Three store SKUs are
        // listed for the four packages.
        assertEquals(2, picker.getChildAdapterPosition(centre));
        assertEquals(3, activity.skuDetailsArrayList.size());

        AppPreferences.setPurchasedCredits(500);
        AppPreferences.setRewardedCredits(5);
        AppPreferences.setRemainingCredits(300);
        activity.findViewById(R.id.yourCreditsIcon).performClick();
        Dialog wallet = ShadowDialog.getLatestDialog();
        assertEquals("300", ((TextView) wallet.findViewById(R.id.left)).getText().toString());
        // Consumed is purchased + rewarded - remaining: 500 + 5 - 300 = 205.
        assertEquals("205", ((TextView) wallet.findViewById(R.id.consumed)).getText().toString());
    }

    @Test
    public void bronzeOpensTheVideoPanelAndTheRewardAddsCredits() {
        // Position 3 opens the video panel rather than starting a purchase.
        tapPackage(3);
        Dialog panel = ShadowDialog.getLatestDialog();
        panel.findViewById(R.id.watch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reward adds SplashActivity.RewardedCredits, 5 from setUp, to both the rewarded count
        // and the remaining count, each starting from 0.
        assertEquals(5, AppPreferences.getRewardedCredits());
        assertEquals(5, AppPreferences.getRemainingCredits());
    }

    @Test
    public void onlyAPaidPurchaseOfTheChosenPackageAddsItsCredits() {
        tapPackage(2);
        List<ShadowLog.LogItem> billing = ShadowLog.getLogsForTag("BillingClient");
        // The last BillingClient log line names the requested SKU, which shows that position 2
        // launched diamond_credit_bundle2. Credits stay unchanged until the purchase result
        // arrives.
        assertTrue(billing.get(billing.size() - 1).msg.contains("sku=diamond_credit_bundle2"));
        assertEquals(0, AppPreferences.getRemainingCredits());

        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        // A purchase of the chosen SKU in the PURCHASED state, reported with OK, adds that
        // package's 2000 credits to both purchased and remaining.
        activity.onPurchasesUpdated(ok, Collections.singletonList(
                new Purchase("diamond_credit_bundle2", Purchase.PurchaseState.PURCHASED, "token-1")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, AppPreferences.getRemainingCredits());
        assertEquals(2000, AppPreferences.getPurchasedCredits());
    }
}
