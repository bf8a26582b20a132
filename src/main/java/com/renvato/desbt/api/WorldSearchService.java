package com.renvato.desbt.api;

import com.renvato.desbt.bean.PoiBean;
import com.renvato.net.DataResponse;
import com.renvato.net.common.dto.SearchScenicDto;

import java.util.List;

/**
 * Worldwide place search on the app server, reached through HttpUtils.getService.
 */
public interface WorldSearchService {
    /**
     * Called synchronously on the network executor. The reply wraps the list of places.
     */
    DataResponse<List<PoiBean>> searchWorld(SearchScenicDto dto);
}
