/*
 * Sends scenic-spot and country-list requests to the server off the main thread. Each reply is
 * stored in the caller's event and posted on the default EventBus, so results reach subscribers
 * rather than coming back as a return value.
 */
package com.renvato.desbt.api;

import com.renvato.desbt.event.ScenicEvent;
import com.renvato.net.AppExecutors;
import com.renvato.net.BaseDto;
import com.renvato.net.DataResponse;
import com.renvato.net.HttpUtils;
import com.renvato.net.PagedList;
import com.renvato.net.common.CommonApiService;
import com.renvato.net.common.dto.SearchScenicDto;
import com.renvato.net.common.vo.ScenicSpotVO;

import org.greenrobot.eventbus.EventBus;

/**
 * Scenic spot and country requests: each runs on the network executor and posts the given event,
 * filled with the response, on EventBus.
 */
public class ScenicSearchApi {

    public static void searchScenic(SearchScenicDto dto, ScenicEvent.ListEvent<PagedList<ScenicSpotVO>> event) {
        AppExecutors.runNetworkIO(() -> post(event,
                HttpUtils.getInstance().getService(CommonApiService.class).searchScenic(dto)));
    }

    /**
     * Same request as searchScenic; the event type decides which subscribers receive it.
     */
    public static void search(SearchScenicDto dto, ScenicEvent.GlobalListMessageEvent event) {
        searchScenic(dto, event);
    }

    public static void requestCountryList(ScenicEvent.CountryListMessageEvent event) {
        AppExecutors.runNetworkIO(() -> post(event,
                HttpUtils.getInstance().getService(CommonApiService.class).countryList(new BaseDto())));
    }

    /**
     * Runs on the network thread, so the event is posted from there; success mirrors the
     * response's own flag.
     */
    static <T> void post(ScenicEvent.ListEvent<T> event, DataResponse<T> response) {
        event.response = response;
        event.success = response.success();
        EventBus.getDefault().post(event);
    }
}
