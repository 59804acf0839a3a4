/*
 * Binds EnterpriseServiceActivity's annotated fields to views under a root view and sends clicks
 * on four views to its onClick. The one-argument constructor uses the activity's window decor view
 * as that root. unbind nulls the activity's bound fields and removes the click listeners, and a
 * second call throws IllegalStateException.
 */
package com.zalmedor.modules.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.zalmedor.view.AutoHeightViewpager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class EnterpriseServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings have already been released.
   */
  private EnterpriseServiceActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvAddressView;
  private View backView;
  private View llFilterView;
  private View searchView;

  public EnterpriseServiceActivity_ViewBinding(EnterpriseServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseServiceActivity_ViewBinding(final EnterpriseServiceActivity target, View source) {
    this.target = target;

    View view;
    // tv_title is resolved through the R class imported from the xpopupext package, while every
    // other id here uses com.zalmedor.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // tvAddress is both a field and a click target, so it is looked up once, cast to TextView and
    // given a listener.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, com.zalmedor.R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Each listener forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.llTab, "field 'llTab'", LinearLayout.class);
    // backView, llFilter and searchView are not activity fields; this class keeps them only so
    // their listeners can be removed.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.backView, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.llFilter, "method 'onClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.searchView, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseServiceActivity target = this.target;
    // Reading and then clearing target makes a second unbind fail instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vp = null;
    target.rvGoods = null;
    target.srf = null;
    target.tvAddress = null;
    target.llTab = null;

    // Removing the listeners stops the views from keeping a reference to the activity through
    // them.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
