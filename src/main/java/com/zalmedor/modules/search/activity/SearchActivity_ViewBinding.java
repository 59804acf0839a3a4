/*
 * Binds SearchActivity's view fields and click handling to a view hierarchy, and removes that
 * binding again. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it onto the target. For four clickable views it installs a debouncing listener that
 * forwards to target.onClick, and it keeps those four views so unbind can detach their listeners
 * later. unbind clears the target reference, so a second call throws.
 */
package com.zalmedor.modules.search.activity;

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
import com.zalmedor.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvSearchView;

  private View clickView1;

  private View clickView2;

  private View clearAllRecordsView;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // The window's decor view is used as the lookup root, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.tf = Utils.findRequiredViewAsType(source, R.id.tf, "field 'tf'", TagFlowLayout.class);
    target.llSearchHistoryContent = Utils.findRequiredViewAsType(source, R.id.ll_search_history_content, "field 'llSearchHistoryContent'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tv_search is both a bound field and a click source, so it is fetched once untyped and then
    // cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener suppresses clicks that arrive in quick succession, so a fast double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'ivArrow'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // iv_back has no field on the target, so this retained view reference is the only way unbind
    // can reach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    clickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_records, "method 'onClick'");
    clearAllRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // The null check makes unbind single-use: the first call nulls this.target, so any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tf = null;
    target.llSearchHistoryContent = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivArrow = null;
    target.rv = null;

    // Clearing listeners stops the views from holding the anonymous listeners, which capture the
    // target activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clearAllRecordsView.setOnClickListener(null);
    clearAllRecordsView = null;
  }
}
