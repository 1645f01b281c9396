package com.elnodor.image.nten.data;

import com.lanmao.wowohua.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The watermark images offered to the user, as drawable resource ids.
 */
public class WatermarkIconProvider {

    /**
     * A new list on each call, so an adapter may change it freely.
     */
    public static List<Integer> getIcons() {
        return new ArrayList<>(Arrays.asList(R.drawable.watermark01, R.drawable.watermark02,
                R.drawable.watermark03, R.drawable.watermark04));
    }
}
