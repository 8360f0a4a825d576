/*
 * Launches SplashActivity with a launcher intent under Robolectric, on a host with no Play Store
 * installer set, and checks the dialog it shows: accept opens a store details page, and close
 * finishes the splash screen.
 */
package com.live.flighttracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.live.flighttracker.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: SplashActivity launched as the launcher does, on a host that did not install it from Play. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartShowsThePiracyDialogWhenNotInstalledFromPlay() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup drives the activity through create, start and resume, so the dialog is already
        // shown when the assertions run.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        SplashActivity splash = controller.get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.accept));

        dialog.findViewById(R.id.accept).performClick();
        // getNextStartedActivity consumes the recorded intent, so each started activity is checked
        // only once.
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().contains("details?id="));

        dialog.findViewById(R.id.close).performClick();
        assertTrue(splash.isFinishing());
    }
}
