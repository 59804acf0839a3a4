/*
 * Shows one order's details and drives its status actions. The status passed in the launch intent
 * is replaced by the server's status each time the presenter delivers the order to
 * queryInfoSuccess, which fills the address, goods list, amounts and times and relabels the two
 * action buttons. The order is fetched again on every onResume and after each cancel or confirm
 * success, and those successes also post a RefreshEvent carrying the status. For unpaid orders a
 * Handler counts the close time down once per second. When it reaches zero, it posts a refresh and
 * shows a dialog whose confirm button finishes the screen.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.MainOrderDetailBean;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.RefundInfoBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.goods.activity.GoodsDetailActivity;
import com.zalmedor.modules.mine.adapter.MyOrderListAdapter;
import com.zalmedor.modules.mine.mvp.persenter.MyOrderDetailPresenter;
import com.zalmedor.modules.mine.mvp.view.MyOrderDetailView;
import com.zalmedor.utils.CallPhoneUtil;
import com.zalmedor.utils.DateUtil;
import com.zalmedor.utils.TextUtil;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailPresenter> implements MyOrderDetailView {


    /**
     * Bound with the id from the xpopupext R class rather than this app's R; the binding class
     * looks it up the same way.
     */
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_descri)
    TextView tvOrderStatusDescri;
    @BindView(R.id.bt_negative)
    Button btNegative;
    @BindView(R.id.bt_positive)
    Button btPositive;
    @BindView(R.id.cl_address_item)
    ConstraintLayout clAddressItem;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_goods_amount_value)
    TextView tvGoodsAmount;
    @BindView(R.id.tv_freight_value)
    TextView tvFreight;
    @BindView(R.id.tv_order_reference)
    TextView tvOrderReference;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_deliver_time)
    TextView tvDeliverTime;
    @BindView(R.id.tv_actual_pay_value)
    TextView tvActualPay;
    @BindView(R.id.cl_express)
    ConstraintLayout clExpress;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;


    /**
     * Intent extra keys written by start and read in initView and initData.
     */
    public static final String ORDER_ID = "order_id";
    public static final String ORDER_STATUS = "order_status";

    private String orderId;//订单id
    /**
     * Set from the intent in initView, defaulting to -1 when the extra is absent, then overwritten
     * by each successful query; the button handlers and success callbacks branch on whatever it
     * holds at that moment.
     */
    private int orderStatus;//订单状态
    /**
     * Created on the first showLoadingDialog and reused afterwards.
     */
    private WaitDialog waitDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public MyOrderDetailPresenter createPresenter() {
        return new MyOrderDetailPresenter(this);
    }

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity(this, 1);
        tvTitle.setText(getString(R.string.order_detail));
        // Stored in the intent field so initData can read the order id from it; initData therefore
        // relies on initView having run first.
        intent = getIntent();
        orderStatus = intent.getIntExtra(ORDER_STATUS,-1);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyOrderListAdapter(this);
        rv.setAdapter(adapter);
        // Items exist only after queryInfoSuccess passes the order to the adapter, by which point
        // orderBean is set, so reading its store id here finds a loaded order.
        adapter.setOnItemClickListener(new MyOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MainOrderDetailBean.OrderDetailsListBean orderDetailsBean) {
                GoodsDetailActivity.start(MyOrderDetailActivity.this, String.valueOf(orderBean.getStoreId()), orderDetailsBean.getItemId());
            }
        });
        adapter.setOnRefundClickItemListener(new MyOrderListAdapter.OnRefundClickItemListener() {
            @Override
            public void onRefundCallback(int position, RefundInfoBean refundInfoBean) {

                // The store phone and name come from the order, not the refund entry, and are
                // copied in before the bean travels as an extra to the after-sales screen.
                refundInfoBean.setStorePhone(orderBean.getStorePhone());
                refundInfoBean.setStoreName(orderBean.getStoreName());
                Intent intent = new Intent(MyOrderDetailActivity.this, ApplyAfterSalesDetailActivity.class);
                intent.putExtra("refund_order_info", refundInfoBean);
                startActivity(intent);
            }
        });
    }

    private Intent intent;

    @Override
    public void initData() {
        MyApplication.getInstance().addActivity(this, 1);
        orderId = intent.getStringExtra(ORDER_ID);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches again on every resume, including the first, so coming back from the after-sales
        // or express screens shows the current status.
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_finish, R.id.bt_negative, R.id.bt_positive, R.id.cl_express,R.id.ll_contact_seller,R.id.ll_contact_phone})
    public void onClick(View view) {
        // One handler for all six bound views; the two action buttons act according to the current
        // orderStatus.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.bt_negative:
                takeNegativeAction(orderStatus);
                break;
            case R.id.bt_positive:
                takePositiveAction(orderStatus);
                break;
            case R.id.cl_express:
                ExpressDetailActivity.start(MyOrderDetailActivity.this, orderId);
                break;
            case R.id.ll_contact_seller://联系商家
                // Store contact needs the loaded order; until the first query succeeds, orderBean
                // is null and only a toast is shown.
                if(orderBean == null){
                    showToast("获取商家信息失败！");
                }else {
                    UIHelper.startC2CChat(this,orderBean.getStorePhone(),orderBean.getStoreName());
                }
                break;

            case R.id.ll_contact_phone://拨打商家电话
                if(orderBean == null){
                    showToast("获取商家信息失败！");
                }else {
                    CallPhoneUtil.callPhone(this,orderBean.getStorePhone());
                }
                break;
        }
    }

    /**
     * Status 1 cancels the unpaid order, status 2 asks for a refund. Any other status is ignored,
     * and the negative button is hidden for statuses 2 to 99 anyway.
     */
    private void takeNegativeAction(int orderStatus) {
        if (orderStatus == 1) {
            mPresenter.cancelOrder(orderId);
        } else if (orderStatus == 2) {
            mPresenter.askToCancelOrder(orderId, orderBean);
        }
    }

    /**
     * Status 1 pays, 2 asks to cancel just as the negative button does, 3 asks to confirm the
     * handover, and 4 only shows a toast saying reviews are not open; other statuses, including 5
     * and 99 where the button is hidden, do nothing.
     */
    private void takePositiveAction(int orderStatus) {
        if (orderStatus == 1) {
            mPresenter.payOrder(orderId);
        } else if (orderStatus == 2) {
            mPresenter.askToCancelOrder(orderId, orderBean);
        } else if (orderStatus == 3) {
            mPresenter.askToConfirmOrder(orderId);
        } else if (orderStatus == 4) {
            //去评价
            showToast("评价功能暂未开放");
        }
    }

    private MainOrderDetailBean orderBean;
    private MyOrderListAdapter adapter;

    @Override
    public void queryInfoSuccess(final MainOrderDetailBean orderInfo) {
        // The server status replaces the intent value here, so later button taps and success
        // callbacks act on the fresh status.
        orderBean = orderInfo;
        orderStatus = orderBean.getStatus();
        // postType 1 hides the address block; any other value fills it, with state, city and
        // district joined with no separator.
        if (orderBean.getPostType() == 1) {
            //自提
            clAddressItem.setVisibility(View.GONE);
        } else {
            //邮寄
            tvName.setText(orderBean.getName());
            tvPhone.setText(orderBean.getPhone());
            tvAddress.setText(orderBean.getState() + orderBean.getCity() + orderBean.getDistrict());
        }
        adapter.setData(orderBean);
        // Creation, payment and consign times are read from the first detail entry, so the list
        // must hold at least one item or get(0) throws.
        MainOrderDetailBean.OrderDetailsListBean firstChildDetailBean = orderInfo.getOrderDetailsList().get(0);
        //订单状态
        cancelHandleTask();
        if (orderStatus == 1) {
            //待付款
            tvOrderStatus.setText(getString(R.string.pending_payment));
            // closeTime must be a numeric string, or Long.parseLong throws NumberFormatException;
            // this text is overwritten a few lines below by the formatted remaining time.
            tvOrderStatusDescri.setText(DateUtil.formatTime(Long.parseLong(orderInfo.getCloseTime())));
            btNegative.setText(getString(R.string.cancel_order));
            btPositive.setText(getString(R.string.pay_immediate));
            tvPayTime.setVisibility(View.GONE);
            tvDeliverTime.setVisibility(View.GONE);


            String orderDescription = getString(R.string.order_surplus_time,
                    DateUtil.getDate(Long.parseLong(orderBean.getCloseTime())),
                    DateUtil.getHour(Long.parseLong(orderBean.getCloseTime())),
                    DateUtil.getMinute(Long.parseLong(orderBean.getCloseTime())),
                    DateUtil.getSecond(Long.parseLong(orderBean.getCloseTime())));
            tvOrderStatusDescri.setText(TextUtil.setNumStrColor(orderDescription));

            // Created once and reused on later queries.
            if (myHandler == null) {
                myHandler = new MyHandler(this);
            }
            // 重新查询时只保留一个倒计时
            cancelHandleTask();
            // The first tick is sent without delay so the text updates at once; later ticks carry
            // no what code, which handleMessage does not check.
            Message hander = myHandler.obtainMessage();
            hander.what = 1;
            hander.obj = Long.parseLong(orderBean.getCloseTime());
            myHandler.sendMessage(hander);

        } else if (orderStatus == 2) {
            // A refundStatus of 1 on the first detail entry switches to the refund-pending texts;
            // in both branches the negative button is hidden and the positive button still calls
            // askToCancelOrder.
            if(orderBean.getOrderDetailsList().get(0).getRefundStatus() == 1 ){     //退款中
                //待发货
                tvOrderStatus.setText(getString(R.string.wait_deliver));
                btNegative.setText(getString(R.string.cancel_order));
                btNegative.setVisibility(View.GONE);
                btPositive.setText("取消付款");
                tvDeliverTime.setVisibility(View.GONE);
                tvOrderStatusDescri.setText("您已提交退款申请，请耐心等待审核");
            }else {
                //待发货
                tvOrderStatus.setText(getString(R.string.wait_deliver));
                btNegative.setText(getString(R.string.cancel_order));
                btNegative.setVisibility(View.GONE);
                btPositive.setText(getString(R.string.cancel_order));
                tvDeliverTime.setVisibility(View.GONE);
                tvOrderStatusDescri.setText(getString(R.string.pending_payment_desrci));
            }
        } else if (orderStatus == 3) {
            //待提货
            tvOrderStatus.setText(getString(R.string.handing_over));
            btNegative.setVisibility(View.GONE);
            btPositive.setText(getString(R.string.confirm_handing_over));
            // The express row, whose tap opens the tracking screen, is made visible only for
            // postType 2.
            if (orderInfo.getPostType() == 2) {
                clExpress.setVisibility(View.VISIBLE);
                tvExpressNumber.setText(getString(R.string.express_number, orderInfo.getLogisticsCode()));
            }
            tvOrderStatusDescri.setText(getString(R.string.handover_desrci));
        } else if (orderStatus == 4) {
            //完成
            tvOrderStatus.setText(getString(R.string.deal_success));
            btNegative.setVisibility(View.GONE);
            btPositive.setText(getString(R.string.immediate_evaluation));
            tvOrderStatusDescri.setText(getString(R.string.complete_desrci));
        } else if (orderStatus == 5) {
            //已关闭
            tvOrderStatus.setText(getString(R.string.order_close));
            tvOrderStatusDescri.setText(getString(R.string.order_close));
            btNegative.setVisibility(View.GONE);
            btPositive.setVisibility(View.GONE);
        } else if(orderStatus==99){
            tvOrderStatus.setText(getString(R.string.overdue_order));
            tvOrderStatusDescri.setText(getString(R.string.overdue_order));
            btNegative.setVisibility(View.GONE);
            btPositive.setVisibility(View.GONE);
        }

        //商家信息
        tvShopName.setText(orderBean.getStoreName());
        // The listener is set again on every query and reads orderBean when tapped, so it always
        // uses the latest order.
        tvShopName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.goShop(MyOrderDetailActivity.this,orderBean.getStoreId(),orderBean.getStoreName());
            }
        });

        tvGoodsAmount.setText(getString(R.string.pay_amount, orderBean.getTotalPay()));
        // A null postFee is shown as "0.0".
        tvFreight.setText(getString(R.string.pay_amount, orderBean.getPostFee() == null ? "0.0" : orderBean.getPostFee()));
        tvActualPay.setText(getString(R.string.pay_amount, orderBean.getTotalPay()));
        tvOrderReference.setText(getString(R.string.order_reference, orderBean.getId()));
        tvOrderTime.setText(getString(R.string.order_time, firstChildDetailBean.getCreateTime()));
        // These checks run after the status branch, so they decide the final visibility of the pay
        // and deliver rows whatever that branch set: a row shows only when its time string is
        // non-empty.
        String payTime = firstChildDetailBean.getPaymentTime();
        if (!TextUtils.isEmpty(payTime)) {
            tvPayTime.setText(getString(R.string.pay_time, payTime));
            tvPayTime.setVisibility(View.VISIBLE);
        } else {
            tvPayTime.setVisibility(View.GONE);
        }
        String deliverTime = firstChildDetailBean.getConsignTime();
        if (!TextUtils.isEmpty(deliverTime)) {
            tvDeliverTime.setText(getString(R.string.deliver_time, deliverTime));
            tvDeliverTime.setVisibility(View.VISIBLE);
        } else {
            tvDeliverTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // Stops the countdown before querying again; a RefreshEvent is posted only for statuses 1
        // and 2, using the status held before the refresh.
        cancelHandleTask();
        if (orderStatus == 1) {
            EventBus.getDefault().post(new MessageEvent.RefreshEvent(1));
        }else if(orderStatus == 2){
            EventBus.getDefault().post(new MessageEvent.RefreshEvent(2));
        }
        mPresenter.getOrderInfo(orderId);
    }

    @Override
    public void confirmSuccess() {
        // Posts a refresh only if the order was awaiting handover (status 3), then queries again
        // so the page shows the new status.
        if (orderStatus == 3) {
            EventBus.getDefault().post(new MessageEvent.RefreshEvent(3));
        }
        mPresenter.getOrderInfo(orderId);
    }

    /**
     * 待付款订单的关闭倒计时，每秒刷新一次
     */
    class MyHandler extends Handler {
        private WeakReference<MyOrderDetailActivity> weakReference;

        public MyHandler(MyOrderDetailActivity activity) {
            weakReference = new WeakReference<MyOrderDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Nothing is done once the weak reference has been cleared.
            final MyOrderDetailActivity activity = weakReference.get();
            if (activity != null) {
                // msg.obj holds the remaining time in milliseconds as a boxed long; the cast fails
                // for any other type.
                long time = (long) msg.obj;

                String orderDescription = getString(R.string.order_surplus_time,
                        DateUtil.getDate(time),
                        DateUtil.getHour(time),
                        DateUtil.getMinute(time),
                        DateUtil.getSecond(time));
                tvOrderStatusDescri.setText(TextUtil.setNumStrColor(orderDescription));


                // Each tick shows the value, then subtracts 1000. Starting from 3000: it shows
                // 3000 and sends 2000, shows 2000 and sends 1000, then shows 1000 and reaches 0,
                // so the dialog appears in the same tick that shows 1000.
                time = time - 1000;
                if (time <= 0) {
                    // At zero the lists are told to refresh status 1, and a dialog that back and
                    // outside taps cannot dismiss asks the user to order again; confirming
                    // finishes the screen, and no further tick is queued.
                    EventBus.getDefault().post(new MessageEvent.RefreshEvent(1));
                    new XPopup.Builder(activity)
                            .hasShadowBg(true)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new SimpleCallback())
                            .asConfirm("提示", "订单已关闭,请重新下单!",
                                    "",
                                    "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            finish();
                                        }
                                    }, null, true)
                            .show();
                    return;
                }

                // The next tick is queued through the activity's myHandler field, which is this
                // same instance.
                Message hander = myHandler.obtainMessage();
                hander.obj = time;
                sendMessageDelayed(hander, 1000);

            }
        }
    }

    private MyHandler myHandler;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the countdown stops with the screen.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Passing null removes every pending message and callback on the handler, which here are the
     * countdown ticks.
     */
    private void cancelHandleTask() {
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Launch helper; the status passed here drives the buttons only until the first query replaces
     * it.
     */
    public static void start(Context context, String orderId, int orderStatus) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(ORDER_STATUS, orderStatus);
        context.startActivity(intent);
    }
}
