package com.elnodor.image.nten.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {

    @Test
    public void moviesTabShowsCategorySliceAndOpensTappedEntry() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", 0).edit().putBoolean("first", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_movie).performClick();
        shadowOf(getMainLooper()).idle();
        Tab2Frament tab = (Tab2Frament) main.getFragmentManager().findFragmentByTag("tab1");
        RecyclerView grid = tab.rv;
        assertEquals(20, grid.getAdapter().getItemCount());

        tab.list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(DataSource.getData().subList(40, 60), ((Tab2Adapter) grid.getAdapter()).getData());

        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertOpens(main, "喜剧电影 04");
        tab.bg.performClick();
        assertOpens(main, "爱情电影 11");
    }

    private void assertOpens(MainActivity main, String name) {
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals(name, ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(name + " 的简介", ((TextView) detail.findViewById(R.id.tv_desc)).getText().toString());
    }
}
