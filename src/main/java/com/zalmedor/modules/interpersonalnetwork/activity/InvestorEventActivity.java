/*
 * Shows a paged list in a RecyclerView inside a SmartRefreshLayout and fetches each page of 10
 * items through the presenter. initView sets up the list and the refresh layout, and initData
 * requests page 1 with a loading dialog. Pull-to-refresh always requests page 1, and load-more
 * requests currentPage. getInformation stores which kind of request was sent in loadDataType. The
 * callbacks read that value to decide whether to replace or append items and which refresh
 * animation to finish. Load-more stays disabled until the first page has arrived.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class InvestorEventActivity extends BaseActivity<InnovationProgramNewsPresenter> implements InnovationProgramNewsView {

    /**
     * Page size, sent to the presenter as the "row" parameter.
     */
    private static final int TOTAL_ROW = 10;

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
    private String searchKey;
    /**
     * The next page load-more will request. A successful refresh sets it to 2, and each successful
     * load-more adds 1.
     */
    private int currentPage = 1;
    /**
     * Written only in getInformation and read by every callback.
     */
    private int loadDataType = 0;// 0:下拉刷新；1:上拉加载更多
    /**
     * Holds only the items of the most recent non-empty response, because onGetData clears it
     * first. It is used only to test whether anything is on screen.
     */
    private List<InnovationProgramNewsListBean.ItemsBean> data = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_innovation_program_news_list;
    }

    @Override
    public InnovationProgramNewsPresenter createPresenter() {
        return new InnovationProgramNewsPresenter();
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(v -> activity.finish());

        adapter = new InnovationProgramNewsListAdapter(activity);
        //初始化recyclerView
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);

        initLoadDataView();
    }

    @Override
    public void initData() {
        // The first load uses the field defaults, page 1 and type 0, and is the only request that
        // shows the loading dialog.
        getInformation(currentPage, loadDataType, true);
    }

    /**
     * 初始化刷新加载更多
     */
    private void initLoadDataView(){
        // Load-more is turned on only in onGetData after a page-1 success. With auto load-more
        // off, the user has to drag the footer.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over from page 1 with type 0, whatever currentPage is.
                getInformation(1, 0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage already points to the next page that has not been requested. For
                // example, after page 1 it is 2.
                getInformation(currentPage, 1, false);
            }
        });
    }

    /*
       刷新加载数据
     */
    private void getInformation(int currentPage, int loadDataType, boolean isShowLoadview){
        // The currentPage parameter shadows the field and is not stored. Only loadDataType is
        // recorded here, and the page field changes only in onGetData.
        this.loadDataType = loadDataType;
        // 构建请求参数
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("row", TOTAL_ROW);
        mPresenter.getData(map, isShowLoadview);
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
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // An empty load-more marks the footer as having no more data. An empty refresh clears both
        // the backing list and the adapter.
        if(loadDataType == 1){
            srf.finishLoadMoreWithNoMoreData();
        }else if(loadDataType == 0){
            data.clear();
            adapter.setData(new ArrayList<>());
        }
        // After an empty load-more that follows a page-1 success, data still holds page 1, so the
        // list stays visible and the empty-status view stays hidden.
        if(data.size() == 0) {
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<InnovationProgramNewsListBean.ItemsBean> data) {
        // The field is replaced by this page rather than added to. The adapter receives the
        // parameter list below, not the field.
        this.data.clear();
        this.data.addAll(data);
        llLoaDataStatus.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        // Trace: a refresh returns page 1, so currentPage becomes 2. Load-more then requests page
        // 2, and on success currentPage becomes 3.
        if(loadDataType == 0) {
            adapter.setData(data);
            currentPage = 2;
            srf.setEnableLoadMore(true);
        }else if(loadDataType == 1) {
            adapter.loadMoreData(data);
            ++currentPage;

        }
    }

    @Override
    public void onFailed() {
        // currentPage is left unchanged on failure, so the next load-more asks for the same page
        // again.
        onRequestComplete();
        if(data.size() == 0) {
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestComplete() {
        // This stops the animation matching the last request type: the header for a refresh, the
        // footer for a load-more.
        if(loadDataType == 0) {
            srf.finishRefresh();
        }else if(loadDataType == 1){
            srf.finishLoadMore();
        }
    }
}
