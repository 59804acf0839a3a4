/*
 * Shows the followed shops of the user stored under user_id as a paged, pull-to-refresh list,
 * where a row can be swiped to unfollow the shop after a confirmation popup. Requests go through
 * FollowShopPresenter, and results come back through the FollowShopView callbacks onGetData,
 * onEmptyData, onFail, onRequestComplete and operationAttentionStatusSuccess. The flags
 * isOnRefresh and isOnLoadMore record which gesture a pending request belongs to. That tells the
 * callbacks whether to replace or append rows and whether to finish the refresh header or the
 * load-more footer. currentPage holds the next page to fetch, and deletePosition holds the row
 * whose removal is awaited.
 */
package com.zalmedor.modules.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.FollowShopBean;
import com.zalmedor.modules.mine.adapter.FollowShopAdapter;
import com.zalmedor.modules.mine.mvp.persenter.FollowShopPresenter;
import com.zalmedor.modules.mine.mvp.view.FollowShopView;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 关注店铺列表
 */
public class FollowShopActivity extends BaseActivity<FollowShopPresenter> implements FollowShopView {
    /**
     * True while a page-1 request from initData or a pull-down is pending; it is set before the
     * request and cleared by onRequestComplete, or by onEmptyData when the page is empty.
     */
    private boolean isOnRefresh = false;
    /**
     * True while a pull-up request is pending; it is cleared by onRequestComplete, or by
     * onEmptyData when no more rows come back.
     */
    private boolean isOnLoadMore = false;
    /**
     * Stays true until the first non-empty page arrives. Until then load-more is disabled, and a
     * failed refresh replaces the list with the error panel.
     */
    private boolean isFirstLoadData = true;
    /**
     * Next page to request: 1 before any data arrives, reset to 2 after each refresh, and advanced
     * by one after each appended page.
     */
    private int currentPage = 1;
    /**
     * Adapter index of the row the user last chose to unfollow; operationAttentionStatusSuccess
     * reads it to know which row to drop.
     */
    private int deletePosition = 0;
    private static final int TYPE = 1;
    /**
     * Page size, sent as the rows field of each list request.
     */
    private static final int TOTAL_ROWS = 15;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    FollowShopAdapter adapter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private WaitDialog waitDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public FollowShopPresenter createPresenter() {
        return new FollowShopPresenter();
    }

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity(this, 1);
        tvTitle.setText(getResources().getString(R.string.attention_shop));
        llCategory.setVisibility(View.GONE);
        initLoadDataView();
        adapter = new FollowShopAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets the single right-hand item built by mSwipeMenuCreator, so menu position 0
        // below is the unfollow button.
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        rv.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu is closed first, so the row slides back whatever the user then picks in the
            // popup.
            menuBridge.closeMenu();
            if (menuBridge.getPosition() == 0) {
                // Stored here because the success callback receives no position.
                deletePosition = adapterPosition;
                // The confirmation popup dims and blurs the screen and is destroyed on dismiss; no
                // cancel handler is passed, so only the confirm button sends a request.
                new XPopup.Builder(activity)
                        .hasShadowBg(true)
                        .hasBlurBg(true)//是否有高斯模糊背景
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new SimpleCallback())
                        .asConfirm("提示", "是否取消对该店铺的关注？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    public void onConfirm() {
                                        // Hands the bean at the swiped position to the presenter;
                                        // the row stays in the list until
                                        // operationAttentionStatusSuccess removes it.
                                        mPresenter.cancelAttentionShop(adapter.getItemByPosition(adapterPosition));
                                    }
                                }, null, false)
                        .show();
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new FollowShopAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, FollowShopBean followShopBean) {

            }
        });
    }

    @Override
    public void initData() {
        // The helper has to exist before getData runs, because getData reads user_id from it.
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // The first request is marked as a refresh, so onGetData replaces the rows and sets
        // currentPage to 2. Passing true shows the wait dialog for this first load only.
        this.isOnRefresh = true;
        getData(currentPage, true);
    }

    /**
     * 初始化loadData的view
     */
    private void initLoadDataView() {
        // Load-more stays off until the first page arrives in onGetData. Auto-load is off, so a
        // further page is fetched only on an explicit pull-up.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                // A pull-down always asks for page 1 and shows no wait dialog; the refresh header
                // is the only progress shown.
                getData(1, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // A pull-up asks for currentPage. For example, after the first page it requests 2,
                // and onGetData moves currentPage to 3 once that page arrives.
                getData(currentPage, false);
            }
        });
    }

    /**
     * SwipeMenuCreator
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {

        // 80 dp is converted to pixels for the current screen, and the item's height fills the
        // row.
        int width = ScreenUtils.dip2px(this, 80);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setText("取消关注")
                .setBackground(R.color.theme_color)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height);
        rightMenu.addMenuItem(deleteItem);
    };


    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // One WaitDialog is created lazily and reused for every later request.
        if (waitDialog == null)
            waitDialog = new WaitDialog(this);
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }


    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the request map: user_id from shared preferences (or an empty string if none is
     * stored), the page number, the page size, an empty time and TYPE. For example, the first load
     * sends pages=1 and rows=15. Callers set isOnRefresh or isOnLoadMore first, because the
     * callbacks decide by those flags.
     */
    public void getData(int page, boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", (String) sharedPreferencesHelper.get("user_id", ""));
        map.put("pages", page);
        map.put("rows", TOTAL_ROWS);
        map.put("time", "");
        map.put("type", TYPE);
        mPresenter.getData(map, isShowDialog);
    }

    @Override
    public void onRequestComplete(boolean flag) {
        // A refresh takes precedence: if isOnRefresh is set, the header is finished with flag as
        // its result; otherwise the load-more footer is.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(flag);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(flag);
        }
    }

    @Override
    public void onGetData(List<FollowShopBean> data) {
        // Undoes the hidden list and visible status panel left by an earlier empty or failed load.
        if (rv.getVisibility() != View.VISIBLE)
            rv.setVisibility(View.VISIBLE);
        llLoaDataStatus.setVisibility(View.GONE);
        if (isFirstLoadData) {
            // Only the first successful page turns pull-up loading on.
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        if (isOnRefresh) {
            currentPage = 2;
            adapter.refreshData(data);
        } else if (isOnLoadMore) {
            currentPage++;
            adapter.loadMoreData(data);
        }
    }

    @Override
    public void onEmptyData() {
        // An empty refresh hides the list and shows the empty-state panel. An empty pull-up means
        // the last page was already reached, so the footer switches to its no-more-data state.
        if (isOnRefresh) {
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.empty_goods));
            tvStatus.setText(getResources().getString(R.string.empty_data));
            isOnRefresh = false;
            rv.setVisibility(View.INVISIBLE);
            llLoaDataStatus.setVisibility(View.VISIBLE);
        } else {
            showToast("没有更多数据啦~~");
            isOnLoadMore = false;
            srf.setNoMoreData(true);
        }
    }

    @Override
    public void onFail() {
        // The error panel replaces the list only when a refresh fails before any page has loaded.
        // Later failures keep the rows on screen and only end the gesture as failed.
        if (isFirstLoadData && isOnRefresh) {
            rv.setVisibility(View.GONE);
            llLoaDataStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.net_error));
            tvStatus.setText(getResources().getString(R.string.get_data_error));
        }
        onRequestComplete(false);
    }

    @Override
    public void operationAttentionStatusSuccess() {
        // Removes the row saved in deletePosition and redraws the whole list. When the last row
        // goes, the status panel is shown with whatever icon and text it currently holds.
        adapter.getData().remove(deletePosition);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }
}
