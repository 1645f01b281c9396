/*
 * Robolectric tests drive MainActivity's settings tab, the feedback screen and the first-run
 * privacy dialog. Each test clicks views, drains the main looper, then checks the next started
 * intent, the latest toast or the resource an icon came from. The @Before step stores false under
 * "first" in the "LuckyPrivacy" preferences, and only the dialog test overwrites it with true,
 * before it builds MainActivity. Each page a row opens is built from the intent that was actually
 * started, so what the test checks is what the app put into that intent.
 */
package com.elnodor.image.nten.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.AboutActivity;
import com.elnodor.image.nten.activity.FeedbackActivity;
import com.elnodor.image.nten.activity.PrivacyActivity;
import com.elnodor.image.nten.ads.AdConfig;
import com.elnodor.image.nten.ads.AdSdkInitializer;
import com.lanmao.wowohua.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void agreeToPrivacy() {
        // Only privacyDialogLinksOpenAgreementAndPolicy sets this back to true, and it does so
        // before building its MainActivity.
        setPrivacyFirst(false);
    }

    @Test
    public void noticeSwitchFlipsIconAndStoredValueAndSurvivesReopening() {
        ImageView notice = openSettings().findViewById(R.id.qib_user_notice);
        assertIcon(R.mipmap.icon_set_notice_open, notice);
        click(notice);
        assertIcon(R.mipmap.icon_set_notice_close, notice);
        // The icon and the stored value are checked together after each click, so the two must
        // change at the same time.
        assertFalse(AdSdkInitializer.isAdNoticeOpen());

        // A new MainActivity still shows the closed icon, so the state lives outside the activity
        // and is read back when the tab is built. The second click restores both the open icon and
        // a stored true.
        notice = openSettings().findViewById(R.id.qib_user_notice);
        assertIcon(R.mipmap.icon_set_notice_close, notice);
        click(notice);
        assertIcon(R.mipmap.icon_set_notice_open, notice);
        assertTrue(AdSdkInitializer.isAdNoticeOpen());
    }

    @Test
    public void rowsOpenTheirPagesAndRecordNumberShows() {
        // Set before the activity is built so that both the settings row and the about page show
        // it. It is only compared back, never parsed.
        AdConfig.recordNumber = "京ICP备12345678号";
        MainActivity main = openSettings();
        assertEquals(AdConfig.recordNumber, text(main, R.id.tvRecordNumber));
        assertEquals(FeedbackActivity.class.getName(), started(main, R.id.feedback).getComponent().getClassName());
        // Per assertPrivacyPage, type 0 carries the privacy policy text and type 1 the user
        // agreement text.
        assertPrivacyPage(started(main, R.id.layoutPrivacy), 0, R.string.privacy_policy_text);
        assertPrivacyPage(started(main, R.id.policy), 1, R.string.user_agreement_text);
        // The about page is built from the intent the row started, then checked for its version
        // label and the same record number.
        Activity about = Robolectric.buildActivity(AboutActivity.class, started(main, R.id.layoutAbout)).setup().get();
        assertEquals("版本 1.0", text(about, R.id.tv_version));
        assertEquals(AdConfig.recordNumber, text(about, R.id.tvRecordNumber));
    }

    @Test
    public void feedbackRefusesEmptyTextAndClosesWhenFilled() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  ");
        // Whitespace-only text counts as empty: the click shows a toast and keeps the screen open.
        // Real text then shows a different toast and finishes the screen.
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("很好用");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyDialogLinksOpenAgreementAndPolicy() {
        setPrivacyFirst(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idle so that a dialog posted during setup is showing before getLatestDialog is read.
        shadowOf(getMainLooper()).idle();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned links = (Spanned) message.getText();
        // The character ranges 9 to 13 and 16 to 20 each select one ClickableSpan in the message.
        // The first opens the agreement page (type 1), the second the policy page (type 0).
        links.getSpans(9, 13, ClickableSpan.class)[0].onClick(message);
        assertPrivacyPage(shadowOf(main).getNextStartedActivity(), 1, R.string.user_agreement_text);
        links.getSpans(16, 20, ClickableSpan.class)[0].onClick(message);
        assertPrivacyPage(shadowOf(main).getNextStartedActivity(), 0, R.string.privacy_policy_text);
    }

    private static void setPrivacyFirst(boolean first) {
        // Mode 0 is MODE_PRIVATE, and commit writes synchronously, so the value is stored before
        // the next activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", first).commit();
    }

    private static MainActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_setting));
        return main;
    }

    private static void click(android.view.View view) {
        view.performClick();
        // Every click is followed by an idle so that posted work, such as fragment changes, starts
        // and toasts, has run before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    private static Intent started(MainActivity main, int rowId) {
        click(main.findViewById(rowId));
        // Each call removes the intent from the shadow's queue, so successive calls return starts
        // in the order they happened.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertIcon(int expected, ImageView view) {
        // Compares the resource id the drawable was created from, because two drawables cannot be
        // compared by their content.
        assertEquals(expected, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private static void assertPrivacyPage(Intent intent, int type, int textId) {
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("type", -1));
        // The page is built from the intent so that it reads the "type" extra as the app does, and
        // its text is compared with the expected string resource.
        Activity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(page.getString(textId), text(page, R.id.tv_content));
    }
}
