package com.zalmedor.modules.search.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Binds SearchServiceResultActivity's 5 view fields from the window's decor view and sends clicks
 * from 3 views to onClick. unbind undoes both.
 */
public class SearchServiceResultActivity_ViewBinding implements Unbinder {
  private SearchServiceResultActivity target;

  private View llFilterView;

  private View ivBackView;

  private View etSearchView;

  public SearchServiceResultActivity_ViewBinding(SearchServiceResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchServiceResultActivity_ViewBinding(final SearchServiceResultActivity target, View source) {
    this.target = target;

    View view;
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, 2131362310, "field 'etSearch'", EditText.class);
    target.srf = Utils.findRequiredViewAsType(source, 2131363383, "field 'srf'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, 2131363281, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onClick'");
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchServiceResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoData = null;
    target.etSearch = null;
    target.srf = null;
    target.rv = null;
    target.llFilter = null;

    llFilterView.setOnClickListener(null);
    llFilterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
