/*
 * Concrete hometown binding; every view lookup happens in the FragmentHometownScenicBinding
 * constructor that this one calls.
 */
package com.renvato.desbt.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentHometownScenicBindingImpl extends FragmentHometownScenicBinding {
    public FragmentHometownScenicBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
