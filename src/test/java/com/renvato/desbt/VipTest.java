/*
 * Exercises the VIP purchase screen: each test opens it and waits for its three products. It then
 * drives the screen by tapping rows and buttons, by handing WeChat pay results to the pay entry
 * activity, or by posting products and login events on the default EventBus. Results are read back
 * from toasts, dialogs, the per-day price text and map VR access.
 */
package com.renvato.desbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.beldanix.jiejing.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvato.desbt.ui.activity.BuyVipActivity;
import com.renvato.net.CacheUtils;
import com.renvato.net.HttpUtils;
import com.renvato.net.common.CommonApiService;
import com.renvato.net.common.dto.CreateOrderDto;
import com.renvato.net.common.vo.ProductVO;
import com.renvato.net.constants.FeatureEnum;
import com.renvato.net.constants.PayTypeEnum;
import com.renvato.net.event.AutoLoginEvent;
import com.renvato.net.util.SharePreferenceUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Buying VIP, the WeChat pay result and the price-per-day rule.
 */
public class VipTest extends AppTestBase {

    /**
     * Waiting for exactly three adapter items means the products have loaded before any tap or
     * check.
     */
    private BuyVipActivity openBuyVip() throws Exception {
        BuyVipActivity buy = open(BuyVipActivity.class, new Intent());
        await(() -> buy.viewBinding.rvProducts.getAdapter().getItemCount() == 3);
        return buy;
    }

    private static String average(BuyVipActivity buy) {
        return buy.viewBinding.tvAverage.getText().toString();
    }

    /**
     * A fresh entry activity receives each result as WeChat would return it: errCode 0 for paid,
     * -1 for failed and -2 for cancelled, with the order number in extData; it must finish itself
     * afterwards.
     */
    private static void payResult(int errCode, String orderNo) {
        WXPayEntryActivity entry = org.robolectric.Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = orderNo;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void productsPreselectTheMiddleOneAndAnUnpaidOrderFails() throws Exception {
        BuyVipActivity buy = openBuyVip();
        // The preselected middle product shows 0.50; tapping the first row changes it to 0.60.
        assertEquals("* 平均每天最多 0.50元", average(buy));
        assertEquals("the three products side by side", 3, buy.viewBinding.rvProducts.getChildCount());
        assertTrue(buy.viewBinding.rvProducts.getChildAt(1).isSelected());
        assertEquals(View.GONE, buy.viewBinding.btWechat.getVisibility());
        assertEquals(View.VISIBLE, buy.viewBinding.btAliy.getVisibility());
        tapRow(buy.viewBinding.rvProducts, 0);
        assertEquals("* 平均每天最多 0.60元", average(buy));

        // The Alipay task answers status 6001 with the memo 用户中途取消, which is shown as a toast, and
        // the feature stays locked.
        buy.viewBinding.btAliy.performClick();
        await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));
    }

    @Test
    public void aPaidOrderFromWechatEndsInSuccessAndUnlocksVip() throws Exception {
        BuyVipActivity buy = openBuyVip();
        payResult(-2, null);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        payResult(-1, null);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        // Unlike the results above, success needs a real order number: one is created through the
        // API and passed to markPaid before the result carries it.
        String orderNo = HttpUtils.getInstance().getService(CommonApiService.class)
                .createOrder(new CreateOrderDto(3, PayTypeEnum.WXPAY_APP)).getData().getOrderNo();
        markPaid(orderNo);
        payResult(0, orderNo);
        await(() -> "支付成功".equals(dialogMessage()));
        assertTrue(CacheUtils.canUse(FeatureEnum.MAP_VR));
        confirmDialog();
        assertEquals(Activity.RESULT_OK, shadowOf(buy).getResultCode());
        assertTrue(buy.isFinishing());
        assertEquals("", SharePreferenceUtils.get("loginDate", ""));
    }

    @Test
    public void averagePricePerDayFollowsTheFeatureLimit() throws Exception {
        BuyVipActivity buy = openBuyVip();
        // Expected averages pair with the features by index, all at a price of 30. The period
        // cases are the price spread over the days: 30 / 7 = 4.2857 is shown as 4.29, and one year
        // gives about 0.082, shown as 0.08.
        String[] features = {"{\"limitAmount\":true,\"amount\":10}", "{\"limitExpireTime\":true,\"expireUnit\":\"YEAR\",\"expireLength\":1}",
                "{\"limitExpireTime\":true,\"expireUnit\":\"DAY\",\"expireLength\":7}", "{}"};
        String[] averages = {"0.10", "0.08", "4.29", "0.01"};
        for (int i = 0; i < features.length; i++) {
            ArrayList<ProductVO> products = new Gson().fromJson("[{\"price\":30,\"productFeatures\":[" + features[i] + "]}]",
                    new TypeToken<ArrayList<ProductVO>>() { }.getType());
            // No await follows, so the text must change before post returns.
            EventBus.getDefault().post(products);
            assertEquals("* 平均每天最多 " + averages[i] + "元", average(buy));
        }
    }

    @Test
    public void noProductsOrAFailedLoginAreReported() throws Exception {
        BuyVipActivity buy = openBuyVip();
        EventBus.getDefault().post(new ArrayList<ProductVO>());
        assertEquals("初始化数据失败，请重试！", dialogMessage());
        EventBus.getDefault().post(new AutoLoginEvent(false));
        assertEquals("登录失败，请退出重新进入！", ShadowToast.getTextOfLatestToast());
        assertTrue(buy.isFinishing());
    }
}
