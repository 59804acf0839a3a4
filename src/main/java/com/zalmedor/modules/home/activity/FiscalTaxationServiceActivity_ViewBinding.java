/*
 * Wires FiscalTaxationServiceActivity to its layout: it looks up the annotated views in a root
 * view, stores them in the activity's fields, and routes clicks on four views to the activity's
 * single onClick. Each clickable view is also kept in a field of this class so unbind can detach
 * its listener before clearing everything. Built from the activity alone, it searches the window's
 * decor view.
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

public class FiscalTaxationServiceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private FiscalTaxationServiceActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View view2131362547;

  private View view2131363482;

  private View view2131362719;

  private View view2131362310;

  public FiscalTaxationServiceActivity_ViewBinding(FiscalTaxationServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FiscalTaxationServiceActivity_ViewBinding(final FiscalTaxationServiceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing one of these ids fails here at binding time;
    // tv_title resolves through the library's R class, matching the activity's annotation.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, com.zalmedor.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362547 = view;
    // Every click listener forwards to the same onClick, which tells the views apart by id.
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
    view2131363482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llFilter and search are bound only for clicks and get no field in the activity.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.llFilter, "method 'onClick'");
    view2131362719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.search, "method 'onClick'");
    view2131362310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FiscalTaxationServiceActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it stops holding the views once unbound.
    target.tvTitle = null;
    target.tl = null;
    target.vp = null;
    target.ivBack = null;
    target.rvGoods = null;
    target.srf = null;
    target.tvAddress = null;

    // Removing each listener drops the views' references back to the activity.
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131363482.setOnClickListener(null);
    view2131363482 = null;
    view2131362719.setOnClickListener(null);
    view2131362719 = null;
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
  }
}
