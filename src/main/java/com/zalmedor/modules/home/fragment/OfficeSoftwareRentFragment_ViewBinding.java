/*
 * Attaches debounced click listeners to seven required views under the source view, all forwarding
 * to the fragment's one onClick method, and keeps each view in a field. The constructor builds the
 * binding eagerly. A single unbind call tears it down, detaching the listeners and dropping every
 * reference.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds OfficeSoftwareRentFragment's views from the view passed in and sends clicks from 7 views
 * to onClick. unbind undoes it.
 */
public class OfficeSoftwareRentFragment_ViewBinding implements Unbinder {
  /**
   * Only unbind reads this; a null value means bindings were already cleared.
   */
  private OfficeSoftwareRentFragment target;

  private View llFinancingSoftwareView;

  private View llEnterpriseMailboxView;

  private View llOaSystemView;

  private View llRecruitSoftwareView;

  private View llFinanceSoftwareView;

  private View llCommunicationSoftwareView;

  private View llInterpersonalSoftwareView;

  public OfficeSoftwareRentFragment_ViewBinding(final OfficeSoftwareRentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when an id is missing under source, with "method 'onClick'"
    // describing the binding. Because lookups run in order, a failure at a later id leaves
    // listeners already set on earlier views.
    view = Utils.findRequiredView(source, R.id.ll_financing_software, "method 'onClick'");
    llFinancingSoftwareView = view;
    // The listener forwards only when a debounce flag shared by all DebouncingOnClickListener
    // instances is set, so two taps before the main thread re-enables it produce a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; with seven views sharing one handler, onClick must branch on p0's
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enterprise_mailbox, "method 'onClick'");
    llEnterpriseMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oa_system, "method 'onClick'");
    llOaSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recruit_software, "method 'onClick'");
    llRecruitSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finance_software, "method 'onClick'");
    llFinanceSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_communication_software, "method 'onClick'");
    llCommunicationSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_interpersonal_software, "method 'onClick'");
    llInterpersonalSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfficeSoftwareRentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so a second unbind stops at the guard rather than calling methods
    // on null fields.
    this.target = null;

    // The listeners reach the fragment through the captured constructor parameter, not the field,
    // so detaching them is what stops further onClick calls.
    llFinancingSoftwareView.setOnClickListener(null);
    llFinancingSoftwareView = null;
    llEnterpriseMailboxView.setOnClickListener(null);
    llEnterpriseMailboxView = null;
    llOaSystemView.setOnClickListener(null);
    llOaSystemView = null;
    llRecruitSoftwareView.setOnClickListener(null);
    llRecruitSoftwareView = null;
    llFinanceSoftwareView.setOnClickListener(null);
    llFinanceSoftwareView = null;
    llCommunicationSoftwareView.setOnClickListener(null);
    llCommunicationSoftwareView = null;
    llInterpersonalSoftwareView.setOnClickListener(null);
    llInterpersonalSoftwareView = null;
  }
}
