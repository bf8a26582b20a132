/*
 * Concrete subclass adding nothing, so the abstract scenic list binding can be built from a root.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityScenicListBindingImpl extends ActivityScenicListBinding {
    public ActivityScenicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
