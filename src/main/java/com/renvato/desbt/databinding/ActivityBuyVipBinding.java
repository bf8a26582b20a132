/*
 * Binding base that resolves the product list, the average text and the two buttons from the root
 * once, in the constructor.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yuli.shijingdituo.R;

public abstract class ActivityBuyVipBinding extends ViewDataBinding {
    public final RecyclerView rvProducts;
    public final TextView tvAverage;
    public final Button btWechat;
    public final Button btAliy;

    protected ActivityBuyVipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each field is final and found once; a missing ID leaves that field null rather than
        // failing here.
        rvProducts = root.findViewById(R.id.rvProducts);
        tvAverage = root.findViewById(R.id.tvAverage);
        btWechat = root.findViewById(R.id.btWechat);
        btAliy = root.findViewById(R.id.btAliy);
    }
}
