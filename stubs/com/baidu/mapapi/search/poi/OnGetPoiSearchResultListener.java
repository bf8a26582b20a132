// Stand-in for the Baidu Search SDK, not the vendor's code.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
