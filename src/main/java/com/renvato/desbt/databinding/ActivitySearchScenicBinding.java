/*
 * Binding base that resolves the back and change buttons, the search input with its clear and
 * search buttons, the result tip, list, refresh layout, result block, empty view and ad frame. All
 * are found from the root once, in the constructor.
 */
package com.renvato.desbt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.yuli.shijingdituo.R;

public abstract class ActivitySearchScenicBinding extends ViewDataBinding {
    public final Button ivBack;
    public final Button tvChange;
    public final EditText etSearch;
    public final Button ivClear;
    public final Button btnSearch;
    public final TextView tvResultTip;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final LinearLayout llResult;
    public final TextView emptyView;
    public final FrameLayout adContainer;

    protected ActivitySearchScenicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        ivBack = root.findViewById(R.id.ivBack);
        tvChange = root.findViewById(R.id.tvChange);
        etSearch = root.findViewById(R.id.etSearch);
        // These two are found under iv_clear and btn_search, IDs that differ from the field names.
        ivClear = root.findViewById(R.id.iv_clear);
        btnSearch = root.findViewById(R.id.btn_search);
        tvResultTip = root.findViewById(R.id.tvResultTip);
        recyclerView = root.findViewById(R.id.recyclerView);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        llResult = root.findViewById(R.id.llResult);
        // emptyView is a TextView here, so the layout view under this ID must be one, or the
        // assignment throws ClassCastException.
        emptyView = root.findViewById(R.id.emptyView);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
