/*
 * Runs MainActivity under Robolectric to check its five bottom tabs and its first-start privacy
 * dialog. The "first" flag in the "LuckyPrivacy" preferences decides whether that dialog appears,
 * so each test settles the flag before building the activity: false skips the dialog, while a
 * missing or true value shows it. Tab pages are looked up by the fragment tags "tab0" to "tab4",
 * in the same order as the tab ids.
 */
package com.elnodor.image.nten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Dialog;
import android.app.Fragment;
import android.content.SharedPreferences;

import com.elnodor.image.nten.fragment.HomeFrament;
import com.elnodor.image.nten.fragment.SettingFragment;
import com.elnodor.image.nten.fragment.Tab2Frament;
import com.elnodor.image.nten.fragment.Tab3Frament;
import com.elnodor.image.nten.fragment.TpFragment;
import com.elnodor.image.nten.view.PrivacyDialog;
import com.lanmao.wowohua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Mode 0 is MODE_PRIVATE; this is the preference file the activity reads, so writing it here
     * steers what the activity does on setup.
     */
    private final SharedPreferences privacy = RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0);

    @Test
    public void eachTabShowsItsPageAlone() {
        // With the flag false the activity starts without the dialog, which the assertion two
        // lines down checks.
        privacy.edit().putBoolean("first", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        int[] tabs = {R.id.tab_home, R.id.tab_movie, R.id.tab_clean, R.id.tab_tp, R.id.tab_setting};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, TpFragment.class, SettingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Runs the work the click posted, so the fragment change is done before the pages are
            // inspected.
            shadowOf(getMainLooper()).idle();
            for (int j = 0; j < tabs.length; j++) {
                Fragment page = main.getFragmentManager().findFragmentByTag("tab" + j);
                if (j == i) {
                    assertEquals(pages[i], page.getClass());
                    assertTrue(page.isVisible());
                } else {
                    // A page that was never opened has no fragment at all, so null is accepted as
                    // well as hidden.
                    assertTrue(page == null || page.isHidden());
                }
            }
        }
    }

    @Test
    public void privacyConsentOnFirstStart() {
        // Nothing wrote the flag in this test, so this counts as a first start and the dialog
        // shows.
        MainActivity agreed = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(agreed.isFinishing());
        // getBoolean would return the default true if the key were missing, so false proves that
        // agreeing wrote the flag.
        assertFalse(privacy.getBoolean("first", true));

        // Puts the flag back to true to force the dialog again for the second activity.
        privacy.edit().putBoolean("first", true).commit();
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.negtive).performClick();
        assertTrue(declined.isFinishing());
    }
}
