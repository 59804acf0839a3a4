/*
 * Home page of the innovation program section: an image banner, a scrolling text banner of news
 * titles, category shortcut tiles and a paged list of programs with pull-to-refresh and load-more.
 * initData asks the presenter for the text-banner items and for page 1 of the list. The presenter
 * answers through the InnovationProgramHomeView callbacks. loadDataType, set before each list
 * request, tells those callbacks whether a reply replaces the list or extends it, and currentPage
 * holds the next page to ask for. Load-more stays off until a refresh returns rows.
 */
package com.zalmedor.modules.innovation_program.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.BannerImageBean;
import com.zalmedor.entity.InnovationProgramListBean;
import com.zalmedor.entity.InnovationProgramNewsListBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramActivity;
import com.zalmedor.modules.innovation_program.activity.InnovationProgramClassificationDetailsActivity;
import com.zalmedor.modules.innovation_program.adapter.InnovationProgramAdapter;
import com.zalmedor.modules.innovation_program.mvp.presenter.InnovationProgramHomePresenter;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramHomeView;
import com.zalmedor.modules.main.adapter.BannerAdapter;
import com.zalmedor.modules.search.activity.SearchActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 创新项目主页
 */
public class InnovationProgramHomePageFragment extends BaseFragment<InnovationProgramHomePresenter> implements InnovationProgramHomeView {

    /**
     * Rows asked for per page request, sent as "rows".
     */
    private static final int TOTAL_COUNT = 15;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_banner_bg)
    LinearLayout llBannerBg;
    @BindView(R.id.ll_load_status)
    LinearLayout llLoadStatus;
    @BindView(R.id.ll)
    LinearLayout llSearch;

    private InnovationProgramAdapter adapter;
    /**
     * Items behind the text banner, kept in the same order as the titles handed to it, so a tapped
     * banner position indexes this list directly.
     */
    private List<InnovationProgramNewsListBean.ItemsBean> informationData;

    /**
     * Next page for load-more: a successful refresh sets it to 2, and each successful load-more
     * adds 1 (page 2 loaded gives 3).
     */
    private int currentPage = 1;
    /**
     * 0是刷新，1是加载更多
     */
    private int loadDataType = 0;

    /**
     * Holds only the rows of the latest reply, not the whole list; onFailed uses its size to
     * decide whether to show the empty-status view.
     */
    private List<InnovationProgramListBean.ItemsBean> datas = new ArrayList<>();

    @Override
    public InnovationProgramHomePresenter createPresenter() {
        return new InnovationProgramHomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_innovation_program_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        llSearch.setBackgroundColor(activity.getResources().getColor(R.color.innovation_program_theme_blue));
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerAdapter(activity, BannerImageBean.getInnovationProgramBannerData()))
                .setIndicator(new CircleIndicator(activity))
                .setIndicatorGravity(1)
                .setBannerRound(20f)
                .start();
        tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String content, int position) {
                // position is the index of the tapped title, which matches informationData because
                // getTextBanner builds the titles in list order.
                UIHelper.goToInnovationProgramDetail(activity, informationData.get(position));
            }
        });

        initLoadDataView();
        adapter = new InnovationProgramAdapter(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);

    }


    @Override
    public void initData() {
        mPresenter.getBannerText();
        getDemandData(this.currentPage, this.loadDataType);
    }

    private void initLoadDataView() {
        // Load-more is off until onGetData handles a refresh; auto load-more is turned off so
        // loading only starts on a pull.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 as type 0, whatever currentPage holds.
                getDemandData(1, 0);
                // The banner text is fetched again only when the earlier fetch gave nothing; once
                // items are shown, a refresh leaves them as they are.
                if (informationData == null || informationData.size() == 0) {
                    mPresenter.getBannerText();
                }
            }
        });

        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for currentPage as type 1, so onGetData appends and advances the page.
                getDemandData(currentPage, 1);
            }
        });
    }

    /**
     * 获取数据
     *
     * @param page
     * @param loadDataType
     */
    private void getDemandData(int page, int loadDataType) {
        // Stored before the request so that the reply callbacks, which get no type of their own,
        // know whether to replace or append.
        this.loadDataType = loadDataType;
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", TOTAL_COUNT);
        map.put("key", "");
        map.put("shortType", null);
        mPresenter.getData(map);
    }

    @OnClick({R.id.iv_left, R.id.ll_all, R.id.ll_cate, R.id.ll_clothing, R.id.ll_retail, R.id.ll_life, R.id.ll_toy, R.id.bt_consult, R.id.ll_more, R.id.ll_building_materials, R.id.ll_furniture, R.id.ll_education, R.id.ll_service, R.id.tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left://返回
                activity.finish();
                break;
            case R.id.tv://搜索
                SearchActivity.start(activity, SearchActivity.INNOVATION_PROGRAM_CLASSIFY_TYPE, "");
                break;
            case R.id.ll_all://点击全部
                ((InnovationProgramActivity) activity).selectPage(1);
                break;
            case R.id.ll_cate:
                InnovationProgramClassificationDetailsActivity.start(activity, "0", "", "");
                break;
            case R.id.ll_education:
                InnovationProgramClassificationDetailsActivity.start(activity, "1", "", "");
                break;
            case R.id.ll_clothing:
                InnovationProgramClassificationDetailsActivity.start(activity, "2", "", "");
                break;
            case R.id.ll_life:
                InnovationProgramClassificationDetailsActivity.start(activity, "3", "", "");
                break;
            case R.id.ll_toy:
                InnovationProgramClassificationDetailsActivity.start(activity, "4", "", "");
                break;
            case R.id.ll_furniture:
                InnovationProgramClassificationDetailsActivity.start(activity, "5", "", "");
                break;
            case R.id.ll_building_materials:
                InnovationProgramClassificationDetailsActivity.start(activity, "6", "", "");
                break;
            case R.id.ll_retail:
                InnovationProgramClassificationDetailsActivity.start(activity, "7", "", "");
                break;
            case R.id.ll_service:
                InnovationProgramClassificationDetailsActivity.start(activity, "8", "", "");
                break;
            case R.id.ll_more://点击更多分类
                ((InnovationProgramActivity) activity).selectPage(2);
                break;
            case R.id.bt_consult://点击咨询客服按钮
                UIHelper.startC2CChat(activity, getString(R.string.zalmedor_service_id), "示例客服");
                break;
            default:
                break;
        }
    }

    /**
     * Receives the news items for the text banner; their titles are shown and the items are kept
     * for taps.
     */
    @Override
    public void getTextBanner(List<InnovationProgramNewsListBean.ItemsBean> items) {
        // An empty or missing reply keeps whatever banner is already showing.
        if (items == null || items.size() == 0) return;
        if (informationData != null) {
            informationData.clear();
        }
        informationData = items;
        List<String> data = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            data.add(items.get(i).getTitle());
        }
        tvBanner.setDatas(data);
    }

    @Override
    public void onGetEmptyData() {
        // An empty reply to a load more leaves the list as it is and marks the end of the data.
        if (loadDataType == 0) {
            // A refresh that returns no rows hides the list, shows the status view and turns
            // load-more off.
            srf.setEnableLoadMore(false);
            rv.setVisibility(View.GONE);
            llLoadStatus.setVisibility(View.VISIBLE);
        } else {
            srf.setNoMoreData(true);
        }
    }

    @Override
    public void onGetData(List<InnovationProgramListBean.ItemsBean> datas) {
        // datas is replaced by this reply alone; the adapter keeps the full list.
        this.datas.clear();
        this.datas.addAll(datas);
        rv.setVisibility(View.VISIBLE);
        llLoadStatus.setVisibility(View.GONE);
        if (loadDataType == 0) {
            // On refresh the adapter gets true and on load-more false. After page 1 arrives,
            // currentPage becomes 2, ready for the first load-more.
            adapter.setData(datas, true);
            currentPage = 2;
            srf.setEnableLoadMore(true);
        } else if (loadDataType == 1) {
            adapter.setData(datas, false);
            currentPage = currentPage + 1;
        }
    }

    @Override
    public void onFailed() {
        // The status view replaces the list only when the last reply held no rows, which includes
        // a failure before any data has arrived.
        if (this.datas.size() == 0) {
            llLoadStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
        onRequestComplete();
    }

    @Override
    public void onRequestComplete() {
        // After a refresh the no-more-data mark is cleared, so load-more works again after an
        // earlier end. finishRefresh or finishLoadMore stops the matching spinner.
        if (loadDataType == 0) {
            srf.setNoMoreData(false);
            srf.finishRefresh();
        } else {
            srf.finishLoadMore();
        }
    }
}
