package com.elnodor.image.nten.entity;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.util.TypedValue;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class KtUtil {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The int cast truncates, e.g. 10dp at density 2.75 gives 27.5, returned as 27.
         */
        public final int dp2px(Context context, float dp) {
            Resources resources = context.getResources();
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        }

        private Companion() {
        }

        /**
         * Uses the default locale and time zone, so the day shown follows the device clock
         * setting.
         */
        public final String getCurrDateStr() {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        }

        /**
         * Returns the length in milliseconds, or 0 if opening the path, reading the key or parsing
         * the number throws. The retriever is released either way.
         */
        public final long getDuration(String path) {
            long duration = 0;
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(path);
                // The duration is a decimal millisecond string.
                String durationText = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                duration = Long.parseLong(durationText);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return duration;
        }
    }
}
