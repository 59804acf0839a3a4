/*
 * Finds four click targets under the source view and routes their clicks to the fragment's onClick
 * through debounced listeners. Each view is kept in a field so unbind can detach its listener, and
 * unbind may be called only once.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds HomeThreeContentFragment's views from the view passed in and sends clicks from 4 views to
 * onClick. unbind undoes it.
 */
public class HomeThreeContentFragment_ViewBinding implements Unbinder {
  private HomeThreeContentFragment target;

  private View llDataCollectionView;

  private View llEnterpriseFinancingView;

  private View llThinkTankView;

  private View llPurchaseView;

  public HomeThreeContentFragment_ViewBinding(final HomeThreeContentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if this id is absent under source, citing "method 'onClick'" in its
    // message, so a layout lacking the id fails here.
    view = Utils.findRequiredView(source, R.id.ll_data_collection, "method 'onClick'");
    llDataCollectionView = view;
    // onClick gets the clicked view as p0 and must tell the four views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_financing, "method 'onClick'");
    llEnterpriseFinancingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_think_tank, "method 'onClick'");
    llThinkTankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase, "method 'onClick'");
    llPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeThreeContentFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws here instead of
    // dereferencing the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners capture the constructor's target parameter, not the field, so removing them is
    // what stops clicks reaching the fragment.
    llDataCollectionView.setOnClickListener(null);
    llDataCollectionView = null;
    llEnterpriseFinancingView.setOnClickListener(null);
    llEnterpriseFinancingView = null;
    llThinkTankView.setOnClickListener(null);
    llThinkTankView = null;
    llPurchaseView.setOnClickListener(null);
    llPurchaseView = null;
  }
}
