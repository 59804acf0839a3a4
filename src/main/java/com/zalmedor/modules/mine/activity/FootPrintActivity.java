/*
 * Lists the goods the user stored under user_id has viewed, as a paged, pull-to-refresh list.
 * Tapping a row asks the presenter for that item's details, and swiping a row offers to delete the
 * record after a confirmation popup. Requests go through FootPrintPersenter, and results come back
 * through the FootPrintView callbacks onGetData, onEmptyData, onFail, onComplete and
 * deleteFootPrintSuccess. The flags isOnRefresh and isOnLoadMore tell those callbacks whether a
 * pending request was a refresh or a pull-up. currentPage tracks the next page, and deletePosition
 * tracks the row awaiting removal.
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
import com.zalmedor.entity.UserGoodsBean;
import com.zalmedor.modules.mine.adapter.UserGoodsAdapter;
import com.zalmedor.modules.mine.mvp.persenter.FootPrintPersenter;
import com.zalmedor.modules.mine.mvp.view.FootPrintView;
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
 * 我的足迹
 */
public class FootPrintActivity extends BaseActivity<FootPrintPersenter> implements FootPrintView {
    /**
     * Set before a page-1 request and cleared by onComplete, or by onEmptyData when that page is
     * empty.
     */
    private boolean isOnRefresh = false;
    /**
     * Set before a pull-up request and cleared by onComplete, or by onEmptyData when no more rows
     * arrive.
     */
    private boolean isOnLoadMore = false;
    /**
     * True until the first non-empty page arrives; while true, load-more stays disabled and a
     * failed refresh shows the error panel.
     */
    private boolean isFirstLoadData = true;
    /**
     * Adapter index of the row the user last chose to delete; deleteFootPrintSuccess removes that
     * index.
     */
    private int deletePosition = 0;
    /**
     * Next page to request: starts at 1, is set to 2 after every refresh, and goes up by one per
     * appended page.
     */
    private int currentPage = 1;
    private static final int TYPE = 2;
    /**
     * Page size, sent as the rows field of each request.
     */
    private static final int TOTAL_ROWS = 15;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;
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
    UserGoodsAdapter adapter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private WaitDialog waitDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_foot_print;
    }

    @Override
    public FootPrintPersenter createPresenter() {
        return new FootPrintPersenter();
    }

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity(this, 1);
        tvTitle.setText(getResources().getString(R.string.my_foot_print));
        initLoadDataView();
        adapter = new UserGoodsAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Each row carries one right-hand item, so menu position 0 below is the delete button.
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        rv.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            // The menu is closed before the popup so the row slides back whatever the user picks.
            menuBridge.closeMenu();
            if (menuBridge.getPosition() == 0) {
                // Saved here because the success callback gets no position.
                deletePosition = adapterPosition;
                // The popup has a dimmed, blurred background and is destroyed on dismiss; no
                // cancel handler is passed, so only confirm sends a request.
                new XPopup.Builder(activity)
                        .hasShadowBg(true)
                        .hasBlurBg(true)//是否有高斯模糊背景
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new SimpleCallback())
                        .asConfirm("提示", "是否删除此浏览足迹？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    public void onConfirm() {
                                        // The row stays visible until deleteFootPrintSuccess
                                        // removes it.
                                        mPresenter.deleteFootPrint(adapter.getItemByPosition(adapterPosition));
                                    }
                                }, null, false)
                        .show();
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new UserGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, UserGoodsBean.ItemsBean dataBean) {
                // Only the tapped item's id is passed on to the presenter's detail query.
                mPresenter.queryGoodsDetail(FootPrintActivity.this, dataBean.getItemId());
            }
        });
    }

    @Override
    public void initData() {
        // Created before getData, which reads user_id from it.
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // The first load is treated as a refresh so onGetData replaces the rows and sets
        // currentPage to 2; true shows the wait dialog for this load only.
        this.isOnRefresh = true;
        getData(currentPage, true);
    }

    /**
     * 初始化loadData的view
     */
    private void initLoadDataView() {
        // Pull-up is enabled only after the first page arrives, and auto-load is off, so pages are
        // fetched only on an explicit pull-up.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isOnRefresh = true;
                // A pull-down restarts from page 1 with no wait dialog.
                getData(1, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isOnLoadMore = true;
                // Requests currentPage; for example, page 2 after the first load, after which
                // onGetData advances currentPage to 3.
                getData(currentPage, false);
            }
        });
    }

    /**
     * SwipeMenuCreator
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {

        // 80 dp is turned into pixels for this screen; the item spans the full row height.
        int width = ScreenUtils.dip2px(this, 80);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setText("删除")
                .setBackground(R.color.theme_color)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height);
        rightMenu.addMenuItem(deleteItem);
    };

    /**
     * Sends user_id (an empty string if none is stored), the page, 15 rows, an empty time and
     * TYPE. The caller must set isOnRefresh or isOnLoadMore beforehand, since the callbacks branch
     * on them.
     */
    private void getData(int page, boolean isShowDialog) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", (String) sharedPreferencesHelper.get("user_id", ""));
        map.put("pages", page);
        map.put("rows", TOTAL_ROWS);
        map.put("time", "");
        map.put("type", TYPE);
        mPresenter.queryFootPrintData(map, isShowDialog);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // A single WaitDialog is built on first use and reused afterwards.
        if (waitDialog == null)
            waitDialog = new WaitDialog(this);
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Skips the call when the dialog was never built or is not showing.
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


    @Override
    public void onGetData(List<UserGoodsBean.ItemsBean> data) {
        // Restores the list after an earlier empty or failed load had hidden it.
        if (rv.getVisibility() != View.VISIBLE)
            rv.setVisibility(View.VISIBLE);
        llLoaDataStatus.setVisibility(View.GONE);
        if (isFirstLoadData) {
            // Pull-up loading is switched on by the first successful page only.
            isFirstLoadData = false;
            srf.setEnableLoadMore(true);
        }
        if (isOnRefresh) {
            currentPage = 2;
            adapter.setData(data, true);
        } else if (isOnLoadMore) {
            currentPage++;
            adapter.setData(data, false);
        }
    }

    @Override
    public void onEmptyData() {
        // An empty first page shows the empty-state panel in place of the list. An empty pull-up
        // puts the footer into its no-more-data state.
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
        // Only a refresh that fails before any data has loaded swaps the list for the error panel;
        // other failures keep the rows and just end the gesture as failed.
        if (isFirstLoadData && isOnRefresh) {
            rv.setVisibility(View.GONE);
            llLoaDataStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.net_error));
            tvStatus.setText(getResources().getString(R.string.get_data_error));
        }
        onComplete(false);
    }

    @Override
    public void onComplete(boolean flag) {
        // A pending refresh wins: the header is finished with flag as its result, otherwise the
        // load-more footer is.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(flag);
        } else {
            isOnLoadMore = false;
            srf.finishLoadMore(flag);
        }
    }

    @Override
    public void deleteFootPrintSuccess() {
        // Drops the row saved in deletePosition and redraws the list. If none remain, the status
        // panel shows with its current icon and text.
        adapter.getData().remove(deletePosition);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

}
