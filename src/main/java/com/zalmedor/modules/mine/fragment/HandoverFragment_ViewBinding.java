/*
 * Connects HandoverFragment's rv, llLoadDataStatus and srf fields to views in the inflated layout,
 * and unbind sets them back to null. It must bind before initView touches srf and rv; a missing id
 * or a view of the wrong type makes findRequiredViewAsType throw.
 */
package com.zalmedor.modules.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HandoverFragment_ViewBinding implements Unbinder {
  private HandoverFragment target;

  public HandoverFragment_ViewBinding(HandoverFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llLoadDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoadDataStatus'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HandoverFragment target = this.target;
    // The first call nulls target, so calling unbind again throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llLoadDataStatus = null;
    target.srf = null;
  }
}
