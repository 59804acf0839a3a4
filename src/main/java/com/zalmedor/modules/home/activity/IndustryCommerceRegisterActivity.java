/*
 * Shows a screen with four tabbed fragments in a ViewPager above a two-column grid of goods that
 * are requested page by page through the presenter. The first load, pull-to-refresh, load-more and
 * the filter popup all call getData, which builds the request from the user id, region, sort code
 * and price range. The presenter answers through onGetData, onGetEmptyData, onFailed and
 * onRequestComplete. The isOnRefresh and isOnLoadMore flags, set before a request, decide whether
 * a reply replaces or goes through the adapter's load path, and which SmartRefreshLayout finish
 * call runs. currentPage holds the next page that load-more asks for.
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
import com.zalmedor.modules.home.fragment.AnnualReportFragment;
import com.zalmedor.modules.home.fragment.CompanyAbnorDealFragment;
import com.zalmedor.modules.home.fragment.CompanyConversionFragment;
import com.zalmedor.modules.home.fragment.CompanyRegisterFragment;
import com.zalmedor.modules.home.mvp.presenter.IndustryCommerceRegisterPresenter;
import com.zalmedor.modules.home.mvp.view.IndustryCommerceRegisterView;
import com.zalmedor.modules.search.activity.SearchActivity;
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

public class IndustryCommerceRegisterActivity extends BaseActivity<IndustryCommerceRegisterPresenter> implements IndustryCommerceRegisterView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;

    private static final int TOTAL_COUNT = 20;

    /**
     * Pages in index order; each fragment gets its own index from newInstance, and the order must
     * match the titles list below.
     */
    private List<Fragment> fragments = new ArrayList<>();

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
        tvTitle.setText(getString(R.string.industry_commerce_register));
        fragments.add(CompanyRegisterFragment.newInstance(0));
        fragments.add(CompanyConversionFragment.newInstance(1));
        fragments.add(CompanyAbnorDealFragment.newInstance(2));
        fragments.add(AnnualReportFragment.newInstance(3));
        List<String> titles = new ArrayList<>();
        titles.add("公司注册");
        titles.add("公司变更");
        titles.add("公司注销/异常处理");
        titles.add("年报/证章/银行");
        // Keeps one page on each side of the current one alive.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), fragments, titles));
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
        // Tabs are built from the pager adapter, so the four titles passed to TabLayoutAdapter
        // become the tab labels.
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
        // Two columns, with vertical scrolling turned off so the grid never scrolls on its own.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    /**
     * Set by refresh or by a filter confirm, and cleared in onRequestComplete; when true, the
     * reply replaces the grid.
     */
    private boolean isOnRefresh = false;
    /**
     * Set by load-more and cleared in onRequestComplete; the first load sets neither flag.
     */
    private boolean isOnLoadMore = false;
    private int currentPage = 1;
    private boolean isFirstLoadData = true;

    private void initLoadDataView() {
        // Load-more stays off until the first non-empty reply turns it on in onGetData.
        srf.setEnableLoadMore(false);
        // 关闭自动加载功能
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isOnRefresh = true;
                // A refresh always asks for page 1, whatever currentPage holds.
                getData(1);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // currentPage is already one past the last page received, so this asks for the
                // next one.
                getData(currentPage);
            }
        });
    }

    /**
     * Every request asks for 20 rows. For example, priceStart "100" and priceEnd "500" send price
     * "100-500"; if priceEnd is null or empty, no price key is sent.
     */
    private void getData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", page);
        params.put("rows", 20);
        params.put("twoCategory", "1_0_");
        params.put("region", area);
        // Code 0 means no sort was chosen, and the map then holds null under orderByType.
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
        userId = (String) new SharedPreferencesHelper(this).get("user_id", "");
        // currentPage is still 1 and neither flag is set, so onGetData treats this reply as a load
        // and moves currentPage to 2.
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
            case R.id.search:
                SearchActivity.start(this, SearchActivity.SERVICE_TYPE,getString(R.string.industry_commerce_register));
                break;
            case R.id.llFilter:
                // 获取 TabLayout 在窗口中的位置
                int[] location = new int[2];
                // location[1] is the tab strip's top y in window coordinates, handed to the
                // dialog.
                tl.getLocationInWindow(location);
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String area, int conditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA", area + "--" + conditionCode + "--" + priceStart + "--" + priceEnd);
                        // Stores the chosen filter for later getData calls, then reloads page 1 as
                        // a refresh so the grid is replaced.
                        IndustryCommerceRegisterActivity.this.area = area;
                        selectConditionCode = conditionCode;
                        IndustryCommerceRegisterActivity.this.priceStart = priceStart;
                        IndustryCommerceRegisterActivity.this.priceEnd = priceEnd;
                        isOnRefresh = true;
                        getData(1);
                    }
                });
                // The filter panel opens from the right edge.
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)
                        .asCustom(filterXpopDialog)
                        .show();
                break;
        }
    }

    private void showSelectDialog() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        // The picker shows province and city only, and execute receives the initial province and
        // city.
        task.setHideCounty(true);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {

                // Only the label changes; area, which getData sends, is set only by the filter
                // callback.
                tvAddress.setText(city.getName());
            }
        });
        task.execute("广东省", "广州市");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    private WaitDialog waitDialog;

    /**
     * One WaitDialog is created on first use and reused afterwards.
     */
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
        // An empty load-more marks the list as finished, so no further load-more runs until a
        // refresh resets it.
        if (isOnLoadMore) {
            srf.setNoMoreData(true);
        }
        // An empty reply to a refresh drops the items shown before.
        if (isOnRefresh) {
            datas.clear();
            goodsAdapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
        }
        // The grid is hidden when nothing is held.
        if (datas.size() == 0) {
            rvGoods.setVisibility(View.GONE);
        }
    }

    private GoodsAdapter goodsAdapter;
    /**
     * Holds only the latest page received, since onGetData clears it before each copy.
     */
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();
    private String userId;

    /**
     * With isOnRefresh the page replaces the adapter's items and currentPage goes to 2. Otherwise
     * the first load and each load-more pass it to setLoadData and add one to currentPage.
     * Example: first load (page 1) makes it 2, load-more of page 2 makes it 3, and a refresh sets
     * it back to 2.
     */
    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> datas) {

        /**
         * 每次刷新或者加载数据都清除集合旧的数据
         * */
        this.datas.clear();
        this.datas.addAll(datas);
        rvGoods.setVisibility(View.VISIBLE);
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }

        if (isOnRefresh) {
            // 当前页数下次就不再是1了
            currentPage = 2;
            // A fresh first page clears any earlier no-more-data state so load-more works again.
            srf.setNoMoreData(false);
            goodsAdapter.setData(datas);
        } else {
            // 加载数据之后，下次刷新成功之后 页数根据下次获取的页数来
            currentPage += 1;
            goodsAdapter.setLoadData(datas);
        }
    }

    @Override
    public void onFailed() {
        // Ends the running refresh or load-more animation as failed.
        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean success) {
        // Clears whichever flag started the request. The non-refresh path finishes load more, and
        // this includes the first load.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(success);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(success);
        }

    }

    /**
     * Both stay null until a filter is confirmed.
     */
    private String priceStart;
    private String priceEnd;
    /**
     * Region sent with each request until the filter callback replaces it.
     */
    private String area = "广东省-广州市";

    /**
     * 0 means no sort; any other code is sent as orderByType.
     */
    private int selectConditionCode = 0;
}
