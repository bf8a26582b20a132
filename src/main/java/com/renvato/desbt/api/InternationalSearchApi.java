/*
 * Runs a worldwide keyword search on the network executor, marks every returned place with the
 * isWorld flag, and posts the filled event through ScenicSearchApi.post.
 */
package com.renvato.desbt.api;

import com.renvato.desbt.bean.PoiBean;
import com.renvato.desbt.event.ScenicEvent;
import com.renvato.net.AppExecutors;
import com.renvato.net.DataResponse;
import com.renvato.net.HttpUtils;
import com.renvato.net.common.dto.SearchScenicDto;

import java.util.List;

/**
 * Worldwide address search; the reply is posted as the given event.
 */
public class InternationalSearchApi {

    public static void searchWorldAddress(boolean isWorld, String keyword, ScenicEvent.SearchWorldAddressEvent event) {
        AppExecutors.runNetworkIO(() -> {
            SearchScenicDto dto = new SearchScenicDto();
            dto.setKeyword(keyword);
            DataResponse<List<PoiBean>> response =
                    HttpUtils.getInstance().getService(WorldSearchService.class).searchWorld(dto);
            // With no data nothing is marked, but the event is still posted so the subscriber
            // learns the outcome.
            if (response.getData() != null) {
                for (PoiBean poi : response.getData()) {
                    poi.setWorld(isWorld);
                }
            }
            ScenicSearchApi.post(event, response);
        });
    }
}
