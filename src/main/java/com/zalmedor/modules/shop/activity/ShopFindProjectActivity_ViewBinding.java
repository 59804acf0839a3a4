/*
 * Connects the views of the ShopFindProjectActivity layout to that activity's fields, and sends
 * clicks from five of those views to the activity's single onClick method through debounced
 * listeners. The constructor does the lookups and attaches the listeners. unbind later clears the
 * fields and detaches the listeners. Both steps work through the target field and the five stored
 * click views, so unbind can run only once after construction.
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

public class ShopFindProjectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null; a second unbind finds it null and throws.
   */
  private ShopFindProjectActivity target;

  /**
   * The five click views are kept only so that unbind can remove their listeners.
   */
  private View addressClickView;

  private View firstClickView;

  private View secondClickView;

  private View timeSortClickView;

  private View priceSortClickView;

  public ShopFindProjectActivity_ViewBinding(ShopFindProjectActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ShopFindProjectActivity_ViewBinding(final ShopFindProjectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
    target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);
    // tv_address is both a field and a click source, so it is looked up once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
    // iv_back and iv_search get no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    firstClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    secondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_sort, "method 'onClick'");
    timeSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "method 'onClick'");
    priceSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFindProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above instead of unbinding
    // twice.
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.llLoaDataStatus = null;
    target.rv = null;
    target.srf = null;
    target.tvTimeSort = null;
    target.ivTimeSort = null;
    target.tvAddress = null;
    target.tvPriceSort = null;
    target.ivPriceSort = null;

    // Detaching matters because each anonymous listener holds the activity, which would otherwise
    // stay referenced from these views.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    firstClickView.setOnClickListener(null);
    firstClickView = null;
    secondClickView.setOnClickListener(null);
    secondClickView = null;
    timeSortClickView.setOnClickListener(null);
    timeSortClickView = null;
    priceSortClickView.setOnClickListener(null);
    priceSortClickView = null;
  }
}
