/*
 * Shows a two-column grid of listings that is filled page by page through the presenter, with
 * pull-to-refresh, load-more and a filter panel that restarts the query. getDemandData builds each
 * request from shared fields (user id, region, sort code, price range) and hands it to the
 * presenter. The presenter answers through onGetData, onGetEmptyData or onFailed, and
 * onRequestComplete closes the refresh or load-more state. The isOnRefresh and isOnLoadMore flags
 * record which kind of request is in flight, so the callbacks know whether to replace or extend
 * the list and which spinner to stop.
 */
package com.zalmedor.modules.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.entity.Province;
import com.zalmedor.modules.goods.adapter.GoodsAdapter;
import com.zalmedor.modules.home.fragment.OfficeBuildingFragment;
import com.zalmedor.modules.home.fragment.OfficeHardwareSellFragment;
import com.zalmedor.modules.home.fragment.OfficeSoftwareSellFragment;
import com.zalmedor.modules.home.fragment.PlatformInterFragment;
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
 * Description:平台入驻
 */
public class PlatformEnterActivity extends BaseActivity<OfficeServicePresenter> implements OfficeServiceView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * Set before a request and read by the result callbacks; isOnRefresh is cleared only in
     * onRequestComplete, so it is still true when onGetData decides to replace rather than append.
     */
    private boolean isOnRefresh = false, isOnLoadMore = false;
    private WaitDialog waitDialog;
    private static final int TOTAL_COUNT = 20;
    /**
     * Next page to ask for on load-more; a refresh always asks for page 1 and then sets this to 2,
     * and each appended page adds one.
     */
    private int currentPage = 1;
    private boolean isFirstLoadData = true;
    private String userId;
    private GoodsAdapter goodsAdapter;
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();
    private SharedPreferencesHelper sharedPreferencesHelper;
    private OfficeBuildingFragment officeBuildingFragment;
    private OfficeSoftwareSellFragment officeSoftwareFragment;
    private OfficeHardwareSellFragment officeHardwareFragment;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter adapter;
    /**
     * Region, price bounds and sort code stay as the filter dialog last set them and are sent with
     * every request, including refresh and load-more.
     */
    private String area = "广东省-广州市", priceStart, priceEnd;
    private int selectConditionCode = 0;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_platform_enter;
    }

    @Override
    public OfficeServicePresenter createPresenter() {
        return new OfficeServicePresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.platform_enter));
        initLoadDataView();
        goodsAdapter = new GoodsAdapter(this);
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
        // Vertical scrolling is switched off so the grid does not scroll inside itself and moves
        // with the surrounding refresh layout instead.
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
        //获取用户
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        userId = (String) sharedPreferencesHelper.get("user_id", "");
        fragments = new ArrayList<Fragment>();
        fragments.add(PlatformInterFragment.newInstance(0));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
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
        // The first load counts as a refresh so its reply replaces the list and moves currentPage
        // to 2; currentPage is still 1 here.
        isOnRefresh = true;
        getDemandData(currentPage);
    }

    private void initLoadDataView() {
        // Load-more stays off until the first non-empty reply arrives, so an empty first result
        // cannot start paging.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        //下拉刷新
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                getDemandData(1);
            }
        });
        //上拉加载
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // Uses currentPage, which already points one past the last page received.
                getDemandData(currentPage);
            }
        });
    }

    private void getDemandData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", page);
        params.put("rows", TOTAL_COUNT);
        params.put("twoCategory", "4_0_");
        params.put("region", area);
        // Sort code 0 still puts the orderByType key in the map, with a null value, rather than
        // leaving it out.
        if (selectConditionCode == 0) {
            params.put("orderByType", null);
        } else {
            params.put("orderByType", selectConditionCode);
        }
        // A price range is sent only when an upper bound is set, joined as start-end; for example
        // 10 and 50 give "10-50".
        if (priceEnd != null && !priceEnd.equals("")) {
            params.put("price", priceStart + "-" + priceEnd);
        }
        // Results come back through the view callbacks below, not as a return value.
        mPresenter.getData(params);
    }

    @OnClick({R.id.back_img, R.id.tvAddress, R.id.llFilter, R.id.search_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.search_img:
                SearchActivity.start(this, SearchActivity.SERVICE_TYPE, getString(R.string.platform_enter));
                break;
            case R.id.tvAddress://地址
                showSelectDialog();
                break;
            case R.id.llFilter://筛选事件
                int[] location = new int[2];
                // The filter bar's top edge, as a y position in window coordinates, is handed to
                // the dialog.
                llFilter.getLocationInWindow(location);
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String area, int conditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA", area + "--" + conditionCode + "--" + priceStart + "--" + priceEnd);
                        // Applying the filter stores the new conditions and restarts from page 1
                        // as a refresh, so the current list is replaced.
                        PlatformEnterActivity.this.area = area;
                        selectConditionCode = conditionCode;
                        PlatformEnterActivity.this.priceStart = priceStart;
                        PlatformEnterActivity.this.priceEnd = priceEnd;
                        isOnRefresh = true;
                        getDemandData(1);
                    }
                });
                //填充弹窗
                XPopup.Builder builder = new XPopup.Builder(this);
                builder.popupPosition(PopupPosition.Right)
                        .asCustom(filterXpopDialog)
                        .show();
                break;
        }
    }

    //选择地址弹窗
    private void showSelectDialog() {
        // Opens a province and city picker that starts at the default province and city with
        // counties hidden; a pick only updates the address label and leaves the area sent in
        // requests unchanged.
        AddressPickTask task = new AddressPickTask(this);
        String defaultProvinceName = "广东省";
        String defaultCityName = "广州市";
        boolean hideProvince = false;
        boolean hideCounty = true;
        task.setHideProvince(hideProvince);
        task.setHideCounty(hideCounty);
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
        task.execute(defaultProvinceName, defaultCityName);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // One dialog is created on first use and reused for every later request.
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
        // An empty load-more page means the end is reached, so the footer stops offering more.
        if (isOnLoadMore) {
            srf.setNoMoreData(true);
        }
        // An empty reply to a refresh drops the items shown before.
        if (isOnRefresh) {
            datas.clear();
            goodsAdapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
        }
        // The grid is hidden only when nothing is held; since datas keeps just the last page, an
        // empty load-more after a non-empty page leaves the grid visible.
        if (datas.size() == 0) {
            rvGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> datas) {
        // datas is overwritten with this reply alone, so it holds the most recent page rather than
        // every row on screen.
        this.datas.clear();
        this.datas.addAll(datas);
        rvGoods.setVisibility(View.VISIBLE);
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        // A refresh replaces the grid and points the next load-more at page 2; otherwise the page
        // goes through setLoadData and the counter moves on, so after pages 1 and 2 it reads 3.
        if (isOnRefresh) {
            currentPage = 2;
            goodsAdapter.setData(datas);
        } else {
            currentPage++;
            goodsAdapter.setLoadData(datas);
        }
    }

    @Override
    public void onFailed() {
        // A failure stops whichever spinner is running and marks it as failed.
        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean success) {
        // Exactly one of the two spinners is stopped; when neither flag is set, the load-more
        // branch runs.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(success);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(success);
        }
    }
}
