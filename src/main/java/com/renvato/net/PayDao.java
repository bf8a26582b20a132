/*
 * A single shared instance holds the activity used for Alipay and the WeChat API handle, both set
 * by callers before pay(). pay() picks the channel by payType. WeChat payInfo is parsed into a
 * PayReq tagged with the order number and sent at once. Any other type goes to Alipay on a network
 * thread.
 */
package com.renvato.net;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.renvato.net.common.vo.OrderVO;
import com.renvato.net.constants.PayTypeEnum;
import com.renvato.net.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Hands a created order to the WeChat or Alipay SDK. A WeChat result comes back through
 * WXPayEntryActivity; an Alipay result is posted here as a PayEvent.
 */
public class PayDao {
    private static final PayDao INSTANCE = new PayDao();
    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    public void pay(OrderVO order, PayTypeEnum payType) {
        if (payType == PayTypeEnum.WXPAY_APP) {
            // payInfo is a JSON object named like PayReq's fields
            PayReq req = new Gson().fromJson(order.getPayInfo(), PayReq.class);
            // The order number travels with the WeChat request in extData.
            req.extData = order.getOrderNo();
            // A missing API handle or a refused send is reported at once as a failed PayEvent.
            if (api == null || !api.sendReq(req)) {
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("支付失败"));
            }
            return;
        }
        // Copied to a local so the task uses the activity set when pay() ran, even if setActivity
        // changes it before the thread starts.
        Activity payActivity = activity;
        AppExecutors.runNetworkIO(() -> {
            // payV2 blocks until the Alipay flow ends, hence the network thread; true asks the SDK
            // to show its loading view.
            Map<String, String> result = new PayTask(payActivity).payV2(order.getPayInfo(), true);
            // "9000" is Alipay's success status. Any other status fails, with the SDK's memo as
            // the message, or a fixed text when memo is empty.
            if ("9000".equals(result.get("resultStatus"))) {
                EventBus.getDefault().post(new PayEvent().setSucceed(true).setOrderNo(order.getOrderNo()));
            } else {
                String memo = result.get("memo");
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg(TextUtils.isEmpty(memo) ? "支付失败" : memo));
            }
        });
    }
}
