/*
 * Attaches debounced click listeners to two required views under the source view, both calling the
 * fragment's onClick, and stores the views so unbind can remove those listeners afterwards.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds JitcServiceFragment's views from the view passed in and sends clicks from 2 views to
 * onClick. unbind undoes it.
 */
public class JitcServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null doubles as the already-cleared marker.
   */
  private JitcServiceFragment target;

  private View llIntellectualPropertyComplianceView;

  private View llQualityManagementStandardView;

  public JitcServiceFragment_ViewBinding(final JitcServiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_intellectual_property_compliance, "method 'onClick'");
    llIntellectualPropertyComplianceView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread re-enables
    // clicks after the previous one, and that flag is shared across all its instances.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quality_management_standard, "method 'onClick'");
    llQualityManagementStandardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JitcServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are touched so any later unbind call fails at the check above.
    this.target = null;

    llIntellectualPropertyComplianceView.setOnClickListener(null);
    llIntellectualPropertyComplianceView = null;
    llQualityManagementStandardView.setOnClickListener(null);
    llQualityManagementStandardView = null;
  }
}
