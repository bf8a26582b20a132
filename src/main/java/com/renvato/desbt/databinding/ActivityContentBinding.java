/*
 * Binding base that finds the adContainer frame once, in the constructor, and keeps it in a final
 * field for the screen to use.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuli.shijingdituo.R;

public abstract class ActivityContentBinding extends ViewDataBinding {
    public final FrameLayout adContainer;

    protected ActivityContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
