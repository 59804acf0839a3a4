/*
 * Connects the detail activity's fields to views under a root view, sends the clicks of six views
 * to the activity's onClick, and undoes both in unbind. The one-argument constructor uses the
 * activity window's decor view as the root and passes it to the two-argument constructor, which
 * does every lookup. Each view found is written straight into an activity field. Those fields can
 * be used only after construction returns and are null again after unbind. Unbind may run only
 * once, because the cleared target makes a second call throw.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalmedor.R;
import com.zalmedor.view.MyScrollView;
import com.youth.banner.Banner;

public class InnovationProgramDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private InnovationProgramDetailActivity target;

  /**
   * The views that received a click listener are kept in these six fields only so unbind can
   * detach their listeners later.
   */
  private View view7f0a02f3;

  private View view7f0a009d;

  private View view7f0a0095;

  private View view7f0a014f;

  private View view7f0a04d0;

  private View view7f0a040a;

  @UiThread
  public InnovationProgramDetailActivity_ViewBinding(InnovationProgramDetailActivity target) {
    // Binds against the whole window content, so every id looked up below must be somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InnovationProgramDetailActivity_ViewBinding(InnovationProgramDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clBar = Utils.findRequiredViewAsType(source, R.id.cl_bar, "field 'clBar'", ConstraintLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MyScrollView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
    target.tvExpectMoney = Utils.findRequiredViewAsType(source, R.id.tv_expect_money, "field 'tvExpectMoney'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    target.tvBrandBirthplace = Utils.findRequiredViewAsType(source, R.id.tv_brand_birthplace, "field 'tvBrandBirthplace'", TextView.class);
    target.tvConsumer = Utils.findRequiredViewAsType(source, R.id.tv_consumer, "field 'tvConsumer'", TextView.class);
    target.tvJoinArea = Utils.findRequiredViewAsType(source, R.id.tv_join_area, "field 'tvJoinArea'", TextView.class);
    target.tvJoinFee = Utils.findRequiredViewAsType(source, R.id.tv_joining_fee, "field 'tvJoinFee'", TextView.class);
    target.tvEarnestMoney = Utils.findRequiredViewAsType(source, R.id.tv_earnest_money, "field 'tvEarnestMoney'", TextView.class);
    target.tvEquipmentCost = Utils.findRequiredViewAsType(source, R.id.tv_equipment_cost, "field 'tvEquipmentCost'", TextView.class);
    target.tvOtherFee = Utils.findRequiredViewAsType(source, R.id.tv_other_fee, "field 'tvOtherFee'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tlHolder = Utils.findRequiredViewAsType(source, R.id.tl_holder, "field 'tlHolder'", TabLayout.class);
    target.tlReal = Utils.findRequiredViewAsType(source, R.id.tl_real, "field 'tlReal'", TabLayout.class);
    target.wvIntroduce = Utils.findRequiredViewAsType(source, R.id.wv_introduce, "field 'wvIntroduce'", WebView.class);
    target.wvJoinAdvantage = Utils.findRequiredViewAsType(source, R.id.wv_join_advantage, "field 'wvJoinAdvantage'", WebView.class);
    target.wvJoinConditions = Utils.findRequiredViewAsType(source, R.id.wv_join_conditions, "field 'wvJoinConditions'", WebView.class);
    target.wvCompanyProfiles = Utils.findRequiredViewAsType(source, R.id.wv_company_profiles, "field 'wvCompanyProfiles'", WebView.class);
    target.wvProjectDetail = Utils.findRequiredViewAsType(source, R.id.wv_project_detail, "field 'wvProjectDetail'", WebView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    // All six clickable views share the activity's single onClick, so that method has to tell them
    // apart by the view it is passed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a02f3 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_call_phone, "method 'onClick'");
    view7f0a009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_applied_to_join, "method 'onClick'");
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_shop_info, "method 'onClick'");
    view7f0a014f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
    view7f0a04d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onClick'");
    view7f0a040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Gathers the five label views into one list in this fixed order. Each lookup is required, so
    // none is null and the list holds all five: index 0 is tv_introduce and index 4 is
    // tv_project_detail.
    target.tvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_join_advantage, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_join_conditions, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_company_profiles, "field 'tvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvs'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    InnovationProgramDetailActivity target = this.target;
    // Reading and clearing target first makes this a one-shot guard: a second unbind finds null
    // and throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field on the activity is null, so activity code that runs after
    // unbind must not use them.
    target.tvTitle = null;
    target.clBar = null;
    target.banner = null;
    target.msv = null;
    target.tvItemTitle = null;
    target.tvExpectMoney = null;
    target.tvIndustry = null;
    target.tvBrandBirthplace = null;
    target.tvConsumer = null;
    target.tvJoinArea = null;
    target.tvJoinFee = null;
    target.tvEarnestMoney = null;
    target.tvEquipmentCost = null;
    target.tvOtherFee = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tlHolder = null;
    target.tlReal = null;
    target.wvIntroduce = null;
    target.wvJoinAdvantage = null;
    target.wvJoinConditions = null;
    target.wvCompanyProfiles = null;
    target.wvProjectDetail = null;
    target.llDetail = null;
    target.llHead = null;
    target.tvs = null;

    // Removing each listener cuts the link from the view back through the anonymous listener to
    // the activity, and then the field is nulled. This relies on the constructor having set all
    // six fields, which it does whenever it returns normally.
    view7f0a02f3.setOnClickListener(null);
    view7f0a02f3 = null;
    view7f0a009d.setOnClickListener(null);
    view7f0a009d = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a014f.setOnClickListener(null);
    view7f0a014f = null;
    view7f0a04d0.setOnClickListener(null);
    view7f0a04d0 = null;
    view7f0a040a.setOnClickListener(null);
    view7f0a040a = null;
  }
}
