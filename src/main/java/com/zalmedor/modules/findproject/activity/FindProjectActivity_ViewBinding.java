/*
 * Sets the activity's view fields from the views with matching ids and routes taps on the address,
 * back, search and both sort views to its onClick; unbind undoes both. Views that get a tap
 * listener are also kept in fields so unbind can detach them. The one-argument constructor
 * searches the whole window, starting from the decor view, and each lookup fails if its id is
 * absent.
 */
package com.zalmedor.modules.findproject.activity;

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

public class FindProjectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private FindProjectActivity target;

  private View tvAddressView;
  private View backView;
  private View searchView;
  private View llTimeSortView;
  private View llPriceSortView;

  public FindProjectActivity_ViewBinding(FindProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindProjectActivity_ViewBinding(final FindProjectActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llLoaDataStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_data_status, "field 'llLoaDataStatus'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.tvTimeSort = Utils.findRequiredViewAsType(source, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
    target.ivTimeSort = Utils.findRequiredViewAsType(source, R.id.iv_time_sort, "field 'ivTimeSort'", ImageView.class);
    // tv_address is both a bound field and a tap target, so it is looked up once, cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // Each listener is a debouncing one, which filters out a tap that arrives before the previous
    // one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
    // Back, search and both sort rows only take taps; no activity field is set for them.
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
    FindProjectActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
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

    // Removing the listeners drops each view's reference to the activity held through the
    // anonymous listener.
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
