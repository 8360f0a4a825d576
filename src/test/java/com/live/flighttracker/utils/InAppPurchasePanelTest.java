/*
 * Checks the purchase panel opened from onboarding. The three packages are clicked in turn. Each
 * click must log the matching product under the "billing" log tag without changing the credits. A
 * purchased update must then add that package's credits (500, 1000, 2000) to both the remaining
 * and purchased counts and set remove-ads. Once all three are bought, the onboarding activity must
 * be finishing with MainActivity as the next started activity.
 */
package com.live.flighttracker.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.activities.MainActivity;
import com.live.flighttracker.activities.OnBoardingScreensActivity;
import com.live.flighttracker.preferences.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchasePanelTest {

    private static final BillingResult OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    /** Each package: unpaid by the billing stand-in, then its credits once a paid purchase comes back. */
    @Test
    public void packagesStartUnpaidBillingAndPaidPurchasesAdd500_1000_2000AndRemoveAds() {
        TestSupport.installedFromPlay();
        ActivityController<OnBoardingScreensActivity> controller = Robolectric.buildActivity(OnBoardingScreensActivity.class).setup();
        controller.windowFocusChanged(true);
        OnBoardingScreensActivity activity = controller.get();
        // As onboarding's Skip does
        InAppPurchasePanel panel = new InAppPurchasePanel(activity, activity);
        panel.showInAppPurchasePanel(false);
        // Runs the tasks queued on the main looper, so the dialog is showing before
        // getLatestDialog is read.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();

        int[] packages = {R.id.silverPkg, R.id.goldPkg, R.id.diamondPkg};
        int[] credits = {500, 1000, 2000};
        String[] products = {"silver_credit_bundle2", "golden_credit_bundle2", "diamond_credit_bundle2"};
        int total = 0;
        for (int i = 0; i < packages.length; i++) {
            dialog.findViewById(packages[i]).performClick();
            ShadowLooper.idleMainLooper();
            List<ShadowLog.LogItem> billing = ShadowLog.getLogsForTag("billing");
            assertEquals("product: " + products[i], billing.get(billing.size() - 1).msg);
            assertEquals(total, AppPreferences.getRemainingCredits());
            // Remove-ads is expected to be false only before the first purchase; from the second
            // package on it is still set by the earlier purchase.
            assertEquals(i > 0, AppPreferences.isRemoveAds());

            // Every update carries the same product name "bundle" and only a different token, so
            // the test expects the amount added to follow the package clicked just before.
            panel.onPurchasesUpdated(OK, Collections.singletonList(new Purchase("bundle", Purchase.PurchaseState.PURCHASED, "token-" + i)));
            ShadowLooper.idleMainLooper();
            // The running total is 500, then 1500, then 3500, and the remaining and purchased
            // counts must both equal it.
            total += credits[i];
            assertEquals(total, AppPreferences.getRemainingCredits());
            assertEquals(total, AppPreferences.getPurchasedCredits());
            assertTrue(AppPreferences.isRemoveAds());
        }
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
