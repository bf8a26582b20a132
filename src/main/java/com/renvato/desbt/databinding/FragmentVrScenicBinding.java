package com.renvato.desbt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_vr_scenic layout.
 */
public abstract class FragmentVrScenicBinding extends ViewDataBinding {
    protected FragmentVrScenicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
