/*
 * Shows a paged list of orders with status 1 in a pull-to-refresh RecyclerView and passes each
 * row's cancel and pay actions to the presenter. A refresh or load-more gesture calls getData,
 * which records the load type and asks the presenter for a page of 15. The presenter answers
 * through the OrderView callbacks, which read that shared loadDataType to decide whether to
 * replace or append rows and which spinner to finish. currentPage advances only when a non-empty
 * page arrives. EventBus registration lasts from initView to onDestroyView, so a RefreshEvent for
 * status 1 triggers a refresh while the view exists.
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
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.modules.mine.adapter.OrderListAdapter;
import com.zalmedor.modules.mine.mvp.persenter.PendingPaymentPresenter;
import com.zalmedor.modules.mine.mvp.view.OrderView;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.wxapi.WXPayEntryActivity;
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

public class PendingPaymentFragment extends BaseFragment<PendingPaymentPresenter> implements OrderView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoadDataStatus;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private String userId;
    /**
     * Sent as the "status" request parameter and compared with RefreshEvent order types, so both
     * uses change together.
     */
    private static final int ORDER_STATUS = 1;
    private OrderListAdapter orderListAdapter;
    private WaitDialog waitDialog;
    /**
     * Row whose cancel was last requested, kept until cancelOrderSuccess removes it; a later tap
     * overwrites it.
     */
    private int cancelPosition = 0;
    /**
     * Next page to request on load-more: set to 2 after a refresh and raised by one per appended
     * page, e.g. refresh gives 2, then loading page 2 gives 3.
     */
    private int currentPage = 1;//当前页
    private boolean isFirstLoadData = true;//是否是第一次进入页面拉取数据
    /**
     * Holds only the most recent page delivered to onGetData, which clears it first; onFailed uses
     * its emptiness to choose the empty-status view.
     */
    private List<OrderBean.ItemsBean> data = new ArrayList<>();
    /**
     * 加载数据的类型，包括下拉刷新和上拉加载,0是下拉刷新，1是上拉加载
     */
    private int loadDataType = 0;


    @Override
    public PendingPaymentPresenter createPresenter() {
        return new PendingPaymentPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration is checked first, pairing with the guarded register in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initLoadDataView();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Read once per view creation with an empty-string default and sent with every page
        // request.
        userId=(String) new SharedPreferencesHelper(activity).get("user_id","");

        rv.setLayoutManager(new LinearLayoutManager(activity));
        orderListAdapter = new OrderListAdapter(activity);
        rv.setAdapter(orderListAdapter);
        orderListAdapter.setOnNegativeClickListener(new OrderListAdapter.OnNegativeClickListener() {
            @Override
            public void onNegativeCallback(OrderBean.ItemsBean item, int position) {
                cancelPosition = position;
                // The presenter performs the cancel; success returns through cancelOrderSuccess,
                // which uses cancelPosition.
                mPresenter.askToCancelOrder(item.getId(), item.getStatus());
            }
        });
        orderListAdapter.setOnPositiveClickListener(new OrderListAdapter.OnPositiveClickListener() {
            @Override
            public void onPositiveCallback(OrderBean.ItemsBean item, int position) {
                // Amount and order id go into static fields of WXPayEntryActivity before the
                // presenter starts payment; each new payment overwrites them.
                WXPayEntryActivity.PAY_AMOUNT=item.getTotalPay();
                WXPayEntryActivity.orderIds=item.getId();

                mPresenter.payOrder(item);
            }
        });

    }

    @Override
    public void initData() {
        // autoRefresh runs the refresh listener set in initLoadDataView, so the first page loads
        // through the same path as a pull-down.
        srf.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the views are bound, while srf is still null, and the refresh
        // is then skipped; when bound it refreshes on both becoming visible and becoming hidden.
        if (srf != null) {
            srf.autoRefresh();
        }
    }

    private void initLoadDataView() {
        // Load-more stays disabled until onGetData receives rows, so an empty or failed first load
        // never offers a next page.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                data.clear();
                // Pull-down always restarts at page 1 with load type 0, after emptying the held
                // rows.
                getData(1, 0);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage has already been advanced past the last page received.
                getData(currentPage, 1);
            }
        });
    }


    private void getData(int currentPage, int loadDataType) {
        // Stored before the request so the asynchronous callbacks know whether it was a refresh
        // (0) or a load-more (1); a second request started before the first answers overwrites it.
        this.loadDataType = loadDataType;

        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", currentPage);
        map.put("rows", 15);
        map.put("status", ORDER_STATUS);
        // Without a presenter the request is skipped and no OrderView callback follows.
        if (mPresenter != null) {
            mPresenter.getPendingPaymentOrder(map);
        }


    }

    @Override
    public void onGetData(List<OrderBean.ItemsBean> data) {
        this.data.clear();
        this.data.addAll(data);
        rv.setVisibility(View.VISIBLE);
        llLoadDataStatus.setVisibility(View.GONE);
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        //下拉刷新
        if (loadDataType == 0) {
            // After a refresh page 1 is shown, so the next load-more asks for page 2; the
            // adapter's rows are replaced.
            currentPage = 2;
            orderListAdapter.setData(data);
        } else {
            //上拉加载更多
            ++currentPage;
            // Appends the rows after currentPage was raised, e.g. from 2 to 3 once page 2 arrives.
            orderListAdapter.setLoadMoreData(data);
        }
    }

    @Override
    public void onGetEmptyData() {
        // An empty load-more page marks the end in the footer; an empty refresh swaps the list for
        // the status view.
        if (loadDataType == 1) {
            srf.setNoMoreData(true);
        } else {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailed() {
        // The status view replaces the list only when no rows are held; otherwise the rows stay
        // and only the spinner is finished as failed.
        if (data.size() == 0) {
            llLoadDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        onRequestDataComplete(false);
    }

    @Override
    public void onRequestDataComplete(boolean flag) {
        // loadDataType picks which spinner to finish, so it must still match the request this
        // callback answers.
        if (loadDataType == 0) {
            srf.finishRefresh(flag);
        } else {
            srf.finishLoadMore(flag);
        }
    }

    @Override
    public void cancelOrderSuccess() {
        // The row disappears at once, then a full refresh reloads page 1.
        orderListAdapter.removeData(cancelPosition);
        srf.autoRefresh();
    }

    @Override
    public void confirmSuccess() {

    }

    @Override
    public void refreshOrder() {
        // Reloads page 1 directly, without the animation autoRefresh shows.
        getData(1, 0);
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
        // Created on first use and reused for every later show.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Nothing happens when the dialog was never created or is not showing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent.RefreshEvent refreshEvent) {
        // Events for other statuses, such as 2 in WaitDeliverFragment, are ignored.
        if (refreshEvent.getOrderType() == ORDER_STATUS) {
            srf.autoRefresh();
        }
    }
}
