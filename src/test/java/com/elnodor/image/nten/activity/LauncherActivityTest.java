/*
 * Drives LauncherActivity against a MockWebServer standing in for the config service, whose base
 * URL the app takes from the media.service.url system property. Each test queues replies, then
 * launch resets the shared AdConfig statics, builds the launcher and runs it until it starts
 * MainActivity, so the checks after it see only that launch's effect. A null reply is queued as an
 * HTTP 500; config builds the JSON body from code, status, closeAd and a fourth string field, with
 * fixed splashCodeId and recordNumber values.
 */
package com.elnodor.image.nten.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.content.Intent;

import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.ads.AdConfig;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final MockWebServer server = new MockWebServer();
    private String savedUrl;

    @Before
    public void setUp() throws Exception {
        server.start();
        // setProperty returns the value it replaces; it is kept so tearDown can restore it, or
        // clear the property when there was none.
        savedUrl = System.setProperty("media.service.url", server.url("/d/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        if (savedUrl == null) {
            System.clearProperty("media.service.url");
        } else {
            System.setProperty("media.service.url", savedUrl);
        }
    }

    private static String config(int code, int status, int closeAd, String vivo) {
        return "{\"code\":" + code + ",\"status\":" + status + ",\"closeAd\":" + closeAd + ",\"vivo\":\"" + vivo
                + "\",\"splashCodeId\":\"887000\",\"recordNumber\":\"ICP-1\"}";
    }

    /** Starts the launcher from a clean config and runs it until it opens the next screen. */
    private LauncherActivity launch(String... replies) throws Exception {
        // AdConfig is static and outlives a launch, so it is reset to known values before each
        // one, including several launches in one test.
        AdConfig.adClosed = false;
        AdConfig.recordNumber = null;
        AdConfig.setSplashCodeId("");
        for (String reply : replies) {
            server.enqueue(reply == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(reply));
        }
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Up to 200 rounds of 20 ms real sleep plus 100 ms of looper time; peek leaves the
        // recorded intent in place for getNextStartedActivity below.
        for (int i = 0; i < 200 && shadowOf(launcher).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        return launcher;
    }

    @Test
    public void serverDownGivesThreeTriesThenMain() throws Exception {
        // Three 500s then a good config are queued, but only three requests are expected: the
        // launcher gives up after the third failure, so the fourth reply is never fetched, no
        // record number is set and ads end up closed.
        launch(null, null, null, config(200, 1, 0, "1.0"));
        assertEquals(3, server.getRequestCount());
        assertNull(AdConfig.recordNumber);
        assertTrue(AdConfig.adClosed);
    }

    @Test
    public void configFromServerIsApplied() throws Exception {
        LauncherActivity launcher = launch(config(200, 1, 0, "1.0"));
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/d/api/queryAdIdByPackage", request.getPath());
        // The request is a form post carrying the app's package name with its channel suffix.
        assertEquals("packageName=com.lanmao.wowohua.vivo", request.getBody().readUtf8());
        assertEquals("ICP-1", launcher.tvRecordNumber.getText().toString());
        assertEquals("887000", AdConfig.getSplashCodeId());
        assertFalse(AdConfig.adClosed);
    }

    @Test
    public void configAppliesOnlyForCode200AndStatus1AndCanTurnAdsOff() throws Exception {
        // Status 0 applies nothing: record number and splash id keep the values launch reset them
        // to.
        launch(config(200, 0, 0, "1.0"));
        assertNull(AdConfig.recordNumber);
        assertEquals("", AdConfig.getSplashCodeId());
        // Code 404 with status 1 is refused the same way.
        launch(config(404, 1, 0, "1.0"));
        assertNull(AdConfig.recordNumber);
        // An accepted reply with closeAd 1 still applies the record number but turns ads off.
        launch(config(200, 1, 1, "1.0"));
        assertEquals("ICP-1", AdConfig.recordNumber);
        assertTrue(AdConfig.adClosed);
        // With closeAd 0, a fourth field of "1.4" instead of the "1.0" used elsewhere also leaves
        // ads closed.
        launch(config(200, 1, 0, "1.4"));
        assertTrue(AdConfig.adClosed);
    }
}
