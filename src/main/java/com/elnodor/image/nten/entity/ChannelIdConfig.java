package com.elnodor.image.nten.entity;

import com.lanmao.wowohua.R;
import com.elnodor.image.nten.App;

import f.r;
import f.x.b0;

import java.util.HashMap;

/**
 * Private constructor; INSTANCE is the only instance, and the lookup itself is static.
 */
public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Keys must match the channel resource text exactly, because HashMap lookup is case-sensitive.
     */
    private static final HashMap<String, Integer> values = b0.e(
            r.a("huawei", 8),
            r.a("vivo", 9),
            r.a("xiaomi", 11),
            r.a("oppo", 12),
            r.a("tecent", 13),
            r.a("wandoujia", 14),
            r.a("three", 15),
            r.a("baidu", 16),
            r.a("honor", 21),
            r.a("meizu", 17)
    );

    private ChannelIdConfig() {
    }

    /**
     * Returns null when the configured channel name is not a key, so callers that unbox to int
     * must check first.
     */
    public static final Integer getValue() {
        return values.get(App.e().getString(R.string.channel));
    }

}
