/*
 * Maps the app's channel string resource to a fixed integer id: getValue reads R.string.channel
 * through the App instance and looks it up in a ten-entry table.
 */
package com.elnodor.image.nten.entity;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.App;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(
            TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
            TuplesKt.to("xiaomi", 11),
            TuplesKt.to("oppo", 12),
            TuplesKt.to("tecent", 13),
            TuplesKt.to("wandoujia", 14),
            TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("honor", 21),
            TuplesKt.to("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the resource text matches no key, as HashMap.get does for absent keys;
     * matching is exact and case-sensitive, so "vivo" gives 9 but "Vivo" gives null.
     */
    public static final Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }

}
