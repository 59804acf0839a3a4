/*
 * Looks up four rows by id in the fragment's root view and has each of them call the fragment's
 * single onClick with the tapped view, which onClick tells apart by id. Each row is kept in a
 * field only so that unbind can later detach its listener.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds AnnualReportFragment's views from the view passed in and sends clicks from 4 views to
 * onClick. unbind undoes it.
 */
public class AnnualReportFragment_ViewBinding implements Unbinder {
  private AnnualReportFragment target;

  private View llIndustryCommerceAnnualReportView;

  private View llBadgeReapplyView;

  private View llOpenBankAccountView;

  private View llOtherBadgeReapplyView;

  public AnnualReportFragment_ViewBinding(final AnnualReportFragment target, View source) {
    this.target = target;

    View view;
    // The string argument is used only in the exception message that findRequiredView throws when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_industry_commerce_annual_report, "method 'onClick'");
    llIndustryCommerceAnnualReportView = view;
    // Repeated taps arriving before the debounce re-enable has run on the main thread are dropped,
    // so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_badge_reapply, "method 'onClick'");
    llBadgeReapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_bank_account, "method 'onClick'");
    llOpenBankAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four listeners call the same onClick, so adding a row here also needs a matching case
    // there.
    view = Utils.findRequiredView(source, R.id.ll_other_badge_reapply, "method 'onClick'");
    llOtherBadgeReapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AnnualReportFragment target = this.target;
    // target doubles as the bound flag: once it is null, a further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener first, then the field, leaves neither the view nor this binding
    // holding the fragment.
    llIndustryCommerceAnnualReportView.setOnClickListener(null);
    llIndustryCommerceAnnualReportView = null;
    llBadgeReapplyView.setOnClickListener(null);
    llBadgeReapplyView = null;
    llOpenBankAccountView.setOnClickListener(null);
    llOpenBankAccountView = null;
    llOtherBadgeReapplyView.setOnClickListener(null);
    llOtherBadgeReapplyView = null;
  }
}
