/*
 * Shows a paged two-column grid of goods for one fixed category, and lets the user refresh it,
 * load more pages, filter it and open search. initView wires up the pull-to-refresh layout and the
 * grid, and initData then reads the stored user id, sets up a one-page pager and starts the first
 * request. Every request is built in getDemandData and handed to the presenter, and results come
 * back through the OfficeServiceView callbacks below. The isOnRefresh and isOnLoadMore flags are
 * set before each request and cleared in onRequestComplete. They decide whether results replace or
 * extend the grid, and which spinner is finished.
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

public class OfficeBuildingActivity extends BaseActivity<OfficeServicePresenter> implements OfficeServiceView {


    /**
     * This id comes from the xpopupext R class, not com.zalmedor.R. The binding class resolves it
     * the same way, so both must change together.
     */
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    public AutoHeightViewpager vp;
    private OfficeBuildingFragment officeBuildingFragment;
    private OfficeHardwareSellFragment officeHardwareFragment;
    private OfficeSoftwareSellFragment officeSoftwareFragment;
    private ArrayList<Fragment> fragments;
    private FragmentAdapter adapter;
    private WaitDialog waitDialog;
    /**
     * These mark which kind of request is in flight. onRequestComplete checks isOnRefresh first
     * and only clears isOnLoadMore in its else branch.
     */
    private boolean isOnRefresh = false, isOnLoadMore = false;
    /**
     * Page size sent as "rows", so each request asks for 20 items.
     */
    private final static int TOTAL_COUNT = 20;
    private String userId;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Next page to ask for on load more. A successful refresh resets it to 2 and each appended
     * page adds one, so a refresh followed by two load-mores leaves it at 4.
     */
    private int currentPage = 1;
    private GoodsAdapter goodsAdapter;
    private boolean isFirstLoadData = true;
    /**
     * Holds only the items of the latest non-empty response, not everything shown in the grid;
     * onGetEmptyData checks its size to decide whether to hide the grid.
     */
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();
    @BindView(R.id.goods_rv)
    RecyclerView rvGoods;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;

    /**
     * Region sent with every request. It starts as a province and city joined by '-' and is
     * replaced by the town returned from the filter dialog.
     */
    private String area = "广东省-广州市";
    /**
     * 0 means no sort chosen; any other value is sent as orderByType.
     */
    private int selectConditionCode = 0;
    /**
     * Price bounds from the filter dialog; they stay null until the dialog is first confirmed.
     */
    private String priceStart;
    private String priceEnd;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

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
        tvTitle.setText(getString(R.string.office_building));
        // Must run before any request, because the refresh and load-more listeners are attached
        // here.
        initLoadDataView();

        goodsAdapter = new GoodsAdapter(this);
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
        // Two columns. canScrollVertically returns false, so the grid never scrolls by itself.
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
        // Falls back to an empty string when no id is stored; the value is sent as accountId.
        userId = (String) sharedPreferencesHelper.get("user_id", "");


        fragments = new ArrayList<>();

        // A local instance for position 0, separate from the field with the same name.
        OfficeBuildingFragment officeBuildingFragment = OfficeBuildingFragment.newInstance(0);
        fragments.add(officeBuildingFragment);

        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Resizes the pager to the selected page's height.
                vp.updateHeight(i);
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

    @OnClick({R.id.ivBack, R.id.tvAddress, R.id.llFilter, R.id.ivSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvAddress:
                showSelectDialog();
                break;
            case R.id.llFilter:
                int[] location = new int[2];
                llFilter.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                // location[1] is the filter bar's vertical position in the window, and it is
                // passed as the dialog's second argument.
                FilterXpopDialog popupView = new FilterXpopDialog(this, location[1]);
                popupView.setConfirmSelectConditionCallBack(new FilterXpopDialog.ConfirmSelectConditionCallBack() {
                    @Override
                    public void onCallback(String town, int selectConditionCode, String priceStart, String priceEnd) {
                        Log.d("AAA", town + "--" + selectConditionCode + "--" + priceStart+ "--" + priceEnd);
                        // Stores the chosen filters, then reloads from page 1 as a refresh, so the
                        // new results replace the grid.
                        OfficeBuildingActivity.this.area = town;
                        OfficeBuildingActivity.this.selectConditionCode = selectConditionCode;
                        OfficeBuildingActivity.this.priceStart = priceStart;
                        OfficeBuildingActivity.this.priceEnd = priceEnd;
                        isOnRefresh = true;
                        getDemandData(1);
                    }
                });
                new XPopup.Builder(this).popupPosition(PopupPosition.Right).asCustom(popupView).show();
                break;
            case R.id.ivSearch:
                SearchActivity.start(this, SearchActivity.SERVICE_TYPE, getString(R.string.office_building));
                break;
            default:
                break;
        }
    }

    private void initLoadDataView() {
        // Load more stays off until onGetData receives a non-empty result.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                isOnRefresh = true;
                // Pull-to-refresh always asks for page 1, whatever currentPage holds.
                getDemandData(1);

            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                isOnLoadMore = true;
                // Uses the field currentPage, which a successful refresh has set to 2.
                getDemandData(currentPage);

            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so callers choose the page explicitly.
     */
    private void getDemandData(int currentPage) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", userId);
        params.put("page", currentPage);
        params.put("rows", TOTAL_COUNT);
        // Fixed category key, sent unchanged on every request.
        params.put("twoCategory", "11" + "_" + "0" + "_" + "");
        params.put("region", area);

        if (selectConditionCode == 0) {
            // With no sort chosen, the key is still present but mapped to null.
            params.put("orderByType", null);
        } else {
            params.put("orderByType", selectConditionCode);
        }
        // A price range is added only when the upper bound is non-empty. For example, a start of
        // "100" and an end of "500" send "100-500".
        if (priceEnd != null && !priceEnd.equals("")){
            params.put("price", priceStart + "-" + priceEnd);
        }
        mPresenter.getData(params);
    }


    /**
     * Opens the picker preselected on the two names passed to execute, with the county column
     * hidden. The picked city name is only written to the label; area, which requests use, is left
     * as it was.
     */
    private void showSelectDialog() {

        //获取一个AddressPickTask对象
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
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created once and reused on later calls.
        if (null == waitDialog)
            waitDialog = new WaitDialog(this);
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only when the dialog exists and is showing, so calling this twice does no
        // harm.
        if (null != waitDialog && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // An empty load-more marks the list as having no more data. An empty refresh clears both
        // the stored items and the grid.
        if (isOnLoadMore) {
            srf.setNoMoreData(true);
        }
        if (isOnRefresh) {
            datas.clear();
            goodsAdapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
        }

        // After an empty load-more, datas still holds the previous page, so the grid stays
        // visible; it is hidden only when nothing is stored.
        if (datas.size() == 0) {
            rvGoods.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> datas) {

        // The parameter shadows the field, so this.datas is the stored list and the bare name is
        // the response.
        this.datas.clear();
        this.datas.addAll(datas);
        rvGoods.setVisibility(View.VISIBLE);
        srf.setEnableLoadMore(true);
        if (isFirstLoadData) {
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);

        }
        if (isOnRefresh) {
            // A refresh fetched page 1, so the next load more asks for page 2 and the no-more-data
            // state is reset.
            currentPage = 2;
            srf.setNoMoreData(false);
            goodsAdapter.setData(datas);
        } else {
            // Load-more results are appended and the page counter moves forward.
            currentPage++;
            goodsAdapter.setLoadData(datas);
        }
    }

    /**
     * A failure is reported as an unsuccessful completion, so whichever spinner is running stops
     * in its failed state.
     */
    @Override
    public void onFailed() {
        //失败

        onRequestComplete(false);
    }

    @Override
    public void onRequestComplete(boolean isComplete) {
        //请求结束
        if (isOnRefresh) {
            // The refresh flag takes priority; isOnLoadMore is left untouched when a refresh
            // finishes.
            isOnRefresh = false;
            srf.finishRefresh(isComplete);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(isComplete);
        }
    }
}
