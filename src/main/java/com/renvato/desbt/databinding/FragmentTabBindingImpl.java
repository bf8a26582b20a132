/*
 * Binding for a tab fragment layout with no view fields; it only passes the component and root
 * view upward.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTabBindingImpl extends ViewDataBinding {
    public FragmentTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
