/*
 * Binds FinanceServiceActivity's annotated view fields by id and routes clicks on four views to
 * its onClick. The constructor looks up each view under the root view, casts it to the field's
 * type and keeps the clickable views. unbind then uses the kept views to remove their listeners
 * and sets the activity's fields to null. Every lookup is required, so binding throws unless the
 * layout holding these ids is already in place.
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

public class FinanceServiceActivity_ViewBinding implements Unbinder {
  private FinanceServiceActivity target;

  /**
   * The four clickable views are kept only so unbind can clear their listeners.
   */
  private View view2131363482;

  private View view2131362719;

  private View view2131362547;

  private View view2131362310;

  public FinanceServiceActivity_ViewBinding(FinanceServiceActivity target) {
    // Without an explicit root view, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FinanceServiceActivity_ViewBinding(final FinanceServiceActivity target, View source) {
    this.target = target;

    View view;
    // tv_title comes from the xpopupext R class, as in the activity's @BindView. The other ids
    // come from com.zalmedor.R. A missing view or wrong type throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassify = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // tvAddress is looked up once and serves as both the bound field and a click source.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, com.zalmedor.R.id.tvAddress, "field 'tvAddress'", TextView.class);
    view2131363482 = view;
    // Each listener forwards to the same onClick, which switches on the view id; the debouncing
    // base drops repeat clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, com.zalmedor.R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    view2131362719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and search have no field in the activity, so only their click listener is bound.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    view2131362547 = view;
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
    FinanceServiceActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvClassify = null;
    target.vp = null;
    target.rvGoods = null;
    target.srf = null;
    target.tvAddress = null;
    target.llFilter = null;

    // Removing the listeners drops their references to the activity.
    view2131363482.setOnClickListener(null);
    view2131363482 = null;
    view2131362719.setOnClickListener(null);
    view2131362719 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131362310.setOnClickListener(null);
    view2131362310 = null;
  }
}
