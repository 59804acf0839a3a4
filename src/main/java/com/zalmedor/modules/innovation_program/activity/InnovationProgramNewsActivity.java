/*
 * Shows a paged list of news items that the user can pull to refresh and scroll to load more. Each
 * request goes through the presenter with a page number and a fixed page size. Results come back
 * through the view callbacks, which read the isOnRefresh and isOnLoadMore flags to decide whether
 * to replace or append the list and how to move currentPage. The flags must be set before each
 * request, because they are the only record of which request a result belongs to.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.InnovationProgramNewsListBean;
import com.zalmedor.modules.innovation_program.adapter.InnovationProgramNewsListAdapter;
import com.zalmedor.modules.innovation_program.mvp.presenter.InnovationProgramNewsPresenter;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramNewsView;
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

public class InnovationProgramNewsActivity extends BaseActivity<InnovationProgramNewsPresenter> implements InnovationProgramNewsView {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private WaitDialog waitDialog;
    private InnovationProgramNewsListAdapter adapter;

    /**
     * The next page a load-more asks for. It stays 1 until a refresh returns items, then becomes 2
     * and grows by one for each page appended.
     */
    private int currentPage = 1;
    /**
     * Page size, sent under the "row" key.
     */
    private static final int TOTAL_ROW = 15;
    /**
     * Marks which kind of request is in flight. Each listener sets one flag and clears the other,
     * so every callback takes a single branch.
     */
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore = false;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_innovation_program_news;
    }

    @NonNull
    @Override
    public InnovationProgramNewsPresenter createPresenter() {
        return new InnovationProgramNewsPresenter();
    }

    @Override
    public void initView() {
        ivLeft.setOnClickListener(v -> finish());
        adapter = new InnovationProgramNewsListAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);
        initLoadDataView();
    }

    @Override
    public void initData() {
        // The first load counts as a refresh, so its result replaces the list and turns load-more
        // on. Unlike later pulls, it shows the loading dialog.
        isOnRefresh = true;
        getInformation(currentPage,true);
    }

    private void initLoadDataView() {
        // Load-more stays off until a refresh returns items, so no page 2 request can go out
        // before page 1 has loaded.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isOnRefresh = true;
                isOnLoadMore = false;
                // A refresh always asks for page 1; currentPage is reset only when the result
                // arrives.
                getInformation(1,false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                isOnRefresh = false;
                // Asks for currentPage, which onGetData has already moved one past the last loaded
                // page.
                getInformation(currentPage,false);
            }
        });
    }


    /**
     * The parameter shadows the field, so the page sent is the argument that was passed, not
     * necessarily the field's current value.
     */
    private void getInformation(int currentPage,boolean isShowLoadview) {
        Map<String, Object> map = new HashMap<>();
        map.put("page",currentPage);
        map.put("row", TOTAL_ROW);
        mPresenter.getData(map,isShowLoadview);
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
        // An empty refresh clears the list, resets the page and turns load-more off. An empty
        // load-more marks the list as having no more data.
        if (isOnRefresh) {
            adapter.setData(new ArrayList<>());
            currentPage = 1;
            srf.setEnableLoadMore(false);
        } else if (isOnLoadMore) {
            srf.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onGetData(List<InnovationProgramNewsListBean.ItemsBean> data) {
        if (isOnRefresh) {
            // Example: a refresh returns 15 items for page 1, so the next load-more asks for page
            // 2; if that also returns items, currentPage becomes 3.
            adapter.setData(data);
            currentPage = 2;
            srf.setEnableLoadMore(true);
        } else if (isOnLoadMore) {
            adapter.loadMoreData(data);
            currentPage++;
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onRequestComplete() {
        // Stops whichever indicator matches the request kind; if neither flag is set, nothing is
        // finished.
        if (isOnRefresh) {
            srf.finishRefresh();
        } else if (isOnLoadMore) {
            srf.finishLoadMore();
        }
    }
}
