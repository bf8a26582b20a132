package com.beldanix.jiejing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.renvato.net.CacheUtils;
import com.renvato.net.event.PayEvent;
import com.yuli.shijingdituo.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives results from the WeChat SDK, forwards a payment outcome as a PayEvent, and always
 * closes itself.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_entry);
        // The app id comes from cached login data and falls back to an empty string, so the login
        // data must already be cached when this activity starts.
        wxApi = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId",""));
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent replaces the stored one, so later getIntent calls see the latest
        // delivery.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("WXPayEntryActivity", "onPayReq, errCode = " + baseReq.getType());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + baseResp.errCode+baseResp.errStr+baseResp.openId+"transaction="+baseResp.transaction);
        // Only pay responses are handled. Any other type produces no event, but the activity
        // still finishes.
        if(baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (baseResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    // The cast assumes every pay response is a PayResp. extData is passed on
                    // as the order number.
                    EventBus.getDefault().post(new PayEvent().setSucceed(true).setOrderNo(((PayResp)baseResp).extData));
                    break;
                // ERR_USER_CANCEL is reported as a cancellation. Every other non-zero code is
                // reported as a generic failure.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("已取消"));
                    break;
                default:
                    EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("支付失败"));
            }
        }
        // Runs for every response, handled or not, so the activity never stays on screen.
        finish();
    }
}
