/*
 * Concrete subclass adding nothing, so the abstract option binding can be built from a root view.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityOptionBindingImpl extends ActivityOptionBinding {
    public ActivityOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
