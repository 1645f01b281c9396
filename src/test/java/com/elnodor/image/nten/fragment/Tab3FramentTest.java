/*
 * Robolectric tests cover the cleaning tab. Five buttons each open a file-listing screen, checked
 * files can be deleted from both the list and the disk, and every button first requires all-files
 * access. setUp writes ten files under the emulated external storage root, two of them 11 MiB and
 * the rest 100 bytes, then opens the clean tab. Listings are read through names, which polls until
 * the background scan has filled the adapter. Dialog buttons are located by their text through
 * find, which PermissionHelperTest also uses.
 */
package com.elnodor.image.nten.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.AudioOrAppClearActivity;
import com.elnodor.image.nten.activity.ClearActivity;
import com.elnodor.image.nten.activity.LargeFileCleanupActivity;
import com.elnodor.image.nten.entity.LargeFileModel;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.model.MediaFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Tab3FramentTest {
    /**
     * Kept as a constant because the tests grant and deny this permission through the shadow
     * application.
     */
    private static final String MANAGE = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every fixture file and every deletion check is a path relative to this emulated external
     * storage root.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // isExternalStorageManager() needs an external dir, and the app-op left to the permission.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        app.getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit();
        for (String name : new String[]{"DCIM/a.jpg", "DCIM/b.png", "Movies/c.mp4", "Music/d.mp3", "Download/e.zip",
                "Download/f.apk", "Download/g.rar", "notes.txt", "Movies/big.mkv", "Download/big.bin"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // 11 << 20 is 11,534,336 bytes (11 MiB) for the two "big" files. These two are the
                // only ones the first button's screen lists; every other file is 100 bytes long.
                out.setLength(name.contains("big") ? 11 << 20 : 100);
            }
        }
        // The clean tab is opened here, so each test starts on it, and click finds its fragment by
        // the tag "tab2".
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_clean).performClick();
        idle();
    }

    @Test
    public void eachButtonListsItsFilesAndDeletesTheCheckedOnes() throws Exception {
        shadowOf(app).grantPermissions(MANAGE);
        int[] buttons = {R.id.i1, R.id.i2, R.id.i3, R.id.i4, R.id.i5};
        Class<?>[] screens = {LargeFileCleanupActivity.class, ClearActivity.class, ClearActivity.class,
                AudioOrAppClearActivity.class, AudioOrAppClearActivity.class};
        // Expected names are in adapter order. Button one lists only the 11 MiB files, while
        // button three lists big.mkv next to c.mp4, so videos are listed whatever their size.
        String[] lists = {"[big.bin, big.mkv]", "[a.jpg, b.png]", "[big.mkv, c.mp4]", "[d.mp3]", "[e.zip, f.apk, g.rar]"};
        Activity[] opened = new Activity[5];
        for (int i = 0; i < 5; i++) {
            click(buttons[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass lets a single generic buildActivity call build all three screen classes.
            opened[i] = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(lists[i], names(opened[i]));
        }
        RecyclerView pictures = opened[1].findViewById(R.id.rv);
        pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.choose).performClick();
        pictures.getAdapter().notifyDataSetChanged(); // rows bound again, as when scrolled back into view
        ImageView check = pictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.choose);
        // The row still shows the checked icon after it is bound again, so the checked state is
        // kept in the data and not only in the view.
        assertEquals(R.mipmap.ic_all_check_t, shadowOf(check.getDrawable()).getCreatedFromResId());
        RecyclerView rv = opened[4].findViewById(R.id.rv);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qib_item).performClick();
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.qib_item).performClick();
        // Rows 0 and 1 are e.zip and f.apk. Deleting them removes both from the list and from
        // disk, leaving only g.rar.
        opened[4].findViewById(R.id.btn_delete).performClick();
        assertEquals("[g.rar]", names(opened[4]));
        assertFalse(new File(root, "Download/e.zip").exists() || new File(root, "Download/f.apk").exists());

        // ll_all checks every row, so the delete that follows empties the list and removes both 11
        // MiB files.
        opened[0].findViewById(R.id.ll_all).performClick();
        opened[0].findViewById(R.id.btn_delete).performClick();
        assertEquals("[]", names(opened[0]));
        assertFalse(new File(root, "Movies/big.mkv").exists() || new File(root, "Download/big.bin").exists());
    }

    @Test
    public void tappingALargeFileShowsItsNameAndPath() throws Exception {
        shadowOf(app).grantPermissions(MANAGE);
        click(R.id.i1);
        Activity screen = Robolectric.buildActivity(LargeFileCleanupActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The list order is big.bin then big.mkv, so row 1 below is big.mkv, whose name and
        // absolute path the sheet must show.
        assertEquals("[big.bin, big.mkv]", names(screen));
        ((RecyclerView) screen.findViewById(R.id.rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("big.mkv", ((TextView) sheet.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("路径：\n" + new File(root, "Movies/big.mkv"), ((TextView) sheet.findViewById(R.id.tv_path)).getText().toString());
    }

    @Test
    public void refusedPermissionOpensNothingUntilGrantedInSettings() {
        shadowOf(app).denyPermissions(MANAGE);
        click(R.id.i2);
        clickText("取消");
        // Cancelling the permission dialog starts nothing at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        click(R.id.i2);
        clickText("授权");
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // The settings screen comes back with RESULT_CANCELED even when access was granted, so the
        // tab has to check the permission again. Here it is still denied, so a toast is shown and
        // nothing starts.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("未授予权限，会导致功能无法使用", ShadowToast.getTextOfLatestToast());

        click(R.id.i2);
        clickText("授权");
        settings = shadowOf(main).getNextStartedActivity();
        // Granting before the result arrives stands for the user turning access on in settings.
        // The same cancelled result now goes on to ClearActivity.
        shadowOf(app).grantPermissions(MANAGE);
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(ClearActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void click(int id) {
        // The button is looked up inside the view of the fragment tagged "tab2", then the click's
        // posted work is drained.
        main.getFragmentManager().findFragmentByTag("tab2").getView().findViewById(id).performClick();
        idle();
    }

    private void clickText(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        idle();
    }

    public static View find(View view, String text) {
        // A depth-first search that returns the first TextView whose whole text equals text, in
        // child order, or null. contentEquals compares the CharSequence, so styled text matches
        // too.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the storage scan, then names the listed files. */
    private static String names(Activity screen) throws InterruptedException {
        RecyclerView rv = screen.findViewById(R.id.rv);
        // Polls up to 300 times at 10 ms each, about 3 s, idling each time so that results posted
        // from the scan reach the adapter. A list still empty after that comes back as "[]", which
        // the delete-all check relies on.
        for (int i = 0; i < 300 && rv.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            // Media screens hold MediaFile items and the large-file screen holds LargeFileModel
            // items; any other item type fails the cast.
            names.add(item instanceof MediaFile ? ((MediaFile) item).getName() : ((LargeFileModel) item).getName());
        }
        return names.toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
