/*
 * Connects the layout's views to the activity's fields by id and routes taps on six views to the
 * activity's onClick. The constructor looks up every view under the given root, failing if any
 * required id is absent, and keeps the clickable views so unbind can detach their listeners.
 * unbind clears the target first, so a second call throws, then nulls every bound field and
 * removes each listener.
 */
package com.zalmedor.modules.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MyOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners; iv_finish, ll_contact_seller and
   * ll_contact_phone have no matching field on the activity.
   */
  private View btNegativeView;
  private View btPositiveView;
  private View clExpressView;
  private View finishView;
  private View contactSellerView;
  private View contactPhoneView;

  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    // The unqualified R imported in this file is the xpopupext one, so only tv_title resolves
    // there. Every other id is qualified with com.zalmedor.R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDescri = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_order_status_descri, "field 'tvOrderStatusDescri'", TextView.class);
    // findRequiredView throws IllegalStateException naming the given description if the id is not
    // found under source, and castView does the same if the view is not a Button.
    View view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_negative, "field 'btNegative' and method 'onClick'");
    target.btNegative = Utils.castView(view, com.zalmedor.R.id.bt_negative, "field 'btNegative'", Button.class);
    btNegativeView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted after the
    // first has run, so a fast double tap normally reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.bt_positive, "field 'btPositive' and method 'onClick'");
    target.btPositive = Utils.castView(view, com.zalmedor.R.id.bt_positive, "field 'btPositive'", Button.class);
    btPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clAddressItem = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.cl_address_item, "field 'clAddressItem'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_goods_amount_value, "field 'tvGoodsAmount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_freight_value, "field 'tvFreight'", TextView.class);
    target.tvOrderReference = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_order_reference, "field 'tvOrderReference'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDeliverTime = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_deliver_time, "field 'tvDeliverTime'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_actual_pay_value, "field 'tvActualPay'", TextView.class);
    view = Utils.findRequiredView(source, com.zalmedor.R.id.cl_express, "field 'clExpress' and method 'onClick'");
    target.clExpress = Utils.castView(view, com.zalmedor.R.id.cl_express, "field 'clExpress'", ConstraintLayout.class);
    clExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    // Bound for clicks only; the activity has no field for this view.
    view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_finish, "method 'onClick'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_contact_seller, "method 'onClick'");
    contactSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_contact_phone, "method 'onClick'");
    contactPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderDetailActivity target = this.target;
    // Reading and then nulling target makes a second unbind fail with IllegalStateException
    // instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusDescri = null;
    target.btNegative = null;
    target.btPositive = null;
    target.clAddressItem = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvShopName = null;
    target.rv = null;
    target.tvGoodsAmount = null;
    target.tvFreight = null;
    target.tvOrderReference = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvDeliverTime = null;
    target.tvActualPay = null;
    target.clExpress = null;
    target.tvExpressNumber = null;

    // Detaching the listeners releases the anonymous classes that hold the activity as target.
    btNegativeView.setOnClickListener(null);
    btNegativeView = null;
    btPositiveView.setOnClickListener(null);
    btPositiveView = null;
    clExpressView.setOnClickListener(null);
    clExpressView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    contactSellerView.setOnClickListener(null);
    contactSellerView = null;
    contactPhoneView.setOnClickListener(null);
    contactPhoneView = null;
  }
}
