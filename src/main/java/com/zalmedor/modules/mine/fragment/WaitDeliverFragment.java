/*
 * Shows a paged list of orders with status 2 in a pull-to-refresh RecyclerView, where each row's
 * single button either withdraws a pending refund or opens a popup to request one. Refresh and
 * load-more gestures call getData, which stores loadDataType and asks the presenter for a page of
 * 15; the OrderView callbacks use that shared value to replace or append rows and finish the
 * matching spinner. operatePosition records the tapped row so cancelOrderSuccess and
 * applyRefundSuccess can update it later. EventBus delivers RefreshEvents for status 2 from
 * initView until onDestroyView.
 */
package com.zalmedor.modules.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.modules.mine.adapter.OrderListAdapter;
import com.zalmedor.modules.mine.mvp.persenter.WaitDeliverPresenter;
import com.zalmedor.modules.mine.mvp.view.OrderView;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.RefundXpop;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WaitDeliverFragment extends BaseFragment<WaitDeliverPresenter> implements OrderView {

    private static final String TAG = WaitDeliverFragment.class.getName();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoadDataStatus;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private String userId;
    /**
     * Sent as the request's status and compared with RefreshEvent order types.
     */
    private static final int ORDER_STATUS = 2;
    private OrderListAdapter orderListAdapter;
    private WaitDialog waitDialog;
    /**
     * 需要操作的item的下标，例如取消订单
     */
    private int operatePosition = 0;
    /**
     * Next page for load-more: 2 after a refresh, then one higher per appended page.
     */
    private int currentPage = 1;//当前页
    private boolean isFirstLoadData = true;//是否是第一次进入页面拉取数据
    /**
     * Holds only the last page from onGetData; onFailed checks it to decide on the empty view.
     */
    private List<OrderBean.ItemsBean> data = new ArrayList<>();
    /**
     * 加载数据的类型，包括下拉刷新和上拉加载,0是下拉刷新，1是上拉加载
     */
    private int loadDataType = 0;

    @Override
    public WaitDeliverPresenter createPresenter() {
        return new WaitDeliverPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadDataView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read with an empty-string default and sent with every page request.
        userId=(String) new SharedPreferencesHelper(activity).get("user_id","");
        rv.setLayoutManager(new LinearLayoutManager(activity));
        orderListAdapter = new OrderListAdapter(activity);
        rv.setAdapter(orderListAdapter);


        /**
         * 这里只有一个按钮，应该是申请退款的按钮
         * 如果OrderDetailsList状态是1的话，说明退款状态
         * 如果申请退款的状，点击按钮，应该是取消退款
         */
        orderListAdapter.setOnNegativeClickListener(new OrderListAdapter.OnNegativeClickListener() {
            @Override
            public void onNegativeCallback(OrderBean.ItemsBean order, int position) {
                // Kept so the success callbacks can update or remove this row; a later tap
                // overwrites it.
                operatePosition = position;
                // Only the first sub-order's refund status picks the branch: 1 withdraws the
                // refund for all sub-orders, any other value opens the refund popup. An empty
                // detail list throws at get(0).
                if (order.getOrderDetailsList().get(0).getRefundStatus() == 1) {//状态1，取消申请退款
                    // Each id is followed by a comma, e.g. sub-orders 11 and 12 give "11,12,".
                    StringBuffer subOrderId = new StringBuffer();
                    List<OrderBean.ItemsBean.OrderDetailsListBean> list=order.getOrderDetailsList();
                    for (int i = 0; i < list.size(); i++) {
                        OrderBean.ItemsBean.OrderDetailsListBean orderDetailsListBean = list.get(i);
                        subOrderId.append(orderDetailsListBean.getSubOrderId() + ",");
                    }
                    // Unlike the refund request below, the ids go as one joined string rather than
                    // a list.
                    mPresenter.cancelOrderRefundPaid(subOrderId.toString());
                } else {//状态不为1，申请退款
                    RefundXpop xpop = new RefundXpop(activity);
                    xpop.setPositiveItemClick(new RefundXpop.OnPositiveItemClick() {
                        @Override
                        public void onClick(String content) {
                            /**
                             * 提交退款申请
                             */
                            Map<String, Object> map = new HashMap<>();
                            // The popup's text becomes refundMessage, refundType is fixed at 3,
                            // and every sub-order id of the order is sent as a list.
                            map.put("orderId", order.getId());
                            map.put("refundType", 3);
                            map.put("refundMessage", content);


                            List<String> stringlist = new ArrayList<>();
                            List<OrderBean.ItemsBean.OrderDetailsListBean> list=order.getOrderDetailsList();
                            for (int i = 0; i < list.size(); i++) {
                                OrderBean.ItemsBean.OrderDetailsListBean orderDetailsListBean = list.get(i);
                                stringlist.add(orderDetailsListBean.getSubOrderId());
                            }
                            map.put("subOrderIds",stringlist);
                            mPresenter.waitDeliverStatusRefund(map);
                        }
                    });
                    // Nothing is sent unless the popup's positive item hands back the text.
                    new XPopup.Builder(activity).asCustom(
                            xpop).show();
                }
            }
        });


    }

    @Override
    public void initData() {
        // autoRefresh runs the refresh listener, so the first page loads like a pull-down.
        srf.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips the refresh while the views are unbound; otherwise it refreshes on both becoming
        // visible and hidden.
        if(srf!=null) {
            srf.autoRefresh();
        }
    }

    private void initLoadDataView() {
        // Load-more stays off until onGetData receives rows, so an empty or failed first load
        // offers no next page.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Unlike PendingPaymentFragment, held rows aren't cleared here; onGetData replaces
                // them when the page arrives.
                getData(1, 0);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage was already advanced past the last page received.
                getData(currentPage, 1);
            }
        });
    }


    /**
     * 获取数据
     *
     * @param currentPage  当前第几页
     * @param loadDataType 加载数据的类型
     */
    private void getData(int currentPage, int loadDataType) {
        // Lets the asynchronous callbacks tell a refresh (0) from a load-more (1); a newer request
        // overwrites it.
        this.loadDataType = loadDataType;

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", currentPage);
        // Page size is fixed at 15 rows.
        map.put("rows", 15);
        map.put("status", ORDER_STATUS);
        mPresenter.getOrder(map);
    }


    @Override
    public void onGetData(List<OrderBean.ItemsBean> data) {
        this.data.clear();
        this.data.addAll(data);
        // The list may have been hidden by an earlier empty or failed load.
        if (rv.getVisibility() == View.GONE) {
            rv.setVisibility(View.VISIBLE);
        }
        llLoadDataStatus.setVisibility(View.GONE);
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        //下拉刷新
        if (loadDataType == 0) {
            // Page 1 is now shown, so the next load-more asks for page 2.
            currentPage = 2;
            orderListAdapter.setData(data);
        } else {
            //上拉加载更多
            ++currentPage;
            // Appends after currentPage was raised, e.g. 2 to 3 once page 2 arrives.
            orderListAdapter.setLoadMoreData(data);
        }
    }

    @Override
    public void onGetEmptyData() {
        // Empty load-more marks the end; empty refresh shows the status view instead of the list.
        if (loadDataType == 1) {
            srf.setNoMoreData(true);
        } else {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        // Existing rows stay visible on failure; only an empty list gives way to the status view.
        if (data.size() == 0) {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        onRequestDataComplete(false);
    }

    @Override
    public void onRequestDataComplete(boolean flag) {
        // Must still match the request this callback answers.
        if (loadDataType == 0) {
            srf.finishRefresh(flag);
        } else {
            srf.finishLoadMore(flag);
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // Removes the row at once, then reloads page 1 without the refresh animation.
        orderListAdapter.removeData(operatePosition);
        getData(1, 0);
    }

    @Override
    public void confirmSuccess() {

    }

    @Override
    public void refreshOrder() {
        getData(1, 0);
    }

    /**
     * Updates only the row at operatePosition instead of reloading, so that position must still
     * point at the tapped order.
     */
    @Override
    public void applyRefundSuccess() {
        /**
         * 取消退款或者退款成功
         * 只刷新列表item中的部分信息
         * 隐藏或者显示按钮和状态
         */
        orderListAdapter.refreshItemToRefundStatus(operatePosition);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created once and reused for later shows.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Nothing happens when the dialog was never created or isn't showing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass teardown, without the isRegistered check
        // PendingPaymentFragment uses.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent.RefreshEvent refreshEvent) {
        // Events for other statuses, such as 1, are ignored.
        if (refreshEvent.getOrderType() == ORDER_STATUS) {
            srf.autoRefresh();
        }
    }
}
