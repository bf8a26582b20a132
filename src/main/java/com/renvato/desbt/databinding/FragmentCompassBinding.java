package com.renvato.desbt.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the fragment_compass layout.
 */
public abstract class FragmentCompassBinding extends ViewDataBinding {
    protected FragmentCompassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
