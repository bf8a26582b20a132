/*
 * Declares the reply types carried over EventBus: one generic carrier holding a success flag and a
 * DataResponse, and empty subclasses that differ only by their type.
 */
package com.renvato.desbt.event;

import com.renvato.desbt.bean.PoiBean;
import com.renvato.net.DataResponse;
import com.renvato.net.PagedList;
import com.renvato.net.common.vo.CountryVO;
import com.renvato.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * EventBus replies of the search APIs; each screen posts and subscribes to its own subclass, so
 * replies never reach another screen.
 */
public class ScenicEvent {

    /**
     * Both fields are public and start as false and null until the sender fills them, so a
     * subscriber should not assume response is set when success is false.
     */
    public static class ListEvent<T> {
        public boolean success;
        public DataResponse<T> response;
    }

    /**
     * Six subclasses share the PagedList<ScenicSpotVO> payload; EventBus picks subscribers by the
     * posted class, so each acts as its own channel although the data are alike.
     */
    public static class GlobalListMessageEvent extends ListEvent<PagedList<ScenicSpotVO>> {
    }

    public static class SearchScenicListMessageEvent extends ListEvent<PagedList<ScenicSpotVO>> {
    }

    public static class OneScenicListMessageEvent extends ListEvent<PagedList<ScenicSpotVO>> {
    }

    public static class ScenicListMessageEvent extends ListEvent<PagedList<ScenicSpotVO>> {
    }

    public static class VrListMessageEvent extends ListEvent<PagedList<ScenicSpotVO>> {
    }

    public static class HometownListMessageEvent extends ListEvent<PagedList<ScenicSpotVO>> {
    }

    /**
     * Country and address replies carry a plain list instead of a page.
     */
    public static class CountryListMessageEvent extends ListEvent<List<CountryVO>> {
    }

    public static class SearchWorldAddressEvent extends ListEvent<List<PoiBean>> {
    }
}
