/*
 * Wires five entry rows, found under the root view passed in, to the fragment's onClick through
 * debouncing listeners, and holds each row so unbind can detach it. Lookups run in the order
 * written, and unbind marks the binding cleared, then clears listeners and fields in that same
 * order.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds PlatformInterFragment's views from the view passed in and sends clicks from 5 views to
 * onClick. unbind undoes it.
 */
public class PlatformInterFragment_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and null after unbind, which is how a repeated unbind is detected.
   */
  private PlatformInterFragment target;

  private View llTbEnterView;

  private View llPddEnterView;

  private View llJdEnterView;

  private View llAmazonEnterView;

  private View llOtherEnterView;

  /**
   * source must already contain all five ids; target is final because every anonymous listener
   * captures it.
   */
  public PlatformInterFragment_ViewBinding(final PlatformInterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_tb_enter, "method 'onClick'");
    llTbEnterView = view;
    // Because each listener holds target, a view that keeps its listener keeps the fragment
    // reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pdd_enter, "method 'onClick'");
    llPddEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jd_enter, "method 'onClick'");
    llJdEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amazon_enter, "method 'onClick'");
    llAmazonEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fifth and last row; a missing ll_other_enter throws IllegalStateException with the other
    // four rows already wired.
    view = Utils.findRequiredView(source, R.id.ll_other_enter, "method 'onClick'");
    llOtherEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformInterFragment target = this.target;
    // Throws on a second call, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llTbEnterView.setOnClickListener(null);
    llTbEnterView = null;
    llPddEnterView.setOnClickListener(null);
    llPddEnterView = null;
    llJdEnterView.setOnClickListener(null);
    llJdEnterView = null;
    llAmazonEnterView.setOnClickListener(null);
    llAmazonEnterView = null;
    llOtherEnterView.setOnClickListener(null);
    llOtherEnterView = null;
  }
}
