/*
 * Shows announcement notifications through MessagePresenter in pages of five, requesting tab type
 * 2 with the login id read from the stored phone preference. initData loads the first page
 * directly without autoRefresh, pull-to-refresh starts disabled, and load-more is turned on after
 * the first batch arrives. The isOnRefresh and isOnLoadMore flags are set before each request.
 * They tell the callbacks whether a batch resets paging or continues it, and onRequestComplete
 * clears the matching flag and ends the matching indicator.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告
 */
public class BulletinFragment extends BaseFragment<MessagePresenter> implements MessageView {
    private static final int TAB_TYPE=2;
    private static final int DATA_COUNT = 5;//数据条数

    private int currentPage = 1;
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore = false;
    private boolean isFirstLoadData = true;

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_load_status)
    LinearLayout llEmptyData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private WaitDialog waitDialog;
    private NotificationAdapter adapter;
    private String loginId;
    private SharedPreferencesHelper sharedPreferencesHelper;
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
        adapter = new NotificationAdapter(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        initLoadDataView();
    }

    @Override
    public void initData() {
        // loginId is read here rather than in initView, and it must be set before the first
        // getData call below.
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);
        loginId = (String) sharedPreferencesHelper.get("phone","");
        isOnRefresh = true;
        // Called directly instead of through the refresh listener, so the flag is set here by
        // hand.
        getData(currentPage, true);

    }
    private void initLoadDataView() {
        srf.setEnableRefresh(false);//初始化不允许刷新
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);//初始化的时候不允许
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                getData(1,false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                getData(currentPage,false);
            }
        });
    }

    private void getData(int currentPage, boolean showWaitDialog){
        Map<String, Object> parms = new HashMap<>();
        parms.put("loginId", loginId);
        parms.put("page", currentPage);
        parms.put("rows", DATA_COUNT);
        parms.put("tabType", TAB_TYPE);
        mPresenter.getNotification(parms);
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

    @Override
    public void onRequestComplete() {
        // Anything other than a refresh is treated as a load-more.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh();
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore();
        }
    }

    @Override
    public void onGetData(List<NotificationBean.ItemsBean> datas) {
        // Checks INVISIBLE, not GONE, because the empty and failure paths hide the list with
        // INVISIBLE.
        if (rv.getVisibility() == View.INVISIBLE) {
            rv.setVisibility(View.VISIBLE);
        }
        llEmptyData.setVisibility(View.GONE);

        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        // After a refresh the next page is 2; each load-more advances by one, so a refresh plus
        // two load-mores leave currentPage at 4. The adapter gets 0 for a refresh batch and 1 for
        // a load-more batch.
        if (isOnRefresh) {
            currentPage = 2;

        } else {
            currentPage++;
        }
        adapter.setData(isOnRefresh ? 0 : 1, datas);
    }

    @Override
    public void onEmptyData() {
        // An empty refresh finishes the header here itself and swaps the list for the placeholder;
        // an empty load-more only shows a toast.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh();
            rv.setVisibility(View.INVISIBLE);
            llEmptyData.setVisibility(View.VISIBLE);
        } else {
            showToast("没有更多数据啦~~");
        }
    }

    @Override
    public void onFail() {
        // Only a failed first-page or refresh request replaces the list with the network-error
        // placeholder; a failed load-more keeps the rows shown.
        if (isOnRefresh) {
            rv.setVisibility(View.INVISIBLE);
            llEmptyData.setVisibility(View.VISIBLE);
            tvEmpty.setText(getResources().getString(R.string.network_error));
        }
        // Ends the refresh or load-more indicator whether or not the placeholder was shown.
        onRequestComplete();

    }
}
