/*
 * Connects MessageFragment to a given view tree: one MyViewPager field, plus three containers,
 * ll_allocation, ll_dutiable and ll_service, whose clicks all reach the fragment's onClick. The
 * containers are kept in fields of this binder so that unbind can detach each listener after
 * nulling vp.
 */
package com.zalmedor.modules.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.zalmedor.view.MyViewPager;

/**
 * Binds MessageFragment's 1 view field from the view passed in and sends clicks from 3 views to
 * onClick. unbind undoes both.
 */
public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View llAllocationView;

  private View llDutiableView;

  private View llServiceView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // A view under vp that is not a MyViewPager throws IllegalStateException.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_allocation, "method 'onClick'");
    llAllocationView = view;
    // One onClick serves all three containers, so it must branch on the view it is passed.
    // Debouncing drops a second click in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dutiable, "method 'onClick'");
    llDutiableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // Throws on a repeat call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;

    llAllocationView.setOnClickListener(null);
    llAllocationView = null;
    llDutiableView.setOnClickListener(null);
    llDutiableView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
  }
}
