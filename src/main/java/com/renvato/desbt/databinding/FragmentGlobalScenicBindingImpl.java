/*
 * Binding for a fragment layout with no view fields; its constructor only hands the component and
 * root view to ViewDataBinding.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGlobalScenicBindingImpl extends ViewDataBinding {
    public FragmentGlobalScenicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
