/*
 * Lists innovation programs page by page, filtered by category, first-level category, search text
 * and region, inside a pull-to-refresh layout below a banner. start saves the search text to
 * history and launches with the three values as extras; initData reads them back and requests page
 * 1. getDemandData builds the query and asks the presenter, which answers through onGetData,
 * onGetEmptyData and onRequestComplete. Each callback reads loadDataType, set by the latest
 * getDemandData call, to tell a refresh from a load-more. Choosing a city returns through
 * onActivityResult and reloads page 1 with the new region.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.content.Context;
import android.content.Intent;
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
import com.zalmedor.db.RecordsDao;
import com.zalmedor.entity.BannerImageBean;
import com.zalmedor.entity.InnovationProgramListBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.common.activity.SelectCityActivity;
import com.zalmedor.modules.innovation_program.adapter.InnovationProgramAdapter;
import com.zalmedor.modules.innovation_program.mvp.presenter.ClassificationDetailsPresenter;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramClassifySearchView;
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

public class InnovationProgramClassificationDetailsActivity extends BaseActivity<ClassificationDetailsPresenter> implements InnovationProgramClassifySearchView {
    /**
     * Extra keys shared by start and initData; both sides must use the same constants.
     */
    private static final String SEARCH_INDEX = "search_index";
    private static final String SEARCH_KEY = "search_key";
    private static final String FIRST_CATEGORIES = "firstCategories";
    private static final String SEARCH_ADDRESS = "search_address";

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_load_status)
    LinearLayout llLoadStatus;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private InnovationProgramAdapter adapter;
    private WaitDialog waitDialog;
    /**
     * Holds only the most recently received page, because onGetData clears it before copying.
     */
    private List<InnovationProgramListBean.ItemsBean> datas = new ArrayList<>();
    private String searchIndex;
    private String searchKey;
    private String firstCategories;//一级分类
    /**
     * Page to request on the next load-more. A refresh sets it to 2, and each loaded page
     * increases it by one.
     */
    private int currentPage = 1;
    /**
     * Page size, sent as rows with every request.
     */
    private static final int TOTAL_COUNT = 15;
    /**
     * Must be set before each request, because the callbacks choose between the refresh and
     * load-more handling from it.
     */
    private int loadDataType = 0;//数据加载方式=0刷新加载,=1上拉加载

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_classification_details;
    }

    @Override
    public ClassificationDetailsPresenter createPresenter() {
        return new ClassificationDetailsPresenter();
    }

    @Override
    public void initView() {
        // The banner is tied to this activity's lifecycle and filled from
        // BannerImageBean.getFindCapitalBannerData.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerAdapter(this, BannerImageBean.getFindCapitalBannerData()))
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setBannerRound(20f)
                .start();

        initLoadDataView();//加载数据界面

        adapter = new InnovationProgramAdapter(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
    }

    /**
     * 加载数据界面
     */
    private void initLoadDataView() {

        // Load-more stays off until the first refresh returns data, so page 2 cannot be requested
        // before page 1 has arrived.
        srf.setEnableLoadMore(false);//关闭上拉加载
        srf.setEnableAutoLoadMore(false);//关闭自动加载更多

        //下拉刷新
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always starts over at page 1, whatever currentPage holds.
                getDemandData(1, 0);
            }
        });

        //上拉加载
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for currentPage, which onGetData advances only when data arrives.
                getDemandData(currentPage, 1);
            }
        });
    }

    @Override
    public void initData() {
        searchIndex = getIntent().getStringExtra(SEARCH_INDEX);
        searchKey = getIntent().getStringExtra(SEARCH_KEY);
        firstCategories = getIntent().getStringExtra(FIRST_CATEGORIES);
        // currentPage is still 1 here, so the first request is a refresh of page 1.
        getDemandData(currentPage, 0);
    }

    @OnClick({R.id.iv_back, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address:
                SelectCityActivity.start(this);
                break;
        }
    }

    private void getDemandData(int page, int loadDataType) {
        this.loadDataType = loadDataType;
        Map<String, Object> params = new HashMap<>();
        params.put("categories", searchIndex);
        // The region filter is read from the displayed city text when the request is made, so it
        // follows the latest city picked.
        params.put("investmentRegion", tvAddress.getText().toString());
        params.put("title", searchKey);
        params.put("page", page);
        params.put("rows", TOTAL_COUNT);
        params.put("firstCategories",firstCategories);
        // The result arrives later through the view callbacks below.
        mPresenter.getData(params);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused afterwards.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5: 选择城市的请求码
        if (requestCode == RequestCodeConstants.SELECT_CITY && resultCode == RESULT_OK && data != null) {
            // The returned city replaces the region text, and the list reloads as a refresh of
            // page 1 filtered by the new region.
            tvAddress.setText(data.getStringExtra("city_name"));
            getDemandData(1, 0);
        }
    }

    @Override
    public void onGetEmptyData() {
        // An empty load-more result keeps the current list visible; only an empty refresh swaps in
        // the empty-state view.
        if (loadDataType == 0) {
            rv.setVisibility(View.GONE);
            llLoadStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetData(List<InnovationProgramListBean.ItemsBean> datas) {
        // The parameter shadows the field, so the adapter below receives the parameter list.
        this.datas.clear();
        this.datas.addAll(datas);

        rv.setVisibility(View.VISIBLE);
        llLoadStatus.setVisibility(View.GONE);
        // Example: a refresh sets currentPage to 2, and a following load-more requests page 2 and,
        // once data arrives, moves currentPage to 3.
        if (loadDataType == 0) {
            adapter.setData(datas, true);//下拉刷新
            currentPage = 2;
            srf.setEnableLoadMore(true);//启用上拉加载
        } else if (loadDataType == 1) {
            adapter.setData(datas, false);//上拉加载
            currentPage++;
        }
    }

    @Override
    public void onRequestComplete(boolean flag) {
        // Ends whichever indicator the last request started, passing flag as its success state.
        if (loadDataType == 0) {
            srf.finishRefresh(flag);
        } else {
            srf.finishLoadMore(flag);
        }
    }

    /**
     * 跳转分类详情界面
     *
     * @param context 上下文对象
     */
    public static void start(Context context, String firstCategories, String search_index, String searchKey) {
        // The search text is recorded in history before the page is opened.
        new RecordsDao(context, 2).addRecords(searchKey);//添加搜索历史

        Intent intent = new Intent(context, InnovationProgramClassificationDetailsActivity.class);
        intent.putExtra(SEARCH_INDEX, search_index);
        intent.putExtra(SEARCH_KEY, searchKey);
        intent.putExtra(FIRST_CATEGORIES,firstCategories);
        context.startActivity(intent);
    }
}
