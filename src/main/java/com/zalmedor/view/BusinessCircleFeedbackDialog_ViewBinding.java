/*
 * Ties a BusinessCircleFeedbackDialog to views in its own tree using ButterKnife's Utils lookups.
 * The constructor assigns the author text field, then wires three click views whose listeners
 * forward to the dialog's onClick. Each click view is kept in a field of this class, so unbind can
 * later strip its listener. Call unbind at most once after construction; a second call throws.
 */
package com.zalmedor.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds BusinessCircleFeedbackDialog's 1 view field from the popup itself and sends clicks from 3
 * views to onClick. unbind undoes both.
 */
public class BusinessCircleFeedbackDialog_ViewBinding implements Unbinder {
  private BusinessCircleFeedbackDialog target;

  private View llLoseInterestView;

  private View llDoNotSeeAuthorView;

  private View clFeedbackView;

  /**
   * Passes the dialog as both target and view root, so each id is searched for inside the dialog
   * itself.
   */
  public BusinessCircleFeedbackDialog_ViewBinding(BusinessCircleFeedbackDialog target) {
    this(target, target);
  }

  public BusinessCircleFeedbackDialog_ViewBinding(final BusinessCircleFeedbackDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails with a message naming 'tvAuthor' if the id is missing or is not a TextView,
    // so a layout mismatch shows up at bind time.
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lose_interest, "method 'onClick'");
    llLoseInterestView = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes right after one it just
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_do_not_see_author, "method 'onClick'");
    llDoNotSeeAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_feedback, "method 'onClick'");
    clFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessCircleFeedbackDialog target = this.target;
    // Copying target to a local and clearing the field first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAuthor = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // dialog.
    llLoseInterestView.setOnClickListener(null);
    llLoseInterestView = null;
    llDoNotSeeAuthorView.setOnClickListener(null);
    llDoNotSeeAuthorView = null;
    clFeedbackView.setOnClickListener(null);
    clFeedbackView = null;
  }
}
