/*
 * Binding that extends ViewDataBinding directly and holds no view fields; it only hands the
 * component and root upward.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCompassBindingImpl extends ViewDataBinding {
    public FragmentCompassBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
