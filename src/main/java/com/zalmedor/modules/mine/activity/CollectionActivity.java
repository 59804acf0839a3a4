/*
 * Shows a paged list of the user's collected goods, with pull-to-refresh, load-more, a category
 * filter popup and swipe-to-uncollect. getData stores loadDataType before sending the query map,
 * and onGetData, onEmptyData and onFail branch on that value to either replace the list (refresh)
 * or append to it (load more). currentPage holds the next page to request: a refresh resets it to
 * 2 and each successful load-more adds one. A swipe delete stores deletePosition, asks for
 * confirmation, calls the presenter, and removes the row locally in cancelCollectSuccess.
 */
package com.zalmedor.modules.mine.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.entity.UserGoodsBean;
import com.zalmedor.modules.mine.adapter.FilterClassifyAdapter;
import com.zalmedor.modules.mine.adapter.UserGoodsAdapter;
import com.zalmedor.modules.mine.mvp.persenter.CollectionPresenter;
import com.zalmedor.modules.mine.mvp.view.CollectionView;
import com.zalmedor.utils.FileUtils;
import com.zalmedor.utils.LinearlayoutSpaceItemDecoration;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的收藏
 */
public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionView {

    /**
     * Shared by initView, the page callbacks and cancelCollectSuccess; it holds every page loaded
     * since the last refresh.
     */
    UserGoodsAdapter adapter;
    private WaitDialog waitDialog;
    /**
     * Set when the swipe menu item is tapped and read in cancelCollectSuccess to drop that row
     * from the adapter.
     */
    private int deletePosition = 0;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private SharedPreferencesHelper sharedPreferencesHelper;
    @BindView(R.id.rv)
    SwipeRecyclerView rv;
    /**
     * 每页展示数据的条数
     */
    private final static int TOTAL_ROWS = 15;
    /**
     * 收藏查询的类型
     */
    private final static int TYPE = 1;
    /**
     * 当前页
     */
    private int currentPage = 1;
    /**
     * 每一项所属的类别
     */
    private int itemCategory = -1;
    /**
     * Built on the first tap of the category label and reused afterwards, so the asset file is
     * parsed only once.
     */
    private PopupWindow filterClassifymPopupWindow;
    @BindView(R.id.tv_category)
    TextView tvCateGory;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 0：刷新数据，
     * 1：加载更多
     */
    private int loadDataType = 0;

    /**
     * Adds one right-side item, 80dp wide and as tall as the row; being the only item, it sits at
     * menu position 0, which the click listener checks.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {
        int width = ScreenUtils.dip2px(this, 80);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        // 菜单：设置菜单的高为match_parent，和item的高一样。
        SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                .setText("取消收藏")
                .setBackground(R.color.theme_color)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height);
        rightMenu.addMenuItem(deleteItem);
    };

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    public void initView() {
        MyApplication.getInstance().addActivity(this, TYPE);
        tvTitle.setText(getResources().getString(R.string.collection));
        MyApplication.getInstance().addActivity(this, TYPE);
        initLoadDataView();
        adapter = new UserGoodsAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setSwipeMenuCreator(mSwipeMenuCreator);
        // The menu is closed first so the row slides back before the confirmation popup appears.
        rv.setOnItemMenuClickListener((menuBridge, adapterPosition) -> {
            menuBridge.closeMenu();
            if (menuBridge.getPosition() == 0) {
                // Captured now because the removal happens later, when the presenter reports
                // success.
                deletePosition = adapterPosition;
                new XPopup.Builder(activity)
                        .hasShadowBg(true)
                        .hasBlurBg(true)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(new SimpleCallback())
                        .asConfirm("提示", "是否删除该收藏？",
                                "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Sends the item at the captured position; no dialog
                                        // result is handled on cancel, so cancelling changes
                                        // nothing.
                                        mPresenter.cancelCollect(adapter.getItemByPosition(adapterPosition));
                                    }
                                }, null, false)
                        .show();

            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new UserGoodsAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, UserGoodsBean.ItemsBean dataBean) {
                mPresenter.queryGoodsDetail(CollectionActivity.this, dataBean.getItemId());
            }
        });
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // The first load requests page 1 in refresh mode and shows the wait dialog.
        getData(currentPage, 0, true);
    }

    private void initLoadDataView() {
        // Load-more stays off until a page arrives, because onGetData turns it on and the empty
        // and failure paths turn it off again.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 without the dialog, since the refresh header
                // already shows progress.
                getData(1, 0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests currentPage, which already points past the last page loaded.
                getData(currentPage, 1, false);

            }
        });
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_category:
                showFilterClassifyPopupWindow(tvCateGory);
                break;
        }
    }

    private void showFilterClassifyPopupWindow(View attachView) {
        if (filterClassifymPopupWindow == null) {
            List<ClassificationBean> classificationBeanList = new ArrayList<>();
            // The "all categories" entry carries id -1, which getData treats as no filter by
            // leaving out itemCategory.
            classificationBeanList.add(new ClassificationBean(-1, "全部类目", null));
            // The remaining categories are parsed from the bundled service_category.json asset and
            // listed below the "all" entry.
            classificationBeanList.addAll(JSON.parseArray(FileUtils.getAssetsFile(activity, "service_category.json"), ClassificationBean.class));
            View popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_filter_classify_item, null);
            filterClassifymPopupWindow = new PopupWindow(popView);
            // Width is the anchor width plus 40dp; height is two fifths of the screen, for example
            // 800px on a 2000px-tall screen.
            filterClassifymPopupWindow.setWidth(attachView.getWidth() + (ScreenUtils.dip2px(this, 40)));
            filterClassifymPopupWindow.setHeight(ScreenUtils.getScreenHeight(this) * 2 / 5);
            //focusable=true 设置弹出窗口可聚焦
            filterClassifymPopupWindow.setFocusable(true);
            RecyclerView rv = popView.findViewById(R.id.rv);
            rv.addItemDecoration(new LinearlayoutSpaceItemDecoration(20));
            FilterClassifyAdapter adapter = new FilterClassifyAdapter(this, classificationBeanList);
            adapter.setOnItemClickListener(new FilterClassifyAdapter.OnItemClickListener() {
                @Override
                public void onClick(int index, String content) {
                    // The chosen category replaces the filter, and the list reloads from page 1 in
                    // refresh mode with the dialog shown.
                    itemCategory = index;
                    filterClassifymPopupWindow.dismiss();
                    tvCateGory.setText(content);
                    getData(1, 0, true);
                }
            });
            rv.setAdapter(adapter);
            rv.setLayoutManager(new LinearLayoutManager(this));
        }
        // A second tap on the label closes the popup instead of opening it again.
        if (!filterClassifymPopupWindow.isShowing()) {
            // Shifted 30dp left and 10dp down from the anchor's lower edge.
            filterClassifymPopupWindow.showAsDropDown(attachView, -ScreenUtils.dip2px(this, 30), (ScreenUtils.dip2px(this, 10)), Gravity.BOTTOM);

        } else {
            filterClassifymPopupWindow.dismiss();
        }
    }

    public void getData(int page, int loadDataType, boolean isShowDialog) {
        // Only one mode is remembered, so the callbacks interpret a reply by the most recent call.
        this.loadDataType = loadDataType;
        Map<String, Object> map = new HashMap<>();
        // The user id is read from preferences on every request rather than cached.
        map.put("userId", (String) sharedPreferencesHelper.get("user_id", ""));
        map.put("pages", page);
        map.put("rows", TOTAL_ROWS);
        map.put("time", "");
        map.put("type", TYPE);
        if (itemCategory != -1) {
            map.put("itemCategory", itemCategory);
        }
        mPresenter.getData(map, isShowDialog);
    }

    @Override
    public void onGetData(List<UserGoodsBean.ItemsBean> data) {
        rv.setVisibility(View.VISIBLE);
        llLoaDataStatus.setVisibility(View.GONE);
        srf.setEnableLoadMore(true);
        // After a refresh, page 1 is on screen, so the next load-more asks for page 2; each
        // load-more success then adds one (2 becomes 3, and so on).
        if (loadDataType == 0) {
            currentPage = 2;
            adapter.setData(data, true);
            srf.finishRefresh();
        } else if (loadDataType == 1) {
            currentPage++;
            adapter.setData(data, false);
            srf.finishLoadMore();
        }
    }

    @Override
    public void onEmptyData() {
        // An empty first page shows the empty-state panel, while an empty later page only marks
        // the end and keeps the rows already shown.
        if (loadDataType == 0) {
            ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.empty_goods));
            tvStatus.setText(getResources().getString(R.string.empty_data));
            rv.setVisibility(View.GONE);
            srf.finishRefresh();
            llLoaDataStatus.setVisibility(View.VISIBLE);
            srf.setEnableLoadMore(false);
        } else {
            srf.setNoMoreData(true);
            srf.finishLoadMore();
        }
    }

    @Override
    public void onFail() {
        Log.d("AAA", "onFail");
        // A failed refresh swaps the list for the network-error panel; a failed load-more just
        // stops the spinner, and currentPage is unchanged, so the next load-more retries the same
        // page.
        if (loadDataType == 0) {
            rv.setVisibility(View.GONE);
            llLoaDataStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.net_error));
            tvStatus.setText(getResources().getString(R.string.get_data_error));
            srf.setEnableLoadMore(false);
            srf.finishRefresh();
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    public void cancelCollectSuccess() {
        // The row is removed locally without reloading; if that empties the list, the status panel
        // is shown in its place.
        adapter.getData().remove(deletePosition);
        adapter.notifyDataSetChanged();
        if (adapter.getData().size() == 0) {
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }
}
