/*
 * Connects MarketingGeneralizeActivity's annotated fields and click handler to views in its
 * layout, in the ButterKnife binding pattern. The constructor looks each view up by id under a
 * source view, stores it in the activity's field, and gives four views a debounced listener that
 * calls the activity's onClick. unbind reverses this and works only once.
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
import com.zalmedor.R;
import com.zalmedor.view.AutoHeightViewpager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MarketingGeneralizeActivity_ViewBinding implements Unbinder {
  private MarketingGeneralizeActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners, including llFilter and
   * search, which have no field on the activity.
   */
  private View ivBackView;

  private View tvAddressView;

  private View llFilterView;

  private View searchView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public MarketingGeneralizeActivity_ViewBinding(MarketingGeneralizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketingGeneralizeActivity_ViewBinding(final MarketingGeneralizeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method
    // bound to it for that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives right after another, and forwards the
    // rest to onClick with the clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFilter, "method 'onClick'");
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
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
    MarketingGeneralizeActivity target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners drops the references between the activity and its views held
    // through this object.
    target.ivBack = null;
    target.tvTitle = null;
    target.tl = null;
    target.vp = null;
    target.rvGoods = null;
    target.srf = null;
    target.tvAddress = null;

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
