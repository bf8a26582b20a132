package com.renvato.desbt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_tab layout.
 */
public abstract class FragmentTabBinding extends ViewDataBinding {
    protected FragmentTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
