/*
 * Binding for a VR scenic fragment layout with no view fields; the constructor only forwards to
 * ViewDataBinding.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentVrScenicBindingImpl extends ViewDataBinding {
    public FragmentVrScenicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
