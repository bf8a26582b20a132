package com.renvato.desbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.renvato.net.BaseDto;
import com.renvato.net.CacheUtils;
import com.renvato.net.DataResponse;
import com.renvato.net.HttpUtils;
import com.renvato.net.PagedList;
import com.renvato.net.common.CommonApiService;
import com.renvato.net.common.dto.CreateOrderDto;
import com.renvato.net.common.dto.OrderStatusDto;
import com.renvato.net.common.dto.SearchScenicDto;
import com.renvato.net.common.vo.LoginVO;
import com.renvato.net.common.vo.ScenicSpotVO;
import com.renvato.net.constants.FeatureEnum;
import com.renvato.net.constants.PayTypeEnum;
import com.renvato.net.constants.SysConfigEnum;

import org.junit.Test;

/**
 * The rules of the network module and the server answers the screens rest on.
 */
public class NetRulesTest extends AppTestBase {
    /**
     * Each test instance gets its service from the HttpUtils singleton.
     */
    private final CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);

    private static void loggedInAs(String json) {
        // Fields absent from the JSON keep Gson's defaults, which is what the fallback checks rely
        // on.
        CacheUtils.setLoginData(new Gson().fromJson(json, LoginVO.class));
    }

    @Test
    public void needPayCanUseAndConfigFallBackToTheirDefaults() {
        // An empty login means pay is needed, integer configs read 0, booleans take the passed
        // default, and no feature can be used.
        loggedInAs("{}");
        assertTrue(CacheUtils.isNeedPay());
        assertEquals(0, CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID));
        assertFalse(CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false));
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));

        // Config values are strings that get parsed: "0" turns needPay off, "1" reads as 1, and
        // "true" reads as true.
        loggedInAs("{\"config\":{\"needPay\":\"0\",\"MAPVR_CHINA_ID\":\"1\",\"disableAlipay\":\"true\"}}");
        assertFalse(CacheUtils.isNeedPay());
        assertEquals(1, CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID));
        assertTrue(CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false));
        loggedInAs("{\"config\":{\"needPay\":\"yes\"}}");
        // needPay is parsed as a number, so a non-numeric value throws rather than falling back.
        assertThrows(NumberFormatException.class, CacheUtils::isNeedPay);

        // The cases, with usable[i] beside each one: expireTime 1 is already past, so false. A
        // different feature gives false. expireTime 0 is accepted, so true. A time 60 000 ms ahead
        // gives true.
        String[] features = {"{\"feature\":\"MAP_VR\",\"expireTime\":1}", "{\"feature\":\"OTHER\",\"expireTime\":0}",
                "{\"feature\":\"MAP_VR\",\"expireTime\":0}", "{\"feature\":\"MAP_VR\",\"expireTime\":" + (System.currentTimeMillis() + 60000) + "}"};
        boolean[] usable = {false, false, true, true};
        for (int i = 0; i < features.length; i++) {
            loggedInAs("{\"userFeatures\":[" + features[i] + "]}");
            assertEquals(features[i], usable[i], CacheUtils.canUse(FeatureEnum.MAP_VR));
        }
    }

    /**
     * Null country or international flags are left unset on the request.
     */
    private PagedList<ScenicSpotVO> search(String tag, Integer country, Boolean international, String keyword, int page) {
        SearchScenicDto dto = new SearchScenicDto();
        dto.setTag(tag);
        dto.setKeyword(keyword);
        dto.setPageIndex(page);
        if (country != null) {
            dto.setCountryId(country);
        }
        if (international != null) {
            dto.setInternational(international);
        }
        return api.searchScenic(dto).getData();
    }

    @Test
    public void scenicSearchFiltersAndPagesAsTheScreensAsk() {
        // Country 2 abroad has 21 spots: page 0 holds 20 and page 1 holds 1, so pages start at 0
        // and hold 20 each.
        assertEquals(20, search("google", 2, true, null, 0).getContent().size());
        assertEquals(1, search("google", 2, true, null, 1).getContent().size());
        // The keyword search honours the international flag: 6 results abroad, none at home.
        assertEquals(6, search(null, null, true, "东京", 0).getContent().size());
        assertEquals(0, search(null, null, false, "东京", 0).getContent().size());
        assertEquals(3, search("google", 1, false, null, 0).getContent().size());
        assertEquals(2, search(null, null, null, "杭州市", 0).getContent().size());
        SearchScenicDto uploads = new SearchScenicDto();
        uploads.setUserUpload(true);
        // A search for user uploads only returns an empty page.
        assertEquals(0, api.searchScenic(uploads).getData().getContent().size());
    }

    @Test
    public void serverRefusalsComeBackAsFailures() {
        // An unknown order number, an unknown product and a token that matches no user each give a
        // response whose success() is false.
        DataResponse<?> unknownOrder = api.orderStatus(new OrderStatusDto("JJ0"));
        assertFalse(unknownOrder.success());
        assertFalse(api.createOrder(new CreateOrderDto(99, PayTypeEnum.ALIPAY_APP)).success());
        loggedInAs("{\"token\":\"not-a-user\"}");
        assertFalse(api.userFeatures(new BaseDto()).success());
    }
}
