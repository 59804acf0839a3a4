/*
 * Binds an OrderDetailActivity's fields to its layout views and routes clicks on five views to its
 * onClick, using the ButterKnife Unbinder contract. The constructor resolves every ID under the
 * source view and throws at once if one is missing or has the wrong type. It then wires debounced
 * listeners, and unbind reverses all of this once. The two payment icons are stored in the
 * activity and also kept here for listener removal, while the close, address and pay views are
 * kept only here.
 */
package com.zalmedor.modules.goods.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalmedor.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value means the bindings are already cleared.
   */
  private OrderDetailActivity target;

  private View ivWXSelectStatusView;

  private View ivZFBSelectStatusView;

  private View closeView;

  private View llAddressView;

  private View btPayView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the window's decor view, so the IDs can sit anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Plain views are only looked up and typed. They get no listener, so unbind just nulls them.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lxj.xpopupext.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tv_parameter, "field 'tvParameter'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvGoodsTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_money, "field 'tvGoodsTotalMoney'", TextView.class);
    target.tvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'tvTruePrice'", TextView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address_tip, "field 'tvNoAddress'", TextView.class);
    target.clAddressDetail = Utils.findRequiredViewAsType(source, R.id.cl_address_detail, "field 'clAddressDetail'", ConstraintLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    // Fetched untyped first so the same instance can be cast into the activity field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_wx_select_status, "field 'ivWXSelectStatus' and method 'onClick'");
    target.ivWXSelectStatus = Utils.castView(view, R.id.iv_wx_select_status, "field 'ivWXSelectStatus'", ImageView.class);
    ivWXSelectStatusView = view;
    // Each click goes to the activity's single onClick, which switches on the view's ID. The
    // debouncing drops a click that arrives before the previous click's re-enable has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zfb_select_status, "field 'ivZFBSelectStatus' and method 'onClick'");
    target.ivZFBSelectStatus = Utils.castView(view, R.id.iv_zfb_select_status, "field 'ivZFBSelectStatus'", ImageView.class);
    ivZFBSelectStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Close view: the activity's onClick handles it, but no activity field stores it.
    view = Utils.findRequiredView(source, 2131362547, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "method 'onClick'");
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Throws on a second call, so callers must unbind once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets, any use of these view fields in the activity sees null.
    target.tvTitle = null;
    target.tvConsignee = null;
    target.tvPhone = null;
    target.tvShippingAddress = null;
    target.tvShopName = null;
    target.tvGoodsName = null;
    target.tvParameter = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvTotalPrice = null;
    target.tvGoodsTotalMoney = null;
    target.tvTruePrice = null;
    target.tvNoAddress = null;
    target.clAddressDetail = null;
    target.ivGoods = null;
    target.ivWXSelectStatus = null;
    target.ivZFBSelectStatus = null;

    // Detaching the listeners releases the anonymous classes that capture the activity, so the
    // views stop keeping it reachable.
    ivWXSelectStatusView.setOnClickListener(null);
    ivWXSelectStatusView = null;
    ivZFBSelectStatusView.setOnClickListener(null);
    ivZFBSelectStatusView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
  }
}
