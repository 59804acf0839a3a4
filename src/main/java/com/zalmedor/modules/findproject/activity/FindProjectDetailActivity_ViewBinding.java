/*
 * Connects FindProjectDetailActivity's view fields and click handler to its layout. The
 * constructor looks up each required view in a source view and assigns it to the matching field.
 * It puts a debounced click listener on six views, and each listener forwards to the activity's
 * onClick. unbind later clears the fields and removes those listeners. It must be called at most
 * once per instance.
 */
package com.zalmedor.modules.findproject.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.youth.banner.Banner;

public class FindProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared; it is set to null there to mark the binding as
   * released.
   */
  private FindProjectDetailActivity target;

  /**
   * These click views are kept so that unbind can detach their listeners later.
   */
  private View view7f0a02f3;

  private View view7f0a02ff;

  private View view7f0a0083;

  private View view7f0a014f;

  private View view7f0a04d0;

  private View view7f0a040a;

  public FindProjectDetailActivity_ViewBinding(FindProjectDetailActivity target) {
    // Without an explicit source, views are searched in the activity window's decor view, i.e. the
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public FindProjectDetailActivity_ViewBinding(final FindProjectDetailActivity target, View source) {
    this.target = target;

    // The unqualified R here is the imported com.lxj.xpopupext.R, so tv_title is resolved from
    // that library's ids, while every other lookup names com.zalmedor.R in full.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup fails with an exception when the view is absent or has another type, so the
    // layout must contain every one of these ids.
    target.banner = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.banner, "field 'banner'", Banner.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvInvestmentFund = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_investment_fund, "field 'tvInvestmentFund'", TextView.class);
    target.tvProportion = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_proportion_value, "field 'tvProportion'", TextView.class);
    target.tvLimitValue = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_limit_value, "field 'tvLimitValue'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyCreateTime = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_company_create_time, "field 'tvCompanyCreateTime'", TextView.class);
    target.tvCompanyBusinessScope = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_company_business_scope, "field 'tvCompanyBusinessScope'", TextView.class);
    target.tvLinkMan = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_linkman, "field 'tvLinkMan'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvFinancingWay = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_way_of_financing, "field 'tvFinancingWay'", TextView.class);
    target.tvFinancingPurposes = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_financing_purposes, "field 'tvFinancingPurposes'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvProjectSummarize = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_project_summarize, "field 'tvProjectSummarize'", TextView.class);
    target.tvProjectIntroduce = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_project_introduce, "field 'tvProjectIntroduce'", TextView.class);
    target.tvProgramme = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_programme, "field 'tvProgramme'", TextView.class);
    target.tvFinancingDemand = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_financing_demand, "field 'tvFinancingDemand'", TextView.class);
    target.wv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.wv, "field 'wv'", WebView.class);
    // The click views are only checked to exist and are not cast, since only setOnClickListener is
    // needed.
    View view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
    view7f0a02f3 = view;
    // The debouncing listener drops a second click arriving in quick succession, so a double tap
    // cannot, for example, finish or navigate twice; the activity tells the views apart by id in
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_collect, "method 'onClick'");
    view7f0a02ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt, "method 'onClick'");
    view7f0a0083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.cl_shop_info, "method 'onClick'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_shop, "method 'onClick'");
    view7f0a04d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_customer_service, "method 'onClick'");
    view7f0a040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindProjectDetailActivity target = this.target;
    // target is read and then nulled at once, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after it is unbound.
    target.tvTitle = null;
    target.banner = null;
    target.tvProjectName = null;
    target.tvInvestmentFund = null;
    target.tvProportion = null;
    target.tvLimitValue = null;
    target.tvCompanyName = null;
    target.tvCompanyCreateTime = null;
    target.tvCompanyBusinessScope = null;
    target.tvLinkMan = null;
    target.tvAddress = null;
    target.tvIndustry = null;
    target.tvFinancingWay = null;
    target.tvFinancingPurposes = null;
    target.tvCreateTime = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvProjectSummarize = null;
    target.tvProjectIntroduce = null;
    target.tvProgramme = null;
    target.tvFinancingDemand = null;
    target.wv = null;

    // Each listener captures target, so it is removed and the view reference dropped to release
    // the activity.
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
    view7f0a02ff.setOnClickListener(null);
    view7f0a02ff = null;
    view7f0a0083.setOnClickListener(null);
    view7f0a0083 = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
    view7f0a04d0.setOnClickListener(null);
    view7f0a04d0 = null;
    view7f0a040a.setOnClickListener(null);
    view7f0a040a = null;
  }
}
