/*
 * Checks the two filter lists FilterModel builds: 14 video filters, each with a MagicFilterType,
 * and 13 image filters with no type. A second call must return the same objects and the same size,
 * so each list is built once and later calls neither rebuild it nor add to it.
 */
package com.elnodor.image.nten.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lanmao.wowohua.R;
import com.marvhong.videoeffect.helper.MagicFilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FilterModelTest {

    @Test
    public void videoModelsAreTheFourteenFiltersWithTheirOwnNamesAndIconsAndAreFilledOnce() {
        List<FilterModel> models = FilterModel.getVideoModel();
        assertEquals(14, models.size());
        assertEquals(MagicFilterType.NONE, models.get(0).getType());
        assertEquals("原图", models.get(0).getTitle());
        assertEquals(R.drawable.filter_none, models.get(0).getIcon());
        assertEquals(MagicFilterType.CGACOLORSPACE, models.get(13).getType());
        // Sets drop duplicates, so a size of 14 for each means no two filters share a title or an
        // icon.
        Set<String> titles = new HashSet<>();
        Set<Integer> icons = new HashSet<>();
        for (FilterModel model : models) {
            titles.add(model.getTitle());
            icons.add(model.getIcon());
        }
        assertEquals(14, titles.size());
        assertEquals(14, icons.size());

        // The same object at index 5 shows the list is reused, and the unchanged size shows it was
        // not filled a second time.
        assertSame(models.get(5), FilterModel.getVideoModel().get(5));
        assertEquals(14, FilterModel.getVideoModel().size());
    }

    @Test
    public void imageModelsAreTheThirteenFiltersWithNoTypeAndAreFilledOnce() {
        List<FilterModel> models = FilterModel.getImageModel();
        assertEquals(13, models.size());
        assertEquals(R.mipmap.ic_filter_origina, models.get(0).getIcon());
        assertEquals("马赛克", models.get(12).getTitle());
        // The last image filter, at index 12, uses ic_filter12.
        assertEquals(R.mipmap.ic_filter12, models.get(12).getIcon());
        assertEquals(null, models.get(12).getType());

        assertSame(models.get(3), FilterModel.getImageModel().get(3));
        assertEquals(13, FilterModel.getImageModel().size());
    }
}
