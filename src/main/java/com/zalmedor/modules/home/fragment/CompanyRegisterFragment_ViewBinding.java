/*
 * Binds five clickable views from a CompanyRegisterFragment layout so each click is forwarded to
 * the fragment's shared onClick method. Lookups happen in the constructor against the passed
 * source view. The found views stay in fields only so unbind can later strip their listeners, and
 * after unbind the instance holds no references and cannot be reused.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds CompanyRegisterFragment's views from the view passed in and sends clicks from 5 views to
 * onClick. unbind undoes it.
 */
public class CompanyRegisterFragment_ViewBinding implements Unbinder {
  /**
   * The listeners below capture the final constructor parameter, not this field, which is why
   * unbind must also clear the listeners.
   */
  private CompanyRegisterFragment target;

  private View llInlandView;

  private View llFreeTradeAreaView;

  private View llHongKongView;

  private View llOverseasView;

  private View llForeignTradeView;

  public CompanyRegisterFragment_ViewBinding(final CompanyRegisterFragment target, View source) {
    this.target = target;

    View view;
    // Example: if a layout variant omits ll_inland, construction stops here with
    // IllegalStateException and none of the five listeners is set.
    view = Utils.findRequiredView(source, R.id.ll_inland, "method 'onClick'");
    llInlandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every view calls the same method and passes itself as p0, so the fragment tells
        // ll_inland from ll_foreign_trade by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free_trade_area, "method 'onClick'");
    llFreeTradeAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hong_kong, "method 'onClick'");
    llHongKongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_overseas, "method 'onClick'");
    llOverseasView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_foreign_trade, "method 'onClick'");
    llForeignTradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyRegisterFragment target = this.target;
    // A repeated unbind throws here with a clear message instead of failing on the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llInlandView.setOnClickListener(null);
    llInlandView = null;
    llFreeTradeAreaView.setOnClickListener(null);
    llFreeTradeAreaView = null;
    llHongKongView.setOnClickListener(null);
    llHongKongView = null;
    llOverseasView.setOnClickListener(null);
    llOverseasView = null;
    llForeignTradeView.setOnClickListener(null);
    llForeignTradeView = null;
  }
}
