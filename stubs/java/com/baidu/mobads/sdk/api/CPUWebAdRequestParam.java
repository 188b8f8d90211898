// Stand-in for the Baidu content (CPU) SDK's request settings com.baidu.mobads.sdk.api.CPUWebAdRequestParam
// and its Builder (font size, dark mode, user id); it only carries them.
package com.baidu.mobads.sdk.api;

public final class CPUWebAdRequestParam {
    private final CpuLpFontSize lpFontSize;
    private final boolean lpDarkMode;
    private final String customUserId;

    private CPUWebAdRequestParam(Builder b) {
        lpFontSize = b.lpFontSize;
        lpDarkMode = b.lpDarkMode;
        customUserId = b.customUserId;
    }

    public static final class Builder {
        private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
        private boolean lpDarkMode;
        private String customUserId;

        public Builder setLpFontSize(CpuLpFontSize size) {
            this.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            this.lpDarkMode = dark;
            return this;
        }

        public Builder setCustomUserId(String userId) {
            this.customUserId = userId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
