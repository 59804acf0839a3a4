/*
 * Binds the three layout views of PendingPaymentFragment into its fields by id and clears them on
 * unbind. The constructor looks each view up under the given root and casts it to the field's
 * type; unbind nulls those fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.zalmedor.modules.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PendingPaymentFragment_ViewBinding implements Unbinder {
  private PendingPaymentFragment target;

  @UiThread
  public PendingPaymentFragment_ViewBinding(PendingPaymentFragment target, View source) {
    this.target = target;

    // The lookup fails when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llLoadDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoadDataStatus'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingPaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llLoadDataStatus = null;
    target.srf = null;
  }
}
