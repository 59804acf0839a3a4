/*
 * Shows a paged bill list. initData reads the stored user id and requests page 1 with a wait
 * dialog. Pull-to-refresh requests page 1 without the dialog, and load-more requests currentPage.
 * The presenter answers through getBillSuccess or onFailed. Those read loadDataType to decide
 * whether to end a refresh or a load-more, and whether the rows start the list or are added to it.
 */
package com.zalmedor.modules.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.BillBean;
import com.zalmedor.modules.mine.adapter.BillAdapter;
import com.zalmedor.modules.mine.mvp.persenter.BillPresenter;
import com.zalmedor.modules.mine.mvp.view.BillView;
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
 * 账单：the user's income and expense records, ROWS per page, newest pages appended on load-more.
 */
public class BillActivity extends BaseActivity<BillPresenter> implements BillView {
    /**
     * Sent as rows on every request; currentPage counts pages of this size.
     */
    private static final int ROWS = 15;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoadDataStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private BillAdapter adapter;
    private WaitDialog waitDialog;
    /**
     * Read once in initData from shared preferences, defaulting to an empty string, and sent as
     * userId on every request.
     */
    private String userId;
    /**
     * The next page to request; 2 after a refresh, one more after each load-more that brought rows.
     */
    private int currentPage = 1;
    /**
     * 0 for a first load or refresh, 1 for load-more; the callbacks read the latest request's value.
     */
    private int loadDataType;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_bill;
    }

    @Override
    public BillPresenter createPresenter() {
        return new BillPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.bill));
        adapter = new BillAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Load-more stays off until a page with rows arrives.
        srf.setEnableLoadMore(false);
        // With auto load-more also off, a load-more runs only when the user pulls up, not when the
        // list merely scrolls to its end.
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and skips the dialog, because the pull header
                // already shows progress.
                getData(1, 0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage advances only when a page brings rows, so a failed load-more asks
                // for the same page again on the next pull.
                getData(currentPage, 1, false);
            }
        });
    }

    @Override
    public void initData() {
        userId = (String) new SharedPreferencesHelper(this).get("user_id", "");
        getData(1, 0, true);
    }

    private void getData(int page, int loadDataType, boolean isShowDialog) {
        // Stored before the request is sent so that the callback can tell a refresh from a
        // load-more.
        this.loadDataType = loadDataType;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("page", page);
        map.put("rows", ROWS);
        mPresenter.getData(map, isShowDialog);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getBillSuccess(BillBean data) {
        // A null bean is treated the same as an empty list.
        List<BillBean.CheckListBean> checkList = data == null ? null : data.getCheckList();
        if (loadDataType == 0) {
            srf.finishRefresh(true);
            if (checkList == null || checkList.size() == 0) {
                // An empty first page shows the empty view.
                srf.setEnableLoadMore(false);
                rv.setVisibility(View.GONE);
                llLoadDataStatus.setVisibility(View.VISIBLE);
            } else {
                rv.setVisibility(View.VISIBLE);
                llLoadDataStatus.setVisibility(View.GONE);
                srf.setEnableLoadMore(true);
                // Page 1 is now on screen, so the next pull asks for page 2. If that page returns
                // rows, currentPage becomes 3.
                currentPage = 2;
                // Called with true here and with false on load-more, so a first page and an added
                // page are handled differently.
                adapter.setData(checkList, true);
            }
        } else {
            if (checkList == null || checkList.size() == 0) {
                // An empty load-more page marks the end of the data and leaves currentPage
                // unchanged.
                srf.finishLoadMoreWithNoMoreData();
            } else {
                srf.finishLoadMore(true);
                currentPage++;
                adapter.setData(checkList, false);
            }
        }
    }

    @Override
    public void onFailed() {
        // A failure only ends the matching indicator as unsuccessful; rows, visibility and
        // currentPage stay as they were.
        if (loadDataType == 0) {
            srf.finishRefresh(false);
        } else {
            srf.finishLoadMore(false);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and reused by later requests.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
