/*
 * Shows a city's project list under a banner, with search, sorting by time or price,
 * pull-to-refresh and paged load-more. Every request goes through getData, which builds a query
 * map from shared state (city, search key, sort type and direction) and hands it to the presenter.
 * The presenter answers through the FindProjectView callbacks. getData records loadDataType first,
 * and onGetData, onGetEmptyData and onRequestComplete read it to decide whether a result replaces
 * the list or is appended. initView saves the sort columns' default colors and icons, which
 * setSortViewStatus later restores.
 */
package com.zalmedor.modules.findproject.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.BannerImageBean;
import com.zalmedor.entity.FindProjectListBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.common.activity.SelectCityActivity;
import com.zalmedor.modules.findproject.adapter.FindProjectAdapter;
import com.zalmedor.modules.findproject.mvp.presenter.FindProjectPresenter;
import com.zalmedor.modules.findproject.mvp.view.FindProjectView;
import com.zalmedor.modules.main.adapter.BannerAdapter;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找项目-列表页
 */
public class FindProjectActivity extends BaseActivity<FindProjectPresenter> implements FindProjectView {

    /**
     * Compared with currentSortType to choose which pair of sort keys getData sends.
     */
    private static final int TIME_TYPE = 1;//按时间排序的类型值
    private static final int PRICE_TYPE = 2;//按价格排序的类型值
    private static final int ROWS = 15;//一次获取数据的条目数

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_time_sort)
    TextView tvTimeSort;
    @BindView(R.id.iv_time_sort)
    ImageView ivTimeSort;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.iv_price_sort)
    ImageView ivPriceSort;
    /**
     * Captured in initView before any sort tap restyles the views, so setSortViewStatus can put
     * the inactive column back to its layout look.
     */
    private ColorStateList defaultTimeSortColors;
    private ColorStateList defaultPriceSortColors;
    private Drawable defaultTimeSortIcon;
    private Drawable defaultPriceSortIcon;

    private String currentCity = "广州";//当前城市
    private WaitDialog waitDialog;//加载数据对话框
    private List<FindProjectListBean.ItemsBean> datas = new ArrayList<>();//列表数据
    private FindProjectAdapter adapter;//适配器
    /**
     * Holds the type of the most recent getData call; the callbacks read it, so it always refers
     * to whichever request was sent last.
     */
    private int loadDataType;//数据加载方式：0为下拉刷新，1为加载更多
    /**
     * Page to ask for on the next load-more. A refresh result sets it to 2 and each load-more
     * result adds one, so a refresh then two load-mores request pages 1, 2 and 3 and leave it at
     * 4. getData's parameter of the same name shadows it, so passing 1 there does not reset it.
     */
    private int currentPage = 1;//当前获取的页数，默认为第一页
    private int currentSortType = 1;//当前排序方式，默认按时间排序
    /**
     * Flipped before each time-sort request, so the first tap turns true into false and sends
     * ascTime, while the initial load sends descTime.
     */
    private boolean timeUpSort = true;//按时间排序方向，true为降序
    /**
     * Starts false, so the first price-sort tap makes it true and sends descPrice.
     */
    private boolean priceUpSort = false;//按价格排序方向，true为降序

    /**
     * Null until the first search; from then on every request sends it as "key".
     */
    private String searchKey;//搜索内容

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_find_project;
    }

    @Override
    public FindProjectPresenter createPresenter() {
        return new FindProjectPresenter();
    }

    @Override
    public void initView() {
        defaultTimeSortColors = tvTimeSort.getTextColors();
        defaultPriceSortColors = tvPriceSort.getTextColors();
        defaultTimeSortIcon = ivTimeSort.getDrawable();
        defaultPriceSortIcon = ivPriceSort.getDrawable();
        tvTitle.setText(getString(R.string.find_project));
        initLoadDataView();

        // The banner follows this activity's lifecycle and shows BannerImageBean's fixed
        // find-project images with a circle indicator.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerAdapter(this, BannerImageBean.getFindProjectBannerData()))
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setBannerRound(20f)
                .start();

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindProjectAdapter(this);
        rv.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // The first load uses page 1 with the default time-descending sort and shows the wait
        // dialog.
        getData(currentPage, 0, true);
    }

    /*加载数据界面初始化，上拉加载和下拉刷新*/
    private void initLoadDataView() {
        // Load-more stays off until onGetData has put a first page in place.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);

        srf.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always starts over from page 1 as a replace, without the wait dialog.
                getData(1, 0, false);
            }
        });

        srf.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData(currentPage, 1, false);
            }
        });
    }

    /**
     * currentSortType only ever holds TIME_TYPE or PRICE_TYPE, so the map always carries exactly
     * one of descTime, ascTime, descPrice or ascPrice, each with value 1, beside city, key, page
     * and rows.
     */
    private void getData(int currentPage, int loadDataType, boolean showDialog) {
        // Stored before the request so the presenter's callbacks can tell a refresh from a
        // load-more.
        this.loadDataType = loadDataType;

        Map<String, Object> map = new HashMap<>();
        map.put("city", currentCity);
        // Null until the first search with text, and put into the map as is.
        map.put("key", searchKey);
        map.put("page", currentPage);
        map.put("rows", ROWS);
        if (currentSortType == TIME_TYPE) {
            if (timeUpSort) {//降序
                map.put("descTime", 1);
            } else {//升序
                map.put("ascTime", 1);
            }

        } else if (currentSortType == PRICE_TYPE) {
            if (priceUpSort) {//降序
                map.put("descPrice", 1);
            } else {//升序
                map.put("ascPrice", 1);
            }

        }

        mPresenter.getData(map, showDialog);
    }

    @OnClick({R.id.ll_time_sort, R.id.ll_price_sort, R.id.tv_address, R.id.tv_search, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_sort:  //按时间排序
                currentSortType = TIME_TYPE;
                // Tapping the active column reverses its direction; tapping the other column
                // reverses that column's own last direction rather than resetting it.
                timeUpSort = !timeUpSort;
                setSortViewStatus();
                // Resorted results restart at page 1 and replace the list.
                getData(1, 0, false);
                break;

            case R.id.tv_search:  //搜索
                String searchName = etSearch.getText().toString();
                // An empty box only shows a toast, leaving any earlier searchKey in force for
                // later requests.
                if (TextUtils.isEmpty(searchName)) {
                    showToast("请输入要查询的项目信息");
                } else {
                    searchKey = searchName;
                    getData(1, 0, true);
                }
                break;

            case R.id.ll_price_sort:  //按价格排序
                currentSortType = PRICE_TYPE;
                priceUpSort = !priceUpSort;
                setSortViewStatus();
                getData(1, 0, false);
                break;

            case R.id.tv_address:  //选择地区
                // The chosen city comes back in onActivityResult under
                // RequestCodeConstants.SELECT_CITY.
                SelectCityActivity.start(this);
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Resets the inactive column to the saved defaults and paints the active one black, with the
     * down arrow when its flag is true and the up arrow otherwise.
     */
    private void setSortViewStatus() {
        if (currentSortType == TIME_TYPE) {
            tvPriceSort.setTextColor(defaultPriceSortColors);
            ivPriceSort.setImageDrawable(defaultPriceSortIcon);
            if (timeUpSort) {
                tvTimeSort.setTextColor(getResources().getColor(R.color.black));
                ivTimeSort.setImageDrawable(getResources().getDrawable(R.mipmap.down_sort_black));
            } else {
                tvTimeSort.setTextColor(getResources().getColor(R.color.black));
                ivTimeSort.setImageDrawable(getResources().getDrawable(R.mipmap.up_sort_black));
            }
        } else if (currentSortType == PRICE_TYPE) {
            tvTimeSort.setTextColor(defaultTimeSortColors);
            ivTimeSort.setImageDrawable(defaultTimeSortIcon);
            if (priceUpSort) {
                tvPriceSort.setTextColor(getResources().getColor(R.color.black));
                ivPriceSort.setImageDrawable(getResources().getDrawable(R.mipmap.down_sort_black));
            } else {
                tvPriceSort.setTextColor(getResources().getColor(R.color.black));
                ivPriceSort.setImageDrawable(getResources().getDrawable(R.mipmap.up_sort_black));
            }
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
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
        // Dismissing when no dialog has been created or shown does nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // An empty load-more result leaves the shown list as it is; only an empty refresh swaps in
        // the no-data view and disables load-more.
        if (loadDataType == 0) {
            srf.setEnableLoadMore(false);
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<FindProjectListBean.ItemsBean> items) {
        // datas keeps only the latest batch, not the accumulated list; the adapter is given the
        // items directly.
        datas.clear();
        datas.addAll(items);

        rv.setVisibility(View.VISIBLE);
        llLoaDataStatus.setVisibility(View.GONE);
        // Any non-empty result turns load-more on, including the first page.
        srf.setEnableLoadMore(true);
        if (loadDataType == 0) {
            currentPage = 2;
            adapter.setData(items);
        } else {
            currentPage++;
            adapter.LoadMoreData(items);
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onRequestComplete(boolean isLastPage) {
        // Stops whichever indicator the last request started, passing isLastPage through.
        if (loadDataType == 0) {
            srf.finishRefresh(isLastPage);
        } else {
            srf.finishLoadMore(isLastPage);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择城市返回后的回调
        if (requestCode == RequestCodeConstants.SELECT_CITY
                && resultCode == RESULT_OK
                && data != null) {
            // Only the city changes; the search key and sort stay, and the list reloads from page
            // 1 with the dialog.
            currentCity = data.getStringExtra("city_name");
            tvAddress.setText(currentCity);
            getData(1, 0, true);
        }
    }
}
