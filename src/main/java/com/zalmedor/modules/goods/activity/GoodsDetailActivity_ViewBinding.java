/*
 * Connects a GoodsDetailActivity to the views of its layout through the ButterKnife Unbinder
 * contract. The two-argument constructor looks up each view by ID under the given root and stores
 * typed references in the activity's fields. It also attaches debounced click listeners, and every
 * one of them forwards to the activity's single onClick method, which tells the views apart by ID.
 * Views that only need a click handler are kept in private fields of this class rather than in the
 * activity, so unbind can detach their listeners later. unbind may run once after construction and
 * clears both the activity's fields and the listeners.
 */
package com.zalmedor.modules.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Each of these view fields keeps a clicked view so unbind can remove its listener. Where the
   * activity also has a field for the view, both hold the same object.
   */
  private View llShopView;

  private View llCustomerServiceView;

  private View clShopInfoView;

  private View ivCollectView;

  private View closeView;

  private View ivShopCartView;

  private View ivShareView;

  private View btAddGoodsCarView;

  private View btBuyView;

  /**
   * Uses the window's decor view as the search root, so every ID bound below must exist somewhere
   * in the activity's window.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the ID is absent or
    // the view has another type. A layout change that drops or retypes a view therefore fails
    // here, at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // Views that are both stored and clickable are fetched once untyped and then cast, so the same
    // instance goes into the activity field and gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    // The debouncing listener drops a click that arrives before its re-enable has run on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onClick'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAttribute = Utils.findRequiredViewAsType(source, R.id.rv_attribute, "field 'rvAttribute'", RecyclerView.class);
    target.clMenu = Utils.findRequiredViewAsType(source, R.id.cl_menu, "field 'clMenu'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.cl_shop_info, "field 'clShopInfo' and method 'onClick'");
    target.clShopInfo = Utils.castView(view, R.id.cl_shop_info, "field 'clShopInfo'", ConstraintLayout.class);
    clShopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShopLogo = Utils.findRequiredViewAsType(source, 2131362651, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llDescriptionImages = Utils.findRequiredViewAsType(source, R.id.ll_description_image_container, "field 'llDescriptionImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no activity field; only its listener is wired, and closeView keeps the
    // reference needed to remove it.
    view = Utils.findRequiredView(source, 2131362547, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "method 'onClick'");
    ivShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_goods_car, "method 'onClick'");
    btAddGoodsCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
    btBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets, any use of these view fields in the activity sees null.
    target.tvTitle = null;
    target.banner = null;
    target.llShop = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.llCustomerService = null;
    target.rvAttribute = null;
    target.clMenu = null;
    target.clShopInfo = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.llDescriptionImages = null;
    target.ivCollect = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it reachable through their click handlers.
    llShopView.setOnClickListener(null);
    llShopView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    clShopInfoView.setOnClickListener(null);
    clShopInfoView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    ivShopCartView.setOnClickListener(null);
    ivShopCartView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    btAddGoodsCarView.setOnClickListener(null);
    btAddGoodsCarView = null;
    btBuyView.setOnClickListener(null);
    btBuyView = null;
  }
}
