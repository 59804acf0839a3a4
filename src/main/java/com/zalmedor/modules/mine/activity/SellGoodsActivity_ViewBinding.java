/*
 * Binds SellGoodsActivity's views to its fields and routes clicks from nine views to its onClick,
 * then undoes all of this in unbind. The constructor finds each view in the source view, keeps the
 * clickable ones in its own fields, and gives each a DebouncingOnClickListener. unbind nulls the
 * activity's fields, detaches those listeners and clears the target, so a second call throws.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a repeated call.
     */
    private SellGoodsActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners. Back, search and the
     * three batch buttons have no activity field of their own.
     */
    private View llTypeView;
    private View llFilterClassifyView;
    private View llManageView;
    private View llCheckView;
    private View backView;
    private View searchView;
    private View batchOffShelfView;
    private View batchPutawayView;
    private View deleteView;

    /**
     * Binds against the window's decor view, so the activity's layout has to be in place before
     * this runs.
     */
    public SellGoodsActivity_ViewBinding(SellGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SellGoodsActivity_ViewBinding(SellGoodsActivity traget, View source) {
        this.target = traget;
        traget.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
        // A view that is both a field and a click target is found once, cast to its field type,
        // and then given the listener. The description string names both the field and the method.
        View view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_type, "field 'llType' and method 'onClick'");
        traget.llType = Utils.castView(view, com.zalmedor.R.id.ll_type, "field 'llType'", LinearLayout.class);
        llTypeView = view;
        // The debouncing listener drops a click that comes too soon after the previous one. Every
        // view forwards to the same onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
        traget.tvType = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_type, "field 'tvType'", TextView.class);
        view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_filter_classify, "field 'llFilterClassify' and method 'onClick'");
        traget.llFilterClassify = Utils.castView(view, com.zalmedor.R.id.ll_filter_classify, "field 'llFilterClassify'", LinearLayout.class);
        llFilterClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
        traget.tvFilterClassify = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_filter_classify, "field 'tvFilterClassify'", TextView.class);
        view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_manage, "field 'llManage' and method 'onClick'");
        traget.llManage = Utils.castView(view, com.zalmedor.R.id.ll_manage, "field 'llManage'", LinearLayout.class);
        llManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
        traget.tvManage = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_manage, "field 'tvManage'", TextView.class);
        traget.rv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv, "field 'rv'", RecyclerView.class);
        traget.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
        traget.llLoaDataStatus = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
        traget.clOperate = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.cl_operate, "field 'clOperate'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_check, "field 'llCheck' and method 'onClick'");
        traget.llCheck = Utils.castView(view, com.zalmedor.R.id.ll_check, "field 'llCheck'", LinearLayout.class);
        llCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
        traget.ivCheckStatus = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.iv_check_status, "field 'ivCheckStatus'", ImageView.class);
        // Back, search and the batch buttons are looked up only to attach their click listener.
        view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_batch_off_shelf, "method 'onClick'");
        batchOffShelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_batch_putaway, "method 'onClick'");
        batchPutawayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_delete, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                traget.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before anything else, so a second call stops at the null check
        // instead of running again.
        SellGoodsActivity traget = this.target;
        if (traget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        traget.tvTitle = null;
        traget.llType = null;
        traget.tvType = null;
        traget.llFilterClassify = null;
        traget.tvFilterClassify = null;
        traget.llManage = null;
        traget.tvManage = null;
        traget.rv = null;
        traget.srf = null;
        traget.llLoaDataStatus = null;
        traget.clOperate = null;
        traget.llCheck = null;
        traget.ivCheckStatus = null;

        // Listeners are detached so the views stop referencing the anonymous listeners, which hold
        // the activity.
        llTypeView.setOnClickListener(null);
        llTypeView = null;
        llFilterClassifyView.setOnClickListener(null);
        llFilterClassifyView = null;
        llManageView.setOnClickListener(null);
        llManageView = null;
        llCheckView.setOnClickListener(null);
        llCheckView = null;
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        batchOffShelfView.setOnClickListener(null);
        batchOffShelfView = null;
        batchPutawayView.setOnClickListener(null);
        batchPutawayView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
