// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): it starts, and every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

/** Stand-in for the Pangle SDK's CSJAdError (com.bytedance.sdk.openadsdk): an error code and message. */
public final class CSJAdError {

    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
