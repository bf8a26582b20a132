/*
 * Runs Baidu keyword searches, either in a named city or around a centre point, through one shared
 * PoiSearch. The places found go to a SearchResultListener as PoiBean lists. Each call stores its
 * listener and reports the start, then sends the request. A refused send fails at once; a sent one
 * is answered later in onResult. After destroy, late replies are dropped.
 */
package com.renvato.desbt.api;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.renvato.desbt.bean.PoiBean;
import com.renvato.desbt.listener.SearchResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Baidu POI search in a city or around a place, 20 results a page. One search at a time: the
 * listener of the latest call gets the result.
 */
public class BaiduSearchApi {
    private static final int PAGE_SIZE = 20;
    /**
     * One instance per object, used by both search kinds and released in destroy.
     */
    private final PoiSearch poiSearch = PoiSearch.newInstance();
    private SearchResultListener listener;

    public BaiduSearchApi() {
        poiSearch.setOnGetPoiSearchResultListener(this::onResult);
    }

    public void searchNearby(PoiBean center, String keyword, int pageIndex, SearchResultListener listener) {
        begin(keyword, listener);
        // The radius of 5000 and the 20-item page are fixed; pageIndex picks which page of results
        // the reply holds.
        sent(poiSearch.searchNearby(new PoiNearbySearchOption().keyword(keyword)
                .location(new LatLng(center.getLatitude(), center.getLongitude()))
                .radius(5000).pageNum(pageIndex).pageCapacity(PAGE_SIZE)));
    }

    public void searchInCity(String keyword, String city, int pageIndex, SearchResultListener listener) {
        begin(keyword, listener);
        sent(poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword)
                .pageNum(pageIndex).pageCapacity(PAGE_SIZE)));
    }

    public void destroy() {
        listener = null;
        poiSearch.destroy();
    }

    private void begin(String keyword, SearchResultListener listener) {
        this.listener = listener;
        listener.onSearchStart(keyword);
    }

    private void sent(boolean ok) {
        // The send call returns false when the request was not sent; the listener then gets a
        // fixed failure message right after onSearchStart.
        if (!ok) {
            listener.onSearchFailed("检索失败");
        }
    }

    private void onResult(PoiResult result) {
        // destroy sets this to null, so a reply that arrives afterwards is dropped.
        if (listener == null) {
            return;
        }
        // Not found is an empty page, not a failure.
        if (result.error != SearchResult.ERRORNO.NO_ERROR && result.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            // The failure text is the error code's name, as String.valueOf gives for an enum.
            listener.onSearchFailed(String.valueOf(result.error));
            return;
        }
        List<PoiBean> list = new ArrayList<>();
        // A not-found reply may carry no list, which passes an empty list to onSearchSuccess.
        if (result.getAllPoi() != null) {
            for (PoiInfo info : result.getAllPoi()) {
                PoiBean poi = new PoiBean();
                poi.setName(info.name);
                poi.setAddress(info.address);
                poi.setCity(info.city);
                // Without a location, the coordinates stay 0.0.
                if (info.location != null) {
                    poi.setLatitude(info.location.latitude);
                    poi.setLongitude(info.location.longitude);
                }
                list.add(poi);
            }
        }
        listener.onSearchSuccess(list);
    }
}
