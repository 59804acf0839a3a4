/*
 * Looks up the three bookkeeping rows by id in the given root view and routes a tap on any of them
 * to the fragment's onClick. The rows are held in fields until unbind detaches their listeners and
 * drops the references.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds BookKeepingFragment's views from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes it.
 */
public class BookKeepingFragment_ViewBinding implements Unbinder {
  private BookKeepingFragment target;

  private View llSmallBookkeepingView;

  private View llGeneralTaxpayerBookkeepingView;

  private View llOutInEnterpriseBookkeepingView;

  public BookKeepingFragment_ViewBinding(final BookKeepingFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming onClick if the layout lacks this id, so a renamed id shows up
    // at bind time.
    view = Utils.findRequiredView(source, R.id.ll_small_bookkeeping, "method 'onClick'");
    llSmallBookkeepingView = view;
    // The debouncing listener lets one click through and ignores others until its posted re-enable
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_general_taxpayer_bookkeeping, "method 'onClick'");
    llGeneralTaxpayerBookkeepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the two rows above; onClick distinguishes all three by the view's id.
    view = Utils.findRequiredView(source, R.id.ll_out_in_enterprise_bookkeeping, "method 'onClick'");
    llOutInEnterpriseBookkeepingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookKeepingFragment target = this.target;
    // Calling unbind again after target has been cleared throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment cannot call back into it.
    llSmallBookkeepingView.setOnClickListener(null);
    llSmallBookkeepingView = null;
    llGeneralTaxpayerBookkeepingView.setOnClickListener(null);
    llGeneralTaxpayerBookkeepingView = null;
    llOutInEnterpriseBookkeepingView.setOnClickListener(null);
    llOutInEnterpriseBookkeepingView = null;
  }
}
