/*
 * Forwards clicks from two views of a HomeClassifySecondContentFragment layout to the fragment's
 * onClick. unbind, allowed once, detaches both listeners and drops the stored references.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds HomeClassifySecondContentFragment's views from the view passed in and sends clicks from 2
 * views to onClick. unbind undoes it.
 */
public class HomeClassifySecondContentFragment_ViewBinding implements Unbinder {
  private HomeClassifySecondContentFragment target;

  private View llEnterpriseServiceView;

  private View llFinanceServiceView;

  public HomeClassifySecondContentFragment_ViewBinding(final HomeClassifySecondContentFragment target, View source) {
    this.target = target;

    View view;
    // Uses the same id as HomeClassifyFirstContentFragment's binding but searches only under this
    // source, so the layout passed in decides which view is found.
    view = Utils.findRequiredView(source, R.id.ll_enterprise_service, "method 'onClick'");
    llEnterpriseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick must check p0's id to tell this view from the ll_finance_service one.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finance_service, "method 'onClick'");
    llFinanceServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeClassifySecondContentFragment target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llEnterpriseServiceView.setOnClickListener(null);
    llEnterpriseServiceView = null;
    llFinanceServiceView.setOnClickListener(null);
    llFinanceServiceView = null;
  }
}
