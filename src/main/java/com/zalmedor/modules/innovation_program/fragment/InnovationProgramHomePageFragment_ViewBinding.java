/*
 * Binds the home page fragment: seven of its fields receive views found under the source view,
 * then fourteen clickable views each get a debouncing listener that hands the tapped view to the
 * fragment's onClick. All field assignments come before any listener, so a missing field view
 * fails before anything is wired. unbind, allowed once, nulls the seven fields first, then removes
 * the fourteen listeners in binding order and drops its own references as well.
 */
package com.zalmedor.modules.innovation_program.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.zalmedor.R;

/**
 * Binds InnovationProgramHomePageFragment's 7 view fields from the view passed in and sends clicks
 * from 14 views to onClick. unbind undoes both.
 */
public class InnovationProgramHomePageFragment_ViewBinding implements Unbinder {
  /**
   * Also the marker for unbind: null means already cleared.
   */
  private InnovationProgramHomePageFragment target;

  /**
   * The fourteen view fields here have no fragment counterpart; they exist so unbind can reach
   * each clickable view and take its listener off.
   */
  private View ivLeftView;

  private View llAllView;

  private View llCateView;

  private View llClothingView;

  private View llRetailView;

  private View llLifeView;

  private View llToyView;

  private View btConsultView;

  private View llMoreView;

  private View llBuildingMaterialsView;

  private View llFurnitureView;

  private View llEducationView;

  private View llServiceView;

  private View tvView;

  /**
   * target is final because all fourteen anonymous listeners capture it; they keep calling it
   * until their listener is removed, whatever the field holds.
   */
  public InnovationProgramHomePageFragment_ViewBinding(final InnovationProgramHomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException if the id is absent or the view is of another
    // class, so a wrong view type fails here, not at first use.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.llBannerBg = Utils.findRequiredViewAsType(source, R.id.ll_banner_bg, "field 'llBannerBg'", LinearLayout.class);
    target.llLoadStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_status, "field 'llLoadStatus'", LinearLayout.class);
    // The field llSearch is filled from the id ll, so id and field name differ; the error text for
    // a missing id names field 'llSearch'.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llSearch'", LinearLayout.class);
    // Listener setup starts only after all seven fields are set, so a failed field lookup leaves
    // no listener behind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // The debouncer drops a tap that comes before the main thread runs the re-enable step posted
    // by the previous tap, including a tap on another of these fourteen views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view and is the single place that tells the fourteen sources
        // apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cate, "method 'onClick'");
    llCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clothing, "method 'onClick'");
    llClothingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_retail, "method 'onClick'");
    llRetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_life, "method 'onClick'");
    llLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_toy, "method 'onClick'");
    llToyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_consult is the eighth click source; if it is missing, the lookup throws after the first
    // seven listeners are set and leaves them attached.
    view = Utils.findRequiredView(source, R.id.bt_consult, "method 'onClick'");
    btConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_building_materials, "method 'onClick'");
    llBuildingMaterialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_furniture, "method 'onClick'");
    llFurnitureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onClick'");
    llEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fourteenth and last click source; R.id.tv is a separate id from tv_banner, which fills the
    // tvBanner field.
    view = Utils.findRequiredView(source, R.id.tv, "method 'onClick'");
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InnovationProgramHomePageFragment target = this.target;
    // A second unbind throws here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's seven fields are nulled before the listeners are removed; code that reads
    // them after unbind gets null.
    target.banner = null;
    target.tvBanner = null;
    target.rv = null;
    target.srf = null;
    target.llBannerBg = null;
    target.llLoadStatus = null;
    target.llSearch = null;

    // Each listener is removed before its reference is nulled; after the fourteen pairs the views
    // no longer hold the fragment through this binding.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    llCateView.setOnClickListener(null);
    llCateView = null;
    llClothingView.setOnClickListener(null);
    llClothingView = null;
    llRetailView.setOnClickListener(null);
    llRetailView = null;
    llLifeView.setOnClickListener(null);
    llLifeView = null;
    llToyView.setOnClickListener(null);
    llToyView = null;
    btConsultView.setOnClickListener(null);
    btConsultView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    llBuildingMaterialsView.setOnClickListener(null);
    llBuildingMaterialsView = null;
    llFurnitureView.setOnClickListener(null);
    llFurnitureView = null;
    llEducationView.setOnClickListener(null);
    llEducationView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    // Last pair; once it runs, the binding holds neither the fragment nor any view.
    tvView.setOnClickListener(null);
    tvView = null;
  }
}
