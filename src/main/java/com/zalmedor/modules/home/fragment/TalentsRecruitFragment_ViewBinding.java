/*
 * Forwards taps on two recruitment rows, found under the source view, to the fragment's onClick
 * through debouncing listeners, and detaches both in unbind, which can run once.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds TalentsRecruitFragment's views from the view passed in and sends clicks from 2 views to
 * onClick. unbind undoes it.
 */
public class TalentsRecruitFragment_ViewBinding implements Unbinder {
  private TalentsRecruitFragment target;

  private View llFullTimeRecruitView;

  private View llPartTimeJobView;

  public TalentsRecruitFragment_ViewBinding(final TalentsRecruitFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if ll_full_time_recruit is absent, before either listener is
    // set.
    view = Utils.findRequiredView(source, R.id.ll_full_time_recruit, "method 'onClick'");
    llFullTimeRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If this second id is absent, the first row keeps its listener and no Unbinder is returned.
    view = Utils.findRequiredView(source, R.id.ll_part_time_job, "method 'onClick'");
    llPartTimeJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TalentsRecruitFragment target = this.target;
    // A second call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llFullTimeRecruitView.setOnClickListener(null);
    llFullTimeRecruitView = null;
    llPartTimeJobView.setOnClickListener(null);
    llPartTimeJobView = null;
  }
}
