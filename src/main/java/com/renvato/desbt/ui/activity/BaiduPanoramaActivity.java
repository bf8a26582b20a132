/*
 * Opens a street-view panorama: startMe packs latitude and longitude into the intent, and initView
 * hands them to the layout's panoramaView once BaseActivity has bound the layout.
 */
package com.renvato.desbt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renvato.desbt.databinding.ActivityBaiduStreetBinding;
import com.yuli.shijingdituo.R;

/**
 * Street view at the "lat"/"lng" extras.
 */
public class BaiduPanoramaActivity extends BaseActivity<ActivityBaiduStreetBinding> {

    /**
     * startMe is the way to supply both extras; started without them, initView falls back to 0 for
     * each coordinate.
     */
    public static void startMe(Context context, double lat, double lng) {
        Intent intent = new Intent(context, BaiduPanoramaActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        // BaseActivity.onCreate inflates and binds this layout before initView runs, so
        // panoramaView exists there.
        return R.layout.activity_baidu_street;
    }

    @Override
    public void initView() {
        super.initView();
        // The panorama SDK takes longitude first.
        viewBinding.panoramaView.setPanorama(getIntent().getDoubleExtra("lng", 0), getIntent().getDoubleExtra("lat", 0));
    }
}
