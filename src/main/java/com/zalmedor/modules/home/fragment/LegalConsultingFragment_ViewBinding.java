/*
 * Looks up three required views under the source view and forwards their clicks, debounced, to the
 * fragment's onClick. unbind, callable once, detaches the listeners and clears every stored
 * reference.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds LegalConsultingFragment's views from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes it.
 */
public class LegalConsultingFragment_ViewBinding implements Unbinder {
  private LegalConsultingFragment target;

  private View llAppointmentView;

  private View llCallConsultView;

  private View llOnlineConsultView;

  public LegalConsultingFragment_ViewBinding(final LegalConsultingFragment target, View source) {
    // Kept until unbind, whose null check relies on this field to reject a second call.
    this.target = target;

    View view;
    // The local view is reused for each lookup; each result is copied into its field before the
    // next lookup overwrites it, and a missing id makes findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.ll_appointment, "method 'onClick'");
    llAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_consult, "method 'onClick'");
    llCallConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_online_consult, "method 'onClick'");
    llOnlineConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LegalConsultingFragment target = this.target;
    // Thrown on a repeat call because the first call already nulled target and every view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llAppointmentView.setOnClickListener(null);
    llAppointmentView = null;
    llCallConsultView.setOnClickListener(null);
    llCallConsultView = null;
    llOnlineConsultView.setOnClickListener(null);
    llOnlineConsultView = null;
  }
}
