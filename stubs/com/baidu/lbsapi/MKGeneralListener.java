// Stand-in for the Baidu Panorama SDK, not the vendor's code.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int state);
}
