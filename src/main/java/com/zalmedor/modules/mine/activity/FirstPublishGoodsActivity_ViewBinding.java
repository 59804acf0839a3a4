/*
 * Fills FirstPublishGoodsActivity's view fields by looking up ids in a source view, and sends
 * clicks on five views to its onClick, matching the @BindView and @OnClick annotations there. The
 * one-argument constructor uses the window's decor view as the source. unbind nulls every bound
 * field, removes each click listener it set and throws if the bindings were already cleared.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class FirstPublishGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private FirstPublishGoodsActivity target;

    /**
     * Each of these fields keeps a clicked view so unbind can remove the listener set on it.
     */
    private View view2131362547;
    private View view2131363981;
    private View view2131363925;
    private View view2131363658;

    public FirstPublishGoodsActivity_ViewBinding(FirstPublishGoodsActivity target) {
        // Uses the whole window's view tree as the source, so every id must be somewhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public FirstPublishGoodsActivity_ViewBinding(FirstPublishGoodsActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequired helpers throw when a view is missing or of the wrong type,
        // so a layout without one of these ids fails here rather than later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.tencent.qcloud.tim.uikit.R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, com.tencent.qcloud.tim.uikit.R.id.tv_menu, "field 'tvMenu'", TextView.class);
        view2131363981 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before passing the view on to
        // the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etGoodsTitle = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_goods_title, "field 'etGoodsTitle'", EditText.class);
        target.etSubTitle = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_sub_title, "field 'etSubTitle'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_price, "field 'etPrice'", EditText.class);
        view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_goods_classify, "field 'tvGoodsClassify' and method 'onClick'");
        target.tvGoodsClassify = Utils.castView(view, com.zalmedor.R.id.tv_goods_classify, "field 'tvGoodsClassify'", TextView.class);
        view2131363925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvGoodsImage = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv_goods_master_map, "field 'rvGoodsImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_add_property, "field 'tvAddProperty' and method 'onClick'");
        target.tvAddProperty = Utils.castView(view, com.zalmedor.R.id.tv_add_property, "field 'tvAddProperty'", TextView.class);
        view2131363658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etProperty = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_property, "field 'etProperty'", EditText.class);
        target.etSpecification = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.et_specification, "field 'etSpecification'", EditText.class);
        target.rvProperty = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
        target.rvSpecification = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv_specification, "field 'rvSpecification'", RecyclerView.class);
        target.rvSpecificationGroup = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv_specification_group, "field 'rvSpecificationGroup'", RecyclerView.class);
        // The back and add-specification views have no field on the activity, only a click route
        // to onClick.
        view = Utils.findRequiredView(source, com.zalmedor.R.id.back, "method 'onClick'");
        view2131362547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_add_specification, "method 'onClick'");
        view2131363660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Holds the add-specification view so unbind can clear its listener.
     */
    private View view2131363660;

    @Override
    public void unbind() {
        FirstPublishGoodsActivity target = this.target;
        // A second call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMenu = null;
        target.etGoodsTitle = null;
        target.etSubTitle = null;
        target.etPrice = null;
        target.tvGoodsClassify = null;
        target.rvGoodsImage = null;
        target.tvAddProperty = null;
        target.etProperty = null;
        target.etSpecification = null;
        target.rvProperty = null;
        target.rvSpecification = null;
        target.rvSpecificationGroup = null;

        // Removing each listener drops the anonymous listener's hold on the activity after the
        // views are released.
        view2131363981.setOnClickListener(null);
        view2131363981 = null;
        view2131363925.setOnClickListener(null);
        view2131363925 = null;
        view2131363658.setOnClickListener(null);
        view2131363658 = null;
        view2131362547.setOnClickListener(null);
        view2131362547 = null;
        view2131363660.setOnClickListener(null);
        view2131363660 = null;
    }
}
