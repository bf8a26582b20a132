/*
 * Collects feedback text. On submit it shows a progress indicator for two seconds, then confirms
 * with a toast and closes; commitInfo reads no input and only waits before confirming.
 */
package com.renvato.desbt.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.renvato.desbt.databinding.ActivityOptionBinding;
import com.yuli.shijingdituo.R;

public class OptionActivity extends BaseActivity<ActivityOptionBinding> implements View.OnClickListener {

    @Override
    protected int initLayout(Bundle savedInstanceState) {
        return R.layout.activity_option;
    }

    @Override
    public void initView() {
        super.initView();
        viewBinding.btCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btCommit) {
            // Trimming makes whitespace-only input count as empty. The snackbar is anchored to the
            // input field, and nothing is submitted.
            if (TextUtils.isEmpty(viewBinding.etContent.getEditableText().toString().trim())) {
                Snackbar.make(viewBinding.etContent, "请输入反馈内容", Snackbar.LENGTH_SHORT).show();
                return;
            }
            commitInfo();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A banner is requested into adContainer on every resume.
        mAD.showBannerAd(viewBinding.adContainer, this);
    }

    @Override
    public boolean initADControl() {
        return true;
    }

    private void commitInfo() {
        showProgress();
        // Runs 2000 ms in total, with ticks every 1000 ms that are ignored. onFinish closes the
        // progress, shows the thank-you toast and finishes the activity.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                closeProgress();
                Toast.makeText(OptionActivity.this, "提交成功，谢谢您的反馈！", Toast.LENGTH_SHORT)
                        .show();
                finish();
            }
        }.start();
    }
}
