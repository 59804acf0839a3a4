/*
 * Gives three service rows of the fragment's layout a debouncing click listener that calls the
 * fragment's onClick with the tapped row, and stores the rows so unbind can take the listeners off
 * again. Binding happens once in the constructor, and unbind may follow once.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds SpecialLawsFragment's views from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes it.
 */
public class SpecialLawsFragment_ViewBinding implements Unbinder {
  private SpecialLawsFragment target;

  private View llRepresentativeActionView;

  private View llLabourArbitrationView;

  private View llDisputeMediationView;

  /**
   * All three ids must exist under source; the first missing one ends construction with
   * IllegalStateException.
   */
  public SpecialLawsFragment_ViewBinding(final SpecialLawsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_representative_action, "method 'onClick'");
    llRepresentativeActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets the row itself, so one handler covers all three.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_labour_arbitration, "method 'onClick'");
    llLabourArbitrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dispute_mediation, "method 'onClick'");
    llDisputeMediationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialLawsFragment target = this.target;
    // The null check makes a second unbind throw rather than repeat the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners come off before the references are dropped, the only order that can still reach
    // the rows.
    llRepresentativeActionView.setOnClickListener(null);
    llRepresentativeActionView = null;
    llLabourArbitrationView.setOnClickListener(null);
    llLabourArbitrationView = null;
    llDisputeMediationView.setOnClickListener(null);
    llDisputeMediationView = null;
  }
}
