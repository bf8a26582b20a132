package com.renvato.desbt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_global_scenic layout.
 */
public abstract class FragmentGlobalScenicBinding extends ViewDataBinding {
    protected FragmentGlobalScenicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
