/*
 * Binds the two clickable views of a FinanceServiceFragment layout to the fragment's onClick
 * through debouncing listeners, and unbind releases them; unbind works once per instance.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds FinanceServiceFragment's views from the view passed in and sends clicks from 2 views to
 * onClick. unbind undoes it.
 */
public class FinanceServiceFragment_ViewBinding implements Unbinder {
  private FinanceServiceFragment target;

  private View llCreditLoansView;

  private View llMortgageView;

  public FinanceServiceFragment_ViewBinding(final FinanceServiceFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if ll_credit_loans is missing, before ll_mortgage is even
    // looked up.
    view = Utils.findRequiredView(source, R.id.ll_credit_loans, "method 'onClick'");
    llCreditLoansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views share this handler, which must branch on the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mortgage, "method 'onClick'");
    llMortgageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinanceServiceFragment target = this.target;
    // Rejects a second unbind; the first call has already nulled target and both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener breaks the view-to-fragment link that the listener created.
    llCreditLoansView.setOnClickListener(null);
    llCreditLoansView = null;
    llMortgageView.setOnClickListener(null);
    llMortgageView = null;
  }
}
