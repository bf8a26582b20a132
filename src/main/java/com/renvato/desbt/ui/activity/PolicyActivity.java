/*
 * Shows one legal page in a WebView, chosen by the int extra "type". USER_AGREEMENT, or a missing
 * extra, loads a bundled user agreement. PROTOCOL loads a remote privacy page, and any other value
 * loads a bundled combined page. Page scripts can read the app name, company and KEFU_QQ value
 * through a JavaScript bridge.
 */
package com.renvato.desbt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.renvato.desbt.databinding.ActivityPolicyBinding;
import com.renvato.net.util.PublicUtil;
import com.yuli.shijingdituo.R;

public class PolicyActivity extends BaseActivity<ActivityPolicyBinding> {
    public static final int USER_AGREEMENT = 1;
    public static final int PROTOCOL = 2;
    private int type = USER_AGREEMENT;

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_policy;
    }

    private void setCenterTitle(String string) {
        viewBinding.tvTitle.setText(string);

    }
    public static void startIntent(Context context,int type){
        Intent intent = new Intent(context,PolicyActivity.class);
        intent.putExtra("type" ,type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            type = getIntent().getIntExtra("type", USER_AGREEMENT);
        }
        WebView webView = findViewById(R.id.webView);
        // The bridge holds the app name and the values PublicUtil.metadata returns for
        // COMPANY_NAME and KEFU_QQ. Page scripts reach it under the name DuanZiObject once
        // JavaScript is enabled below.
        AppInfoBridge appInfoBridge = new AppInfoBridge(this, PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ"));
        webView.addJavascriptInterface(appInfoBridge, "DuanZiObject");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置WebView属性，能够执行Javascript脚本
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // Drops three interface names that some older platform versions add by default, so page
        // scripts cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == USER_AGREEMENT) {
            setCenterTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");//设置WebView要显示的网页
        } else if (type == PROTOCOL) {
            setCenterTitle("隐私政策");
            // The remote page gets the same three values as the bridge, formatted into its query
            // string in the order app name, company, KEFU_QQ.
            String url = String.format("http://privacy.app.example/earthdq.html?n=%s&gs=%s&qq=%s",PublicUtil.getAppName(this), PublicUtil.metadata(this, "COMPANY_NAME"), PublicUtil.metadata(this, "KEFU_QQ"));
            webView.loadUrl(url);//设置WebView要显示的网页

        } else {
            setCenterTitle("用户协议和隐私政策");
            webView.loadUrl("file:///android_asset/user_agreement_and_privacy.html");//设置WebView要显示的网页
        }
    }


    /**
     * Holds the three values given at construction and returns them from methods marked
     * JavascriptInterface, the mark that lets page scripts call them.
     */
    public static class AppInfoBridge {
        private String appName;


        private String kefuQq;


        private String company;

        public AppInfoBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }

        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }


}
