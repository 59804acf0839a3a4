/*
 * Connects OfficeBuildingActivity's fields to views in a root view and routes clicks from four
 * views to its onClick, then undoes all of it in unbind. The constructor looks up each required
 * view by id and assigns the typed ones to the activity's fields. It keeps its own references to
 * the clickable views so unbind can detach their listeners. unbind may run once; a second call
 * throws.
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

public class OfficeBuildingActivity_ViewBinding implements Unbinder {
  private OfficeBuildingActivity target;

  private View llFilterView;

  private View tvAddressView;

  private View ivBackView;

  private View ivSearchView;

  public OfficeBuildingActivity_ViewBinding(OfficeBuildingActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OfficeBuildingActivity_ViewBinding(final OfficeBuildingActivity target, View source) {
    this.target = target;

    View view;
    // tv_title resolves through the imported xpopupext R; every other id uses com.zalmedor.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that message.
    target.vp = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.vp, "field 'vp'", AutoHeightViewpager.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.goods_rv, "field 'rvGoods'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // llFilter is both a field and a click target, so it is looked up once untyped and then cast.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, com.zalmedor.R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    // ButterKnife's debouncing listener swallows rapid repeat clicks before forwarding to onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, com.zalmedor.R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivBack and ivSearch have no field on the activity; they are kept here only so unbind can
    // detach them.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ivBack, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ivSearch, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeBuildingActivity target = this.target;
    // Nulling target first is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vp = null;
    target.rvGoods = null;
    target.srf = null;
    target.llFilter = null;
    target.tvAddress = null;

    // Detaching the listeners drops their reference to the activity along with the view
    // references.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
