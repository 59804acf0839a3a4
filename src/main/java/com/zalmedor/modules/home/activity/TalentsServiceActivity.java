/*
 * Shows a human-services screen with two tabs, recruit and train, in a height-adjusting ViewPager
 * above a two-column grid of goods that loads page by page through OfficeServicePresenter.
 * initData builds the pager and fires the first request. Pull-to-refresh, load-more and the filter
 * popup all go through getDemandData, which reads the shared filter fields (area, sort code, price
 * range) into one request map. Results come back through the OfficeServiceView callbacks:
 * onGetData or onGetEmptyData update the grid, and onRequestComplete closes whichever indicator
 * matches the isOnRefresh flag set before the request. Tab taps and page swipes both end in
 * setSelectStatus.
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
import butterknife.BindViews;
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
import com.zalmedor.modules.home.fragment.TalentsRecruitFragment;
import com.zalmedor.modules.home.fragment.TalentsTrainFragment;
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
 * 人力服务列表（招聘 和 培训）
 */
public class TalentsServiceActivity extends BaseActivity<OfficeServicePresenter> implements OfficeServiceView {


    /**
     * Sent as the "rows" parameter, so each request asks for a page of 20 items.
     */
    private static final int TOTAL_COUNT = 20;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * List order must match pager positions 0 and 1, because setSelectStatus indexes this list and
     * indicatorViews with the same position.
     */
    @BindViews({R.id.tv_talents_recruit, R.id.tv_talents_train})
    List<TextView> tvs = new ArrayList<>();
    @BindViews({R.id.v3, R.id.v4})
    List<View> indicatorViews = new ArrayList<>();
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    private FragmentAdapter adapter;
    private ArrayList<Fragment> fragments;

    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;

    @BindView(R.id.srf)
    SmartRefreshLayout srf;

    private GoodsAdapter goodsAdapter;
    private String userId;
    private SharedPreferencesHelper sharedPreferencesHelper;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    /**
     * Set only by the filter callback; the price parameter is sent only when priceEnd is
     * non-empty.
     */
    private String priceEnd;
    private String priceStart;
    /**
     * Sent as "region" until the filter popup returns another area; picking an address in
     * showSelectDialog changes only the label, not this field.
     */
    private String area ="广东省-广州市";
    /**
     * Zero means no sort chosen and is sent as a null orderByType.
     */
    private int selectConditionCode = 0;
    /**
     * These flags mark the request in flight: the data callbacks read them to choose between
     * replacing and appending, and onRequestComplete clears them.
     */
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore = false;
    /**
     * Page that the next load-more asks for; after any refresh result it becomes 2, since refresh
     * always fetches page 1.
     */
    private int currentPage = 1;
    private boolean isFirstLoadData = true;
    /**
     * Holds only the latest response, because onGetData clears it before adding.
     */
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_talents_service;
    }

    @Override
    public OfficeServicePresenter createPresenter() {
        return new OfficeServicePresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.talents_service));
        initLoadDataView();
        goodsAdapter = new GoodsAdapter(this);
        // Two columns; the RecyclerView itself is given no vertical scrolling, so its own
        // scrolling never moves the grid.
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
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
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        fragments = new ArrayList<>();
        // Position 0 is the recruit tab and position 1 is the train tab, matching the indexes used
        // by setSelectStatus.
        fragments.add(TalentsRecruitFragment.newInstance(0));
        fragments.add(TalentsTrainFragment.newInstance(1));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resizes the pager to the selected page, then restyles the tabs so that swipes
                // and taps end in the same state.
                vp.updateHeight(position);
                setSelectStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The first load counts as a refresh, so its result replaces the grid and sets currentPage
        // to 2.
        isOnRefresh = true;
        getDemandData(currentPage);
    }

    private void initLoadDataView() {
        // Load-more stays off until the first successful onGetData turns it on.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);

        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                // Refresh always requests page 1 whatever currentPage holds.
                getDemandData(1);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // After a refresh currentPage is 2, so this asks for page 2; a non-empty reply
                // then moves it to 3.
                getDemandData(currentPage);
            }
        });
    }

    /**
     * The parameter hides the field of the same name, so callers choose the page explicitly.
     */
    private void getDemandData(int currentPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", currentPage);
        params.put("rows", TOTAL_COUNT);
        params.put("twoCategory", "7_0_");
        params.put("region", area);
        if (0==selectConditionCode) {
            params.put("orderByType", null);
        }else {
            params.put("orderByType", selectConditionCode);
        }
        // Example: priceStart "10" and priceEnd "50" send price "10-50"; an empty or null priceEnd
        // sends no price at all.
        if (priceEnd != null && !priceEnd.equals("")) {
            params.put("price", priceStart + "-" + priceEnd);
        }
        mPresenter.getData(params);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    private WaitDialog waitDialog;

    @Override
    public void showLoadingDialog() {
        // The dialog is created lazily once and reused on later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this without a prior show
        // does nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.ll_talents_recruit, R.id.ll_talents_train, R.id.backLayout, R.id.tvAddress, R.id.llFilter, R.id.searchLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_talents_recruit:
                setSelectStatus(0);
                break;
            case R.id.ll_talents_train:
                setSelectStatus(1);
                break;
            case R.id.backLayout:
                finish();
                break;
            case R.id.searchLayout:
                SearchActivity.start(this,SearchActivity.SERVICE_TYPE,getString(R.string.talents_service));
                break;
            case R.id.tvAddress:
                showSelectDialog();
                break;
            case R.id.llFilter:
                int[] location = new int[2];
                // location[1] is the filter bar's vertical position in the window and is passed to
                // the popup.
                llFilter.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {

                    @Override
                    public void onCallback(String area, int selectConditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA",area + "--"+selectConditionCode+"--"+priceStart+"--"+priceEnd);
                        // Copies the chosen filters into the shared fields that getDemandData
                        // reads, then restarts from page 1 as a refresh.
                        TalentsServiceActivity.this.area = area;
                        TalentsServiceActivity.this.selectConditionCode = selectConditionCode;
                        TalentsServiceActivity.this.priceStart = priceStart;
                        TalentsServiceActivity.this.priceEnd = priceEnd;
                        isOnRefresh = true;
                        getDemandData(1);
                    }
                });
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)//右边
                        .asCustom(filterXpopDialog)
                        .show();
                break;
        }
    }

    private void showSelectDialog() {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        // Province and city columns are shown and county is hidden, so only the city name is used
        // below.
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
        // The province and city given here are the picker's starting selection.
        task.execute("广东省", "广州市");
    }


    public void setSelectStatus(int status) {
        // If this changes the page, onPageSelected calls back here with the same position, and
        // setting the same item again raises no further page event.
        vp.setCurrentItem(status);
        for (int i = 0; i < tvs.size(); i++) {
            if (status == i) {
                tvs.get(i).setTextAppearance(this, R.style.select_text);
                indicatorViews.get(i).setVisibility(View.VISIBLE);
            } else {
                tvs.get(i).setTextAppearance(this, R.style.un_select_text);
                indicatorViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onGetEmptyData() {
        // An empty load-more reply means the list has ended, so the footer stops offering more.
        if (isOnLoadMore){
            srf.setNoMoreData(true);
        }
        // An empty refresh reply wipes the grid so stale items from an earlier filter don't stay
        // visible.
        if (isOnRefresh) {
            datas.clear();
            goodsAdapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
        }
        if (datas.size()==0) {
            rvGoods.setVisibility(View.GONE);
        }

    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> data) {
        datas.clear();
        datas.addAll(data);
        rvGoods.setVisibility(View.VISIBLE);
        // Load-more is turned on after every successful result, so the first-load branch below
        // adds nothing beyond clearing the flag.
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        // A refresh replaces the adapter data and sets the next page to 2; a load-more appends and
        // advances the page by one.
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
        // A failed request closes the active indicator with a failure state.
        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean success) {
        // The flag set before the request decides which indicator to close.
        if (isOnRefresh) {
            // The data callbacks read isOnRefresh, so they depend on running before this clears
            // it.
            isOnRefresh = false;
            srf.finishRefresh(success);
        } else {
            // Any request that is not a refresh is treated as load-more here.
            isOnLoadMore = false;
            srf.finishLoadMore(success);
        }
    }
}
