package com.renvato.desbt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_dometic_scenic layout.
 */
public abstract class FragmentDometicScenicBinding extends ViewDataBinding {
    protected FragmentDometicScenicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
