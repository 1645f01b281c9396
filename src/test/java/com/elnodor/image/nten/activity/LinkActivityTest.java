/*
 * Tests LinkActivity, which takes typed or pasted text, finds a video link in it and downloads the
 * video before opening SimplePlayer with the local file's path. A MockWebServer serves bodies from
 * the files map by path and answers 404 for anything else; media.service.url points the app's own
 * server calls at its /d/ prefix. After the activity loads a page the test plays the page script's
 * part by calling the "HTMLOUT" bridge with html, and waitFor polls the main looper while
 * downloads run on other threads.
 */
package com.elnodor.image.nten.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.VideoView;

import com.elnodor.image.nten.base.VideoDownloader;
import com.elnodor.image.nten.view.CommonProgressDialog;
import com.lanmao.wowohua.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkActivityTest {

    private final MockWebServer server = new MockWebServer();
    /** Bodies the server answers, by path; "/d/api/download" stands for the app's server. */
    private final Map<String, byte[]> files = new HashMap<>();
    private LinkActivity activity;
    private String host;

    @Before
    public void setUp() throws Exception {
        // Bodies are chosen by encoded path alone, so a query such as ?id=1 does not change which
        // body comes back.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                byte[] body = files.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new Buffer().write(body));
            }
        });
        server.start();
        // Host and port, used to build page and segment URLs that the activity must resolve back
        // to this same server.
        host = "http://" + server.getHostName() + ":" + server.getPort();
        System.setProperty("media.service.url", server.url("/d/").toString());
        // Built only after the property is set, so the mock server's URL is already in place when
        // the activity starts.
        activity = Robolectric.buildActivity(LinkActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("media.service.url");
        server.shutdown();
    }

    private void enter(String text) {
        ((EditText) activity.findViewById(R.id.et_url)).setText(text);
        activity.findViewById(R.id.bofang).performClick();
        // Idling after the click lets the work it posts to the main looper run before the test
        // looks.
        shadowOf(getMainLooper()).idle();
    }

    /** The page's script hands its html back, as it does after the page has loaded. */
    private void pageSends(String html) {
        ((VideoDownloader.JsHtmlBridge) shadowOf(activity.webView).getJavascriptInterface("HTMLOUT"))
                .processHTML("<html>" + html + "</html>");
    }

    private static <T> T waitFor(Supplier<T> check) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(getMainLooper()).idle();
            T result = check.get();
            // Null and Boolean.FALSE both mean not ready, so one helper serves both intent lookups
            // and boolean conditions; any other value is returned.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            // The sleep gives download threads real time; 200 rounds of 25 ms make about five
            // seconds before timing out.
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private byte[] played() throws Exception {
        Intent intent = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        // The "url" extra is a local file path, so reading that file gives the bytes that were
        // downloaded.
        return Files.readAllBytes(Paths.get(intent.getStringExtra("url")));
    }

    @Test
    public void douyinLinkPlaysTheVideoTheServerSends() throws Exception {
        // For this short-video link the app asks its own server at /d/api/download, which here
        // answers with the video bytes.
        files.put("/d/api/download", "mp4 bytes".getBytes());
        // The link follows other words, so the activity has to pick it out of the text.
        enter("看看 https://v.douyin.com/abc.mp4");
        Intent intent = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        // takeRequest returns the first request the server saw, which must carry the entered link
        // as its url query parameter.
        assertEquals("https://v.douyin.com/abc.mp4", server.takeRequest().getRequestUrl().queryParameter("url"));
        assertArrayEquals("mp4 bytes".getBytes(), Files.readAllBytes(Paths.get(intent.getStringExtra("url"))));
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        VideoView videoView = player.findViewById(R.id.video_view);
        assertEquals(intent.getStringExtra("url"), shadowOf(videoView).getVideoPath());
    }

    @Test
    public void playlistSegmentsMergeInIndexOrderAndTheDialogCloses() throws Exception {
        StringBuilder playlist = new StringBuilder("#EXTM3U\n");
        ByteArrayOutputStream merged = new ByteArrayOutputStream();
        // Twelve segments make index order matter: sorted as text, 10.ts and 11.ts would fall
        // between 1.ts and 2.ts, so the expected bytes run 0 through 11.
        for (int i = 0; i < 12; i++) {
            playlist.append("#EXTINF:1,\n").append(i).append(".ts\n");
            files.put("/douyin/" + i + ".ts", ("segment " + i + ";").getBytes());
            merged.write(files.get("/douyin/" + i + ".ts"));
        }
        // The playlist comes back through the app's server, and its relative names such as 0.ts
        // resolve against the entered URL's /douyin/ directory.
        files.put("/d/api/download", playlist.toString().getBytes());
        enter(host + "/douyin/list.m3u8?id=1");
        assertArrayEquals(merged.toByteArray(), played());
        // Every dialog shown during the test is checked, so a progress dialog still open after the
        // merge fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof CommonProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void pageVideoPrefersItsSrcThenItsFirstSourceResolvedWithThePort() throws Exception {
        files.put("/v.mp4", "video src".getBytes());
        files.put("/s.mp4", "source src".getBytes());
        enter(host + "/page.html");
        // A video with a src plays that src although a source child is present; the root-relative
        // path goes to the entered host and port.
        pageSends("<video src=\"/v.mp4\"><source src=\"/s.mp4\"></video>");
        assertArrayEquals("video src".getBytes(), played());
        enter(host + "/page.html");
        // With no src on the video, the first source wins over the second.
        pageSends("<video><source src=\"/s.mp4\"><source src=\"/v.mp4\"></video>");
        assertArrayEquals("source src".getBytes(), played());
    }

    @Test
    public void pagePlaylistBesideThePageWithoutQueryFetchesItsAbsoluteSegments() throws Exception {
        StringBuilder playlist = new StringBuilder("#EXTM3U\n");
        ByteArrayOutputStream merged = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) {
            // Segment lines here are absolute URLs, unlike the relative names in the earlier
            // playlist test.
            playlist.append(host).append("/seg/").append(i).append(".ts\n");
            files.put("/seg/" + i + ".ts", ("part " + i + ";").getBytes());
            merged.write(files.get("/seg/" + i + ".ts"));
        }
        files.put("/p/list.m3u8", playlist.toString().getBytes());
        enter(host + "/p/page.html");
        // The relative src resolves beside the page, to /p/list.m3u8, the path the map serves.
        pageSends("<video src=\"list.m3u8\"></video>");
        assertArrayEquals(merged.toByteArray(), played());
    }

    @Test
    public void emptyFieldTextWithoutLinkAndPageWithoutVideoShowErrors() throws Exception {
        // A field holding only a space counts as empty.
        enter(" ");
        assertEquals("请输入网址", ShadowToast.getTextOfLatestToast());
        enter("no link here");
        assertEquals("未解析到视频链接", ShadowToast.getTextOfLatestToast());
        enter(host + "/page.html");
        pageSends("<p>no video</p>");
        // A page with no video ends in a QMUIDialog rather than a toast, and no player is started.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pasteAppendsTheClipboardTextAndClearEmptiesTheField() {
        EditText url = activity.findViewById(R.id.et_url);
        activity.findViewById(R.id.qtv_paste).performClick();
        shadowOf(getMainLooper()).idle(); // clicks are debounced until the looper runs
        assertEquals("没有内容可复制", ShadowToast.getTextOfLatestToast());
        url.setText("看 ");
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText(null, "https://a.cn/v"));
        activity.findViewById(R.id.qtv_paste).performClick();
        shadowOf(getMainLooper()).idle();
        // The clipboard text is appended after what the field already held instead of replacing
        // it.
        assertEquals("看 https://a.cn/v", url.getText().toString());
        activity.findViewById(R.id.qtv_clear).performClick();
        // No idle comes before this check, so the clear has to take effect within the click
        // itself.
        assertEquals("", url.getText().toString());
    }
}
