package com.renvato.desbt.listener;

import com.renvato.desbt.bean.PoiBean;

import java.util.List;

/**
 * Callbacks of a BaiduSearchApi search, on the main thread.
 */
public interface SearchResultListener {
    void onSearchSuccess(List<PoiBean> dataList);

    void onSearchFailed(String error);

    void onSearchError(String error);

    void onSearchStart(String keyword);
}
