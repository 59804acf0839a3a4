/*
 * Attaches the three clickable views of a ContractWritFragment layout to the fragment's onClick
 * through debouncing listeners. Each view is kept in a field so unbind can later remove those
 * listeners and release the fragment; call unbind once, after construction.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds ContractWritFragment's views from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes it.
 */
public class ContractWritFragment_ViewBinding implements Unbinder {
  private ContractWritFragment target;

  private View llContractWriteView;

  private View llContractAuditView;

  private View llLawyerLetterView;

  public ContractWritFragment_ViewBinding(final ContractWritFragment target, View source) {
    this.target = target;

    View view;
    // Fails fast with IllegalStateException if ll_contract_write is not found under source.
    view = Utils.findRequiredView(source, R.id.ll_contract_write, "method 'onClick'");
    llContractWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; onClick tells the three apart by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract_audit, "method 'onClick'");
    llContractAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lawyer_letter, "method 'onClick'");
    llLawyerLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractWritFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the view fields are touched, so any later unbind call trips the check above.
    this.target = null;

    // Detaching matters because the listener holds the fragment; a retained view would otherwise
    // keep it alive.
    llContractWriteView.setOnClickListener(null);
    llContractWriteView = null;
    llContractAuditView.setOnClickListener(null);
    llContractAuditView = null;
    llLawyerLetterView.setOnClickListener(null);
    llLawyerLetterView = null;
  }
}
