/*
 * Drives the onboarding activity under Robolectric. One test pages from the first slide to the
 * second and checks that the skip label turns into the finish label. The other taps skip and
 * follows the premium panel's close button to MainActivity. Each test builds a fresh activity in
 * setUp, so no state carries over between tests.
 */
package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingScreensActivityTest {

    private OnBoardingScreensActivity activity;

    @Before
    public void setUp() {
        TestSupport.installedFromPlay();
        // setup() takes the activity through create, start and resume, and window focus is
        // reported separately afterwards, so any work the activity holds back until it has focus
        // has run before a test looks at it.
        ActivityController<OnBoardingScreensActivity> controller = Robolectric.buildActivity(OnBoardingScreensActivity.class).setup();
        controller.windowFocusChanged(true);
        activity = controller.get();
    }

    @Test
    public void twoSlidesWithDotsNextGoesToSecondAndSkipTurnsToFinish() {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TextView skip = activity.findViewById(R.id.skip);
        assertEquals(2, pager.getAdapter().getCount());
        // The indicator wraps its dots in one child group, so the dot views are its grandchildren;
        // two dots match the two slides counted above.
        ViewGroup dots = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.dots_indicator)).getChildAt(0);
        assertEquals(2, dots.getChildCount());
        assertEquals(activity.getString(R.string.skip), skip.getText().toString());

        // The next button sits inside the first page's view, pager child 0; idling the main looper
        // lets the page change and the label update settle before the asserts.
        pager.getChildAt(0).findViewById(R.id.next).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.finish), skip.getText().toString());
    }

    @Test
    public void skipShowsPremiumPanelAndClosingItOpensMain() {
        activity.findViewById(R.id.skip).performClick();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // The silver plan line is the complete_flight_info format string filled with 500.
        assertEquals(activity.getString(R.string.complete_flight_info, 500),
                ((TextView) panel.findViewById(R.id.flightsSilver)).getText().toString());

        // Closing the panel must both finish onboarding and start MainActivity;
        // getNextStartedActivity reads the intent Robolectric recorded from startActivity.
        panel.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
