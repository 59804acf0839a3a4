/*
 * Connects SelectCityActivity's annotated fields and click handler to its layout views. The
 * constructor looks up each required view by id and fails with an exception naming the field when
 * a view is missing or of another type. It wires iv_back and iv_clear to the activity's onClick
 * through debouncing listeners. unbind undoes this by nulling the fields and detaching both
 * listeners, and it may run only once.
 */
package com.zalmedor.modules.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.zalmedor.view.LetterListView;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view2160;

  private View view2161;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.letterLv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'letterLv'", LetterListView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvNoSearchResult = Utils.findRequiredViewAsType(source, R.id.no_search_result_tv, "field 'tvNoSearchResult'", TextView.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    target.rvTotalCity = Utils.findRequiredViewAsType(source, R.id.lv_total_city, "field 'rvTotalCity'", RecyclerView.class);
    target.lvSearchCity = Utils.findRequiredViewAsType(source, R.id.lv_search_city, "field 'lvSearchCity'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2160 = view;
    // The debouncing listener ignores rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    view2161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.letterLv = null;
    target.etSearch = null;
    target.tvNoSearchResult = null;
    target.tvLocationCity = null;
    target.rvTotalCity = null;
    target.lvSearchCity = null;

    view2160.setOnClickListener(null);
    view2160 = null;
    view2161.setOnClickListener(null);
    view2161 = null;
  }
}
