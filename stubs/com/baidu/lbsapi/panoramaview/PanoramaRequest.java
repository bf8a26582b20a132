// Stand-in for the Baidu Panorama SDK, not the vendor's code.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

import java.util.Locale;

public class PanoramaRequest {
    private static final PanoramaRequest INSTANCE = new PanoramaRequest();

    public static PanoramaRequest getInstance(Context context) {
        return INSTANCE;
    }

    /** Street panoramas exist inside lat 18..54, lon 73..135; the pid is "lon,lat". */
    public BaiduPanoData getPanoramaInfoByLatLon(double lon, double lat) {
        boolean covered = lat >= 18 && lat <= 54 && lon >= 73 && lon <= 135;
        return new BaiduPanoData(covered ? String.format(Locale.US, "%.5f,%.5f", lon, lat) : null);
    }
}
