/*
 * Binding base that looks up the title text by ID once, in the constructor, and keeps it in a
 * final field.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuli.shijingdituo.R;

public abstract class ActivityPolicyBinding extends ViewDataBinding {
    public final TextView tvTitle;

    protected ActivityPolicyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
    }
}
