/*
 * Shows a paged list of capital offers with a banner, a keyword box, a city selector and two sort
 * columns. Every request goes through getData, which reads the current keyword, city label and
 * sort state and hands them to FindCapitalPresenter. The presenter answers through onGetData or
 * onGetEmptyData and then onRequestComplete. loadDataType records whether the last request was a
 * refresh (0) or a load-more (1), so those callbacks know how to pass rows to the adapter and
 * which animation to end. A refresh requested while a load-more is in flight is held and run once
 * that load-more completes.
 */
package com.zalmedor.modules.findcapital.activity;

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
import com.zalmedor.entity.FindCapitalListBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.common.activity.SelectCityActivity;
import com.zalmedor.modules.findcapital.adapter.FindCapitalAdapter;
import com.zalmedor.modules.findcapital.mvp.presenter.FindCapitalPresenter;
import com.zalmedor.modules.findcapital.mvp.view.FindCapitalView;
import com.zalmedor.modules.main.adapter.BannerAdapter;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找资金-列表页: capital offers filtered by keyword and city, sorted by time or amount, ROWS a page.
 */
public class FindCapitalActivity extends BaseActivity<FindCapitalPresenter> implements FindCapitalView {

    private static final int TIME_TYPE = 1;//按时间排序的类型值
    private static final int PRICE_TYPE = 2;//按金额排序的类型值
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
     * Captured in initView before any sort tap, so switching columns can restore the other
     * column's color and icon as the layout defined them.
     */
    private ColorStateList defaultTimeSortColors;
    private ColorStateList defaultPriceSortColors;
    private Drawable defaultTimeSortIcon;
    private Drawable defaultPriceSortIcon;

    private WaitDialog waitDialog;//加载数据对话框
    private FindCapitalAdapter adapter;//适配器
    private int loadDataType;//数据加载方式：0为下拉刷新，1为加载更多
    private boolean loadMorePending;//加载更多请求尚未返回
    private boolean refreshPending;//加载更多返回后需要重新刷新
    private boolean pendingShowDialog;//待刷新时是否显示对话框
    /**
     * Starts at 1 for the first load. After any first page it is 2, and each appended page raises
     * it by one.
     */
    private int currentPage = 1;//下一次要获取的页数
    private int currentSortType = TIME_TYPE;//当前排序方式，默认按时间排序
    /**
     * orderByTime alternates between 1 and 2, orderByPrice between 3 and 4, as the shop's capital
     * list sends them.
     */
    private int timeSortType = 1;
    private int priceSortType = 3;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_find_capital;
    }

    @Override
    public FindCapitalPresenter createPresenter() {
        return new FindCapitalPresenter();
    }

    @Override
    public void initView() {
        defaultTimeSortColors = tvTimeSort.getTextColors();
        defaultPriceSortColors = tvPriceSort.getTextColors();
        defaultTimeSortIcon = ivTimeSort.getDrawable();
        defaultPriceSortIcon = ivPriceSort.getDrawable();
        tvTitle.setText(getString(R.string.find_capital));
        initLoadDataView();

        banner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerAdapter(this, BannerImageBean.getFindCapitalBannerData()))
                .setIndicator(new CircleIndicator(this))
                .setIndicatorGravity(1)
                .setBannerRound(20f)
                .start();

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindCapitalAdapter(this);
        rv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first load uses currentPage, still 1, and shows the wait dialog.
        getData(currentPage, 0, true);
    }

    /*加载数据界面初始化，上拉加载和下拉刷新*/
    private void initLoadDataView() {
        // Load-more stays off until onGetData turns it on.
        srf.setEnableLoadMore(false);
        // Auto load-more is off as well, so more rows are fetched only when the user pulls up.
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always asks for page 1 without the wait dialog.
                getData(1, 0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pull-up asks for currentPage, the page after the last one shown.
                getData(currentPage, 1, false);
            }
        });
    }

    /**
     * The keyword and city are read from the search box and the city label on every request.
     */
    private void getData(int page, int loadDataType, boolean showDialog) {
        // A refresh that arrives while a load-more is unanswered is not sent. It is remembered
        // with its dialog choice and replayed by onRequestComplete after the load-more finishes.
        // Repeated deferrals collapse into one refresh that carries the last dialog choice.
        if (loadMorePending && loadDataType == 0) {
            refreshPending = true;
            pendingShowDialog = showDialog;
            return;
        }
        this.loadDataType = loadDataType;
        // Set before sending, so a refresh during this load-more is deferred; it is cleared only
        // in onRequestComplete.
        loadMorePending = loadDataType == 1;
        Map<String, Object> map = new HashMap<>();
        map.put("key", etSearch.getText().toString());
        map.put("city", tvAddress.getText().toString());
        map.put("page", page);
        map.put("rows", ROWS);
        // Only one ordering key is sent, chosen by the column last tapped. For example, the
        // initial load sends orderByTime=1, and a first tap on the amount column sends
        // orderByPrice=4.
        if (currentSortType == TIME_TYPE) {
            map.put("orderByTime", timeSortType);
        } else if (currentSortType == PRICE_TYPE) {
            map.put("orderByPrice", priceSortType);
        }
        mPresenter.getData(map, showDialog);
    }

    @OnClick({R.id.ll_time_sort, R.id.ll_price_sort, R.id.tv_address, R.id.tv_search, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_time_sort:  //按时间排序
                currentSortType = TIME_TYPE;
                // The value flips on every tap, even when the time column was not the active one;
                // the list then restarts at page 1.
                timeSortType = timeSortType == 1 ? 2 : 1;
                setSortViewStatus();
                getData(1, 0, false);
                break;

            case R.id.ll_price_sort:  //按金额排序
                currentSortType = PRICE_TYPE;
                priceSortType = priceSortType == 3 ? 4 : 3;
                setSortViewStatus();
                getData(1, 0, false);
                break;

            case R.id.tv_search:  //搜索
                // Only an explicit search requires a keyword; refreshes, sort taps and city
                // changes send whatever is in the box, even when it is empty.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    showToast("请输入要查询的项目信息");
                } else {
                    getData(1, 0, true);
                }
                break;

            case R.id.tv_address:  //选择地区
                SelectCityActivity.start(this);
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 1 and 3 show the down arrow, 2 and 4 the up arrow, on the column last pressed.
     */
    private void setSortViewStatus() {
        if (currentSortType == TIME_TYPE) {
            tvPriceSort.setTextColor(defaultPriceSortColors);
            ivPriceSort.setImageDrawable(defaultPriceSortIcon);
            tvTimeSort.setTextColor(getResources().getColor(R.color.black));
            ivTimeSort.setImageDrawable(getResources().getDrawable(timeSortType == 1 ? R.mipmap.down_sort_black : R.mipmap.up_sort_black));
        } else if (currentSortType == PRICE_TYPE) {
            tvTimeSort.setTextColor(defaultTimeSortColors);
            ivTimeSort.setImageDrawable(defaultTimeSortIcon);
            tvPriceSort.setTextColor(getResources().getColor(R.color.black));
            ivPriceSort.setImageDrawable(getResources().getDrawable(priceSortType == 3 ? R.mipmap.down_sort_black : R.mipmap.up_sort_black));
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and reused for every later request.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // A dismiss before any show, or with the dialog already closed, does nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // Only an empty first page swaps to the empty view; an empty load-more keeps the list.
        if (loadDataType == 0) {
            // Load-more is switched off so the user cannot page past an empty first page.
            srf.setEnableLoadMore(false);
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<FindCapitalListBean.ItemsBean> items) {
        rv.setVisibility(View.VISIBLE);
        llLoaDataStatus.setVisibility(View.GONE);
        // Any non-empty page turns load-more on; it is off only before the first rows arrive and
        // after an empty first page.
        srf.setEnableLoadMore(true);
        if (loadDataType == 0) {
            // Example: a refresh shows page 1 and sets 2; a load-more then fetches page 2 and
            // raises the value to 3.
            currentPage = 2;
            adapter.setData(items, true);
        } else {
            currentPage++;
            adapter.setData(items, false);
        }
    }

    @Override
    public void onFailed() {
    }

    @Override
    public void onRequestComplete(boolean isSuccess) {
        // Ends whichever animation the last request started, passing along its outcome.
        if (loadDataType == 0) {
            srf.finishRefresh(isSuccess);
        } else {
            srf.finishLoadMore(isSuccess);
            // The flag is cleared before the replay so the deferred refresh gets past getData's
            // guard.
            loadMorePending = false;
            if (refreshPending) {
                refreshPending = false;
                // The deferred refresh runs only after the load-more's animation has been
                // finished.
                getData(1, 0, pendingShowDialog);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择城市返回后的回调
        if (requestCode == RequestCodeConstants.SELECT_CITY && resultCode == RESULT_OK && data != null) {
            // The new label is what the next getData sends as city, so setting it before the
            // refresh makes the list follow the chosen city.
            tvAddress.setText(data.getStringExtra("city_name"));
            getData(1, 0, true);
        }
    }
}
