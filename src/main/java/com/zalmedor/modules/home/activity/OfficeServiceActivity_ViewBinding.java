/*
 * Binds the activity's views and click handlers in the ButterKnife style: the constructor looks up
 * each view by id under the given root, assigns it to the activity's fields, and routes clicks on
 * the address, back, filter and search views to the activity's onClick. The four clickable views
 * are kept in fields so unbind can detach their listeners and drop every reference, after which
 * the binding cannot be used again.
 */
package com.zalmedor.modules.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;
import com.zalmedor.view.AutoHeightViewpager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OfficeServiceActivity_ViewBinding implements Unbinder {
    private OfficeServiceActivity target;

    private View view2;
    private View view3;
    private View view4;
    private View view5;

    public OfficeServiceActivity_ViewBinding(OfficeServiceActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public OfficeServiceActivity_ViewBinding(final OfficeServiceActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup before being stored in its own viewN field.
        View view;
        // R here is the xpopupext library class, matching the @BindView on tvTitle; every other id
        // comes from com.zalmedor.R.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_address is both a bound field and a click source, so it is found once and then cast
        // to TextView.
        view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, com.zalmedor.R.id.tv_address, "field 'tvAddress'", TextView.class);
        view2 = view;
        // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled
        // after the previous one, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", AutoHeightViewpager.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        target.tl = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tl, "field 'tl'", TabLayout.class);
        view = Utils.findRequiredView(source, com.zalmedor.R.id.back, "method 'onClick'");
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.llFilter, "method 'onClick'");
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.search, "method 'onClick'");
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        OfficeServiceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvTitle = null;
        target.tvAddress = null;
        target.vp = null;
        target.rvGoods = null;
        target.srf = null;
        target.tl = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // listeners that point back to the activity.
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
    }
}
