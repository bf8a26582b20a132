/*
 * Concrete VR binding; the three view lookups run in the FragmentVrBinding constructor.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentVrBindingImpl extends FragmentVrBinding {
    public FragmentVrBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
