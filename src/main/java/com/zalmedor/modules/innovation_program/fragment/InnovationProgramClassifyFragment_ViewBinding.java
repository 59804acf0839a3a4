/*
 * Assigns two RecyclerViews and a TextView found under the source view to the fragment's fields,
 * and routes taps on the left back arrow to onClick through a debouncing listener; unbind nulls
 * those fields and removes the listener, and only the first call succeeds.
 */
package com.zalmedor.modules.innovation_program.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

/**
 * Binds InnovationProgramClassifyFragment's 3 view fields from the view passed in and sends clicks
 * from 1 view to onClick. unbind undoes both.
 */
public class InnovationProgramClassifyFragment_ViewBinding implements Unbinder {
  private InnovationProgramClassifyFragment target;

  private View ivLeftBackView;

  public InnovationProgramClassifyFragment_ViewBinding(final InnovationProgramClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when rv_program_content is missing or is not a RecyclerView,
    // before any field is set.
    target.rvProgramContent = Utils.findRequiredViewAsType(source, R.id.rv_program_content, "field 'rvProgramContent'", RecyclerView.class);
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back arrow has no fragment field; ivLeftBackView is kept here only so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.iv_left_back, "method 'onClick'");
    ivLeftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InnovationProgramClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, fragment code that reads these fields gets null.
    target.rvProgramContent = null;
    target.rvTitle = null;
    target.tvTitle = null;

    ivLeftBackView.setOnClickListener(null);
    ivLeftBackView = null;
  }
}
