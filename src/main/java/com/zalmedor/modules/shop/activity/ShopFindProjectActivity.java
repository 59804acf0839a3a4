/*
 * Shows one shop's paged item list in a RecyclerView inside a SmartRefreshLayout, filtered by
 * city, a submitted search key and a time or price sort. getData builds each request from fields
 * rather than from the views: currentCity changes only when a city is picked, and searchKey
 * changes only when search is pressed. The presenter answers through onGetData, onGetEmptyData and
 * onRequestComplete. Those callbacks read loadDataType to choose between replacing the list (0)
 * and appending to it (1), and to set currentPage. The sort direction is a boolean per column and
 * is sent as one of four asc or desc keys.
 */
package com.zalmedor.modules.shop.activity;

import android.content.Context;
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
import com.zalmedor.entity.FindProjectListBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.common.activity.SelectCityActivity;
import com.zalmedor.modules.findproject.adapter.FindProjectAdapter;
import com.zalmedor.modules.findproject.mvp.presenter.FindProjectPresenter;
import com.zalmedor.modules.findproject.mvp.view.FindProjectView;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFindProjectActivity extends BaseActivity<FindProjectPresenter> implements FindProjectView {

    private static final int TIME_TYPE = 1;
    private static final int PRICE_TYPE = 2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time_sort)
    TextView tvTimeSort;
    @BindView(R.id.iv_time_sort)
    ImageView ivTimeSort;
    @BindView(R.id.tv_price_sort)
    TextView tvPriceSort;
    @BindView(R.id.iv_price_sort)
    ImageView ivPriceSort;
    private ColorStateList defaultTimeSortColors;
    private ColorStateList defaultPriceSortColors;
    private Drawable defaultTimeSortIcon;
    private Drawable defaultPriceSortIcon;
    @BindView(R.id.et_search)
    EditText etSearch;

    private FindProjectAdapter adapter;
    /**
     * Sent as city until a city is picked in onActivityResult. getData never reads the address
     * text view.
     */
    private String currentCity = "广州";
    private List<FindProjectListBean.ItemsBean> datas = new ArrayList<>();
    private int currentPage = 1;
    /**
     * Starts as TIME_TYPE, so even the first request carries a time key.
     */
    private int currentSortType = TIME_TYPE;
    /**
     * A true flag sends the desc key and a false flag sends the asc key. Each tap flips the flag
     * of the tapped column, so the first time tap sends ascTime and the first price tap sends
     * descPrice.
     */
    private boolean timeUpSort = true;
    private boolean priceUpSort = false;
    /**
     * 0 for a first-page load and 1 for a load-more. It is set by getData and read by the
     * callbacks, so it describes only the latest request.
     */
    private int loadDataType;
    private static final int ROWS = 15;
    private WaitDialog waitDialog;
    private String searchKey;
    private static final String SHOP_ID = "shop_id";
    private String shopId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shop_find_project;
    }

    @Override
    public FindProjectPresenter createPresenter() {
        return new FindProjectPresenter();
    }

    @Override
    public void initView() {
        // Captured before any sort tap so that setSortViewStatus can restore the inactive column.
        defaultTimeSortColors = tvTimeSort.getTextColors();
        defaultPriceSortColors = tvPriceSort.getTextColors();
        defaultTimeSortIcon = ivTimeSort.getDrawable();
        defaultPriceSortIcon = ivPriceSort.getDrawable();
        tvTitle.setText(getString(R.string.find_project));
        initLoadDataView();
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindProjectAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Null if the activity was started without the SHOP_ID extra. It is then sent as storeId.
        shopId = getIntent().getStringExtra(SHOP_ID);
        // The first request asks for page 1 with descTime=1, since timeUpSort starts as true, and
        // shows the loading view.
        getData(currentPage, 0, true);
    }

    private void initLoadDataView() {
        // Load-more stays off until onGetData receives a non-empty page.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always reloads page 1 as type 0, so the list is replaced and
                // currentPage is reset.
                getData(1, 0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // currentPage already points one past the last page loaded.
                getData(currentPage, 1, false);
            }
        });
    }

    private void getData(int page, int loadDataType, boolean isShowLoaddingView) {
        this.loadDataType = loadDataType;
        Map<String, Object> map = new HashMap<>();
        // City comes from the field, so text shown in the address view has no effect unless it was
        // stored in onActivityResult.
        map.put("city", currentCity);
        // searchKey is null until the search button is pressed; later pages, refreshes and sorts
        // keep it.
        map.put("key", searchKey);
        map.put("page", page);
        map.put("rows", ROWS);
        map.put("storeId", shopId);
        // Exactly one of descTime, ascTime, descPrice or ascPrice is sent, always with the value
        // 1; the key name carries the direction.
        if (currentSortType == TIME_TYPE) {
            if (timeUpSort) {
                map.put("descTime", 1);
            } else {
                map.put("ascTime", 1);
            }
        } else if (currentSortType == PRICE_TYPE) {
            if (priceUpSort) {
                map.put("descPrice", 1);
            } else {
                map.put("ascPrice", 1);
            }
        }
        mPresenter.getData(map, isShowLoaddingView);
    }

    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_time_sort, R.id.ll_price_sort, R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                String key = etSearch.getText().toString();
                // TextUtils.isEmpty is true only for zero length, so text made only of spaces is
                // accepted as a key.
                if (TextUtils.isEmpty(key)) {
                    showToast("请输入要查询的项目信息");
                    return;
                }
                // The key is kept for later pages, refreshes and sorts.
                this.searchKey = key;
                // A search restarts from page 1 and shows the loading dialog.
                getData(1, 0, true);
                break;
            case R.id.ll_time_sort:
                currentSortType = TIME_TYPE;
                // The flag is flipped before the header and the request, so both use the new
                // direction. The other column's flag keeps its value.
                timeUpSort = !timeUpSort;
                setSortViewStatus();
                getData(1, 0, false);
                break;
            case R.id.ll_price_sort:
                currentSortType = PRICE_TYPE;
                priceUpSort = !priceUpSort;
                setSortViewStatus();
                getData(1, 0, false);
                break;
            case R.id.tv_address:
                SelectCityActivity.start(this);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        // Created once and reused for later requests.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Does nothing if no dialog was created or if it is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // Only an empty first page shows the empty view and turns off load-more. An empty
        // load-more changes nothing here.
        if (loadDataType == 0) {
            srf.setEnableLoadMore(false);
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<FindProjectListBean.ItemsBean> datas) {
        // this.datas holds only the latest page, not everything shown.
        this.datas.clear();
        this.datas.addAll(datas);
        rv.setVisibility(View.VISIBLE);
        llLoaDataStatus.setVisibility(View.GONE);
        srf.setEnableLoadMore(true);
        if (loadDataType == 0) {
            // After a first page, the next load-more asks for page 2. setData takes a first page
            // and LoadMoreData takes later pages.
            currentPage = 2;
            adapter.setData(datas);
        } else {
            currentPage++;
            adapter.LoadMoreData(datas);
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onRequestComplete(boolean isSuccess) {
        // Ends the refresh or load-more animation that matches the latest request.
        if (loadDataType == 0) {
            srf.finishRefresh(isSuccess);
        } else {
            srf.finishLoadMore(isSuccess);
        }
    }

    /**
     * A true flag shows the down icon, matching the desc key sent. The other column goes back to
     * its default look.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code SELECT_CITY with RESULT_OK and data is handled.
        if (requestCode == RequestCodeConstants.SELECT_CITY && resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("city_name");
            // Stored because getData reads the city from this field and not from the view.
            currentCity = address;
            tvAddress.setText(address);
            // A new city reloads page 1 and shows the loading dialog, unlike a refresh or sort.
            getData(1, 0, true);
        }
    }

    /**
     * Puts the shop id under SHOP_ID, which initData reads back.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, ShopFindProjectActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        context.startActivity(intent);
    }
}
