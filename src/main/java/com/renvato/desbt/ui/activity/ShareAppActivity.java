/*
 * Shows a QR code for the app's download link, read from the cached login config under
 * "app_download_url" with the app name as the second argument, and shows a banner ad on every
 * resume.
 */
package com.renvato.desbt.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.renvato.desbt.databinding.ActivityShareAppBinding;
import com.renvato.desbt.utils.QrCodeUtils;
import com.renvato.net.CacheUtils;
import com.renvato.net.util.PublicUtil;
import com.yuli.shijingdituo.R;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> implements View.OnClickListener {

    @Override
    public void initView() {
        super.initView();
        // getConfig is called on the cached login data directly, so that data must already be
        // present when the screen opens.
        String appDownloadUrl = CacheUtils.getLoginData().getConfig("app_download_url", PublicUtil.getAppName(this));
        // The QR bitmap is built at 120 by 120 in dp, converted to pixels.
        viewBinding.ivQrCode.setImageBitmap(QrCodeUtils.createQrCode(appDownloadUrl, SmartUtil.dp2px(120.0F), SmartUtil.dp2px(120.0F), null));
    }

    @Override
    public boolean initADControl() {
        return true;
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The banner is shown into adContainer on every resume, not only the first time.
        mAD.showBanner(viewBinding.adContainer, this);
    }

}
