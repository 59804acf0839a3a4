/*
 * Lists all of a user's orders page by page, 15 rows at a time, in a RecyclerView inside a
 * SmartRefreshLayout backed by AllOrderPresenter. The refresh and load-more listeners both go
 * through getData, which records in loadDataType whether the request is a refresh or a load-more.
 * The later presenter callbacks read that value to decide whether to replace rows or add a page,
 * and which finish call to make. Each row's negative button acts by order status: it asks to
 * cancel, opens a refund popup or opens the detail screen. Its positive button is handed to the
 * presenter with the order's status, and the fragment refreshes whenever it becomes visible to the
 * user.
 */
package com.zalmedor.modules.mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.modules.mine.activity.MyOrderDetailActivity;
import com.zalmedor.modules.mine.adapter.OrderListAdapter;
import com.zalmedor.modules.mine.mvp.persenter.AllOrderPresenter;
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

/**
 * @describe 全部订单
 */
public class AllOrderFragment extends BaseFragment<AllOrderPresenter> implements OrderView {

    private int cancelPosition = 0;//待支付订单 取消订单的 item position

    private int currentPage = 1;
    private boolean isFirstLoadData = true;
    private List<OrderBean.ItemsBean> data = new ArrayList<>();

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoadDataStatus;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private OrderListAdapter orderListAdapter;
    private WaitDialog waitDialog;
    private String userId;
    /**
     * Position of the row whose negative button was last tapped; applyRefundSuccess uses it to
     * update just that row.
     */
    private int opreateOrderPosition = 0;

    private int loadDataType = 0;//0：刷新、1：加载更多

    @Override
    public AllOrderPresenter createPresenter() {
        return new AllOrderPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadDataView();
        userId = (String) new SharedPreferencesHelper(activity).get("user_id", "");

        rv.setLayoutManager(new LinearLayoutManager(activity));
        orderListAdapter = new OrderListAdapter(activity);
        rv.setAdapter(orderListAdapter);

        orderListAdapter.setOnNegativeClickListener(new OrderListAdapter.OnNegativeClickListener() {
            @Override
            public void onNegativeCallback(OrderBean.ItemsBean order, int position) {
                //取消订单
                Log.d("AAA", order.toString());
                cancelPosition = position;
                opreateOrderPosition = position;
                switch (order.getStatus()) {
                    case 1:
                        //等待付款 - 关闭交易
                        mPresenter.askToCancelOrder(order.getId(), order.getStatus());
                        break;
                    case 2:
                        //等待发货 - 申请退款
                        RefundXpop refundXpop = new RefundXpop(activity);
                        // The refund request is built only when the user confirms a reason in the
                        // popup; it carries the order id, the reason and the id of every sub-order
                        // in the order.
                        refundXpop.setPositiveItemClick(new RefundXpop.OnPositiveItemClick() {
                            @Override
                            public void onClick(String refundReason) {
                                Map<String, Object> parameter = new HashMap<>();
                                parameter.put("orderId", order.getId());
                                parameter.put("refundType", 3);
                                parameter.put("refundMessage", refundReason);
                                List<String> childIds = new ArrayList<>();
                                List<OrderBean.ItemsBean.OrderDetailsListBean> orderDetailsList = order.getOrderDetailsList();
                                // One sub-order id per detail row, in list order; an order with no
                                // detail rows sends an empty list.
                                for (int i = 0; i < orderDetailsList.size(); i++) {
                                    OrderBean.ItemsBean.OrderDetailsListBean orderDetailsListBean = orderDetailsList.get(i);
                                    childIds.add(orderDetailsListBean.getSubOrderId());
                                }
                                parameter.put("subOrderIds", childIds);
                                mPresenter.waitDeliverStatusRefund(parameter);
                            }
                        });
                        new XPopup.Builder(activity).asCustom(refundXpop).show();
                        break;
                    case 4:
                        // For status 4 no request is made here; the detail screen receives the
                        // order id and status.
                        MyOrderDetailActivity.start(activity, order.getId(), order.getStatus());
                        break;
                    default:
                        break;
                }
            }
        });

        orderListAdapter.setOnPositiveClickListener(new OrderListAdapter.OnPositiveClickListener() {
            @Override
            public void onPositiveCallback(OrderBean.ItemsBean order, int position) {
                // The presenter picks the action from the status, so this listener has no
                // branching of its own.
                mPresenter.takePositiveAction(order.getStatus(), order);
            }
        });


    }

    @Override
    public void initData() {
        srf.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // setUserVisibleHint can run before the view is created and the layout bound, so srf
            // may still be null then; in that case the first refresh is left to initData.
            if (srf != null) {
                srf.autoRefresh();
            }

        }
    }

    private void initLoadDataView() {
        // Load-more stays off until onGetData has received a first batch.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);//初始化的时候不允许
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1, 0);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(currentPage, 1);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(int currentPage, int loadDataType) {
        // Stored before the request so onGetData, onGetEmptyData and onRequestDataComplete can
        // tell a refresh (0) from a load-more (1).
        this.loadDataType = loadDataType;
        Map<String, Object> parms = new HashMap<>();
        parms.put("userId", userId);
        parms.put("page", currentPage);
        parms.put("rows", 15);
        parms.put("status", 0);
        mPresenter.getAllOrder(parms);
    }

    @Override
    public void onGetData(List<OrderBean.ItemsBean> data) {
        // The field keeps only this latest batch.
        this.data.clear();
        this.data.addAll(data);
        rv.setVisibility(View.VISIBLE);
        llLoadDataStatus.setVisibility(View.GONE);
        srf.setEnableLoadMore(true);
        // A refresh resets the next page to 2 and passes true to setData; a load-more advances the
        // page and passes false. For example, a refresh then one load-more request pages 1 and 2
        // and leave currentPage at 3.
        if (loadDataType == 0) {
            currentPage = 2;
            orderListAdapter.setData(data, true);

        } else {
            currentPage++;
            orderListAdapter.setData(data, false);
        }

    }

    @Override
    public void onGetEmptyData() {
        // An empty refresh swaps the list for the placeholder, while an empty load-more only tells
        // the layout there are no more pages.
        if (loadDataType==0) {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        } else {
            srf.setNoMoreData(true);
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onRequestDataComplete(boolean flag) {
        if (loadDataType == 0) {
            srf.finishRefresh(flag);
        } else {
            srf.finishLoadMore(flag);
        }
    }


    @Override
    public void cancelOrderSuccess() {
        // Reloads page 1 as a refresh, which replaces the adapter rows and resets paging.
        getData(1,0);
    }

    @Override
    public void confirmSuccess() {
        // autoRefresh fires the refresh listener, which reloads page 1.
        srf.autoRefresh();
    }

    @Override
    public void refreshOrder() {

    }

    @Override
    public void applyRefundSuccess() {
        // Only the row saved in opreateOrderPosition is changed; the list is not reloaded.
        orderListAdapter.refreshItemToRefundStatus(opreateOrderPosition);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created lazily and reused for later requests.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }
}
