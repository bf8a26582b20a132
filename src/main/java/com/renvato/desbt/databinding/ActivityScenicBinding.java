/*
 * Binding base that resolves the title text and the web view from the root once, in the
 * constructor.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuli.shijingdituo.R;

public abstract class ActivityScenicBinding extends ViewDataBinding {
    public final TextView tvTitle;
    /**
     * Typed as plain WebView, so any WebView subclass in the layout also fits.
     */
    public final WebView webView;

    protected ActivityScenicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        webView = root.findViewById(R.id.webView);
    }
}
