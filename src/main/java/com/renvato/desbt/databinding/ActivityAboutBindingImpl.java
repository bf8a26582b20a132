/*
 * Binding for a layout whose views need no fields: it only passes the component and root to
 * ViewDataBinding.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAboutBindingImpl extends ViewDataBinding {
    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
