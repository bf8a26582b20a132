/*
 * Gives every screen the same lifecycle: onCreate builds viewBinding, creates the ad helper and
 * registers on EventBus according to two hooks, then calls initParam and initView. onDestroy
 * undoes this in turn by closing the progress dialog, releasing ads and unregistering. A lazily
 * built progress dialog and two dialog helpers are shared by all subclasses.
 */
package com.renvato.desbt.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvato.desbt.view.dialog.CommonDialog;
import com.yingyongduoduo.ad.AdHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Base activity: inflates and binds the layout from initLayout, then runs initParam and initView;
 * ads and EventBus registration are switched on by the subclasses.
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Assigned in onCreate before initParam and initView, so subclasses can use it in those hooks
     * but not before super.onCreate.
     */
    public V viewBinding;
    /**
     * Non-null only when initADControl returned true; onDestroy releases it.
     */
    public AdHelper mAD;
    /**
     * Built on the first showProgress call and reused afterwards.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent the XML root's layout_ attributes are not applied;
        // setContentView(View) then sizes the root to fill the window.
        View root = getLayoutInflater().inflate(initLayout(savedInstanceState), null);
        viewBinding = DataBindingUtil.bind(root);
        setContentView(root);
        if (initADControl()) {
            mAD = new AdHelper();
        }
        // EventBus throws when an object registers twice or has no @Subscribe method, so the check
        // avoids the first case and a subclass returning true must declare a subscriber.
        if (initEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initParam reads the intent before initView uses what it found.
        initParam();
        initView();
    }

    protected abstract int initLayout(Bundle savedInstanceState);

    public void initParam() {
    }

    public void initView() {
    }

    /**
     * Subclasses override this to return true when they want an AdHelper.
     */
    public boolean initADControl() {
        return false;
    }

    /**
     * Subclasses override this to return true; registration then happens before initView, so
     * replies to requests sent there are not missed.
     */
    public boolean initEventBus() {
        return false;
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
        }
        // Skips showing while the activity is finishing, and avoids a second show of a dialog that
        // is already visible.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing when the dialog was never built or is hidden, so reply handlers and onDestroy
     * can call it freely.
     */
    public void closeProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Tells the user the feature needs VIP and offers the purchase screen.
     */
    public void showVipDialog() {
        // A fresh dialog on each call; confirming opens BuyVipActivity and cancelling only closes
        // it.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("开通VIP");
        dialog.setMessage("该功能需要开通VIP会员后使用");
        dialog.setConfirmText("去开通");
        dialog.setDialogListener(new CommonDialog.DialogListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(BaseActivity.this, BuyVipActivity.class));
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * The caller's listener receives both the confirm and the cancel callback.
     */
    public void showCommonDialog(String title, String message, CommonDialog.DialogListener listener) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setDialogListener(listener);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the window goes away, ads are released, and the activity is
        // unregistered so no event reaches it after destruction; the isRegistered check covers
        // screens that never registered.
        closeProgress();
        if (mAD != null) {
            mAD.release();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
