/*
 * Looks up six clickable views by resource id under the given root, gives each a debouncing
 * listener that hands the tapped view to the fragment's single onClick, and keeps each view in a
 * field. Clicks reach the fragment only once the constructor has run. unbind may run only once,
 * and it clears every listener before the fields, so the views stop holding the fragment through
 * their listeners.
 */
package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds PatentServiceFragment's views from the view passed in and sends clicks from 6 views to
 * onClick. unbind undoes it.
 */
public class PatentServiceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind, which treats null as already cleared; the
   * listeners don't read it, since they call the captured constructor parameter instead.
   */
  private PatentServiceFragment target;

  /**
   * Each of these view fields exists only so unbind can reach the view again and remove its
   * listener.
   */
  private View llPatentApplyView;

  private View llPatentRejectionReviewView;

  private View llPatentInvalidReplyView;

  private View llPatentInvalidDeclareView;

  private View llInternationalPatentApplyView;

  private View llOtherPatentServiceView;

  public PatentServiceFragment_ViewBinding(final PatentServiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the text "method 'onClick'" in its
    // message, when the id is absent under source, so a layout without ll_patent_apply fails here
    // before any listener is set.
    view = Utils.findRequiredView(source, R.id.ll_patent_apply, "method 'onClick'");
    llPatentApplyView = view;
    // The debouncing listener drops a click that comes before the main thread runs the re-enable
    // step posted by the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, the only thing onClick receives to tell the six rows apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patent_rejection_review, "method 'onClick'");
    llPatentRejectionReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patent_invalid_reply, "method 'onClick'");
    llPatentInvalidReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patent_invalid_declare, "method 'onClick'");
    llPatentInvalidDeclareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_international_patent_apply, "method 'onClick'");
    llInternationalPatentApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If this last lookup throws, the five listeners set above stay on their views and no binding
    // is returned to remove them.
    view = Utils.findRequiredView(source, R.id.ll_other_patent_service, "method 'onClick'");
    llOtherPatentServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PatentServiceFragment target = this.target;
    // A second unbind finds target null and throws here, before reaching the already-null view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is nulled, because afterward the view can no
    // longer be reached from here.
    llPatentApplyView.setOnClickListener(null);
    llPatentApplyView = null;
    llPatentRejectionReviewView.setOnClickListener(null);
    llPatentRejectionReviewView = null;
    llPatentInvalidReplyView.setOnClickListener(null);
    llPatentInvalidReplyView = null;
    llPatentInvalidDeclareView.setOnClickListener(null);
    llPatentInvalidDeclareView = null;
    llInternationalPatentApplyView.setOnClickListener(null);
    llInternationalPatentApplyView = null;
    llOtherPatentServiceView.setOnClickListener(null);
    llOtherPatentServiceView = null;
  }
}
