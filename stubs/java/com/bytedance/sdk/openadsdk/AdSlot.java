// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk): it starts, and every ad request answers "no ad".
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the Pangle SDK's AdSlot (com.bytedance.sdk.openadsdk): an ad request's code id. The
 * sizes are accepted but only a real ad's rendering would use them.
 */
public final class AdSlot {

    private final String codeId;

    private AdSlot(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId);
        }
    }
}
