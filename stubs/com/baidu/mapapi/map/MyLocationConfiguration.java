// Stand-in for the Baidu Map SDK, not the vendor's code.
package com.baidu.mapapi.map;

/** Marker style of the my-location layer; nothing is drawn, so it keeps nothing. */
public class MyLocationConfiguration {
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker,
                                   int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
    }

    public enum LocationMode {
        NORMAL
    }
}
