// Stand-in for the Baidu Panorama SDK, not the vendor's code.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    public BMapManager(Context context) {
    }

    /** Always authorised: reports permission state 0. */
    public boolean init(MKGeneralListener listener) {
        listener.onGetPermissionState(0);
        return true;
    }
}
