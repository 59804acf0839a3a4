/*
 * Searches news for a keyword passed in the launch intent and shows the results as a paged list
 * with pull to refresh and load more. start records the keyword and opens the activity; initData
 * reads the keyword and asks the presenter for page 1. Each request stores loadDataType (0 for a
 * refresh, 1 for a load-more) before calling the presenter. The view callbacks read it to decide
 * whether to replace or append rows, how to move currentPage, and when to show the empty-state
 * view in place of the list.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.zalmedor.db.RecordsDao;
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

public class InnovationProgramNewsListActivity extends BaseActivity<InnovationProgramNewsPresenter> implements InnovationProgramNewsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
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
     * Intent extra key shared by start and initData.
     */
    private static final String SEARCH_KEY = "search_key";
    private int currentPage = 1;
    /**
     * Page size, sent under the "row" key.
     */
    private static final int TOTAL_ROW = 10;
    private String searchKey;
    /**
     * 0 means the last request was a refresh, 1 a load-more. It is set in getInformation and read
     * by every callback.
     */
    private int loadDataType = 0;
    /**
     * Holds only the most recent non-empty page, not the whole list, and an empty refresh clears
     * it. Its size decides whether the empty-state view appears.
     */
    private List<InnovationProgramNewsListBean.ItemsBean> data = new ArrayList<>();
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_innovation_program_news_list;
    }

    @NonNull
    @Override
    public InnovationProgramNewsPresenter createPresenter() {
        return new InnovationProgramNewsPresenter();
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(v -> finish());
        adapter = new InnovationProgramNewsListAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);
        initLoadDataView();
    }

    @Override
    public void initData() {
        searchKey = getIntent().getStringExtra(SEARCH_KEY);
        // loadDataType is still 0 here, so the first result replaces the list; only this call
        // shows the loading dialog.
        getInformation(currentPage,loadDataType, true);
    }

    private void initLoadDataView() {
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always sends page 1 with type 0.
                getInformation(1,0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getInformation(currentPage,1, false);
            }
        });
    }


    private void getInformation(int currentPage,int loadDataType,boolean isShowLoadview) {
        // Stored before the request so the callbacks can tell which request a result belongs to.
        this.loadDataType = loadDataType;
        Map<String, Object> map = new HashMap<>();
        // The keyword goes with every page, so refresh and load-more stay within the same search.
        map.put("key", searchKey);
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
        if (loadDataType == 1) {
            // For a load-more, an empty result means there is nothing more to load, and the footer
            // switches to its no-more-data state.
            srf.finishLoadMoreWithNoMoreData();
        }
        if (loadDataType == 0) {
            data.clear();
            adapter.setData(new ArrayList<>());
        }
        // The empty-state view is shown only if no page is held; an empty refresh drops the held
        // page first. An empty load-more after earlier results keeps the list visible.
        if (data.size() == 0) {
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<InnovationProgramNewsListBean.ItemsBean> data) {
        // Keeps a copy of this page so that a later empty or failed result can tell the list is
        // already showing rows.
        this.data.clear();
        this.data.addAll(data);
        if (loadDataType == 0) {
            adapter.setData(data);
            llLoaDataStatus.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            // Example: a refresh returns 10 items, so currentPage becomes 2 and the next load-more
            // asks for page 2; a page 2 with items then moves it to 3.
            currentPage = 2;
            srf.setEnableLoadMore(true);
        }
        if (loadDataType == 1) {
            adapter.loadMoreData(data);
            currentPage++;
        }
    }

    @Override
    public void onFailed() {
        // Stops the refresh or load-more spinner first, then shows the empty-state view only if no
        // page is held.
        onRequestComplete();
        if (data.size() == 0) {
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestComplete() {
        if (loadDataType == 0) {
            srf.finishRefresh();
        }
        if (loadDataType == 1) {
            srf.finishLoadMore();
        }
    }

    public static void start(Context context,String key) {
        // The keyword is saved to the record store before the screen opens, so it is stored even
        // if the search later returns nothing.
        new RecordsDao(context,3).addRecords(key);
        Intent intent = new Intent(context,InnovationProgramNewsListActivity.class);
        intent.putExtra(SEARCH_KEY,key);
        context.startActivity(intent);
    }


}
