/*
 * Binding for a fragment layout that exposes no views of its own; it only passes the component and
 * root view to ViewDataBinding.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentDometicScenicBindingImpl extends ViewDataBinding {
    public FragmentDometicScenicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
