/*
 * Shows one shop's paged item list in a RecyclerView inside a SmartRefreshLayout, filtered by
 * search text, city and a sort column with direction. Each request is built in getData from the
 * current view text and sort fields and sent to the presenter, which answers through onGetData,
 * onGetEmptyData and onRequestComplete. The shared field loadDataType records whether the latest
 * request was a first-page load (0) or a load-more (1), and the callbacks use it to replace or
 * extend the list, set currentPage and close the matching refresh animation. The shop id comes
 * from the intent extra that start() sets.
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
import com.zalmedor.entity.FindCapitalListBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.common.activity.SelectCityActivity;
import com.zalmedor.modules.findcapital.adapter.FindCapitalAdapter;
import com.zalmedor.modules.findcapital.mvp.presenter.FindCapitalPresenter;
import com.zalmedor.modules.findcapital.mvp.view.FindCapitalView;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopFindCapitalActivity extends BaseActivity<FindCapitalPresenter> implements FindCapitalView {

    /**
     * Values for currentSortType; they decide whether getData sends an orderByTime key or an
     * orderByPrice key.
     */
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
    /**
     * Taken from the layout in initView so that setSortViewStatus can give the inactive sort
     * column back its first look.
     */
    private ColorStateList defaultTimeSortColors;
    private ColorStateList defaultPriceSortColors;
    private Drawable defaultTimeSortIcon;
    private Drawable defaultPriceSortIcon;
    @BindView(R.id.et_search)
    EditText etSearch;

    private FindCapitalAdapter adapter;
    private List<FindCapitalListBean.ItemsBean> datas = new ArrayList<>();
    /**
     * The page that the next load-more asks for. onGetData sets it to 2 after a first-page load
     * and adds one after each load-more. For example, the first load asks for page 1 and leaves 2,
     * and the next load-more asks for 2 and leaves 3.
     */
    private int currentPage = 1;
    private int currentSortType = TIME_TYPE;
    /**
     * timeSortTye cycles between 1 and 2, and priceSortTye between 3 and 4. Each keeps its value
     * while the other column is active, so switching back resumes from where it was.
     */
    private int timeSortTye = 1;
    private int priceSortTye = 3;
    /**
     * Set by getData on every request and read by the presenter callbacks, so it always describes
     * only the most recent request.
     */
    private int loadDataType;
    private static final int ROWS = 15;
    private WaitDialog waitDialog;
    private String searchKey;
    private static final String SHOP_ID = "shop_id";
    private String shopId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shop_find_capital;
    }

    @Override
    public FindCapitalPresenter createPresenter() {
        return new FindCapitalPresenter();
    }

    @Override
    public void initView() {
        // These must be captured before setSortViewStatus first changes the views, or the restore
        // would copy the changed look.
        defaultTimeSortColors = tvTimeSort.getTextColors();
        defaultPriceSortColors = tvPriceSort.getTextColors();
        defaultTimeSortIcon = ivTimeSort.getDrawable();
        defaultPriceSortIcon = ivPriceSort.getDrawable();
        tvTitle.setText(getString(R.string.find_capital));
        initLoadDataView();
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindCapitalAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // getStringExtra returns null if the activity was started without the SHOP_ID extra, and
        // that null is then sent as storeId.
        shopId = getIntent().getStringExtra(SHOP_ID);
        // currentPage is still 1 here, so this asks for the first page and shows the loading view.
        getData(currentPage, 0, true);
    }

    private void initLoadDataView() {
        // Load-more stays off until a non-empty result arrives and onGetData turns it on.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with type 0, so onGetData replaces the list and
                // resets currentPage.
                getData(1, 0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses currentPage, which onGetData has already moved past the last page loaded.
                getData(currentPage, 1, false);
            }
        });
    }

    /**
     * Reads the search box and address text on every call, so refreshes, sorts and load-mores also
     * use any text typed into the box without pressing search. Blank fields are sent as empty
     * strings.
     */
    private void getData(int page, int loadDataType, boolean isShowLoaddingView) {
        this.loadDataType = loadDataType;
        Map<String, Object> map = new HashMap<>();
        String key = "";
        String city = "";
        if (!"".equals(etSearch.getText().toString())) {
            key = etSearch.getText().toString();
        }
        if (!"".equals(tvAddress.getText().toString())) {
            city = tvAddress.getText().toString();
        }
        map.put("key", key);
        map.put("city", city);
        map.put("rows", ROWS);
        map.put("page", page);
        // Sends exactly one order key. For example, after one tap on the time column timeSortTye
        // is 2, so the map gets orderByTime=2 and no orderByPrice.
        if (currentSortType == TIME_TYPE) {
            map.put("orderByTime", timeSortTye);
        } else if (currentSortType == PRICE_TYPE) {
            map.put("orderByPrice", priceSortTye);
        }
        map.put("storeId", shopId);
        // The true or false flag only controls the loading view; the list is updated later in the
        // presenter callbacks.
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
                // Empty text shows a toast and sends no request.
                if (TextUtils.isEmpty(key)) {
                    showToast("请输入要查询的项目信息");
                    return;
                }
                this.searchKey = key;
                getData(1, 0, true);
                searchKey = null;
                break;
            case R.id.ll_time_sort:
                currentSortType = TIME_TYPE;
                // Steps 1 to 2 and 2 back to 1, so the first tap from the start value 1 sends 2.
                if (timeSortTye + 1 > 2) {
                    timeSortTye = 1;
                } else {
                    timeSortTye++;
                }
                // The header is updated before the request, so it changes even if the request
                // fails.
                setSortViewStatus(timeSortTye);
                getData(1, 0, false);
                break;
            case R.id.ll_price_sort:
                currentSortType = PRICE_TYPE;
                // Steps 3 to 4 and 4 back to 3, so the first price tap sends 4.
                if (priceSortTye + 1 > 4) {
                    priceSortTye = 3;
                } else {
                    priceSortTye++;
                }
                setSortViewStatus(priceSortTye);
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
        // Created on first use and reused for later requests.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so a call with no open dialog does
        // nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // Only a first-page load shows the empty view and turns off load-more. An empty load-more
        // leaves the list and the views unchanged.
        if (loadDataType == 0) {
            srf.setEnableLoadMore(false);
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<FindCapitalListBean.ItemsBean> datas) {
        // this.datas holds only the latest page received, not the whole list.
        this.datas.clear();
        this.datas.addAll(datas);
        rv.setVisibility(View.VISIBLE);
        llLoaDataStatus.setVisibility(View.GONE);
        srf.setEnableLoadMore(true);
        if (loadDataType == 0) {
            // After a first page the next load-more must ask for page 2. The adapter gets true for
            // a first-page load and false for a load-more.
            currentPage = 2;
            adapter.setData(datas, true);
        } else {
            currentPage++;
            adapter.setData(datas, false);
        }
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onRequestComplete(boolean isSuccess) {
        // Closes the animation that matches the request type recorded by getData.
        if (loadDataType == 0) {
            srf.finishRefresh(isSuccess);
        } else {
            srf.finishLoadMore(isSuccess);
        }
    }

    /**
     * flagType 1 or 3 shows the down icon, and 2 or 4 shows the up icon. A value outside the
     * current sort type's pair leaves the current column as it was. The other column goes back to
     * its default look.
     */
    private void setSortViewStatus(int flagType) {
        // The inactive column is reset first, and then the active one turns black with the icon
        // for its value.
        if (currentSortType == TIME_TYPE) {
            tvPriceSort.setTextColor(defaultPriceSortColors);
            ivPriceSort.setImageDrawable(defaultPriceSortIcon);
            if (flagType == 1) {
                tvTimeSort.setTextColor(getResources().getColor(R.color.black));
                ivTimeSort.setImageDrawable(getResources().getDrawable(R.mipmap.down_sort_black));
            } else if (flagType == 2) {
                tvTimeSort.setTextColor(getResources().getColor(R.color.black));
                ivTimeSort.setImageDrawable(getResources().getDrawable(R.mipmap.up_sort_black));
            }
        } else if (currentSortType == PRICE_TYPE) {
            tvTimeSort.setTextColor(defaultTimeSortColors);
            ivTimeSort.setImageDrawable(defaultTimeSortIcon);
            if (flagType == 3) {
                tvPriceSort.setTextColor(getResources().getColor(R.color.black));
                ivPriceSort.setImageDrawable(getResources().getDrawable(R.mipmap.down_sort_black));
            } else if (flagType == 4) {
                tvPriceSort.setTextColor(getResources().getColor(R.color.black));
                ivPriceSort.setImageDrawable(getResources().getDrawable(R.mipmap.up_sort_black));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code SELECT_CITY with RESULT_OK and data updates the city. Any other result is
        // ignored.
        if (requestCode == RequestCodeConstants.SELECT_CITY && resultCode == RESULT_OK && data != null) {
            String address = data.getStringExtra("city_name");
            tvAddress.setText(address);
            // A new city starts again from page 1, without the loading dialog.
            getData(1, 0, false);
        }
    }

    /**
     * Puts the shop id under SHOP_ID, which initData reads back.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, ShopFindCapitalActivity.class);
        intent.putExtra(SHOP_ID, shopId);
        context.startActivity(intent);
    }
}
