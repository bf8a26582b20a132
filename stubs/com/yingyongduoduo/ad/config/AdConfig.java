// Stand-in for the yingyongduoduo ad library, not the vendor's code.
package com.yingyongduoduo.ad.config;

public final class AdConfig {
    private AdConfig() {
    }

    public static boolean isShowAd() {
        return false;
    }

    public static String getAdText() {
        return "";
    }

    public static boolean isAdEnable() {
        return false;
    }

    public static String getAppName() {
        return "";
    }
}
