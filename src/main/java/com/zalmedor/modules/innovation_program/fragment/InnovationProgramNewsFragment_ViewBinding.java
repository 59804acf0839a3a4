/*
 * Connects InnovationProgramNewsFragment to a view tree built elsewhere. The constructor copies
 * five views found by id into the fragment's fields and routes clicks on iv_search to the
 * fragment's onClick. The binder holds the fragment and the clicked view so that a single unbind
 * call can null those fields and then detach the listener.
 */
package com.zalmedor.modules.innovation_program.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Binds InnovationProgramNewsFragment's 5 view fields from the view passed in and sends clicks
 * from 1 view to onClick. unbind undoes both.
 */
public class InnovationProgramNewsFragment_ViewBinding implements Unbinder {
  private InnovationProgramNewsFragment target;

  private View ivSearchView;

  public InnovationProgramNewsFragment_ViewBinding(final InnovationProgramNewsFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, throws IllegalStateException, and the message
    // quotes the field text.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    // DebouncingOnClickListener drops a click that lands in the same frame as an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InnovationProgramNewsFragment target = this.target;
    // Because target is cleared first, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srf = null;
    target.llLoaDataStatus = null;
    target.ivStatus = null;
    target.tvStatus = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
