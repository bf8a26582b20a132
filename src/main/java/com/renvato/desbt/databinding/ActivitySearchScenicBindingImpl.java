/*
 * Concrete subclass adding nothing, so the abstract scenic search binding can be built from a
 * root.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySearchScenicBindingImpl extends ActivitySearchScenicBinding {
    public ActivitySearchScenicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
