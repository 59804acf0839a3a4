/*
 * Lists enterprise-service goods in a two-column grid with pull-to-refresh, paging, a region, sort
 * and price filter, and a city picker. initView wires the refresh layout and the grid, and
 * initData reads the user id, sets up a one-page pager and makes the first request. Every request
 * goes through getDemandData to the presenter, and results come back through the OfficeServiceView
 * callbacks onGetData, onGetEmptyData, onFailed and onRequestComplete. The flags isOnRefresh and
 * isOnLoadMore record which kind of request is in flight. Those callbacks use the flags to choose
 * between replacing and appending items, and between finishing a refresh and finishing a
 * load-more.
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
import com.zalmedor.modules.home.fragment.EnterpriseServiceFragment;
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

public class EnterpriseServiceActivity extends BaseActivity<OfficeServicePresenter> implements OfficeServiceView {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.vp)
    public AutoHeightViewpager vp;

    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;

    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.llTab)
    LinearLayout llTab;

    /**
     * Set just before every page-1 request (first load, pull-to-refresh, filter confirm) and
     * cleared in onRequestComplete; it decides whether results replace or append.
     */
    private boolean isOnRefresh = false;
    /**
     * Set only by the load-more listener and cleared in the load-more branch of onRequestComplete.
     */
    private boolean isOnLoadMore = false;
    /**
     * Next page for load-more to request; a successful refresh sets it to 2, and each non-empty
     * load-more adds 1.
     */
    private int currentPage = 1;

    /**
     * Cleared on the first non-empty result in onGetData.
     */
    private boolean isFirstLoadData = true;

    private ArrayList<Fragment> fragments;
    private FragmentAdapter adapter;
    /**
     * Page size, sent as rows with every request.
     */
    private static final int TOTAL_COUNT = 20;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userId;

    /**
     * Region sent with every request; the default uses a province-city form, and the filter
     * dialog's area string replaces it.
     */
    private String area = "广东省-广州市";

    /**
     * Price bounds from the filter dialog; a price parameter is sent only when priceEnd is
     * non-empty.
     */
    private String priceStart;
    private String priceEnd;

    /**
     * Sort choice from the filter dialog; 0 means no ordering and is sent as a null orderByType.
     */
    private int selectConditionCode = 0;
    private WaitDialog waitDialog;
    private GoodsAdapter goodsAdapter;

    /**
     * Holds only the items of the latest non-empty response; onGetEmptyData checks its size to
     * decide whether to hide the grid.
     */
    private List<GoodsListBean.ItemsBean> datas = new ArrayList();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_enterprise_service;
    }

    @Override
    public OfficeServicePresenter createPresenter() {
        return new OfficeServicePresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.enterprise_service));

        initLoadDataView();

        goodsAdapter = new GoodsAdapter(this);
        // 20 is passed as the spacing between grid cells.
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));

        // Two columns per row, and canScrollVertically returns false, so the RecyclerView never
        // scrolls vertically by itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvGoods.setLayoutManager(layoutManager);
        rvGoods.setAdapter(goodsAdapter);


    }

    @Override
    public void initData() {
        // userId must be read before the first request because getDemandData sends it as
        // accountId; it falls back to an empty string when nothing is stored.
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        userId = (String) sharedPreferencesHelper.get("user_id", "");


        fragments = new ArrayList<>();
        // The pager holds a single fragment; the page listener below resizes the pager to the
        // selected page's height through updateHeight.
        fragments.add(EnterpriseServiceFragment.newInstance(0));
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

        // The first load counts as a refresh, so its result replaces the adapter data and moves
        // currentPage to 2.
        isOnRefresh = true;
        getDemandData(currentPage);
    }

    private void initLoadDataView() {
        // Load-more starts disabled and is enabled only once onGetData receives items, so an empty
        // first page offers no paging.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);

        //设置刷新事件监听
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                // Refresh always asks for page 1, whatever currentPage holds.
                getDemandData(1);
            }
        });

        //设置加载更多事件监听
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // Load-more requests currentPage, which onGetData has already moved past the last
                // page that loaded.
                getDemandData(currentPage);

            }
        });
    }


    @OnClick({R.id.backView, R.id.tvAddress, R.id.llFilter, R.id.searchView})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchView:
                SearchActivity.start(EnterpriseServiceActivity.this, SearchActivity.SERVICE_TYPE, getString(R.string.enterprise_service));
                break;
            case R.id.backView:
                finish();
                break;
            case R.id.tvAddress:
                showSelectDialog();
                break;
            case R.id.llFilter:
                // The filter popup receives the tab bar's y coordinate in the window, location[1],
                // from which to lay itself out.
                int[] location = new int[2];
                llTab.getLocationInWindow(location); //获取在当前窗口内的绝对坐标，含虚拟按键的偏移
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(EnterpriseServiceActivity.this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String areaStr, int selectCode, String priceStartStr, String priceEndStr) {
                        Log.d("AAA", areaStr + "--" + selectCode + "--" + priceStartStr + "--" + priceEndStr);
                        area = areaStr;
                        selectConditionCode = selectCode;
                        priceStart = priceStartStr;
                        priceEnd = priceEndStr;
                        isOnRefresh = true;
                        getDemandData(1);
                    }
                });
                // The filter popup opens at the right edge.
                new XPopup.Builder(EnterpriseServiceActivity.this).popupPosition(PopupPosition.Right)
                        .asCustom(filterXpopDialog)
                        .show();
                break;
        }
    }


    private void showSelectDialog() {
        // The picker shows province and city columns with the county hidden; the picked city name
        // is only written to tvAddress and neither changes area nor triggers a request.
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

        // 设置初始选中的值
        task.execute("广东省", "广州市");
    }

    /**
     * Builds the query for one page; for example, page 2 with sort code 3 and prices 100 to 500
     * sends page=2, rows=20, orderByType=3 and price "100-500", plus the fixed twoCategory and the
     * current region.
     */
    private void getDemandData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", page);
        params.put("rows", TOTAL_COUNT);
        params.put("twoCategory", "9_0_");
        params.put("region", area);
        if (selectConditionCode == 0) {
            // The orderByType key is always in the map, holding null when no sort is chosen.
            params.put("orderByType", null);
        } else {
            params.put("orderByType", selectConditionCode);
        }
        // The price key is added only when priceEnd is non-empty, in the form start-end.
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
        // Dismisses only while the dialog is showing, so extra calls do nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }


    @Override
    public void onGetEmptyData() {
        // Only an empty load-more result marks the end of the data. An empty refresh clears the
        // list, and the grid is hidden when nothing is held.
        if (isOnLoadMore) {
            srf.setNoMoreData(true);
        }
        if (isOnRefresh) {
            datas.clear();
            goodsAdapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
        }
        // After an empty load-more, datas still holds the previous page, so the grid stays
        // visible; it is hidden only when datas is empty.
        if (datas.size() == 0) {
            rvGoods.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> data) {
        // datas is replaced with just this response's items, while the adapter gets them through
        // setData on a refresh or setLoadData on a load-more.
        datas.clear();
        datas.addAll(data);
        rvGoods.setVisibility(View.VISIBLE);


        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }

        // Trace: a refresh that returns page 1 sets currentPage to 2; the next load-more requests
        // page 2 and, on success, moves currentPage to 3.
        if (isOnRefresh) {
            currentPage = 2;
            goodsAdapter.setData(data);
        } else {
            currentPage++;
            goodsAdapter.setLoadData(data);
        }

    }

    @Override
    public void onFailed() {
        // Passes false, so the running refresh or load-more finishes as unsuccessful; the
        // in-flight flag is still reset.
        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean isRefresh) {
        // isRefresh is passed on as the success flag. Finishing a refresh clears the no-more-data
        // state.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.setNoMoreData(false);
            srf.finishRefresh(isRefresh);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(isRefresh);
        }
    }


}
