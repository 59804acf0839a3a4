/*
 * Binds three required views under the source view to the fragment's onClick via debounced
 * listeners. The views are kept in fields only so that unbind can clear the listeners and drop the
 * references.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds LegalConselFragment's views from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes it.
 */
public class LegalConselFragment_ViewBinding implements Unbinder {
  private LegalConselFragment target;

  private View llBusinessCounselView;

  private View llFinancingCounselView;

  private View llHouseCounselView;

  public LegalConselFragment_ViewBinding(final LegalConselFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception findRequiredView throws when the id is not
    // found, so a missing layout id aborts construction.
    view = Utils.findRequiredView(source, R.id.ll_business_counsel, "method 'onClick'");
    llBusinessCounselView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method and pass the clicked view, so onClick must
        // branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_financing_counsel, "method 'onClick'");
    llFinancingCounselView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_house_counsel, "method 'onClick'");
    llHouseCounselView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LegalConselFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener releases the fragment, which the listener holds through the final
    // constructor parameter.
    llBusinessCounselView.setOnClickListener(null);
    llBusinessCounselView = null;
    llFinancingCounselView.setOnClickListener(null);
    llFinancingCounselView = null;
    llHouseCounselView.setOnClickListener(null);
    llHouseCounselView = null;
  }
}
