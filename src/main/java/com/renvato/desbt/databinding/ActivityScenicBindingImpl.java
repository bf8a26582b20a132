/*
 * Concrete subclass adding nothing, so the abstract scenic binding can be built from a root view.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityScenicBindingImpl extends ActivityScenicBinding {
    public ActivityScenicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
