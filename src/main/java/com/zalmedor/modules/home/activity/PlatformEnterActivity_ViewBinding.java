/*
 * Looks up the activity's views by id, stores them in its fields and routes clicks on the filter,
 * address, back and search views to its onClick; unbind undoes all of it. Each required lookup
 * fails when the id is absent from the layout. The four clickable views are kept here so unbind
 * can detach their listeners. Unbind may run only once, and a second call throws
 * IllegalStateException.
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

public class PlatformEnterActivity_ViewBinding implements Unbinder {
  private PlatformEnterActivity target;

  private View llFilterView;
  private View tvAddressView;
  private View backView;
  private View searchView;

  public PlatformEnterActivity_ViewBinding(PlatformEnterActivity target) {
    // Without an explicit root view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlatformEnterActivity_ViewBinding(final PlatformEnterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so fast repeated
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and search views are kept only so their listeners can be removed, because the
    // activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_img, "method 'onClick'");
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
    PlatformEnterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.vp = null;
    target.rvGoods = null;
    target.srf = null;
    target.llFilter = null;
    target.tvAddress = null;

    llFilterView.setOnClickListener(null);
    llFilterView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
