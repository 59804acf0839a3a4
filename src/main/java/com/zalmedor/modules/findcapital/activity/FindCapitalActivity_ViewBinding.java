/*
 * Connects a FindCapitalActivity to its layout. Required views are looked up under the given root
 * and written into the activity's fields. Five views get debouncing click listeners, and all of
 * them call the activity's single onClick, which switches on the view id. The clicked views are
 * kept in this binding so unbind() can detach their listeners after clearing the activity's fields
 * and dropping target; a second unbind() then throws.
 */
package com.zalmedor.modules.findcapital.activity;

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
import com.youth.banner.Banner;

/**
 * Binds the capital list's fields and click handlers; unbind() undoes both and may be called once.
 */
public class FindCapitalActivity_ViewBinding implements Unbinder {
  private FindCapitalActivity target;

  /**
   * Only tvAddress is both a field and a click target; the back, search and two sort views are
   * kept solely for unbind().
   */
  private View tvAddressView;
  private View backView;
  private View searchView;
  private View llTimeSortView;
  private View llPriceSortView;

  public FindCapitalActivity_ViewBinding(FindCapitalActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding or
    // the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public FindCapitalActivity_ViewBinding(final FindCapitalActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws IllegalStateException with the quoted description, so
    // the layout must contain every one of these ids.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
    target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);
    // Found once, then cast to TextView for the field and reused as the listener target.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Debouncing ignores a tap that arrives before the re-enable posted by the previous tap has
    // run on the main thread, so a quick double tap usually reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
    // The back icon has no field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The click targets are the ll_time_sort and ll_price_sort views; the text and icon fields
    // bound above are used by the activity only to style the active column.
    view = Utils.findRequiredView(source, R.id.ll_time_sort, "method 'onClick'");
    llTimeSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "method 'onClick'");
    llPriceSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindCapitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.banner = null;
    target.llLoaDataStatus = null;
    target.rv = null;
    target.srf = null;
    target.tvTimeSort = null;
    target.ivTimeSort = null;
    target.tvAddress = null;
    target.tvPriceSort = null;
    target.ivPriceSort = null;

    // Listener removal comes last and needs the kept views, which is why this binding holds them.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    llTimeSortView.setOnClickListener(null);
    llTimeSortView = null;
    llPriceSortView.setOnClickListener(null);
    llPriceSortView = null;
  }
}
