/*
 * Binding base that resolves the back button, city views, search input and buttons, nearby check
 * box, result tip, list, refresh layout and ad frame from the root once, in the constructor.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.yuli.shijingdituo.R;

public abstract class ActivitySearchAddressBinding extends ViewDataBinding {
    public final Button ivBack;
    public final TextView tvCity;
    public final LinearLayout llChangeCity;
    public final EditText etSearch;
    public final Button ivClear;
    public final Button btnSearch;
    /**
     * Typed Button despite the tv prefix; a view of another type under this ID makes the
     * assignment throw ClassCastException.
     */
    public final Button tvChange;
    /**
     * CheckBox field; its checked state is held by the view, not by this binding.
     */
    public final CheckBox cbNearby;
    public final LinearLayout llCityOptions;
    public final TextView tvResultTip;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout adContainer;

    protected ActivitySearchAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        tvCity = root.findViewById(R.id.tvCity);
        llChangeCity = root.findViewById(R.id.llChangeCity);
        etSearch = root.findViewById(R.id.etSearch);
        // Field names and layout IDs differ for these two: the views are found as iv_clear and
        // btn_search.
        ivClear = root.findViewById(R.id.iv_clear);
        btnSearch = root.findViewById(R.id.btn_search);
        tvChange = root.findViewById(R.id.tvChange);
        cbNearby = root.findViewById(R.id.cbNearby);
        llCityOptions = root.findViewById(R.id.llCityOptions);
        tvResultTip = root.findViewById(R.id.tvResultTip);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
