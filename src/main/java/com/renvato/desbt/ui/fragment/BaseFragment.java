/*
 * Base class for data-binding fragments that builds its layout once and reuses it. onCreateView
 * inflates the layout id from getLayoutId and binds it. Depending on isAdEnabled and
 * isEventBusEnabled, it also creates an AdHelper and registers the fragment on the default
 * EventBus. onViewCreated then calls onPreInit, initData and initViews in that order. The class
 * owns a progress dialog, a loading dialog and a CompositeDisposable, and onDestroy releases all
 * of them together with the ad helper and the EventBus registration.
 */
package com.renvato.desbt.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvato.desbt.ui.activity.BaseActivity;
import com.renvato.desbt.view.dialog.LoadingDialog;
import com.renvato.desbt.view.dialog.CommonDialog;
import com.yingyongduoduo.ad.AdHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public V binding;
    public View rootView;
    public Context context;
    /**
     * Created lazily by addDisposable and disposed and nulled in onDestroy, so a disposable added
     * afterwards goes into a fresh container.
     */
    public CompositeDisposable compositeDisposable;
    public AdHelper adHelper;
    private ProgressDialog progressDialog;
    private LoadingDialog loadingDialog;

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Unlike hideProgressDialog, this also drops the dialog, so the next showProgressDialog builds
     * a new one.
     */
    protected void releaseProgress() {
        hideProgressDialog();
        progressDialog = null;
    }

    protected void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and bound only on the first call. On later calls the cached
        // rootView is detached from its old parent, because a view that still has a parent cannot
        // be added to the new container.
        if (null == rootView) {
            rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
            binding = DataBindingUtil.bind(rootView);
            if (isAdEnabled()) {
                adHelper = new AdHelper();
            }
            // Registration is skipped when the fragment is already registered, so repeated
            // onCreateView calls do not register it twice; it lasts until onDestroy, not
            // onDestroyView.
            if (isEventBusEnabled()&&!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            ViewGroup viewGroup = (ViewGroup) rootView.getParent();
            if(viewGroup!=null) {
                viewGroup.removeView(rootView);
            }
        }
        // Refreshed on every view creation and null before the first one, which is the case
        // showDialog checks for.
        context = getActivity();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseProgress();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
        if (adHelper != null) {
            adHelper.release();
            adHelper = null;
        }

        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses rely on this order and on binding having already been set by onCreateView.
        onPreInit(savedInstanceState);
        initData();
        initViews();
    }

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected void initData() {

    }

    protected void initViews() {

    }


    public boolean isAdEnabled() {
        return false;
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    protected void onPreInit(Bundle savedInstanceState) {

    }

    protected void showConfirmDialog(String title, String content, String confirmTitle,
                                     String cancelTitle, CommonDialog.DialogListener listener) {
        CommonDialog dialog = new CommonDialog(context);
        // An empty button label keeps CommonDialog's own label for that button.
        if (!TextUtils.isEmpty(confirmTitle)) {
            dialog.setConfirmText(confirmTitle);
        }
        if (!TextUtils.isEmpty(cancelTitle)) {
            dialog.setCancelText(cancelTitle);
        }
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setDialogListener(listener);
        dialog.show();
    }

    protected void showLoading() {
        // Uses an empty title and cannot be cancelled; hideProgressDialog dismisses it.
        showProgressDialog("", "加载中...", false);
    }

    protected synchronized void showProgressDialog(String title, String message, boolean cancelable) {
        // A single dialog is reused and needs rootView, so this works only after onCreateView; a
        // dialog that is already showing is updated in place rather than shown twice.
        if (progressDialog == null) progressDialog = new ProgressDialog(rootView.getContext());
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        if (!progressDialog.isShowing()) progressDialog.show();
    }

    protected void showNonCancelableDialog() {
        showDialog(false);
    }

    /**
     * Shows one reused LoadingDialog with the given cancelable flag; without a context nothing is
     * shown. onDestroy dismisses and releases it.
     */
    protected void showDialog(boolean cancelable) {
        if (context == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Offers VIP through the hosting activity's dialog.
     */
    protected void showVipDialog() {
        ((BaseActivity<?>) requireActivity()).showVipDialog();
    }
}
