/*
 * Shows the office-service screen: four tabbed fragments in a height-adjusting pager above a
 * two-column goods grid that the presenter fills page by page. initView wires the pager, tabs,
 * refresh layout and grid, and initData reads the stored user id and requests the first page.
 * getDemandData turns the current region, sort code and price range into request parameters. The
 * presenter answers through onGetData, onGetEmptyData, onFailed and onRequestComplete. The
 * isOnRefresh and isOnLoadMore flags, set before each request, decide whether a result replaces or
 * extends the grid and which refresh-layout animation is closed.
 */
package com.zalmedor.modules.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.zalmedor.modules.home.fragment.OfficeHardwareRentFragment;
import com.zalmedor.modules.home.fragment.OfficeHardwareSellFragment;
import com.zalmedor.modules.home.fragment.OfficeSoftwareRentFragment;
import com.zalmedor.modules.home.fragment.OfficeSoftwareSellFragment;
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

public class OfficeServiceActivity extends BaseActivity<OfficeServicePresenter> implements OfficeServiceView {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    /**
     * onPageSelected calls its updateHeight on every page change, so the pager's height follows
     * the selected tab.
     */
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tl)
    TabLayout tl;

    private FragmentAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    /**
     * Sent as rows in every request, so each page asks for 20 items.
     */
    private static final int TOTAL_COUNT = 20;//每页需求的条目数
    private boolean isOnRefresh = false;//是否是刷新
    private boolean isOnLoadMore = false;//是否是加载更多
    /**
     * Page number the next load-more asks for: the first result moves it to 2, each later
     * load-more result adds 1, and a refresh result resets it to 2.
     */
    private int currentPage = 1;//当前页默认为1
    private boolean isFirstLoadData = true;//是否是第一次加载数据
    private String userId;
    /**
     * Region sent with each request, in province-city form; only the filter popup callback
     * replaces it.
     */
    private String area = "广东省-广州市";
    /**
     * Sort code from the filter popup; 0 means no ordering and is sent as a null orderByType.
     */
    private int selectConditionCode = 0;
    /**
     * Price bounds from the filter popup; a price range is sent only when priceEnd is non-empty.
     */
    private String priceStart;
    private String priceEnd;
    private WaitDialog waitDialog;

    /**
     * Holds only the items of the latest non-empty page, because onGetData clears it before
     * copying; onGetEmptyData uses its size to decide whether to hide the grid.
     */
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_office_service;
    }

    @Override
    public OfficeServicePresenter createPresenter() {
        return new OfficeServicePresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.office_service));

        // Each fragment is built with its tab position, in the same order as the titles list
        // below.
        fragments.add(OfficeHardwareSellFragment.newInstance(0));
        fragments.add(OfficeSoftwareSellFragment.newInstance(1));
        fragments.add(OfficeHardwareRentFragment.newInstance(2));
        fragments.add(OfficeSoftwareRentFragment.newInstance(3));

        List<String> titles = new ArrayList<>();
        titles.add("办公硬件(出售)");
        titles.add("办公软件(出售)");
        titles.add("办公硬件(出租)");
        titles.add("办公软件(出租)");

        // Keeps one page on each side of the current one alive, so moving to a neighbouring tab
        // does not rebuild its fragment.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), fragments, titles));
        // Tabs are created from the adapter's page titles, so the titles list must stay in step
        // with fragments.
        tl.setupWithViewPager(vp);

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

        //初始化刷新上拉加载
        initLoadDataView();

        goodsAdapter = new GoodsAdapter(this);
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                //禁止列表自身纵向滑动
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(this);
        userId = (String) helper.get("user_id", "");

        // currentPage is still 1 and isOnRefresh is false here, so the first result goes through
        // the non-refresh branch of onGetData and advances the page to 2.
        getDemandData(currentPage);
    }

    private void initLoadDataView() {
        srf.setEnableLoadMore(false);//默认不可上拉加载
        // Load-more is switched on by the first onGetData; with auto load-more off, reaching the
        // bottom does not start a request by itself.
        srf.setEnableAutoLoadMore(false);
        //设置刷新监听
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                // Asks for page 1 without touching currentPage; onGetData sets it to 2 once the
                // refresh returns data.
                getDemandData(1);
            }
        });
        //设置加载监听
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // Requests the page onGetData last advanced to, e.g. 3 after page 2 arrived.
                getDemandData(currentPage);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getDemandData(int page) {
        // The map goes to the presenter as built; a null orderByType value is allowed because
        // HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", page);
        params.put("rows", TOTAL_COUNT);
        params.put("twoCategory", "0_0_");
        params.put("region", area);
        if (selectConditionCode == 0) {
            params.put("orderByType", null);
        } else {
            params.put("orderByType", selectConditionCode);
        }
        // With priceStart 100 and priceEnd 500 the range is sent as 100-500; an empty or null
        // upper bound leaves price out.
        if (priceEnd != null&&!priceEnd.equals("")) {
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
        // Created on first use and reused for later requests.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.back, R.id.tv_address, R.id.llFilter, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_address: {
                showSelectDialog();
            }
            break;
            case R.id.llFilter: {
                // location[1] is the tab bar's top in window coordinates, handed to the filter
                // popup, which opens from the right edge.
                int[] location = new int[2];
                tl.getLocationInWindow(location);
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String area, int conditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA", area + "--" + conditionCode + "--" + priceStart + "--" + priceEnd);
                        OfficeServiceActivity.this.area = area;
                        selectConditionCode = conditionCode;
                        OfficeServiceActivity.this.priceStart = priceStart;
                        OfficeServiceActivity.this.priceEnd = priceEnd;
                        // New filters restart at page 1 as a refresh, so the result replaces the list.
                        isOnRefresh = true;
                        getDemandData(1);
                    }
                });
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)
                        .asCustom(filterXpopDialog)
                        .show();
            }
            break;
            case R.id.search: {
                // Opens search preset to the service type, with this screen's title passed along.
                SearchActivity.start(this, SearchActivity.SERVICE_TYPE, getString(R.string.office_service));
            }
            break;
        }
    }

    /**
     * The picker preselects Guangdong and Guangzhou with counties hidden; the picked city only
     * changes the label text, while requests keep using area.
     */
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
                tvAddress.setText(city.getName());
            }
        });
        task.execute("广东省", "广州市");
    }

    @Override
    public void onGetEmptyData() {
        // An empty page during load-more tells the refresh layout there is nothing further to
        // load.
        if (isOnLoadMore) {
            srf.setNoMoreData(true);
        }
        // An empty refresh result empties both the held items and the grid.
        if (isOnRefresh) {
            this.datas.clear();
            goodsAdapter.setData(new ArrayList<>());
        }
        // The grid is hidden when nothing is held; an empty load-more keeps the earlier items.
        if (datas.size() == 0) {
            rvGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> datas) {
        // Only this page's items are kept here; the adapter gets either a replacement through
        // setData or this page through setLoadData.
        this.datas.clear();
        this.datas.addAll(datas);

        rvGoods.setVisibility(View.VISIBLE);
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        // After a refresh the next load-more needs page 2, and a no-more-data state left by an
        // earlier empty load-more is cleared.
        if (isOnRefresh) {
            currentPage = 2;
            srf.setNoMoreData(false);
            goodsAdapter.setData(datas);
        } else {
            // Both load-more and the very first load end here, e.g. page 1 arriving moves
            // currentPage from 1 to 2.
            currentPage++;
            goodsAdapter.setLoadData(datas);
        }
    }

    @Override
    public void onFailed() {
        // A failure closes the pending refresh or load-more animation as unsuccessful; the list
        // and page number stay as they were.
        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean flag) {
        // Any request that was not a refresh is closed as a load-more.
        if (isOnRefresh) {
            // Clearing the flag here lets the next result be classified by whatever starts the
            // next request.
            isOnRefresh = false;
            srf.finishRefresh(flag);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(flag);
        }
    }
}
