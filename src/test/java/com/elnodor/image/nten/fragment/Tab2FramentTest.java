/*
 * A Robolectric test checks the movie tab, using native graphics so that bitmaps hold real pixels.
 * The tab shows a twenty-entry slice of DataSource, swaps the slice when a category row is tapped,
 * and opens ArticleDetailActivity for a tapped entry. Pictures are told apart by sampling pixel
 * (8, 8). This works only because each picture is a solid colour, so twenty distinct colours mean
 * twenty distinct pictures.
 */
package com.elnodor.image.nten.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnodor.image.nten.MainActivity;
import com.elnodor.image.nten.activity.ArticleDetailActivity;
import com.elnodor.image.nten.adapter.Tab2Adapter;
import com.elnodor.image.nten.util.DataSource;
import com.lanmao.wowohua.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Tab2FramentTest {

    @Test
    public void moviesTabShowsCategorySliceAndOpensTappedEntry() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_movie).performClick();
        shadowOf(getMainLooper()).idle();
        // The movie tab is found by the tag "tab1" in the platform FragmentManager, not a support
        // one.
        Tab2Frament tab = (Tab2Frament) main.getFragmentManager().findFragmentByTag("tab1");
        RecyclerView grid = tab.rv;
        assertEquals(20, grid.getAdapter().getItemCount());
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            colours.add(shownColour(grid.findViewHolderForAdapterPosition(i).itemView));
        }
        // Twenty distinct colours across the twenty bound cells prove that no picture repeats in
        // the first slice.
        assertEquals(20, colours.size());

        // Tapping category row 2 replaces the grid's data with DataSource entries 40 to 59, which
        // the subList(40, 60) check below confirms.
        tab.list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(DataSource.getData().subList(40, 60), ((Tab2Adapter) grid.getAdapter()).getData());

        View cell = grid.findViewHolderForAdapterPosition(3).itemView;
        // Position 3 of that slice must show movie_04's colour, and clicking it must open the
        // entry with that picture.
        assertEquals(colour(R.drawable.movie_04), shownColour(cell));
        cell.performClick();
        assertOpens(main, "喜剧电影 04", R.drawable.movie_04);
        // The tab's own view also shows movie_11's picture, and clicking the tab's bg opens that
        // same entry.
        assertEquals(colour(R.drawable.movie_11), shownColour(tab.getView()));
        tab.bg.performClick();
        assertOpens(main, "爱情电影 11", R.drawable.movie_11);
    }

    private void assertOpens(MainActivity main, String name, int picture) {
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail page is built from the started intent, and its name, its description (name
        // plus a fixed suffix) and its picture colour must all match the entry.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(name + " 的简介", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(colour(picture), shownColour(detail.getWindow().getDecorView()));
    }

    /** A pixel of the picture in the view's img; the pictures are solid colours. */
    private static int shownColour(View root) {
        ImageView image = root.findViewById(R.id.img);
        // Sampling (8, 8) requires every picture to be at least 9 by 9 pixels.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(8, 8);
    }

    private static int colour(int drawableId) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId).getPixel(8, 8);
    }
}
