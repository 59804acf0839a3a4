/*
 * Routes clicks from four views in a CompanyConversionFragment layout into that fragment's
 * onClick. Each view is located under source by id, saved in a field and given a
 * DebouncingOnClickListener. unbind walks the same four fields in the same order to remove the
 * listeners and null them, so one instance serves one bind and unbind cycle.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds CompanyConversionFragment's views from the view passed in and sends clicks from 4 views to
 * onClick. unbind undoes it.
 */
public class CompanyConversionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here means the listeners are already detached.
   */
  private CompanyConversionFragment target;

  private View llNameConversionView;

  private View llBusinessScopeChangeView;

  private View llPersonnelConversionView;

  private View llStockRightsConversionView;

  public CompanyConversionFragment_ViewBinding(final CompanyConversionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView searches only beneath source; if ll_name_conversion is absent it throws
    // IllegalStateException whose message includes "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.ll_name_conversion, "method 'onClick'");
    llNameConversionView = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted by an
    // earlier click runs on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_scope_change, "method 'onClick'");
    llBusinessScopeChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personnel_conversion, "method 'onClick'");
    llPersonnelConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stock_rights_conversion, "method 'onClick'");
    llStockRightsConversionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyConversionFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit NullPointerException on the
    // already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llNameConversionView.setOnClickListener(null);
    llNameConversionView = null;
    llBusinessScopeChangeView.setOnClickListener(null);
    llBusinessScopeChangeView = null;
    llPersonnelConversionView.setOnClickListener(null);
    llPersonnelConversionView = null;
    llStockRightsConversionView.setOnClickListener(null);
    llStockRightsConversionView = null;
  }
}
