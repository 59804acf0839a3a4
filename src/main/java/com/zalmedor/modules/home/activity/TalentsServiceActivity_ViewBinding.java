/*
 * Binds the activity's views and click handlers from a root view, then undoes that binding on
 * request. The constructor looks up each required view, assigns the annotated fields and points
 * every click view at the activity's single onClick. It also keeps its own references to the
 * clicked views. unbind clears the activity's fields first, then detaches and drops those view
 * references. A second unbind throws.
 */
package com.zalmedor.modules.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.zalmedor.view.AutoHeightViewpager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TalentsServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses its null state to detect a repeated call.
   */
  private TalentsServiceActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View tvAddressView;

  private View llFilterView;

  private View llTalentsRecruitView;

  private View llTalentsTrainView;

  private View backView;

  private View searchView;

  public TalentsServiceActivity_ViewBinding(TalentsServiceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TalentsServiceActivity_ViewBinding(final TalentsServiceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // tvAddress serves as both a field and a click source, so it is found once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, then forwards to the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks get no activity field, so the stored reference is the only
    // handle kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_talents_recruit, "method 'onClick'");
    llTalentsRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_talents_train, "method 'onClick'");
    llTalentsTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backLayout, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list follows argument order, recruit then train, which is the tab order that
    // setSelectStatus relies on.
    target.tvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_talents_recruit, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_talents_train, "field 'tvs'", TextView.class));
    target.indicatorViews = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.v3, "field 'indicatorViews'"), 
        Utils.findRequiredView(source, R.id.v4, "field 'indicatorViews'"));
  }

  @Override
  public void unbind() {
    TalentsServiceActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vp = null;
    target.rvGoods = null;
    target.srf = null;
    target.tvAddress = null;
    target.llFilter = null;
    target.tvs = null;
    target.indicatorViews = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // callbacks.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llTalentsRecruitView.setOnClickListener(null);
    llTalentsRecruitView = null;
    llTalentsTrainView.setOnClickListener(null);
    llTalentsTrainView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
