/*
 * Shows a two-column grid of finance-service goods under a pull-to-refresh layout, with a one-page
 * fragment pager above it, and requests pages of items through an OfficeServicePresenter.
 * Pull-to-refresh, the filter popup and the first load in initData set isOnRefresh and request
 * page 1, while load-more sets isOnLoadMore and requests currentPage. The response callbacks
 * onGetData, onGetEmptyData, onFailed and onRequestComplete read these flags to choose between
 * replacing and appending adapter data and to end the matching gesture. The filter callback writes
 * area, selectConditionCode and the price range, and getDemandData reads them on every request.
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
import com.zalmedor.modules.home.fragment.FinanceServiceFragment;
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
 * @Description: 金融服务二级页面
 */
public class FinanceServiceActivity extends BaseActivity<OfficeServicePresenter> implements OfficeServiceView {

    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_classify)
    TextView tvClassify;
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter adapter;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;

    /**
     * Region sent with every request; it starts as a fixed province-city pair and only the filter
     * dialog's callback replaces it.
     */
    private String area = "广东省-广州市";
    /**
     * Ordering choice from the filter; 0 sends a null orderByType, and any other value is sent as
     * it is.
     */
    private int selectConditionCode = 0;
    /**
     * Price bounds from the filter, null until it is confirmed; a range is sent only when priceEnd
     * is non-empty.
     */
    private String priceStart,priceEnd;

    private GoodsAdapter goodsAdapter;
    private WaitDialog waitDialog;
    /**
     * Page size, sent as the rows parameter.
     */
    private static final int TOTAL_COUNT = 20;
    /**
     * Set before a request so the response callbacks know whether to replace the list (refresh) or
     * append to it (load more); onRequestComplete clears whichever one was set.
     */
    private boolean isOnRefresh=false,isOnLoadMore=false;
    /**
     * Next page for load-more; a refreshed first page sets it to 2, and each appended page adds 1.
     */
    private int currentPage=1;
    private String userId;
    private SharedPreferencesHelper sharedPreferencesHelper;

    private boolean isFirstLoadData=true;
    /**
     * Holds only the most recent page of items, not everything shown; onGetEmptyData uses its size
     * to decide whether to hide the grid.
     */
    private List<GoodsListBean.ItemsBean> datas=new ArrayList<>();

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
        tvTitle.setText(getString(R.string.finance_service));
        tvClassify.setText(getString(R.string.finance_service));
        initLoadDataView();
        goodsAdapter=new GoodsAdapter(this);
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
        // Two-column grid whose own vertical scrolling is turned off by the override.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                // 表示是否能向下滚动 false 表示已经滚动到底部 true 表示能够继续滚动
                // 修改为false 禁止RecyclerView 滚动
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // Stored user id, or the given default when none is saved; it is sent as accountId.
        userId= (String) sharedPreferencesHelper.get("user_id","");

        fragments = new ArrayList<>();
        // The pager adapter holds exactly one fragment.
        fragments.add(FinanceServiceFragment.newInstance(0));
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recomputes the pager's height for the newly selected page.
                vp.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The first load counts as a refresh, so its result replaces the adapter data and sets
        // currentPage to 2.
        isOnRefresh=true;
        getDemandData(currentPage);


    }




    @OnClick({R.id.iv_back, R.id.tvAddress, R.id.llFilter, R.id.search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tvAddress:
                showSelectDialog();
                break;
            case R.id.llFilter:
                int[] location = new int[2];
                // location[1] is the filter bar's y coordinate in the window, and it is passed to
                // the popup.
                llFilter.getLocationInWindow(location);
                //获取在当前窗体内的绝对坐标
                FilterXpopDialog filterXpopDialog=new FilterXpopDialog(FinanceServiceActivity.this,location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String area, int selectConditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA",area+"--"+selectConditionCode+"--"+priceStart+"--"+priceEnd);
                        // Stores the choices so later refreshes and pages reuse them, then reloads
                        // from page 1 as a refresh.
                        FinanceServiceActivity.this.area=area;
                        FinanceServiceActivity.this.selectConditionCode=selectConditionCode;
                        FinanceServiceActivity.this.priceStart=priceStart;
                        FinanceServiceActivity.this.priceEnd=priceEnd;
                        isOnRefresh=true;
                        getDemandData(1);
                    }
                });
                // The filter popup slides in from the right side.
                new XPopup.Builder(FinanceServiceActivity.this)
                        .popupPosition(PopupPosition.Right)
                        .asCustom(filterXpopDialog)
                        .show();
                break;
            case R.id.search:
                SearchActivity.start(this,SearchActivity.SERVICE_TYPE,getString(R.string.finance_service));
                break;
        }
    }

    private void showSelectDialog() {

        // The picker offers province and city levels only.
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
                // Only the label changes; requests keep using area.
                tvAddress.setText(city.getName());
            }
        });
        // Initial selection for the picker.
        task.execute("广东省", "广州市");
    }

    /**
     * 初始化加载数据View
     */
    private void initLoadDataView() {

        // Load-more starts disabled and is turned on by onGetData, so an empty first result never
        // offers it.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        //下拉刷新数据
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh=true;
                getDemandData(1);

            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore=true;
                // Uses currentPage, which onGetData already moved past the last page received.
                getDemandData(currentPage);

            }
        });
    }
    private void getDemandData(int page){

        // Example: with priceStart "100", priceEnd "500" and condition code 2, the map gets price
        // "100-500" and orderByType 2.
        Map<String, Object> params = new HashMap<>();
        params.put("accountId",userId);
        params.put("page",page);
        params.put("rows",TOTAL_COUNT);
        params.put("twoCategory","10_0_");
        params.put("region",area);

        if (selectConditionCode==0){
            // The key stays in the map with a null value, which HashMap allows.
            params.put("orderByType",null);
        }else {
            params.put("orderByType",selectConditionCode);
        }

        if (priceEnd!=null&&!priceEnd.equals("")){
            params.put("price",priceStart+"-"+priceEnd);
        }
        mPresenter.getData(params);
    }



    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // One dialog is created on first use and reused for later requests.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog () {
        // Does nothing if no dialog exists or it is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // On load-more, the footer switches to no-more-data and the current list stays; otherwise
        // the list and adapter are emptied.
        if (isOnLoadMore){
            srf.setNoMoreData(true);
        }else{
            datas.clear();
            goodsAdapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
        }

        // After an empty load-more page, this hides the grid only if datas already held nothing.
        if (datas.size()==0){
            rvGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> datas) {
        // The parameter shadows the field; the field is set to this page alone, while the adapter
        // receives the parameter.
        this.datas.clear();
        this.datas.addAll(datas);
        rvGoods.setVisibility(View.VISIBLE);

        srf.setEnableLoadMore(true);
        // Repeats the enabling above; the flag only records that a first load has happened.
        if (isFirstLoadData) {
            isFirstLoadData=false;
            srf.setEnableLoadMore(true);
        }

        // Example: a refresh returns page 1, so currentPage becomes 2 and the adapter is replaced;
        // a later response without the refresh flag appends its items and moves currentPage to 3.
        if (isOnRefresh){
            currentPage=2;
            srf.setNoMoreData(false);
            goodsAdapter.setData(datas);
        }else{
            currentPage++;
            goodsAdapter.setLoadData(datas);
        }


    }

    @Override
    public void onFailed() {
        // Reports failure to whichever gesture is pending.
        onRequestComplete(false);
    }

    /**
     * Ends whichever gesture is pending and clears its flag.
     */
    @Override
    public void onRequestComplete(boolean isSuccess) {
        // If neither flag is set, the else branch still finishes a load-more.
        if (isOnRefresh){
            isOnRefresh=false;
            srf.finishRefresh(isSuccess);
        }else {
            isOnLoadMore=false;
            srf.finishLoadMore(isSuccess);
        }



    }
}
