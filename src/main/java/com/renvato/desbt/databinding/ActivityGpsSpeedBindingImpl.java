/*
 * Binding that extends ViewDataBinding directly and exposes no views; it only passes the component
 * and root upward.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityGpsSpeedBindingImpl extends ViewDataBinding {
    public ActivityGpsSpeedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
