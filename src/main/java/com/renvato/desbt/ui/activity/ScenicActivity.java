/*
 * Shows one scenic spot: startMe puts the ScenicSpotVO into the intent as a Serializable, and
 * initView reads it back, shows its name as the title and loads its url in a WebView with
 * JavaScript enabled.
 */
package com.renvato.desbt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.renvato.desbt.databinding.ActivityScenicBinding;
import com.renvato.net.common.vo.ScenicSpotVO;
import com.yuli.shijingdituo.R;

/**
 * Shows one scenic spot's page, passed in as the "scenic" extra.
 */
public class ScenicActivity extends BaseActivity<ActivityScenicBinding> {

    public static void startMe(Context context, ScenicSpotVO spot) {
        Intent intent = new Intent(context, ScenicActivity.class);
        // The spot goes in as a Serializable extra, which is what the cast in initView expects.
        intent.putExtra("scenic", spot);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_scenic;
    }

    @Override
    public void initView() {
        super.initView();
        ScenicSpotVO spot = (ScenicSpotVO) getIntent().getSerializableExtra("scenic");
        // Without the extra the screen closes at once and returns, so nothing below runs with a
        // null spot.
        if (spot == null) {
            finish();
            return;
        }
        viewBinding.tvTitle.setText(spot.getName());
        // JavaScript is switched on before loadUrl so the page's scripts run on the first load.
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Links stay inside this screen instead of opening a browser.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.loadUrl(spot.getUrl());
    }
}
