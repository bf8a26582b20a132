/*
 * Each method maps to one POST endpoint through the HttpUtils proxy. It takes one request object,
 * sent as JSON, and returns the server's reply parsed into DataResponse.
 */
package com.renvato.net.common;

import com.renvato.net.BaseDto;
import com.renvato.net.DataResponse;
import com.renvato.net.PagedList;
import com.renvato.net.common.dto.CreateOrderDto;
import com.renvato.net.common.dto.LoginDto;
import com.renvato.net.common.dto.OrderStatusDto;
import com.renvato.net.common.dto.SearchScenicDto;
import com.renvato.net.common.vo.CountryVO;
import com.renvato.net.common.vo.LoginVO;
import com.renvato.net.common.vo.OrderVO;
import com.renvato.net.common.vo.ProductVO;
import com.renvato.net.common.vo.ScenicSpotVO;
import com.renvato.net.common.vo.UserFeatureVO;

import java.util.List;

/**
 * The app server's calls (see HttpUtils.getService); each blocks, so call it off the main thread.
 */
public interface CommonApiService {

    /**
     * The proxy posts to the base URL plus the method name, so renaming a method changes the
     * endpoint it calls.
     */
    DataResponse<LoginVO> login(LoginDto dto);

    DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto);

    DataResponse<List<ProductVO>> productList(BaseDto dto);

    DataResponse<OrderVO> createOrder(CreateOrderDto dto);

    DataResponse<OrderVO> orderStatus(OrderStatusDto dto);

    /**
     * Returns one page; its rows come from PagedList.getContent().
     */
    DataResponse<PagedList<ScenicSpotVO>> searchScenic(SearchScenicDto dto);

    DataResponse<List<CountryVO>> countryList(BaseDto dto);
}
