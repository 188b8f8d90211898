// Stand-in for the Baidu content (CPU) SDK's landing-page font size com.baidu.mobads.sdk.api.CpuLpFontSize.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    REGULAR
}
