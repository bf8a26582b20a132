/*
 * Holds the six buttons of the settings screen, each found by id in the root view once, inside the
 * constructor, and kept in a final field for the fragment to attach click handlers to.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yuli.shijingdituo.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
    public final Button tvBuyVip;
    public final Button tvHometown;
    public final Button tvFeedback;
    public final Button tvShare;
    public final Button tvAgreement;
    public final Button tvPrivacy;

    protected FragmentSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // A lookup yields null when the layout has no view with that id, and because the fields
        // are final it is never retried.
        tvBuyVip = root.findViewById(R.id.tvBuyVip);
        tvHometown = root.findViewById(R.id.tvHometown);
        tvFeedback = root.findViewById(R.id.tvFeedback);
        tvShare = root.findViewById(R.id.tvShare);
        tvAgreement = root.findViewById(R.id.tvAgreement);
        tvPrivacy = root.findViewById(R.id.tvPrivacy);
    }
}
