/*
 * Connects MineFragment to a given view tree in one pass. Twenty views are stored in the
 * fragment's fields, and twenty-three views forward their clicks to the fragment's single onClick;
 * iv_avatar and iv_set_up_shop serve as both. Each id must be present, and each field's view must
 * have the declared class, or the constructor throws partway through. The binder keeps the
 * fragment and each clicked view. unbind clears the twenty fields, then removes and forgets the
 * twenty-three listeners, and accepts only one call.
 */
package com.zalmedor.modules.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalmedor.R;

/**
 * Binds MineFragment's 20 view fields from the view passed in and sends clicks from 23 views to
 * onClick. unbind undoes both.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value marks the bindings as
   * released.
   */
  private MineFragment target;

  /**
   * This field and the ones below hold the twenty-three clicked views only so that unbind can
   * detach their listeners. Nothing else reads them.
   */
  private View ivAvatarView;

  private View ivSetUpShopView;

  private View llPublishDemandView;

  private View llPublishGoodsView;

  private View clRealNameAuthView;

  private View clBindBankCardView;

  private View ivLeftView;

  private View llBidsReceivedView;

  private View llMyMessageView;

  private View llJinjinView;

  private View llCollectionView;

  private View llBrowseHistoryView;

  private View llFollowShopView;

  private View llOrdersView;

  private View clHandingOverView;

  private View clPendingPaymentView;

  private View llCompletedView;

  private View clWaitDeliverView;

  private View llRefundView;

  private View tvWithdrawView;

  private View ivShopCartView;

  private View llSellGoodsView;

  private View llDecorateShopView;

  /**
   * Binding runs in a fixed order: first the two views that are both field and click target, then
   * eighteen plain fields, then twenty-one click-only views. An exception on any lookup leaves the
   * earlier fields set and the later ones unset, with listeners already attached to the views
   * found before it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both uses, and the description names both the field and the method, so an
    // error message covers both.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    // castView throws IllegalStateException if the view at iv_avatar is not an ImageView. The
    // listener below goes on this same object.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    // Each listener captures the final target parameter, so it keeps the fragment reachable until
    // unbind sets the view's listener to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing base class drops a click that arrives in the same frame as an earlier
        // click on any debounced view, so two taps at once run onClick only once.
        target.onClick(p0);
      }
    });
    // Handled like iv_avatar: stored in ivSetUpShop and also sent to onClick.
    view = Utils.findRequiredView(source, R.id.iv_set_up_shop, "field 'ivSetUpShop' and method 'onClick'");
    target.ivSetUpShop = Utils.castView(view, R.id.iv_set_up_shop, "field 'ivSetUpShop'", ImageView.class);
    ivSetUpShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plain fields from here on get no listener. Each lookup both finds the view and checks
    // its type, throwing if the id is missing or the class differs.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvShopCartAmount = Utils.findRequiredViewAsType(source, R.id.tv_shop_cart_amount, "field 'tvShopCartAmount'", TextView.class);
    target.tvCollectGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_collect_goods_amount, "field 'tvCollectGoodsAmount'", TextView.class);
    // tvFootPrintAmount reads its view from tv_browse_history_amount. Field names and ids need not
    // match; only the id decides which view is bound.
    target.tvFootPrintAmount = Utils.findRequiredViewAsType(source, R.id.tv_browse_history_amount, "field 'tvFootPrintAmount'", TextView.class);
    target.tvCollectShopAmount = Utils.findRequiredViewAsType(source, R.id.tv_collect_shop_amount, "field 'tvCollectShopAmount'", TextView.class);
    target.tvSellGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_sell_goods_amount, "field 'tvSellGoodsAmount'", TextView.class);
    target.tvPendingPaymentNum = Utils.findRequiredViewAsType(source, R.id.tv_pending_payment_num, "field 'tvPendingPaymentNum'", TextView.class);
    target.tvWaitDeliverNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_deliver_num, "field 'tvWaitDeliverNum'", TextView.class);
    target.tvHandingOverNum = Utils.findRequiredViewAsType(source, R.id.tv_handing_over_num, "field 'tvHandingOverNum'", TextView.class);
    target.tvCompletedNum = Utils.findRequiredViewAsType(source, R.id.tv_completed_num, "field 'tvCompletedNum'", TextView.class);
    target.tvRefundAfterSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundAfterSaleNum'", TextView.class);
    // srf must be a SmartRefreshLayout, the refresh container class this binder imports.
    target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SmartRefreshLayout.class);
    // llShopData is typed as CardView, so the view under ll_shop_data must be a CardView or a
    // subclass.
    target.llShopData = Utils.findRequiredViewAsType(source, R.id.ll_shop_data, "field 'llShopData'", CardView.class);
    target.tvCustomerPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_customer_pay_amount, "field 'tvCustomerPayAmount'", TextView.class);
    target.tvPayOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_amount, "field 'tvPayOrderAmount'", TextView.class);
    target.tvVisitAmount = Utils.findRequiredViewAsType(source, R.id.tv_visit_amount, "field 'tvVisitAmount'", TextView.class);
    target.tvConvertRate = Utils.findRequiredViewAsType(source, R.id.tv_convert_rate, "field 'tvConvertRate'", TextView.class);
    // From here on, each view is bound only for clicks. It gets no field in the fragment, just a
    // listener and a holder in this binder.
    view = Utils.findRequiredView(source, R.id.ll_publish_demand, "method 'onClick'");
    llPublishDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_publish_goods and ll_publish_demand are looked up separately, so each needs its own id in
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_publish_goods, "method 'onClick'");
    llPublishGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cl_real_name_auth and cl_bind_bank_card follow the same pattern. The view's class is never
    // checked, because only setOnClickListener is used on it.
    view = Utils.findRequiredView(source, R.id.cl_real_name_auth, "method 'onClick'");
    clRealNameAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bind_bank_card, "method 'onClick'");
    clBindBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredView does no cast, so iv_left may be of any view class.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bids_received, "method 'onClick'");
    llBidsReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_message, "method 'onClick'");
    llMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All twenty-three listeners call the same onClick, which receives the clicked view as p0 and
    // must choose its action from that view.
    view = Utils.findRequiredView(source, R.id.ll_jinjin, "method 'onClick'");
    llJinjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_browse_history, "method 'onClick'");
    llBrowseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow_shop, "method 'onClick'");
    llFollowShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orders, "method 'onClick'");
    llOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_handing_over, "method 'onClick'");
    clHandingOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_pending_payment, "method 'onClick'");
    clPendingPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed, "method 'onClick'");
    llCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_wait_deliver, "method 'onClick'");
    clWaitDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onClick'");
    llRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is written in camel case, unlike the snake case ids around it, and the lookup
    // matches it only as written.
    view = Utils.findRequiredView(source, R.id.ivShopCart, "method 'onClick'");
    ivShopCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_goods, "method 'onClick'");
    llSellGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last binding; once it returns, every field and listener above is in place.
    view = Utils.findRequiredView(source, R.id.ll_decorate_shop, "method 'onClick'");
    llDecorateShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases in two stages, first the fields on the fragment and then the listeners, so that after
   * it returns neither the fragment nor this binder holds any of the bound views.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fragment can still be reached after this.target is cleared.
    MineFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding its old views once bindings are released; any
    // later use of a field sees null.
    target.ivAvatar = null;
    target.ivSetUpShop = null;
    target.tvName = null;
    target.tvAccountBalance = null;
    target.tvShopCartAmount = null;
    target.tvCollectGoodsAmount = null;
    target.tvFootPrintAmount = null;
    target.tvCollectShopAmount = null;
    target.tvSellGoodsAmount = null;
    target.tvPendingPaymentNum = null;
    target.tvWaitDeliverNum = null;
    target.tvHandingOverNum = null;
    target.tvCompletedNum = null;
    target.tvRefundAfterSaleNum = null;
    target.srf = null;
    target.llShopData = null;
    target.tvCustomerPayAmount = null;
    target.tvPayOrderAmount = null;
    target.tvVisitAmount = null;
    target.tvConvertRate = null;

    // Each setOnClickListener(null) removes the listener that captured the fragment, and then the
    // holder is nulled, so the view no longer reaches the fragment through this binder.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivSetUpShopView.setOnClickListener(null);
    ivSetUpShopView = null;
    llPublishDemandView.setOnClickListener(null);
    llPublishDemandView = null;
    llPublishGoodsView.setOnClickListener(null);
    llPublishGoodsView = null;
    clRealNameAuthView.setOnClickListener(null);
    clRealNameAuthView = null;
    clBindBankCardView.setOnClickListener(null);
    clBindBankCardView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llBidsReceivedView.setOnClickListener(null);
    llBidsReceivedView = null;
    llMyMessageView.setOnClickListener(null);
    llMyMessageView = null;
    llJinjinView.setOnClickListener(null);
    llJinjinView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llBrowseHistoryView.setOnClickListener(null);
    llBrowseHistoryView = null;
    llFollowShopView.setOnClickListener(null);
    llFollowShopView = null;
    llOrdersView.setOnClickListener(null);
    llOrdersView = null;
    clHandingOverView.setOnClickListener(null);
    clHandingOverView = null;
    clPendingPaymentView.setOnClickListener(null);
    clPendingPaymentView = null;
    llCompletedView.setOnClickListener(null);
    llCompletedView = null;
    clWaitDeliverView.setOnClickListener(null);
    clWaitDeliverView = null;
    llRefundView.setOnClickListener(null);
    llRefundView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    ivShopCartView.setOnClickListener(null);
    ivShopCartView = null;
    llSellGoodsView.setOnClickListener(null);
    llSellGoodsView = null;
    // The order of these removals does not matter; each view and its holder are handled
    // independently.
    llDecorateShopView.setOnClickListener(null);
    llDecorateShopView = null;
  }
}
