/*
 * Wires ShopFindCapitalActivity to its layout in the Butter Knife way. The constructor finds each
 * view by id in the source view, stores it in the activity's fields and adds debouncing click
 * listeners that pass five views' clicks to the activity's onClick. unbind clears those fields and
 * listeners. It can be called only once.
 */
package com.zalmedor.modules.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopFindCapitalActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private ShopFindCapitalActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners. The address view
   * is held both here and in target.tvAddress.
   */
  private View view2131362547;

  private View view2131364063;

  private View view2131363661;

  private View view2131363046;

  private View view2131362996;

  public ShopFindCapitalActivity_ViewBinding(ShopFindCapitalActivity target) {
    // Uses the window's decor view as the source, so the layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopFindCapitalActivity_ViewBinding(final ShopFindCapitalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // The address view is both a field and a click source, so it is found once, cast to TextView,
    // stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131363661 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
    // These four views only take clicks, so they are kept only in this class and not in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view2131364063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_sort, "method 'onClick'");
    view2131363046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "method 'onClick'");
    view2131362996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFindCapitalActivity target = this.target;
    // A second call throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llLoaDataStatus = null;
    target.rv = null;
    target.srf = null;
    target.tvAddress = null;
    target.tvTimeSort = null;
    target.etSearch = null;
    target.ivTimeSort = null;
    target.tvPriceSort = null;
    target.ivPriceSort = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    view2131363661.setOnClickListener(null);
    view2131363661 = null;
    view2131362547.setOnClickListener(null);
    view2131362547 = null;
    view2131364063.setOnClickListener(null);
    view2131364063 = null;
    view2131363046.setOnClickListener(null);
    view2131363046 = null;
    view2131362996.setOnClickListener(null);
    view2131362996 = null;
  }
}
