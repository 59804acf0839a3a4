/*
 * Shows a five-tab pager of service fragments above a two-column goods grid that loads page by
 * page, with region, ordering and price filters chosen in a side popup. getData builds each
 * request from fields shared across the class: userId, area, selectConditionCode, priceStart and
 * priceEnd. The refresh and load-more listeners, and the filter callback, set isOnRefresh or
 * isOnLoadMore before calling it. The presenter replies through onGetData, onGetEmptyData,
 * onFailed and onRequestComplete. These read the two flags to decide whether to replace or append
 * rows and which indicator to finish. The first load sets neither flag, so its result is handled
 * like a load-more.
 */
package com.zalmedor.modules.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.zalmedor.modules.home.fragment.BrandServiceFragment;
import com.zalmedor.modules.home.fragment.CopyrightServiceFragment;
import com.zalmedor.modules.home.fragment.JitcServiceFragment;
import com.zalmedor.modules.home.fragment.PatentServiceFragment;
import com.zalmedor.modules.home.fragment.ProjectApplicationFragment;
import com.zalmedor.modules.home.mvp.presenter.IndustryCommerceRegisterPresenter;
import com.zalmedor.modules.home.mvp.view.IndustryCommerceRegisterView;
import com.zalmedor.modules.search.activity.SearchActivity;
import com.zalmedor.utils.GridSpaceItemDecoration;
import com.zalmedor.utils.SharedPreferencesHelper;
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
 * 知识产权
 */
public class IntellectualPropertyActivity extends BaseActivity<IndustryCommerceRegisterPresenter> implements IndustryCommerceRegisterView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //fragment 集合
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //商品适配器
    private GoodsAdapter goodsAdapter;
    /**
     * Set by the refresh listener and the filter callback, and cleared only in onRequestComplete's
     * refresh branch.
     */
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore = false;
    /**
     * The next page to request. It is reset to 2 after a refresh returns data and goes up by one
     * after each appended page.
     */
    private int currentPage = 1;
    private boolean isFirstLoadData = true;
    //分页所需数据
    private final static int TOTAL_COUNT = 20;
    /**
     * Read only by onGetEmptyData, where its size decides whether the grid is hidden.
     */
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();
    /**
     * Replaced only by the filter popup's callback. The address picker changes just the label, not
     * this value.
     */
    private String area = "广东省-广州市";
    //筛选所需数据
    private int selectConditionCode = 0;
    /**
     * Filled in initData from shared preferences before the first request.
     */
    private String userId;
    private String priceStart;
    private String priceEnd;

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
        tvTitle.setText(getString(R.string.intellectual_property));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fragments.add(BrandServiceFragment.newInstance(0));
        fragments.add(PatentServiceFragment.newInstance(1));
        fragments.add(CopyrightServiceFragment.newInstance(2));
        fragments.add(JitcServiceFragment.newInstance(3));
        fragments.add(ProjectApplicationFragment.newInstance(4));
        List<String> title = new ArrayList<>();
        title.add("商标服务");
        title.add("专利服务");
        title.add("版权服务");
        title.add("贯标服务");
        title.add("项目申报");
        // Keeps one page on each side of the current tab alive.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), fragments, title));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vp.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Builds the tabs from the adapter's page titles, so the titles list above becomes the tab
        // labels.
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

        initLoadDataView();
        goodsAdapter = new GoodsAdapter(this);
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
        // Two columns, and the grid itself never scrolls vertically.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    private void initLoadDataView() {
        // Turned on in onGetData once any page has returned rows.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isOnRefresh = true;
                // A refresh always asks for page 1. Because isOnRefresh is set, the result
                // replaces the grid.
                getData(1);
            }
        });

        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // currentPage changes only in onGetData, so an empty or failed page is asked for
                // again on the next pull.
                getData(currentPage);
            }
        });
    }


    /**
     * Builds the request from the current filter fields. Example: priceStart "100" and priceEnd
     * "500" send price "100-500". If priceEnd is null or empty, price is left out even when
     * priceStart is set.
     */
    private void getData(int currentPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", currentPage);
        params.put("rows", TOTAL_COUNT);
        params.put("twoCategory", "3_0_");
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
    public void initData() {
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this);
        userId = (String) sharedPreferencesHelper.get("user_id", "");
        // Neither flag is set here, so onGetData appends this first page and moves currentPage
        // from 1 to 2, and onRequestComplete finishes the load-more indicator.
        getData(currentPage);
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
                //条件筛选
                int[] location = new int[2];
                tl.getLocationInWindow(location);
                // Gives the dialog the tab layout's vertical position in the window.
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String areas, int selectConditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA", areas + "--" + selectConditionCode + "--" + priceStart + "--" + priceEnd);
                        // All four filter values are stored on the activity, so later refreshes
                        // and load-mores keep using them.
                        area = areas;
                        IntellectualPropertyActivity.this.selectConditionCode = selectConditionCode;
                        IntellectualPropertyActivity.this.priceStart = priceStart;
                        IntellectualPropertyActivity.this.priceEnd = priceEnd;
                        // Restarts from page 1 as a refresh, so the result replaces the list.
                        isOnRefresh = true;
                        getData(1);
                    }
                });
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)
                        .asCustom(filterXpopDialog)
                        .show();
                break;
            case R.id.search:
                SearchActivity.start(this,SearchActivity.SERVICE_TYPE,getString(R.string.intellectual_property));
                break;
        }
    }

    private void showSelectDialog() {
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
                // Only the label text changes. The area used in requests stays as it was.
                tvAddress.setText(city.getName());
            }
        });
        task.execute("广东省", "广州市");
    }

    /**
     * Left empty, so presenter messages and the address picker's failure message are not shown.
     */
    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dissmissLoadingDialog() {

    }

    @Override
    public void onGetEmptyData() {
        // datas holds only the last non-empty page, so the grid is hidden when no page has
        // arrived yet or a refresh finds nothing.
        if (isOnLoadMore) {
            // Stops further load-more until a refresh that returns rows resets this flag in
            // onGetData.
            srf.setNoMoreData(true);
        }
        if (isOnRefresh) {
            datas.clear();
            goodsAdapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
        }
        if (datas.size() == 0) {
            rvGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> res) {
        // datas is replaced with the new page rather than added to, while the adapter below either
        // replaces or appends.
        datas.clear();
        datas.addAll(res);
        rvGoods.setVisibility(View.VISIBLE);
        // Load-more turns on after any page that has rows.
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        if (isOnRefresh) {
            // Page 1 was just shown, so the next load-more asks for page 2.
            currentPage = 2;
            srf.setNoMoreData(false);
            goodsAdapter.setData(res);
        } else {
            currentPage++;
            // Adds this page after the rows already in the grid, and currentPage has already moved
            // on to the next page.
            goodsAdapter.setLoadData(res);
        }
    }

    @Override
    public void onFailed() {
        // A failure finishes whichever indicator is active and marks it as unsuccessful.
        onRequestComplete(false);
    }


    @Override
    public void onRequestComplete(boolean flag) {
        // The refresh branch clears isOnRefresh. Any other completion, including the first load
        // and filter loads, finishes load-more.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(flag);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(flag);
        }
    }
}
