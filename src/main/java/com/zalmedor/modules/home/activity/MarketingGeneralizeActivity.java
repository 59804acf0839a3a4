/*
 * Shows a marketing screen with three tabbed fragments above a two-column goods grid whose pages
 * come from OfficeServicePresenter. initView wires the tabs, the grid and the pull-to-refresh
 * layout, and initData starts the first request. Every data request is built in getDemandData,
 * which reads the filter fields set by the filter popup. The presenter answers through the
 * OfficeServiceView callbacks: onGetData or onGetEmptyData update the grid according to the
 * isOnRefresh and isOnLoadMore flags, and onRequestComplete clears whichever flag is set and stops
 * the matching spinner.
 */
package com.zalmedor.modules.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.entity.Province;
import com.zalmedor.modules.goods.adapter.GoodsAdapter;
import com.zalmedor.modules.home.adapter.TabLayoutAdapter;
import com.zalmedor.modules.home.fragment.BrandPlanningFragment;
import com.zalmedor.modules.home.fragment.NetworkDevFragment;
import com.zalmedor.modules.home.fragment.NetworkGeneralizeFragment;
import com.zalmedor.modules.home.mvp.presenter.OfficeServicePresenter;
import com.zalmedor.modules.home.mvp.view.OfficeServiceView;
import com.zalmedor.modules.search.activity.SearchActivity;
import com.zalmedor.utils.FragmentAdapter;
import com.zalmedor.utils.GridSpaceItemDecoration;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.utils.picker.AddressPickTask;
import com.zalmedor.view.AutoHeightViewpager;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.view.popupview.FilterXpopDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 营销推广
 */
public class MarketingGeneralizeActivity extends BaseActivity<OfficeServicePresenter> implements OfficeServiceView {
    /**
     * Rows requested per page, sent as the rows parameter.
     */
    private static final int TOTAL_COUNT = 20;
    private GoodsAdapter goodsAdapter;
    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ArrayList<Fragment> fragments;

    /**
     * 是否正在下拉刷新
     */
    private boolean isOnRefresh = false;
    /**
     * 是否正在加载更多数据
     */
    private boolean isOnLoadMore = false;
    /**
     * Next page for load-more requests: set to 2 after a refresh returns data and raised by one
     * after each load-more that returns data, so after a refresh and two such load-mores it is 4.
     */
    private int currentPage = 1;
    /**
     * 是否第一次加载数据
     */
    private boolean isFirstLoadData = true;
    private FragmentAdapter adapter;
    private WaitDialog waitDialog;
    private String userId;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Region sent with every request; only the filter popup's callback replaces it, not the
     * address picker.
     */
    private String area = "广东省-广州市";
    /**
     * Ordering chosen in the filter popup; 0 means no ordering and is sent as a null orderByType.
     */
    private int selectConditionCode = 0;
    /**
     * Price bounds from the filter; the price parameter is sent only when priceEnd is non-null and
     * non-empty.
     */
    private String priceStart;
    private String priceEnd;
    /**
     * Holds only the items of the latest non-empty response, because onGetData replaces its
     * contents instead of appending; onGetEmptyData checks it to decide whether to hide the grid.
     */
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_marketing_generalize;
    }

    @Override
    public OfficeServicePresenter createPresenter() {
        return new OfficeServicePresenter(this);
    }

    /**
     * Sets up the tab pager and the goods grid; fragments and titles are added in the same order,
     * so tab i shows fragment i.
     */
    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.marketing_generalize));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        initLoadDataView();
        List<String> titles = new ArrayList<>();
        titles.add("网络推广");
        titles.add("品牌策划");
        titles.add("网络开发");

        fragments = new ArrayList<>();
        fragments.add(NetworkGeneralizeFragment.newInstance(0));
        fragments.add(BrandPlanningFragment.newInstance(1));
        fragments.add(NetworkDevFragment.newInstance(2));

        /**
         * 设置缓存页面级数
         */
        vp.setOffscreenPageLimit(1);

        // The adapter pairs each fragment with its title by index.
        vp.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), fragments, titles));

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //Fragment高度布局变换
                vp.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must follow setAdapter, since the tabs are created from the adapter's page titles;
        // tapping a tab then switches the pager page.
        tl.setupWithViewPager(vp);
        // This listener does nothing; page changes are handled by the pager listener above.
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        goodsAdapter = new GoodsAdapter(this);
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
        // Two columns, with vertical scrolling turned off in the grid itself so it does not
        // consume vertical drags.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(MarketingGeneralizeActivity.this);
        // Marks the first request as a refresh so its result goes through the setData branch of
        // onGetData and finishes the refresh spinner.
        isOnRefresh = true;
        getDemandData(currentPage);
    }

    private void initLoadDataView() {
        // Load-more stays off until onGetData receives a non-empty page.
        srf.setEnableLoadMore(false);
        //关闭自动加载更多
        srf.setEnableAutoLoadMore(false);
        //设置刷新组件监听
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always restarts from page 1; the flag tells the callbacks to replace the
                // list and reset currentPage.
                isOnRefresh = true;
                getDemandData(1);
            }
        });

        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // currentPage already points at the page after the last one received.
                getDemandData(currentPage);
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.tvAddress, R.id.llFilter, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.search:
                SearchActivity.start(this, SearchActivity.SERVICE_TYPE, getString(R.string.marketing_generalize));
                break;
            case R.id.tvAddress:
                //地址选择
                showSelectDialog();
                break;
            case R.id.llFilter:
                // The tab bar's vertical position in the window is handed to the popup.
                int[] location = new int[2];
                tl.getLocationInWindow(location);
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String area, int selectConditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA", area + "--" + selectConditionCode + "--" + priceStart + "--" + priceEnd);
                        // Stores the chosen filters in the fields getDemandData reads, then
                        // reloads page 1 as a refresh.
                        MarketingGeneralizeActivity.this.area = area;
                        MarketingGeneralizeActivity.this.selectConditionCode = selectConditionCode;
                        MarketingGeneralizeActivity.this.priceStart = priceStart;
                        MarketingGeneralizeActivity.this.priceEnd = priceEnd;
                        isOnRefresh = true;
                        getDemandData(1);
                    }
                });
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)
                        .asCustom(filterXpopDialog)
                        .show();
                break;
        }
    }

    private void showSelectDialog() {
        AddressPickTask task = new AddressPickTask(this);
        // The picker shows province and city only and starts at the same province and city as the
        // default area; the chosen city only changes the label text.
        task.setHideProvince(false);
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                tvAddress.setText(city.getName());
            }
        });
        task.execute("广东省", "广州市");

    }

    /**
     * Builds the request from the filter fields and passes it to the presenter; the argument, not
     * the currentPage field, decides the page asked for. For example, code 2 with prices "10" and
     * "50" sends orderByType 2 and price "10-50".
     */
    private void getDemandData(int currentPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", currentPage);
        params.put("rows", TOTAL_COUNT);
        params.put("twoCategory", "5_0_");
        params.put("region", area);
        if (selectConditionCode == 0) {
            params.put("orderByType", null);
        } else {
            params.put("orderByType", selectConditionCode);
        }

        if (priceEnd != null && !priceEnd.equals("")) {
            params.put("price", priceStart + "-" + priceEnd);
        }
        mPresenter.getData(params);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused for later requests.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }

    }

    @Override
    public void onGetEmptyData() {
        // An empty load-more means the last page was reached, so the footer stops offering more.
        if (isOnLoadMore) {
            srf.setNoMoreData(true);
        }
        // An empty refresh clears the stored page. The grid is hidden when no items are stored.
        if (isOnRefresh) {
            datas.clear();
        }
        if (datas.size() == 0) {
            rvGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> datas) {
        /**
         * 保存数据源
         */
        this.datas.clear();
        this.datas.addAll(datas);

        rvGoods.setVisibility(View.VISIBLE);
        // Any non-empty result turns load-more on, including the first.
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        /**
         * 如果是加载的第一页数据，用setData()
         */
        if (isOnRefresh) {
            // Page 1 is now shown, so the next load-more asks for page 2; clearing no-more-data
            // lets the footer load again after an earlier empty load-more.
            currentPage = 2;
            srf.setNoMoreData(false);
            //显示数据
            goodsAdapter.setData(datas);
        }
        /**
         * 不是第一页则用add
         */
        else {
            // Load-more results are appended in the adapter, while the datas field keeps only this
            // page.
            currentPage += 1;
            //显示数据
            goodsAdapter.setLoadData(datas);
        }
    }

    @Override
    public void onFailed() {
        // A failure finishes whichever spinner is running with a failed state and clears its flag.
        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean success) {
        /**
         * 隐藏刷新，加载更多组件
         */
        if (isOnRefresh) {
            // When both flags are set the refresh branch is taken, and only that flag is cleared.
            isOnRefresh = false;
            srf.finishRefresh(success);
        } else {
            isOnLoadMore = false;
            // Only an empty load-more marks the list as having no more data, in onGetEmptyData.
            srf.finishLoadMore(success);
        }
    }
}
