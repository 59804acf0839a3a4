/*
 * Wires a RefundXpop's refund text field and its cancel and commit buttons to the popup. The
 * constructor looks each view up by id in source and stores the text field on the popup. It keeps
 * both button views so that unbind can detach their listeners. Both buttons call the same
 * target.onClick, which has to tell them apart by the view it receives. unbind works once; a
 * second call throws.
 */
package com.zalmedor.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds RefundXpop's 1 view field from the popup itself and sends clicks from 2 views to onClick.
 * unbind undoes both.
 */
public class RefundXpop_ViewBinding implements Unbinder {
  private RefundXpop target;

  private View btCancelView;

  private View btCommitView;

  /**
   * Uses the popup as its own view root, so its layout must already be inflated when this runs.
   */
  public RefundXpop_ViewBinding(RefundXpop target) {
    this(target, target);
  }

  public RefundXpop_ViewBinding(final RefundXpop target, View source) {
    this.target = target;

    View view;
    target.etRefund = Utils.findRequiredViewAsType(source, R.id.et_refund, "field 'etRefund'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClick'");
    btCancelView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commit, "method 'onClick'");
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundXpop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRefund = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
