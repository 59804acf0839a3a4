/*
 * Connects HomeFragment to its inflated layout: the constructor looks up ten views for the
 * fragment's fields and gives fifteen views click listeners that all forward to
 * HomeFragment.onClick. Every lookup is required, so a missing id or a view of the wrong type
 * fails during construction. The clickable views are also kept here so that unbind can remove
 * their listeners. unbind nulls the fragment's view fields and detaches every listener, and it can
 * run only once per binding.
 */
package com.zalmedor.modules.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  /**
   * Each of these keeps one clicked view so unbind can remove its listener; three of the same
   * views are also stored in the fragment's fields.
   */
  private View llMoreView;
  private View tvStartBusinessInvestmentView;
  private View tvEnterpriseServiceView;
  private View ivMessageView;
  private View searchView;
  private View llCompanyTransferView;
  private View llBricksAndMortarTradingView;
  private View llVirtualShopTransactionView;
  private View llTrademarkTradingView;
  private View llPatentTradingView;
  private View llCopyrightTradingView;
  private View ivConsultView;
  private View ivDemandSquareView;
  private View ivPublishDemandView;
  private View ivVentureCapitalView;

  /**
   * source is the root view searched for every id; target is stored first so unbind can later
   * reach the same fragment.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception message when the view is missing or has
    // the wrong type.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llSearch'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.llLoadStatus = Utils.findRequiredViewAsType(source, R.id.ll_load_status, "field 'llLoadStatus'", LinearLayout.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    // Views that are both a field and a click target are found once as a plain View, then cast for
    // the field, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onClick'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // finished dispatching; the click that gets through goes to HomeFragment.onClick, which
    // branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_business_investment, "field 'tvStartBusinessInvestment' and method 'onClick'");
    target.tvStartBusinessInvestment = Utils.castView(view, R.id.tv_start_business_investment, "field 'tvStartBusinessInvestment'", TextView.class);
    tvStartBusinessInvestmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enterprise_service, "field 'tvEnterpriseService' and method 'onClick'");
    target.tvEnterpriseService = Utils.castView(view, R.id.tv_enterprise_service, "field 'tvEnterpriseService'", TextView.class);
    tvEnterpriseServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views are not stored in the fragment; this binding's field is their only
    // reference here.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onClick'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_company_transfer, "method 'onClick'");
    llCompanyTransferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bricks_and_mortar_trading, "method 'onClick'");
    llBricksAndMortarTradingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_virtual_shop_transaction, "method 'onClick'");
    llVirtualShopTransactionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trademark_trading, "method 'onClick'");
    llTrademarkTradingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_patent_trading, "method 'onClick'");
    llPatentTradingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copyright_trading, "method 'onClick'");
    llCopyrightTradingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_consult, "method 'onClick'");
    ivConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_demand_square, "method 'onClick'");
    ivDemandSquareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_demand, "method 'onClick'");
    ivPublishDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_venture_capital, "method 'onClick'");
    ivVentureCapitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of working on references that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // After this the fragment holds no references to the bound views.
    target.llSearch = null;
    target.banner = null;
    target.vp = null;
    target.srf = null;
    target.rvGoods = null;
    target.llLoadStatus = null;
    target.tvBanner = null;
    target.llMore = null;
    target.tvStartBusinessInvestment = null;
    target.tvEnterpriseService = null;

    // Removing each listener drops the view's reference to the listener and, through it, to the
    // fragment; the view field is nulled right after.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvStartBusinessInvestmentView.setOnClickListener(null);
    tvStartBusinessInvestmentView = null;
    tvEnterpriseServiceView.setOnClickListener(null);
    tvEnterpriseServiceView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    llCompanyTransferView.setOnClickListener(null);
    llCompanyTransferView = null;
    llBricksAndMortarTradingView.setOnClickListener(null);
    llBricksAndMortarTradingView = null;
    llVirtualShopTransactionView.setOnClickListener(null);
    llVirtualShopTransactionView = null;
    llTrademarkTradingView.setOnClickListener(null);
    llTrademarkTradingView = null;
    llPatentTradingView.setOnClickListener(null);
    llPatentTradingView = null;
    llCopyrightTradingView.setOnClickListener(null);
    llCopyrightTradingView = null;
    ivConsultView.setOnClickListener(null);
    ivConsultView = null;
    ivDemandSquareView.setOnClickListener(null);
    ivDemandSquareView = null;
    ivPublishDemandView.setOnClickListener(null);
    ivPublishDemandView = null;
    ivVentureCapitalView.setOnClickListener(null);
    ivVentureCapitalView = null;
  }
}
