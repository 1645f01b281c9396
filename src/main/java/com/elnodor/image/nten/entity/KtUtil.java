package com.elnodor.image.nten.entity;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.util.TypedValue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class KtUtil {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Unit 1 is COMPLEX_UNIT_DIP. The int cast truncates, e.g. 10dp at density 2.75 gives
         * 27.5, returned as 27.
         */
        public final int dp2px(Context context, float dp) {
            Intrinsics.checkNotNullParameter(context, "context");
            Resources resources = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
            return (int) TypedValue.applyDimension(1, dp, resources.getDisplayMetrics());
        }

        private Companion() {
        }

        /**
         * Uses the default locale and time zone, so the day shown follows the device clock
         * setting.
         */
        public final String getCurrDateStr() {
            String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
            Intrinsics.checkNotNullExpressionValue(format, "simpleDateFormat.format(date)");
            return format;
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
                // Key 9 is METADATA_KEY_DURATION, whose value is a decimal millisecond string.
                String extractMetadata = mediaMetadataRetriever.extractMetadata(9);
                Intrinsics.checkNotNull(extractMetadata);
                Intrinsics.checkNotNullExpressionValue(extractMetadata, "mmr.extractMetadata(Medi\u2026.METADATA_KEY_DURATION)!!");
                duration = Long.parseLong(extractMetadata);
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
