/*
 * Connects AlternativeFragment to a view tree it is given. Seven views go into the fragment's
 * fields, and tv_edit, bt_clearing and ll_select_all each forward clicks to the fragment's
 * onClick. tv_edit and bt_clearing are also fields, so each is looked up once and then cast, which
 * keeps the field and the listener on the same view object. unbind nulls the fields, then detaches
 * the three listeners.
 */
package com.zalmedor.modules.main.fragment;

import android.view.View;
import android.widget.Button;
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
 * Binds AlternativeFragment's 7 view fields from the view passed in and sends clicks from 3 views
 * to onClick. unbind undoes both.
 */
public class AlternativeFragment_ViewBinding implements Unbinder {
  private AlternativeFragment target;

  /**
   * The three clicked views, kept only so unbind can remove their listeners.
   */
  private View tvEditView;

  private View btClearingView;

  private View llSelectAllView;

  public AlternativeFragment_ViewBinding(final AlternativeFragment target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so an error for a missing tv_edit reports that both the
    // field and onClick need it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    // castView throws IllegalStateException if the found view is not a TextView.
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_clearing, "field 'btClearing' and method 'onClick'");
    target.btClearing = Utils.castView(view, R.id.bt_clearing, "field 'btClearing'", Button.class);
    btClearingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLoadDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoadDataStatus'", LinearLayout.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // ll_select_all has no field; its listener is the only thing bound to it.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onClick'");
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlternativeFragment target = this.target;
    // Fails fast on a second call, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.rv = null;
    target.ivSelectAll = null;
    target.tvTotalMoney = null;
    target.btClearing = null;
    target.llLoadDataStatus = null;
    target.srf = null;

    tvEditView.setOnClickListener(null);
    tvEditView = null;
    // Removing the listeners lets go of the fragment they capture.
    btClearingView.setOnClickListener(null);
    btClearingView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
  }
}
