/*
 * Builds LauncherActivity, waits until it records a start of the next screen, builds MainActivity
 * from that intent, and agrees to the privacy dialog if one shows. It then clicks each of the five
 * tabs and saves the window as tab0.png to tab4.png. Robolectric never starts a recorded activity
 * by itself, so each screen is built from the intent the previous one left, and the main looper is
 * advanced by hand while real time passes for background work. Results are printed, not asserted;
 * only a launcher that never moves on fails the run.
 */
package com.elnodor.image.nten;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.elnodor.image.nten.activity.LauncherActivity;
import com.lanmao.wowohua.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would: the launcher (with the manifest's Application) until it opens
 * the main screen, then a PNG of each tab in target/screens. Not part of the default test run:
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dmedia.service.url=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Server: " + App.getServerUrl());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        System.out.println("Reached: " + launcher.getClass().getSimpleName());
        Intent next = null;
        // At most 600 rounds: 600 × 50 ms of real sleep gives network replies up to 30 seconds,
        // and each round also moves the looper clock 100 ms so delayed launcher work can fire.
        for (int i = 0; i < 600 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(launcher).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the launcher did not go on");
        }
        // Read after the hand-off, so it shows whatever the launcher had put in that view by then.
        CharSequence record = ((TextView) launcher.findViewById(R.id.tvRecordNumber)).getText();
        System.out.println("Launcher record number: '" + record + "'");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Reached: " + main.getClass().getSimpleName());
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            System.out.println("Privacy consent asked: agreeing");
            privacy.findViewById(R.id.positive).performClick();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        int[] tabs = {R.id.tab_home, R.id.tab_movie, R.id.tab_clean, R.id.tab_tp, R.id.tab_setting};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // One second of looper time lets the new tab's fragment and its posted work finish
            // before the window is drawn.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            View decor = main.getWindow().getDecorView();
            // The bitmap takes the decor view's own pixel size; the @Config qualifiers give a
            // 360×640dp screen at xhdpi, two pixels per dp.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(dir, "tab" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Each tab view is read as a TextView to print its label next to the file path.
            System.out.println("Tab " + i + " (" + ((TextView) main.findViewById(tabs[i])).getText() + "): " + png.getAbsolutePath());
        }
    }
}
