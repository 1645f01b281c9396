/*
 * Writes three files into Movies on external storage and checks that LocalActivity lists only the
 * two video files, then that tapping one opens SimplePlayer with its file name as title and its
 * full path as url. The list fills in the background, so the test polls the adapter's item count
 * while idling the main looper.
 */
package com.elnodor.image.nten.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmao.wowohua.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocalActivityTest {

    @Test
    public void listsTheVideosAndPlaysTheTappedOne() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        // Each file's content is its own name; notes.txt is the one file that must be left out.
        for (String name : new String[]{"a.mp4", "b.mkv", "notes.txt"}) {
            Files.write(new File(movies, name).toPath(), name.getBytes());
        }
        LocalActivity activity = Robolectric.buildActivity(LocalActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rv);
        // Up to 200 rounds of 25 ms, stopping as soon as any item appears.
        for (int i = 0; i < 200 && rv.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(2, rv.getAdapter().getItemCount());

        // Position 1 is expected to be b.mkv, so this relies on a.mp4 being listed first.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("b.mkv", intent.getStringExtra("title"));
        assertEquals(new File(movies, "b.mkv").getPath(), intent.getStringExtra("url"));
    }
}
