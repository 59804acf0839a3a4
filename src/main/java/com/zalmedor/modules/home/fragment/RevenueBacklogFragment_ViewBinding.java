/*
 * Connects four rows of the fragment's view tree, looked up by id under the source view, to the
 * fragment's onClick through debouncing listeners, and keeps references to those rows. unbind must
 * follow the constructor exactly once: it nulls target first so any later call throws at once,
 * then removes each listener before dropping that row's reference.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds RevenueBacklogFragment's views from the view passed in and sends clicks from 4 views to
 * onClick. unbind undoes it.
 */
public class RevenueBacklogFragment_ViewBinding implements Unbinder {
  private RevenueBacklogFragment target;

  /**
   * Held only for unbind; this binding sets none of the fragment's own fields.
   */
  private View llTaxControlView;

  private View llFinanceReportView;

  private View llFinalSettlementView;

  private View llTaxAuditView;

  public RevenueBacklogFragment_ViewBinding(final RevenueBacklogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_tax_control, "method 'onClick'");
    llTaxControlView = view;
    // Two taps before the main thread runs the debouncer's posted re-enable step give one onClick
    // call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finance_report, "method 'onClick'");
    llFinanceReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_final_settlement, "method 'onClick'");
    llFinalSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; if ll_tax_audit is missing, the constructor throws with the three earlier rows
    // still wired.
    view = Utils.findRequiredView(source, R.id.ll_tax_audit, "method 'onClick'");
    llTaxAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RevenueBacklogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener ends this view's hold on the fragment that the listener captured.
    llTaxControlView.setOnClickListener(null);
    llTaxControlView = null;
    llFinanceReportView.setOnClickListener(null);
    llFinanceReportView = null;
    llFinalSettlementView.setOnClickListener(null);
    llFinalSettlementView = null;
    llTaxAuditView.setOnClickListener(null);
    llTaxAuditView = null;
  }
}
