/*
 * Robolectric tests drive the casting tab, with native graphics so that JPEG encoding and decoding
 * are real. Its buttons open the media picker or a device list, and the picker's result leads to
 * TPActivity, JoinerActivity or RotateActivity. The picker is an activity built by hand, so
 * openPicker keeps the start-for-result request in the field request. confirm and returnResult
 * then hand the finished picker's result code and intent back to MainActivity under that request's
 * intent. Saved output is found by name prefix in the app's download path and checked by its
 * decoded size.
 */
package com.elnodor.image.nten.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elnodor.image.nten.App;
import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.LocalActivity;
import com.elnodor.image.nten.activity.TPActivity;
import com.elnodor.image.nten.activity.function.JoinerActivity;
import com.elnodor.image.nten.activity.function.RotateActivity;
import com.elnodor.image.nten.view.DeviceListDialog;
import com.lanmao.wowohua.R;
import com.melrivel.pickmedialib.MediaPickerActivity;
import com.toupin.lib.screening.ScreeningManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TpFragmentTest {
    private MainActivity main;
    /**
     * Set by openPicker and read by returnResult, so each confirm has to follow the openPicker for
     * the same picker.
     */
    private ShadowActivity.IntentForResult request;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_tp));
    }

    @Test
    public void videoWithoutDeviceOpensDeviceListAndPickingConnects() {
        click(main.findViewById(R.id.ivVideo));
        assertEquals("请先连接设备", ShadowToast.getTextOfLatestToast());
        // With no device selected, the video button shows a toast and a DeviceListDialog view
        // appears inside the content view, where find searches for it.
        DeviceListDialog dialog = find(main.findViewById(android.R.id.content));
        assertTrue(dialog.isShown());
        TextView name = dialog.findViewById(R.id.tv_name);
        // The row is the name label's parent. Clicking it selects that device, connects to it and
        // hides the list.
        click((View) name.getParent());
        assertEquals(name.getText(), App.getInstance().selectedDevice.getName());
        assertTrue(App.getInstance().isRemoteConnect());
        assertFalse(dialog.isShown());
    }

    @Test
    public void eachKindPicksOnlyThatKindAndCastsIt() throws Exception {
        write("a.jpg", 8, 8);
        new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "b.mp3")).close();
        new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "c.mp4")).close();
        // Browsing selects the first device found, so the casting buttons open the picker instead
        // of the device list.
        ScreeningManager.getInstance().browse(devices -> App.getInstance().selectDevice(devices.get(0)));
        shadowOf(getMainLooper()).idle();
        int[] buttons = {R.id.ivPicture, R.id.ivAudio, R.id.ivVideo};
        String[] names = {"a.jpg", "b.mp3", "c.mp4"};
        // The expected "TYPE" extras for picture, audio and video, in the same order as buttons.
        int[] types = {2, 3, 1};
        for (int i = 0; i < 3; i++) {
            ListView list = openPicker(buttons[i]);
            // Three files exist but each picker lists exactly one, so each button's picker filters
            // by kind.
            assertEquals(1, list.getCount());
            confirm(list, 0);
            Intent tp = shadowOf(main).getNextStartedActivity();
            assertEquals(types[i], tp.getIntExtra("TYPE", 0));
            TPActivity activity = Robolectric.buildActivity(TPActivity.class, tp).setup().get();
            assertEquals(names[i], new File(ScreeningManager.getInstance().getPlayingPath()).getName());
            assertTrue(ScreeningManager.getInstance().isPlaying());
            // tp_stop ends playback on the shared ScreeningManager, so the next round starts with
            // nothing playing.
            activity.findViewById(R.id.tp_stop).performClick();
            assertFalse(ScreeningManager.getInstance().isPlaying());
        }
        // Back gives no result, so nothing opens.
        ListView list = openPicker(R.id.ivPicture);
        ((Activity) list.getContext()).onBackPressed();
        // Back finishes the picker, so returnResult does deliver its result, and that result
        // starts nothing.
        returnResult(list);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void joinerNeedsTwoPicturesAndStacksThem() throws Exception {
        write("p1.jpg", 40, 30);
        write("p2.jpg", 20, 50);
        ListView list = openPicker(R.id.ivJoiner);
        confirm(list, 0);
        // A single picture is not enough: confirming after one pick leaves the picker open.
        assertFalse(((Activity) list.getContext()).isFinishing());
        // Only row 1 is tapped in this call, while row 0 stays checked from the previous call, so
        // two pictures reach JoinerActivity.
        confirm(list, 1);
        JoinerActivity joiner = Robolectric.buildActivity(JoinerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        joiner.findViewById(R.id.function_save).performClick();
        // Stacking 40×30 above 20×50 gives the wider width, 40, and the summed height, 30 + 50 =
        // 80.
        assertSaved("joiner_", 40, 80);
    }

    @Test
    public void rotateTakesOnePictureAndSavesItTurned() throws Exception {
        write("p1.jpg", 40, 30);
        write("p2.jpg", 40, 30);
        ListView list = openPicker(R.id.ivRotate);
        list.performItemClick(null, 1, 1);
        // Row 1 is tapped first, then row 0, yet only one row stays checked, so the rotate picker
        // keeps a single choice.
        confirm(list, 0);
        assertEquals(1, list.getCheckedItemCount());
        RotateActivity rotate = Robolectric.buildActivity(RotateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        rotate.findViewById(R.id.rotate_turn).performClick();
        rotate.findViewById(R.id.function_save).performClick();
        // A 40×30 picture turned once is saved as 30×40, so one turn is a quarter turn.
        assertSaved("rotate_", 30, 40);
    }

    @Test
    public void localButtonOpensLocalVideos() {
        click(main.findViewById(R.id.ivLocal));
        assertEquals(LocalActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private ListView openPicker(int button) throws InterruptedException {
        click(main.findViewById(button));
        request = shadowOf(main).getNextStartedActivityForResult();
        // The shadow records a start-for-result in both queues. This call drops the copy so that
        // later getNextStartedActivity calls see only new starts.
        shadowOf(main).getNextStartedActivity(); // the same start, listed among plain starts too
        ListView list = Robolectric.buildActivity(MediaPickerActivity.class, request.intent).setup().get()
                .findViewById(R.id.picker_list);
        // Polls up to 250 times at 20 ms each, about 5 s, until the picker's load has set an
        // adapter.
        for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        return list;
    }

    /** Taps the row and confirms; a finished picker's result goes back to the casting tab. */
    private void confirm(ListView list, int position) {
        list.performItemClick(null, position, position);
        ((View) list.getParent()).findViewById(R.id.picker_confirm).performClick();
        returnResult(list);
    }

    private void returnResult(ListView list) {
        Activity picker = (Activity) list.getContext();
        // Only a finishing picker has a result to deliver. An open one, as after a single joiner
        // pick, sends nothing.
        if (picker.isFinishing()) {
            shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            shadowOf(getMainLooper()).idle();
        }
    }

    private static void assertSaved(String prefix, int width, int height) {
        // saved[0] expects exactly one file with this prefix in the download path, since listFiles
        // returns files in no particular order.
        File[] saved = new File(App.getInstance().getDownloadPath()).listFiles((dir, n) -> n.startsWith(prefix));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0].getPath(), options);
        assertEquals(width, options.outWidth);
        assertEquals(height, options.outHeight);
    }

    private static void write(String name, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), name))) {
            // The bitmap's content is left blank; only its size matters to the tests.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static DeviceListDialog find(View view) {
        // A depth-first search of the view tree that returns the first DeviceListDialog, or null
        // if there is none.
        if (view instanceof DeviceListDialog) {
            return (DeviceListDialog) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DeviceListDialog found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
