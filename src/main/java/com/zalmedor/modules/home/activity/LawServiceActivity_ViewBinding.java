/*
 * Binds LawServiceActivity's views with ButterKnife: the constructor looks up each annotated view
 * by id in the source view and stores it in the activity's fields. Clicks on the four click
 * targets are routed to the activity's onClick. The click-target views are also kept here so
 * unbind can detach their listeners; unbind then clears every bound field and may run only once.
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

/**
 * butterknife
 */
public class LawServiceActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private LawServiceActivity target;

  /**
   * Back button, kept so its click listener can be removed on unbind.
   */
  private View view2131362547;

  /**
   * Address label, held for the same reason.
   */
  private View view2131363482;

  /**
   * Filter button, bound for clicks only, with no activity field.
   */
  private View view2131362719;

  /**
   * Search button, likewise bound for clicks only.
   */
  private View view2131362310;

  public LawServiceActivity_ViewBinding(LawServiceActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LawServiceActivity_ViewBinding(final LawServiceActivity target, View source) {
    this.target = target;

    View view;
    // This id comes from the R class imported from com.lxj.xpopupext. Every other id uses
    // com.zalmedor.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    // Required lookup: a missing view throws, and the message names both the field and the onClick
    // method that depend on it.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, com.zalmedor.R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362547 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, com.zalmedor.R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131363482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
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
    LawServiceActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tl = null;
    target.vp = null;
    target.ivBack = null;
    target.rvGoods = null;
    target.tvAddress = null;
    target.srf = null;

    // Removing the listeners drops the views' references to the activity held through the
    // forwarding listeners.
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
