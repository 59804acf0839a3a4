/*
 * Shows the signed-in user's orders with status 4 (completed) as a paged list with pull-to-refresh
 * and pull-up loading. Every request goes through getData, which stores the load mode (0 refresh,
 * 1 load-more) in loadDataType and asks CompletePresenter for 15 rows. The presenter answers
 * through the OrderView callbacks, which read that shared field to decide whether to replace or
 * append rows and whether to end the refresh or the load-more animation. A refresh starts from
 * initData, from the tab becoming visible, or from a RefreshEvent whose order type is 4.
 */
package com.zalmedor.modules.mine.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.modules.mine.activity.MyOrderDetailActivity;
import com.zalmedor.modules.mine.adapter.OrderListAdapter;
import com.zalmedor.modules.mine.mvp.persenter.CompletePresenter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
    已完成
 */
public class CompletedFragment extends BaseFragment<CompletePresenter> implements OrderView {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Sent as the "status" request parameter and compared with each RefreshEvent's order type, so
     * only events carrying 4 refresh this list.
     */
    private static final int ORDER_STATUS = 4;//已完成

    private OrderListAdapter orderListAdapter;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoadDataStatus;
    //等待框
    private WaitDialog waitDialog;
    //用户编号
    private String userId;
    //记录取消订单的position
    private int cancelPosition = 0;
    //当前页
    private int currentPage = 1;
    //判断是否是第一次加载数据
    private boolean isFirstLoadData = true;
    //订单
    private List<OrderBean.ItemsBean> data = new ArrayList<>();
    //加载数据的形式
    private int loadDataType = 0;//0:正常的数据加载 1：上拉加载更多

    @Override
    public CompletePresenter createPresenter() {
        return new CompletePresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadDataView();
        // The guard avoids a second registration when the view is rebuilt; onDestroyView removes
        // the registration again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read each time the view is built; the empty-string default is what gets sent as userId
        // when nothing is stored.
        userId = (String) new SharedPreferencesHelper(activity).
                get("user_id", "");
        rv.setLayoutManager(new LinearLayoutManager(activity));
        orderListAdapter = new OrderListAdapter(activity);
        rv.setAdapter(orderListAdapter);
        // The negative button opens the order detail screen with the order's id and status; the
        // row position is not used.
        orderListAdapter.setOnNegativeClickListener(new OrderListAdapter.OnNegativeClickListener() {
            @Override
            public void onNegativeCallback(OrderBean.ItemsBean order, int position) {
                MyOrderDetailActivity.start(activity,order.getId(),order.getStatus());
            }
        });
        orderListAdapter.setOnPositiveClickListener(new OrderListAdapter.OnPositiveClickListener() {
            @Override
            public void onPositiveCallback(OrderBean.ItemsBean order, int position) {
                showToast("评价功能暂未开放");
            }
        });

    }

    @Override
    public void initData() {
        // autoRefresh fires the refresh listener set in initLoadDataView, so the first request is
        // getData(1, 0).
        srf.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the views are bound, while srf is still null; the refresh is
        // skipped then, and initData makes the first load.
        if (isVisibleToUser && srf != null) {
            Log.d("AAA","completeFragment setUserVisibleHint has srf ");
            srf.autoRefresh();
        }
    }


    private void initLoadDataView() {
        // Load-more stays off until onGetData receives a first page, so an empty list offers no
        // pull-up.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1, 0);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reads the field at pull time, e.g. 2 right after a refresh, so the first pull-up
                // asks for page 2.
                getData(currentPage, 1);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(int currentPage, int loadDataType) {
        // With no presenter nothing is sent and loadDataType keeps its previous value.
        if (mPresenter != null) {
            this.loadDataType = loadDataType;
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("page", currentPage);
            map.put("rows", 15);
            map.put("status", ORDER_STATUS);
            mPresenter.getPendingPaymentOrder(map);
        }
    }

    @Override
    public void onGetData(List<OrderBean.ItemsBean> data) {
        // Worked example: a refresh gets page 1 and currentPage becomes 2; a load-more then
        // requests page 2 and, on success, currentPage becomes 3.
        this.data.clear();
        this.data.addAll(data);
        if (rv.getVisibility() == View.GONE) {
            rv.setVisibility(View.VISIBLE);
        }
        llLoadDataStatus.setVisibility(View.GONE);
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        // Mode 0 hands the page to setData, mode 1 to setLoadMoreData.
        if (loadDataType == 0) {//正常加载数据
            this.currentPage = 2;
            orderListAdapter.setData(data);
        } else {//加载更多
            this.currentPage++;
            orderListAdapter.setLoadMoreData(data);
        }
    }

    @Override
    public void onGetEmptyData() {
        // An empty load-more marks the end so the footer stops loading; an empty refresh swaps the
        // list for the empty-state layout.
        if (loadDataType == 1) {
            srf.setNoMoreData(true);
        }
        if (loadDataType == 0) {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onFailed() {
        // The empty-state layout replaces the list only when the last delivered page was empty or
        // none has arrived; otherwise the shown rows stay.
        if (data.size() == 0) {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        onRequestDataComplete(false);
    }

    @Override
    public void onRequestDataComplete(boolean flag) {
        // flag tells the layout whether the request succeeded; the stored mode picks which
        // animation to end.
        if (loadDataType == 0) {
            srf.finishRefresh(flag);
        } else {
            srf.finishLoadMore(flag);
        }
    }


    @Override
    public void cancelOrderSuccess() {
        // Removes the row at cancelPosition, then reloads page currentPage in mode 0, which
        // replaces the adapter's rows and resets currentPage to 2.
        orderListAdapter.removeData(cancelPosition);
        getData(currentPage, 0);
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
        // The dialog is built on first use and reused afterwards.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismissing only when showing makes repeated calls harmless.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent.RefreshEvent refreshEvent) {
        // Events for other order types are ignored.
        if (refreshEvent.getOrderType() == ORDER_STATUS) {
            srf.autoRefresh();
        }
    }

}
