/*
 * Binds the three views AfterSalesFragment uses, looking each up by id in the inflated layout and
 * storing it on the fragment's fields; unbind later clears them.
 */
package com.zalmedor.modules.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AfterSalesFragment_ViewBinding implements Unbinder {
  private AfterSalesFragment target;

  public AfterSalesFragment_ViewBinding(AfterSalesFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llLoadDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoadDataStatus'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AfterSalesFragment target = this.target;
    // A second unbind call throws, because the target reference is dropped on the first call
    // before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llLoadDataStatus = null;
    target.srf = null;
  }
}
