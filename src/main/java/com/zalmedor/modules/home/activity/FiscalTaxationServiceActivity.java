/*
 * Shows a four-tab pager of fragments above a two-column goods grid that is fetched page by page,
 * with pull-to-refresh, load-more and a filter panel. getData builds a request map from the shared
 * filter fields (area, sort code, price range) and hands it to the presenter. The outcome comes
 * back through the view callbacks onGetData, onGetEmptyData, onFailed and onRequestComplete. The
 * flags isOnRefresh and isOnLoadMore record which gesture started the request, so those callbacks
 * know whether to replace or append items and which indicator to finish. The filter callback
 * rewrites the filter fields and then reloads from page 1.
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
import com.zalmedor.modules.home.adapter.IndustryCommerceRegisterTypeAdapter;
import com.zalmedor.modules.home.adapter.TabLayoutAdapter;
import com.zalmedor.modules.home.fragment.AccountTrainFragment;
import com.zalmedor.modules.home.fragment.BookKeepingFragment;
import com.zalmedor.modules.home.fragment.FinancePlanFragment;
import com.zalmedor.modules.home.fragment.RevenueBacklogFragment;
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

public class FiscalTaxationServiceActivity extends BaseActivity<IndustryCommerceRegisterPresenter> implements IndustryCommerceRegisterView {
    /**
     * Order must match the tab titles built in initView, since the pager adapter pairs them by
     * index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Set just before a page-1 reload and cleared in onRequestComplete; onGetData uses it to
     * replace the grid instead of appending.
     */
    private boolean isOnRefresh = false;
    private boolean isOnLoadMore=false;
    /**
     * Next page to request: a refresh sets it to 2, and any other successful load increments it,
     * so the initial load of page 1 also leaves it at 2.
     */
    private int currentPage = 1;
    private static final int TOTAL_COUNT=20;
    private boolean isFirstLoadData = true;
    private List<GoodsListBean.ItemsBean> datas=new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    private WaitDialog waitDialog;
    private String userId;
    private IndustryCommerceRegisterTypeAdapter typeAdapter;
    /**
     * Sent as the "region" parameter; only the filter callback replaces it, and picking an address
     * just relabels tvAddress.
     */
    private String area="广东省-广州市";
    /**
     * 0 means no sort order, and getData then sends "orderByType" with a null value.
     */
    private int selectConditionCode=0;//选择的条件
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
        tvTitle.setText(getString(R.string.fiscal_taxation_service));
        fragments.add(BookKeepingFragment.newInstance(0));
        fragments.add(RevenueBacklogFragment.newInstance(1));
        fragments.add(AccountTrainFragment.newInstance(2));
        fragments.add(FinancePlanFragment.newInstance(3));

        List<String> title = new ArrayList<>();
        title.add("代理记账");
        title.add("税务代办");
        title.add("会计培训");
        title.add("财务规划");
        // Keeps one fragment on each side of the visible one alive.
        vp.setOffscreenPageLimit(1);
        vp.setAdapter(new TabLayoutAdapter(getSupportFragmentManager(), fragments, title));
        tl.setupWithViewPager(vp);

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 按选中页调整ViewPager高度
                vp.updateHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        //tabLayout监听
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
        // Two items per row.
        rvGoods.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {//禁止滚动
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);

    }

    private void initLoadDataView() {
        // Load-more stays off until onGetData receives a page, so a first result with no items
        // never offers load-more.
        srf.setEnableLoadMore(false);//是否启用上拉加载
        srf.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Always restarts at page 1 and flags a refresh so the results replace the grid.
                isOnRefresh = true;
                getData(1);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isOnLoadMore = true;
                // After a successful load, currentPage already points past the last page fetched,
                // so this asks for the next unseen page.
                getData(currentPage);
            }
        });
    }
    private void getData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", page);
        params.put("rows", TOTAL_COUNT);
        params.put("twoCategory", "2_0_");
        params.put("region",area);
        if (selectConditionCode==0){
            // HashMap accepts a null value, so the key is still present, only without a sort code.
            params.put("orderByType", null);
        }else {
            params.put("orderByType",selectConditionCode);
        }
        // The price range is sent only when priceEnd is non-null and non-empty, joined with a
        // dash, e.g. "100" and "500" become "100-500".
        if (priceEnd == null || priceEnd.equals("")) {

        } else {
            params.put("price", priceStart + "-" + priceEnd);
        }
        mPresenter.getData(params);
    }

    @Override
    public void initData() {
        // Must run before the first getData, because accountId comes from this value; it falls
        // back to "" when nothing is stored.
        userId = (String) new SharedPreferencesHelper(this).get("user_id", "");
        // Neither flag is set here, so the callbacks treat this first load like a load-more: items
        // are appended and finishLoadMore is called.
        getData(currentPage);
    }

    @OnClick({R.id.iv_back, R.id.tv_address,R.id.llFilter,R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
          case R.id.search:
              SearchActivity.start(this,SearchActivity.SERVICE_TYPE,getString(R.string.fiscal_taxation_service));
              break;
            case R.id.llFilter:
                // location[1] is the tab bar's y position in the window, which the filter dialog
                // receives as its offset.
                int[] location = new int[2];
                tl.getLocationInWindow(location);//获取在当前窗口内的绝对坐标
                FilterXpopDialog filterXpopDialog = new FilterXpopDialog(this, location[1]);
                filterXpopDialog.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String area, int conditionCode,String priceStart,String priceEnd) {
                        Log.d("AAA",area+"--"+conditionCode+"--"+priceStart+"--"+priceEnd);
                        // The outer fields are qualified because the callback parameters shadow
                        // them.
                        FiscalTaxationServiceActivity.this.area=area;
                        FiscalTaxationServiceActivity.this.selectConditionCode=conditionCode;
                        FiscalTaxationServiceActivity.this.priceStart=priceStart;
                        FiscalTaxationServiceActivity.this.priceEnd=priceEnd;
                        // A new filter invalidates the loaded pages, so this reloads from page 1
                        // as a refresh.
                        isOnRefresh = true;
                        getData(1);
                    }
                });
                new XPopup.Builder(this)
                        .popupPosition(PopupPosition.Right)  //右边
                        .asCustom(filterXpopDialog)
                        .show();
                break;
            case R.id.tv_address:
                showSelectDialog();
                break;
            default:
                break;
        }
    }
    /**
     * Offers province and city but no county, starting from the same province and city that make
     * up the default area.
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
                // Only the label changes; the area used by getData stays as it was.
                tvAddress.setText(city.getName());
            }
        });
        task.execute("广东省", "广州市");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and reused for later requests.
        if (waitDialog==null){
            waitDialog=new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only a showing dialog, so calling this twice or before any show does nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * During load-more, this marks the list as having no more data. On refresh the held items and
     * the adapter are cleared. The grid is hidden when no items are held.
     */
    @Override
    public void onGetEmptyData() {
        if (isOnLoadMore){
            srf.setNoMoreData(true);
        }
        if (isOnRefresh) {
            datas.clear();
            goodsAdapter.setData(new ArrayList<>());
        }
        // On the initial load neither flag is set, so only this check runs, hiding the grid when
        // nothing has been received.
        if (datas.size()==0){
            rvGoods.setVisibility(View.GONE);
        }
    }

    /**
     * The parameter shadows the field; the field ends up holding only the latest page, not every
     * item shown.
     */
    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        rvGoods.setVisibility(View.VISIBLE);
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        if (isOnRefresh) {
            // Page 1 is now displayed, so the next load-more asks for page 2; clearing
            // no-more-data lets load-more work again after a previous end of list.
            currentPage=2;
            srf.setNoMoreData(false);
            goodsAdapter.setData(datas);
        } else {
            // Covers load-more and the initial load, e.g. the initial page 1 leaves currentPage at
            // 2 and appends its items.
            currentPage++;
            goodsAdapter.setLoadData(datas);
        }
    }

    @Override
    public void onFailed() {
        // A failure finishes the active indicator as unsuccessful.
        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean isSuccess) {
        // Checked first, so a refresh is finished even if a load-more flag is also set; the
        // initial load falls to the else branch.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(isSuccess);
        } else {
            isOnLoadMore=false;
            srf.finishLoadMore(isSuccess);
        }
    }
}
