/*
 * Looks up the title, empty-state layout, list and refresh layout by id and stores them into the
 * activity. It then wires the iv_back view to the activity's onClick through a debounced listener.
 * The one-argument constructor searches the window's decor view, so the layout must be inflated
 * first, and every lookup is required.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the bill screen's fields and its back button; unbind() undoes both and may be called once.
 */
public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View backView;

  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLoadDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoadDataStatus'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // Kept here so that unbind can remove the listener, since the activity has no field for this
    // view.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llLoadDataStatus = null;
    target.rv = null;
    target.srf = null;

    // Clearing the listener releases the anonymous class's hold on the activity before the view
    // reference is dropped.
    backView.setOnClickListener(null);
    backView = null;
  }
}
