/*
 * Shows notices as a paged list of 5 rows per page with pull-to-refresh and pull-up loading.
 * getData takes the load mode first and the page second, stores the mode in loadDataType and asks
 * MessagePresenter for that page. The MessageView callbacks read loadDataType to pass the mode to
 * the adapter and to end the matching refresh or load-more animation. Any RefreshNotificationEvent
 * restarts the list from page 1.
 */
package com.zalmedor.modules.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.NotificationBean;
import com.zalmedor.modules.mine.adapter.NotificationAdapter;
import com.zalmedor.modules.mine.mvp.persenter.MessagePresenter;
import com.zalmedor.modules.mine.mvp.view.MessageView;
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
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通知
 */
public class NotificationFragment extends BaseFragment<MessagePresenter> implements MessageView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_load_status)
    LinearLayout llEmptyData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    //等待框
    private WaitDialog waitDialog;
    private NotificationAdapter adapter;
    private static final int TAB_TYPE = 2;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String loginId;
    /**
     * Next load-more page: 1 before any data, 2 after a refresh, then one higher per appended
     * page.
     */
    private int currentPage = 1;
    private int loadDataType = 0;//0:正常的数据加载 1：上拉加载更多
    private boolean isFirstLoadData = true;
    private List<NotificationBean.ItemsBean> data = new ArrayList<>();
    /**
     * Page size, sent as "rows".
     */
    private static final int DATA_COUNT = 5;

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rv;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Guarded so a rebuilt view does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        adapter = new NotificationAdapter(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // Runs after the adapter is attached and keeps load-more off until data arrives.
        initLoadDataView();
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);
        loginId = (String) sharedPreferencesHelper.get("phone", "");
        // The first load asks for page currentPage (1) in mode 0 directly, without going through
        // autoRefresh.
        getData(0, currentPage);
    }

    private void initLoadDataView() {
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Argument order here is mode, then page, the reverse of getData in the order
                // fragments.
                getData(0, 1);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(1, currentPage);
            }
        });
    }

    /**
     * 获取公告数据
     */
    private void getData(int loadDataType, int page) {
        this.loadDataType = loadDataType;
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("page", page);
        parameters.put("rows", DATA_COUNT);
        mPresenter.getNotification(parameters);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onRequestComplete() {
        if (loadDataType == 0) {
            srf.finishRefresh();
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    public void onGetData(List<NotificationBean.ItemsBean> datas) {
        this.data.clear();
        this.data.addAll(datas);
        // A delivered page always shows the list and hides the empty-state layout.
        rv.setVisibility(View.VISIBLE);
        llEmptyData.setVisibility(View.GONE);
        // Load-more is switched on once, after the first delivered page.
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        // Worked example: a refresh of page 1 sets currentPage to 2; the next load-more asks for
        // page 2 and moves it to 3.
        if (loadDataType == 0) {//正常加载数据
            this.currentPage = 2;
        } else {
            this.currentPage++;
        }
        // The adapter receives the mode together with the rows.
        this.adapter.setData(loadDataType, datas);
    }

    @Override
    public void onEmptyData() {
        // An empty refresh ends the refresh animation and hides the list with INVISIBLE; an empty
        // load-more shows a toast and leaves currentPage unchanged, so the next pull-up asks for
        // the same page.
        if (loadDataType == 0) {
            srf.finishRefresh();
            rv.setVisibility(View.INVISIBLE);
            llEmptyData.setVisibility(View.VISIBLE);
        } else {
            showToast("没有更多数据啦~~");
        }
    }

    @Override
    public void onFail() {
        // A failure only ends the running animation; rows and visibility stay as they were.
        onRequestComplete();
    }

    @Override
    public void onDestroy() {
        // Registration is made in initView and removed here in onDestroy.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.RefreshNotificationEvent messageEvent) {
        // Every event refreshes regardless of its contents; ThreadMode.MAIN delivers it on the
        // main thread, where srf can be changed.
        srf.autoRefresh();
    }

}
