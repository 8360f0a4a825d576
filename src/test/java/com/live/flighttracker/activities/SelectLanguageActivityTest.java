/*
 * Covers the language picker. The list of 22 languages marks the stored choice and saves a new tap
 * to AppPreferences. The confirm button behaves in two ways, depending on the isFromMainActivity
 * extra. When opened from main, confirm starts MainActivity, a visible back button finishes the
 * screen, and the system back is consumed. On a first run, confirm starts nothing and shows the
 * premium panel, and the back button is GONE.
 */
package com.live.flighttracker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.live.flighttracker.R;
import com.live.flighttracker.TestSupport;
import com.live.flighttracker.preferences.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectLanguageActivityTest {

    @Before
    public void setUp() {
        TestSupport.installedFromPlay();
    }

    /**
     * Builds the activity with the isFromMainActivity extra, gives it window focus and drains the
     * main looper, so the list is laid out before a test reads its view holders.
     */
    private SelectLanguageActivity start(boolean fromMain) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectLanguageActivity.class)
                .putExtra("isFromMainActivity", fromMain);
        SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class, intent)
                .setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads the checked state of the langBtn in the bound row at position; the row must already be
     * laid out, or the holder is null and this throws.
     */
    private static boolean checked(RecyclerView list, int position) {
        return ((CompoundButton) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.langBtn)).isChecked();
    }

    @Test
    public void listsTheLanguagesWithTheStoredOneCheckedAndSavesATap() {
        // Stores index 2 before start so the list opens with row 2 checked.
        AppPreferences.setSelected(2);
        SelectLanguageActivity activity = start(true);
        RecyclerView list = activity.findViewById(R.id.languagesRV);
        assertEquals(22, list.getAdapter().getItemCount());
        assertTrue(checked(list, 2));

        // Tapping row 1 stores index 1 and its code af, and once the looper has run the list
        // update, the check has moved from row 2 to row 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppPreferences.getSelected());
        assertEquals("af", AppPreferences.getLANGUAGE_CODE());
        assertTrue(checked(list, 1));
        assertFalse(checked(list, 2));
    }

    @Test
    public void fromMainConfirmOpensMainAndBackLeaves() {
        SelectLanguageActivity activity = start(true);
        // Opened from main, the system back is consumed and the activity keeps running; only the
        // on-screen back button below finishes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.select_lang).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        View back = activity.findViewById(R.id.back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstRunConfirmShowsThePremiumPanelWithoutBack() {
        SelectLanguageActivity activity = start(false);
        assertEquals(View.GONE, activity.findViewById(R.id.back).getVisibility());
        activity.findViewById(R.id.select_lang).performClick();
        // On a first run confirm starts no activity; the latest dialog, the one holding goldPkg,
        // is the premium panel.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.goldPkg));
    }
}
