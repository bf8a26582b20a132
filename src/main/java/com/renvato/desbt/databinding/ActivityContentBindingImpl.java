/*
 * Concrete subclass adding nothing, so the abstract content binding can be built from a root view.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityContentBindingImpl extends ActivityContentBinding {
    public ActivityContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
