/*
 * Container screen: initView places a new HometownScenicFragment into the content view, and
 * onResume shows an ad in adContainer each time the screen comes back to the foreground.
 */
package com.renvato.desbt.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.yuli.shijingdituo.R;
import com.renvato.desbt.databinding.ActivityContentBinding;
import com.renvato.desbt.ui.fragment.HometownScenicFragment;

@SuppressLint("MissingPermission")
public class HometownActivity extends BaseActivity<ActivityContentBinding> {


    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_content;
    }

    @Override
    public boolean initADControl() {
        return true;
    }
    @Override
    public void initView() {
       // commitAllowingStateLoss lets the replacement commit even after the activity state has
       // been saved, at the cost that the change may be lost when that state is restored.
       getSupportFragmentManager().beginTransaction().replace(R.id.content, HometownScenicFragment.newInstance()).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAD.showAd(viewBinding.adContainer,this);
    }
}
