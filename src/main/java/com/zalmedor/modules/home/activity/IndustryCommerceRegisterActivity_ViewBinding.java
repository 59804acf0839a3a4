/*
 * Links IndustryCommerceRegisterActivity's annotated view fields and its onClick method to views
 * found under a source view, and undoes that in unbind. The one-argument constructor uses the
 * activity window's decor view as the source. Each lookup is required, and its description string
 * names the field or method it serves. Four views pass every click to target.onClick, and they are
 * kept in fields so unbind can remove their listeners.
 */
package com.zalmedor.modules.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;
import com.zalmedor.view.AutoHeightViewpager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndustryCommerceRegisterActivity_ViewBinding implements Unbinder {
  private IndustryCommerceRegisterActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View tvAddressView;

  private View ivBackView;

  private View llFilterView;

  private View searchView;

  @UiThread
  public IndustryCommerceRegisterActivity_ViewBinding(IndustryCommerceRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryCommerceRegisterActivity_ViewBinding(final IndustryCommerceRegisterActivity target,
      View source) {
    this.target = target;

    View view;
    // tv_title is looked up through the imported R class, while the other ids use com.zalmedor.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tl, "field 'tl'", TabLayout.class);
    // One lookup serves both the tvAddress field and the click handler, so the view is cast
    // afterwards instead of fetched twice.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, com.zalmedor.R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener drops repeat clicks that come in quick succession before it forwards
    // one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, com.zalmedor.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // llFilter and search are bound for clicks only; the activity has no fields for them.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.llFilter, "method 'onClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Works only once: a second call finds target null and throws. It nulls the activity's fields
   * first, then detaches and drops each click listener.
   */
  @Override
  public void unbind() {
    IndustryCommerceRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tl = null;
    target.tvAddress = null;
    target.vp = null;
    target.ivBack = null;
    target.rvGoods = null;
    target.srf = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
