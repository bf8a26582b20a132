/*
 * Concrete subclass adding nothing, so the abstract share binding can be built from a root view.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityShareAppBindingImpl extends ActivityShareAppBinding {
    public ActivityShareAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
