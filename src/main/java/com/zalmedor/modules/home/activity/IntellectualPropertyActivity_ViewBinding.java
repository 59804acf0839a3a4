/*
 * Connects IntellectualPropertyActivity's view fields to views found by id in a source view, and
 * attaches click listeners to four views. Every listener forwards the click to the activity's
 * onClick. The one-argument constructor uses the activity window's decor view as the source. The
 * clickable views are kept in fields so that unbind can remove their listeners after clearing the
 * activity's fields. A second unbind call throws.
 */
package com.zalmedor.modules.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopupext.R;
import com.zalmedor.view.AutoHeightViewpager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IntellectualPropertyActivity_ViewBinding implements Unbinder {
  private IntellectualPropertyActivity target;

  /**
   * These four references exist only so unbind can detach the click listeners it attached.
   */
  private View ivBackView;

  private View tvAddressView;

  private View llFilterView;

  private View searchView;

  public IntellectualPropertyActivity_ViewBinding(IntellectualPropertyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntellectualPropertyActivity_ViewBinding(final IntellectualPropertyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    // Found once and used for both the ivBack field and its click listener, so a missing view
    // fails with a message naming both.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, com.zalmedor.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A Butterknife debouncing listener, which ignores clicks that arrive in quick succession
    // before passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, com.zalmedor.R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llFilter and search have no fields in the activity, only click handling, so they are found
    // but not cast or assigned.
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

  @Override
  public void unbind() {
    IntellectualPropertyActivity target = this.target;
    // target is cleared before the fields below, so calling unbind twice always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tl = null;
    target.vp = null;
    target.ivBack = null;
    target.rvGoods = null;
    target.srf = null;
    target.tvAddress = null;

    // Removes the listeners so these views no longer call into the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
