/*
 * Each of the three training rows is looked up by id in the root view, kept in a field, and given
 * a listener that passes the clicked view on, so onClick can tell the rows apart by id. The fields
 * are there so that unbind can remove exactly these listeners later.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds AccountTrainFragment's views from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes it.
 */
public class AccountTrainFragment_ViewBinding implements Unbinder {
  private AccountTrainFragment target;

  private View llPrimaryAccountantTrainView;

  private View llMiddleAccountantTrainView;

  private View llHighAccountantTrainView;

  public AccountTrainFragment_ViewBinding(final AccountTrainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the message names the method
    // the view is bound for.
    view = Utils.findRequiredView(source, R.id.ll_primary_accountant_train, "method 'onClick'");
    llPrimaryAccountantTrainView = view;
    // DebouncingOnClickListener lets one click through and drops further clicks until its posted
    // re-enable runs on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_middle_accountant_train, "method 'onClick'");
    llMiddleAccountantTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_high_accountant_train, "method 'onClick'");
    llHighAccountantTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountTrainFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is cleared, so the rows no longer reach back to
    // the fragment.
    llPrimaryAccountantTrainView.setOnClickListener(null);
    llPrimaryAccountantTrainView = null;
    llMiddleAccountantTrainView.setOnClickListener(null);
    llMiddleAccountantTrainView = null;
    llHighAccountantTrainView.setOnClickListener(null);
    llHighAccountantTrainView = null;
  }
}
