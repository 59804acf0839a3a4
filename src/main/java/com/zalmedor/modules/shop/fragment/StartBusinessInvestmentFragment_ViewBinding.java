/*
 * Routes taps on three image views of the fragment to its onClick, and stores none of the views in
 * the fragment. The views are kept here so unbind can remove their listeners, which hold the
 * fragment. Build after the root view exists, and unbind only once, since a second call throws.
 */
package com.zalmedor.modules.shop.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds StartBusinessInvestmentFragment's views from the view passed in and sends clicks from 3
 * views to onClick. unbind undoes it.
 */
public class StartBusinessInvestmentFragment_ViewBinding implements Unbinder {
  private StartBusinessInvestmentFragment target;

  /**
   * Kept only for unbind, because the fragment has no field for this view.
   */
  private View ivFindCapitalView;

  private View ivFindProjectView;

  private View ivInnovationProgramView;

  public StartBusinessInvestmentFragment_ViewBinding(final StartBusinessInvestmentFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id. The fragment tells the three taps apart by the view
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_find_capital, "method 'onClick'");
    ivFindCapitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_find_project, "method 'onClick'");
    ivFindProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_innovation_program, "method 'onClick'");
    ivInnovationProgramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target before detaching the listeners, so a repeated call fails the null check.
   */
  @Override
  public void unbind() {
    StartBusinessInvestmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivFindCapitalView.setOnClickListener(null);
    ivFindCapitalView = null;
    ivFindProjectView.setOnClickListener(null);
    ivFindProjectView = null;
    ivInnovationProgramView.setOnClickListener(null);
    ivInnovationProgramView = null;
  }
}
