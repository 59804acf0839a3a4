/*
 * Shows the law-service screen: four tabbed legal-service pages in a view pager, above a
 * two-column goods grid that the presenter fills page by page. Requests go out through getData,
 * which builds a parameter map from the current filter fields and hands it to the presenter.
 * Results come back through onGetData, onGetEmptyData, onFailed and onRequestComplete. The
 * isOnRefresh and isOnLoadMore flags are set before a request and cleared in onRequestComplete.
 * They decide whether a result replaces or extends the grid, and which indicator is finished,
 * while currentPage tracks the next page to request.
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
import com.zalmedor.modules.home.fragment.ContractWritFragment;
import com.zalmedor.modules.home.fragment.LegalConselFragment;
import com.zalmedor.modules.home.fragment.LegalConsultingFragment;
import com.zalmedor.modules.home.fragment.SpecialLawsFragment;
import com.zalmedor.modules.home.mvp.presenter.IndustryCommerceRegisterPresenter;
import com.zalmedor.modules.home.mvp.view.IndustryCommerceRegisterView;
import com.zalmedor.modules.search.activity.SearchActivity;
import com.zalmedor.utils.GridSpaceItemDecoration;
import com.zalmedor.utils.picker.AddressPickTask;
import com.zalmedor.view.AutoHeightViewpager;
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
 * 法律服务
 **/

public class LawServiceActivity extends BaseActivity<IndustryCommerceRegisterPresenter> implements IndustryCommerceRegisterView {
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    /**
     * Pages for the view pager, in the same order as the tab titles built in initView; the index
     * passed to each newInstance matches its position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;
    private GoodsAdapter goodsAdapter;
    /**
     * Set by pull-to-refresh or a newly confirmed filter; makes the next result replace the grid,
     * reset paging and finish the refresh indicator.
     */
    private boolean isOnRefresh = false;
    /**
     * Set by a load-more gesture; an empty result while it is set marks the list as having no more
     * data.
     */
    private boolean isOnLoadMore = false;
    /**
     * Next page to request. The first load asks for page 1 without the refresh flag, so onGetData
     * takes the append branch and moves it to 2; a refresh also leaves it at 2.
     */
    private int currentPage = 1;
    private boolean isFirstLoadData = true;
    /**
     * Holds only the most recent page handed to onGetData, not the whole list; onGetEmptyData
     * checks its size to decide whether to hide the grid.
     */
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();
    /**
     * Page size, sent as rows with every request.
     */
    private static final int TOTAL_COUNT = 20;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private String userId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_industry_commerce_register;
    }

    @Override
    public IndustryCommerceRegisterPresenter createPresenter() {
        return new IndustryCommerceRegisterPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.law_service));

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments.add(LegalConsultingFragment.newInstance(0));
        fragments.add(ContractWritFragment.newInstance(1));
        fragments.add(LegalConselFragment.newInstance(2));
        fragments.add(SpecialLawsFragment.newInstance(3));
        List<String> titles = new ArrayList<>();
        titles.add("法律咨询");
        titles.add("合同文书");
        titles.add("法律顾问");
        titles.add("法律专项");
        // Keeps one page on each side of the visible tab alive while switching tabs.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), fragments, titles));
        tl.setupWithViewPager(vp);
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
        // Load more starts disabled here and is switched on by the first successful result.
        initLoadDataView();
        goodsAdapter = new GoodsAdapter(this);
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
        // Two-column grid with its own vertical scrolling switched off.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    private void initLoadDataView() {
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                // Pull-to-refresh always restarts from page 1.
                getData(1);
            }
        });

        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // Asks for currentPage, which onGetData has already moved past the last page
                // received.
                getData(currentPage);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_address, R.id.llFilter, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_address:
                showSelectDialog();
                break;
            case R.id.llFilter:
                int[] location = new int[2];
                //获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度
                tl.getLocationInWindow(location);
                // The filter panel gets the tab layout's y coordinate within the window.
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String area, int conditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA", area + "--" + conditionCode + "--" + priceStart + "--" + priceEnd);
                        // Stores the chosen filter in the fields getData reads, so later refreshes
                        // and load-mores keep applying it.
                        LawServiceActivity.this.area = area;
                        selectConditionCode = conditionCode;
                        LawServiceActivity.this.priceStart = priceStart;
                        LawServiceActivity.this.priceEnd = priceEnd;
                        // a new filter replaces the list instead of appending to it
                        isOnRefresh = true;
                        getData(1);
                    }
                });
                // Shows the filter panel sliding in from the right edge.
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)
                        .asCustom(filterXpopDialog)
                        .show();
                break;
            case R.id.search:
                // Opens search with the service type and this screen's title.
                SearchActivity.start(this, SearchActivity.SERVICE_TYPE, getString(R.string.law_service));
                break;
        }
    }

    /**
     * Region sent with every request; only the filter callback changes it, while the city picker
     * updates the label alone.
     */
    private String area = "广东省-广州市";
    private String priceStart;
    private String priceEnd;
    /**
     * Sort code from the filter panel; 0 means no sort.
     */
    private int selectConditionCode = 0;

    /**
     * 选择城市信息
     */
    private void showSelectDialog() {
        // Picks a province and city with counties hidden, starting from the province and city
        // passed to execute; the chosen city's name only updates tvAddress.
        AddressPickTask task = new AddressPickTask(this);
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

    private void getData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", page);
        params.put("rows", TOTAL_COUNT);
        params.put("twoCategory", "6_0_");
        params.put("region", area);
        // A code of 0 is sent as a null orderByType, so the key is present with no value rather
        // than a 0.
        if (selectConditionCode == 0) {
            params.put("orderByType", null);
        } else {
            params.put("orderByType", selectConditionCode);
        }
        // The price range is sent only when an upper bound is set, e.g. priceStart 100 and
        // priceEnd 500 give price "100-500".
        if (priceEnd != null && !priceEnd.equals("")) {
            params.put("price", priceStart + "-" + priceEnd);
        }
        // Results come back through the view callbacks of this class.
        mPresenter.getData(params);
    }

    @Override
    public void initData() {
        // First load: currentPage is 1 and neither flag is set, so the result takes the append
        // branch and the request is later finished as a load-more.
        getData(currentPage);
    }

    @Override
    public void showToast(String content) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dissmissLoadingDialog() {

    }

    @Override
    public void onGetEmptyData() {
        // An empty page during load more marks the end of data, so the footer stops offering more.
        if (isOnLoadMore) {
            srf.setNoMoreData(true);
        }

        if (isOnRefresh) {
            // During a refresh an empty result clears both the held page and the grid.
            datas.clear();
            goodsAdapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
        }

        // Since datas holds only the last page received, the grid is hidden after a cleared
        // refresh or when nothing has arrived yet.
        if (datas.size() == 0) {
            rvGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        rvGoods.setVisibility(View.VISIBLE);
        // Load more is enabled on every result; the isFirstLoadData branch repeats the same call.
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }

        // A refresh replaces the grid and resets paging: page 1 was just loaded, so the next load
        // asks for page 2, and any earlier no-more-data mark is cleared.
        if (isOnRefresh) {
            currentPage = 2;
            srf.setNoMoreData(false);
            goodsAdapter.setData(datas);
        } else {
            // Append path, also taken by the first load: after page 3 arrives, currentPage becomes
            // 4.
            currentPage++;
            goodsAdapter.setLoadData(datas);
        }
    }

    @Override
    public void onFailed() {
        // A failed request finishes whichever indicator is active with a failure result.
        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean result) {
        // Refresh takes priority; any other request, including the first load, is finished as a
        // load-more and clears that flag.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(result);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(result);
        }
    }
}
