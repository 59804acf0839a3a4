/*
 * Shows a paged list of information items under an auto-playing financing banner, with
 * pull-to-refresh and pull-to-load-more. Each request goes through getInformation, which records
 * whether it is a refresh or a load-more in currentLoadType and passes the page number and page
 * size to the presenter. The presenter answers through onGetData or onGetEmptyData and then
 * onRequestComplete. Each of these reads currentLoadType to choose between replacing and appending
 * rows, and between finishing the refresh indicator and the load-more indicator. currentPage moves
 * forward only when a page comes back with data, and load-more stays disabled until a refresh has
 * returned rows.
 */
package com.zalmedor.modules.home.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.BannerImageBean;
import com.zalmedor.entity.InformationBean;
import com.zalmedor.modules.home.adapter.InformationListAdapter;
import com.zalmedor.modules.home.mvp.presenter.InformationListPresenter;
import com.zalmedor.modules.home.mvp.view.InformationListView;
import com.zalmedor.modules.main.adapter.BannerAdapter;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationListActivity extends BaseActivity<InformationListPresenter> implements InformationListView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private InformationListAdapter informationListAdapter;
    private WaitDialog waitDialog;
    //下一次加载更多时请求的页码
    private int currentPage = 1;
    //当前请求刷新为0，请求加载更多为1
    private int currentLoadType = 0;
    /**
     * Sent to the server as "row", the page size of every request.
     */
    private final static int TOTAL_ROW = 15;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_information_list;
    }

    @Override
    public InformationListPresenter createPresenter() {
        return new InformationListPresenter();
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(getString(R.string.successful_financing_project));
        banner.setAdapter(new BannerAdapter(this, BannerImageBean.getFinancingBannerData()));
        banner.setIndicator(new CircleIndicator(this));
        banner.setIndicatorGravity(1);
        banner.setBannerRound(20.0F);
        banner.start();
        informationListAdapter = new InformationListAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setAdapter(informationListAdapter);
        initLoadDataView();
    }

    @Override
    public void initData() {
        // The first load uses page 1 with type 0, so its result is handled like a refresh, and it
        // is the only request that shows the wait dialog.
        getInformation(currentPage, currentLoadType, true);
    }

    private void initLoadDataView() {
        // Kept off until a refresh returns rows (see onGetData), so page 2 cannot be requested
        // before page 1 has arrived.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 without the dialog, because the pull indicator
                // already shows progress.
                getInformation(1, 0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If a page comes back empty or fails, currentPage does not move, so the next pull
                // asks for the same page again.
                getInformation(currentPage, 1, false);
            }
        });
    }

    /**
     * 分页获取资讯数据
     *
     * @param currentPage      页码
     * @param loadDataType     0刷新，1加载更多
     * @param isShowLoadingDlg 是否显示加载框
     */
    private void getInformation(int currentPage, int loadDataType, boolean isShowLoadingDlg) {
        // Must be set before the request is sent, because every callback branches on it.
        currentLoadType = loadDataType;
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("row", TOTAL_ROW);
        mPresenter.getBannerText(map, isShowLoadingDlg);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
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
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // An empty refresh clears the list and turns load-more off. An empty load-more keeps the
        // rows already shown and only shows a toast.
        if (currentLoadType == 0) {
            informationListAdapter.setData(new ArrayList<>(), true);
            srf.setEnableLoadMore(false);
        } else {
            showToast("没有更多资讯啦~");
        }
    }

    @Override
    public void onGetData(List<InformationBean.ItemsBean> data) {
        if (currentLoadType == 0) {
            informationListAdapter.setData(data, true);
            // Page 1 has just been shown, so the next load-more asks for page 2.
            currentPage = 2;
            srf.setEnableLoadMore(true);
        } else {
            currentPage++;
            informationListAdapter.setData(data, false);
        }
    }

    @Override
    public void onRequestComplete(boolean flag) {
        if (currentLoadType == 0) {
            // The flag is passed straight through as the success state of whichever indicator
            // matches the request type.
            srf.finishRefresh(flag);
        } else {
            srf.finishLoadMore(flag);
        }
    }
}
