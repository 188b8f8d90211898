// Stand-in for the Tencent map SDK's TencentMapInitializer: keeps the privacy consent flag.
package com.tencent.tencentmap.mapsdk.maps;

public final class TencentMapInitializer {
    private static boolean agreePrivacy;

    private TencentMapInitializer() {
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    /** Test hook. */
    public static boolean getAgreePrivacy() {
        return agreePrivacy;
    }
}
