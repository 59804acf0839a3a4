package com.zalmedor.modules.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds CopyrightServiceFragment's views from the view passed in and sends clicks from 6 views to
 * onClick. unbind undoes it.
 */
public class CopyrightServiceFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; doubles as the flag that blocks a second unbind.
   */
  private CopyrightServiceFragment target;

  /**
   * Each view field exists only so unbind can reach the view again; nothing else here reads them.
   */
  private View llSoftwareWorksRegistrationView;

  private View llWorksOfArtRegistrationView;

  private View llWorksOfWrittenRegistrationView;

  private View llCopyrightChangeView;

  private View llCopyrightQueryView;

  private View llOtherCopyrightServiceView;

  public CopyrightServiceFragment_ViewBinding(final CopyrightServiceFragment target, View source) {
    this.target = target;

    View view;
    // A missing id raises IllegalStateException that names the view and the "method 'onClick'"
    // binding that needed it.
    view = Utils.findRequiredView(source, R.id.ll_software_works_registration, "method 'onClick'");
    llSoftwareWorksRegistrationView = view;
    // The debounce flag is shared by all debouncing listeners. A tap here right after a tap on
    // another bound view is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler receives all six views; routing is by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_works_of_art_registration, "method 'onClick'");
    llWorksOfArtRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_works_of_written_registration, "method 'onClick'");
    llWorksOfWrittenRegistrationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copyright_change, "method 'onClick'");
    llCopyrightChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copyright_query, "method 'onClick'");
    llCopyrightQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_copyright_service, "method 'onClick'");
    llOtherCopyrightServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CopyrightServiceFragment target = this.target;
    // Throws on a repeat call rather than dereferencing fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    llSoftwareWorksRegistrationView.setOnClickListener(null);
    llSoftwareWorksRegistrationView = null;
    llWorksOfArtRegistrationView.setOnClickListener(null);
    llWorksOfArtRegistrationView = null;
    llWorksOfWrittenRegistrationView.setOnClickListener(null);
    llWorksOfWrittenRegistrationView = null;
    llCopyrightChangeView.setOnClickListener(null);
    llCopyrightChangeView = null;
    llCopyrightQueryView.setOnClickListener(null);
    llCopyrightQueryView = null;
    llOtherCopyrightServiceView.setOnClickListener(null);
    llOtherCopyrightServiceView = null;
  }
}
