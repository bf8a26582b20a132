// Stand-in for the Baidu Panorama SDK, not the vendor's code.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the requested place as text instead of rendering a panorama. */
public class PanoramaView extends TextView {
    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanorama(double lon, double lat) {
        setText("街景 " + lat + "," + lon);
    }
}
