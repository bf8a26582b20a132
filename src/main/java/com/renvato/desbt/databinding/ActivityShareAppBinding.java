/*
 * Binding base that resolves the QR code image and the ad frame from the root once, in the
 * constructor, keeping both in final fields.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuli.shijingdituo.R;

public abstract class ActivityShareAppBinding extends ViewDataBinding {
    public final ImageView ivQrCode;
    public final FrameLayout adContainer;

    protected ActivityShareAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivQrCode = root.findViewById(R.id.ivQrCode);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
