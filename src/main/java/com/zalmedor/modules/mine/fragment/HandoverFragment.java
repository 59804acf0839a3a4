/*
 * Shows the signed-in user's orders with status 3 (awaiting handover) as a paged list with
 * pull-to-refresh and pull-up loading. getData records the load mode in loadDataType and asks
 * HandoverPresenter for 15 rows; the OrderView callbacks then read that field to replace or append
 * rows and to end the matching animation. The positive button asks the presenter to confirm an
 * order, and confirmSuccess answers by refreshing the whole list. RefreshEvents carrying order
 * type 3 also trigger a refresh.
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
import com.zalmedor.modules.mine.adapter.OrderListAdapter;
import com.zalmedor.modules.mine.mvp.persenter.HandoverPresenter;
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
    待交接
 */
public class HandoverFragment extends BaseFragment<HandoverPresenter> implements OrderView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoadDataStatus;
    //等待框
    private WaitDialog waitDialog;
    /**
     * Sent as "status" and matched against RefreshEvent order types.
     */
    private static final int ORDER_STATUS = 3;//待交接

    private OrderListAdapter orderListAdapter;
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
    public HandoverPresenter createPresenter() {
        return new HandoverPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadDataView();
        // Guarded so a rebuilt view does not register twice; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The stored user id, or an empty string when none is saved, goes into every request.
        userId = (String) new SharedPreferencesHelper(activity).
                get("user_id", "");
        rv.setLayoutManager(new LinearLayoutManager(activity));
        orderListAdapter = new OrderListAdapter(activity);
        rv.setAdapter(orderListAdapter);
        // Confirmation goes through the presenter by order id; a success comes back in
        // confirmSuccess.
        orderListAdapter.setOnPositiveClickListener(new OrderListAdapter.OnPositiveClickListener() {
            @Override
            public void onPositiveCallback(OrderBean.ItemsBean order, int position) {
                mPresenter.askToConfirmOrder(order.getId());
            }
        });
    }

    @Override
    public void initData() {
        // Fires the refresh listener, so the first request is page 1 in mode 0.
        srf.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // srf is null until the views are bound, and a visibility hint can come earlier; the
        // refresh is then left to initData.
        if (isVisibleToUser && srf != null) {
            Log.d("AAA", "HandoverFragment setUserVisibleHint has srf ");
            srf.autoRefresh();
        }
    }


    private void initLoadDataView() {
        // Load-more is off until a first page arrives in onGetData.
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
                // Uses the field value at pull time, e.g. 2 after a refresh.
                getData(currentPage,1);
            }
        });
    }

    private void getData(int currentPage, int laodDataType) {
        // Unlike the request path that checks mPresenter first, this one calls it directly, so a
        // presenter must exist before any refresh or load-more fires.
        this.loadDataType = laodDataType;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", currentPage);
        map.put("rows", 15);
        map.put("status", ORDER_STATUS);
        mPresenter.getOrder(map);
    }


    @Override
    public void onGetData(List<OrderBean.ItemsBean> data) {
        // Worked example: refresh returns page 1 and currentPage becomes 2; load-more asks for
        // page 2 and then sets 3.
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
        // Mode 0 replaces the adapter's rows; mode 1 appends them.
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
        // An empty load-more ends paging; an empty refresh shows the empty-state layout in place
        // of the list.
        if (loadDataType == 1) {
            srf.setNoMoreData(true);
        } else {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        // The empty-state layout appears on failure only when the last delivered page was empty or
        // none has arrived.
        if (data.size() == 0) {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        onRequestDataComplete(false);
    }

    @Override
    public void onRequestDataComplete(boolean flag) {
        // A successful load-more leaves the no-more-data state as it was.
        if (loadDataType == 0) {
            srf.finishRefresh(flag);
        } else {
            // A failed load-more sets the no-more-data state.
            if (!flag) {
                srf.setNoMoreData(true);
            }
            srf.finishLoadMore(flag);
        }
    }


    @Override
    public void cancelOrderSuccess() {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built once and reused.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Checking isShowing makes repeated dismiss calls harmless.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void confirmSuccess() {
        // Reloads from page 1 so the list reflects the confirmed order.
        srf.autoRefresh();
    }

    @Override
    public void refreshOrder() {

    }

    @Override
    public void applyRefundSuccess() {

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onMessageEvent(MessageEvent.RefreshEvent refreshEvent) {
        // Other order types are ignored.
        if (refreshEvent.getOrderType() == ORDER_STATUS) {
            srf.autoRefresh();
        }
    }
}
