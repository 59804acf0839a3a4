/*
 * Shows a user's after-sales orders in a RecyclerView inside a SmartRefreshLayout, driven by
 * AfterSalesPresenter. initView wires the adapter, its cancel button and the refresh and load-more
 * listeners; initData then starts a refresh whose listener calls getData, which sends the stored
 * user id to the presenter. The presenter answers through the OrderView callbacks. The isOnRefresh
 * and isOnLoadMore flags, set before each request, decide whether a batch replaces the adapter
 * rows or goes to setLoadMoreData, and which finish call onRequestDataComplete makes. A cancel
 * stores the row position, and its success removes that row and reloads.
 */
package com.zalmedor.modules.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.modules.mine.adapter.OrderListAdapter;
import com.zalmedor.modules.mine.mvp.persenter.AfterSalesPresenter;
import com.zalmedor.modules.mine.mvp.view.OrderView;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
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
 * @describe 售后订单
 */
public class AfterSalesFragment extends BaseFragment<AfterSalesPresenter> implements OrderView {
    private static final int ORDER_STATUS = 6;
    private int cancelPosition = 0;//待支付订单 取消订单的 item position

    private int currentPage = 1;
    /**
     * Set just before a request starts and read by the callbacks to tell a refresh from a
     * load-more; onRequestDataComplete clears whichever one it finishes.
     */
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore = false;
    private boolean isFirstLoadData = true;
    /**
     * Holds only the most recent non-empty batch, not every row shown; the empty and failure
     * callbacks check its size to decide whether to show the placeholder.
     */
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

    @Override
    public AfterSalesPresenter createPresenter() {
        return new AfterSalesPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read once from preferences with an empty-string default; every request sends this value.
        userId = (String) new SharedPreferencesHelper(activity).get("user_id", "");

        rv.setLayoutManager(new LinearLayoutManager(activity));
        orderListAdapter = new OrderListAdapter(activity);
        rv.setAdapter(orderListAdapter);

        orderListAdapter.setOnNegativeClickListener(new OrderListAdapter.OnNegativeClickListener() {
            @Override
            public void onNegativeCallback(OrderBean.ItemsBean pendingPaymentOrder, int position) {
                //取消订单
                cancelPosition = position;
                // The position is saved before the request because cancelOrderSuccess, called
                // later by the presenter, needs it to remove the row.
                mPresenter.askToCancelOrder(pendingPaymentOrder.getId());
            }
        });

        orderListAdapter.setOnPositiveClickListener(new OrderListAdapter.OnPositiveClickListener() {
            @Override
            public void onPositiveCallback(OrderBean.ItemsBean PendingPaymentOrder, int position) {
            }
        });

        //初始化 上拉刷新 下拉加载更多
        initLoadDataView();
    }

    @Override
    public void initData() {
        isOnRefresh = true;
        // autoRefresh shows the refresh header and fires the refresh listener below, which
        // requests the first batch.
        srf.autoRefresh();
    }

    private void initLoadDataView() {
        // Load-more starts disabled, so requests begin through the refresh listener.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);//初始化的时候不允许
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                getData(1);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                getData(currentPage);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(int currentPage) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("userId", userId);
        mPresenter.getPendingPaymentOrder(parms);
    }

    @Override
    public void onGetData(List<OrderBean.ItemsBean> data) {
        this.data.clear();
        this.data.addAll(data);
        if (rv.getVisibility() == View.GONE) {
            rv.setVisibility(View.VISIBLE);
        }
        llLoadDataStatus.setVisibility(View.GONE);

        if (isFirstLoadData) {
            isFirstLoadData = false;
        }
        // After a refresh the next page is 2 and the adapter rows are replaced; after a load-more
        // the counter moves on by one and the batch goes to setLoadMoreData. For example, a
        // refresh then two load-mores leave currentPage at 4.
        if (isOnRefresh) {
            currentPage = 2;
            orderListAdapter.setData(data);

        } else {
            currentPage++;
            orderListAdapter.setLoadMoreData(data);
        }

    }

    /**
     * A refresh that returns nothing clears the stored batch, so the empty placeholder appears.
     */
    @Override
    public void onGetEmptyData() {
        if (isOnRefresh) {
            this.data.clear();
        }
        // An empty load-more marks the layout as having no more data, and the earlier batch still
        // in data keeps the list visible.
        if (isOnLoadMore) {
            srf.setNoMoreData(true);
        }

        if (data.size() == 0) {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        // The placeholder replaces the list only when no batch has been stored; the request is
        // then finished as failed.
        if (data.size() == 0) {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        onRequestDataComplete(false);
    }

    @Override
    public void onRequestDataComplete(boolean flag) {
        // A refresh clears its own flag and ends the header; anything else is treated as a
        // load-more, which also marks the layout as having no more data before ending the footer.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(flag);
        } else {
            isOnLoadMore = false;
            srf.setNoMoreData(true);
            srf.finishLoadMore(flag);
        }
    }


    @Override
    public void cancelOrderSuccess() {
        // The row is dropped at once, then a full refresh replaces the adapter rows with the newly
        // loaded list.
        orderListAdapter.removeData(cancelPosition);
        isOnRefresh = true;
        getData(1);
    }

    @Override
    public void confirmSuccess() {

    }

    @Override
    public void refreshOrder() {

    }

    @Override
    public void applyRefundSuccess() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused afterwards.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Both guards make this a no-op when no dialog was ever created or it is already hidden.
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }
}
