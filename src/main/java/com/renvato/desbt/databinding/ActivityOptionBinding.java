/*
 * Binding base that resolves the text field, commit button and ad frame from the root once, in the
 * constructor.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuli.shijingdituo.R;

public abstract class ActivityOptionBinding extends ViewDataBinding {
    public final EditText etContent;
    public final Button btCommit;
    public final FrameLayout adContainer;

    protected ActivityOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById searches the root and its descendants; an absent ID leaves the field null.
        etContent = root.findViewById(R.id.etContent);
        btCommit = root.findViewById(R.id.btCommit);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
