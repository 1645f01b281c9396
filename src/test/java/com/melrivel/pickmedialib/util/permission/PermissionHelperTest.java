/*
 * Robolectric tests call PermissionHelper.request on a bare Activity and record each callback in
 * events, so the order of answers can be compared as a string. request builds the activity, starts
 * the request and idles the looper. answer then feeds back the platform permission result, which
 * Robolectric issues as a started activity whose extras carry the names and results. The tests
 * cover the popup that appears 300 ms after a request, the dialog that leads to app settings after
 * a refusal, landscape, and a list that begins with all-files access.
 */
package com.melrivel.pickmedialib.util.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.PopupWindow;

import com.elnodor.image.nten.fragment.Tab3FramentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    private static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    /**
     * Holds the callbacks in the order they arrive; the tests compare its toString.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private void request(String... permissions) {
        // A fresh activity for each request, kept so that answer and the assertions can read the
        // intents it started.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionHelper.request(activity, "相册清理", new PermissionHelper.Callback() {
            @Override
            public void onGranted() {
                events.add("granted");
            }

            @Override
            public void onDenied() {
                events.add("denied");
            }
        }, permissions);
        // This idle does not advance the clock, so the delayed popup is not showing yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user answers the runtime request for READ: 0 grants it, -1 refuses it. */
    private void answer(int result) {
        if (result == 0) {
            // The permission is also granted on the shadow application, so later permission checks
            // agree with the result reported.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        }
        // Robolectric runs the runtime request as a started activity, and answering that start
        // with these extras is how the result reaches the activity.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{READ})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A runtime permission is asked under the popup; refused for good, it is granted in the app's settings. */
    @Test
    public void runtimePermissionRefusedForGoodIsGrantedInSettings() {
        request(READ);
        // Advancing the clock by 300 ms is what makes the popup appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        answer(-1);
        assertEquals("[denied]", events.toString());
        // A refusal calls onDenied and dismisses the popup, and a dialog offering the app's
        // settings follows.
        assertFalse(popup.isShowing());

        // The dialog's settings button is found by its text with the search from Tab3FramentTest.
        Tab3FramentTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往授权").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
        // Settings comes back cancelled, so the helper checks again, now finds READ granted and
        // appends granted after the earlier denied.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[denied, granted]", events.toString());
    }

    /** A request answered before the popup's 300 ms leaves no popup behind. */
    @Test
    public void requestEndingBeforeThePopupIsDueShowsNoPopup() {
        request(READ);
        answer(-1);
        // The request has already ended when the 300 ms pass, so the delayed popup is never shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** In landscape there is no popup, but the runtime permission is still asked. */
    @Test
    @Config(qualifiers = "land")
    public void landscapeStillAsksTheRuntimePermission() {
        request(READ);
        // answer(0) grants READ, so onGranted fires once even though there is no popup.
        answer(0);
        assertEquals("[granted]", events.toString());
    }

    /** All-files access listed first is granted in its settings screen, then the runtime permission is asked. */
    @Test
    public void runtimePermissionListedAfterAllFilesAccessIsAskedOnceThatIsGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // The same storage setup as Tab3FramentTest, so all-files access depends only on the
        // granted permission.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        request(Manifest.permission.MANAGE_EXTERNAL_STORAGE, READ);
        // All-files access, listed first, is handled first, through a dialog that leads to its own
        // settings screen.
        Tab3FramentTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "授权").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // No callback yet, because READ is still outstanding; the helper asks for it next, and
        // answering it reports granted.
        assertEquals("[]", events.toString());
        answer(0);
        assertEquals("[granted]", events.toString());
    }
}
