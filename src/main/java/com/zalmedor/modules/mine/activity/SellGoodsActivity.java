/*
 * Shows the shop's published goods as a paged, pull-to-refresh list that can be filtered by shelf
 * status, category and search key, and lets the user edit, shelve, unshelve or delete goods one at
 * a time or in a batch. Every load goes through getData, which records in loadDataType whether it
 * is a first-page or next-page load and builds the request from the shared filter fields. The
 * presenter then calls back onGetData, onEmptyData or onLoadDataFailed, which read that field to
 * end the right refresh state. Filter changes, search and classification results, events and
 * successful operations all restart from page 1.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.db.RecordsDao;
import com.zalmedor.entity.ClassificationBean;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.SellGoodsBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.mine.adapter.SellGoodsAdapter;
import com.zalmedor.modules.mine.mvp.persenter.SellGoodsPresenter;
import com.zalmedor.modules.mine.mvp.view.SellGoodsView;
import com.zalmedor.modules.search.activity.SearchActivity;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellGoodsActivity extends BaseActivity<SellGoodsPresenter> implements SellGoodsView {

    /**
     * Values sent as the "type" parameter by dropOffOperate: the off-shelf buttons send 3 and the
     * putaway buttons send 1.
     */
    public static final int BATCH_OFF = 3;
    public static final int BULK_SHELVES = 1;
    /**
     * Page size, sent as "rows" with every list request.
     */
    private static final int ROWS = 10;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;
    @BindView(R.id.ll_filter_classify)
    LinearLayout llFilterClassify;
    @BindView(R.id.tv_filter_classify)
    TextView tvFilterClassify;
    @BindView(R.id.ll_manage)
    LinearLayout llManage;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.cl_operate)
    ConstraintLayout clOperate;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;
    @BindView(R.id.iv_check_status)
    ImageView ivCheckStatus;


    private SellGoodsAdapter sellGoodsAdapter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * 0 for a first-page load and 1 for a next-page load. getData sets it and the presenter
     * callbacks read it, so each callback acts on the type of the most recent request.
     */
    private int loadDataType = 0;
    private String shopId;
    /**
     * Category and shelf-status filters, sent as empty strings until the user picks one. Category
     * comes from the classification screen; saleable is "", "1" or "3" from the type popup.
     */
    private String category = "";
    private String saleable = "";
    private PopupWindow goodsTypemPopupWindow;
    private PopupWindow filterClassifymPopupWindow;
    /**
     * Next page to request on load-more. onGetData sets it to 2 after a first-page result and adds
     * 1 after each next-page result.
     */
    private int currentPage = 1;
    private List<SellGoodsBean.ItemsBean> data = new ArrayList<>();
    /**
     * Manage mode, toggled by ll_manage. isCheckAll mirrors the select-all icon and is reset to
     * false on every new result.
     */
    private boolean isEdit = false;
    private boolean isCheckAll = false;
    private WaitDialog waitDialog;
    //搜索关键字
    private String searchKey;
    /**
     * Intent extra key under which the search screen's result carries the keyword.
     */
    public static final String SEARCH_KEY = "search_key";


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sell_goods;
    }

    @Override
    public SellGoodsPresenter createPresenter() {
        return new SellGoodsPresenter(this);
    }

    /**
     * Sets up the list adapter and its per-item actions. Type 1 opens the edit screen with the
     * item, type 2 flips the item's shelf state, and type 3 deletes it at once, without the shelf
     * check that batch delete applies.
     */
    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.sell_goods));
        sellGoodsAdapter = new SellGoodsAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(sellGoodsAdapter);
        sellGoodsAdapter.setOnMoreOperateClick(new SellGoodsAdapter.OnMoreOperateClick() {
            @Override
            public void onClick(SellGoodsBean.ItemsBean bean, int type) {
                String id = String.valueOf(bean.getId());
                if (type == 1) {
                    FirstPublishGoodsActivity.start(SellGoodsActivity.this, bean);
                } else if (type == 2) {
                    // An item with saleable 1 is sent with BATCH_OFF and one with saleable 3 with
                    // BULK_SHELVES; any other value sends nothing.
                    if (bean.getSaleable() == 1) {
                        dropOffOperate(id, BATCH_OFF);
                    } else if (bean.getSaleable() == 3) {
                        dropOffOperate(id, BULK_SHELVES);
                    }
                } else if (type == 3) {
                    mPresenter.deletePublishGoods(id);
                }
            }
        });
        initLoadDataView();
    }

    @Override
    public void initData() {
        // The shop id is read before the first load because every request carries it. The first
        // load uses loadDataType 0 and shows the wait dialog.
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        shopId = (String) sharedPreferencesHelper.get("shop_id", "");
        getData(1, loadDataType, true);
    }

    /**
     * 初始化加载数据视图
     */
    private void initLoadDataView() {
        // Load-more stays off until onGetData receives a first page, so it is only offered once a
        // first page is shown and currentPage is 2.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData(1, 0, false);
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests currentPage without changing it. The counter only moves when onGetData
                // gets a next-page result, so a failed or empty load-more asks for the same page
                // next time.
                getData(currentPage, 1, false);
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData(int currentPage, int loadDataType, boolean isShowDialog) {
        // The type must be stored before the request goes out, because the callbacks read this
        // field rather than a value tied to the request.
        this.loadDataType = loadDataType;
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("category", category);
        parameter.put("page", currentPage);
        parameter.put("rows", ROWS);
        parameter.put("saleable", saleable);
        // Null until a search returns in onActivityResult; later refreshes and load-more requests
        // keep it.
        parameter.put("key", searchKey);
        parameter.put("shopId", shopId);
        mPresenter.getGoodsList(parameter, isShowDialog);
    }

    @OnClick({R.id.iv_back, R.id.ll_type, R.id.ll_check, R.id.ll_filter_classify, R.id.ll_manage,
            R.id.iv_search, R.id.tv_batch_off_shelf, R.id.tv_batch_putaway, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // SEARCH_SELL_GOODS is matched in onActivityResult.
                SearchActivity.startForResult(this, 4, null, RequestCodeConstants.SEARCH_SELL_GOODS);
                break;
            case R.id.ll_type:
                showGoodsTypePopupWindow(llType);
                break;
            case R.id.ll_check:
                // Flips select-all and pushes the new state to both the adapter and the icon.
                isCheckAll = !isCheckAll;
                setSelectAllStatus();
                break;
            case R.id.ll_filter_classify:
                Intent intent = new Intent(this, PublishGoodsClassifyActivity.class);
                // Request code SELECT_GOODS_CLASSIFY is matched in onActivityResult, which reads the chosen
                // classification.
                startActivityForResult(intent, RequestCodeConstants.SELECT_GOODS_CLASSIFY);
                break;
            case R.id.ll_manage:
                // Entering manage mode shows the batch operation bar and puts the adapter into
                // manage mode; leaving reverses both. The current selection is left as it is.
                isEdit = !isEdit;
                if (isEdit) {
                    tvManage.setText(getString(R.string.complete));
                    clOperate.setVisibility(View.VISIBLE);
                    sellGoodsAdapter.setManageGoods(true);
                } else {
                    tvManage.setText(getString(R.string.manage));
                    clOperate.setVisibility(View.GONE);
                    sellGoodsAdapter.setManageGoods(false);
                }
                break;
            case R.id.tv_batch_off_shelf:
                // Shelf changes pass false, so any selection is accepted. Delete passes true, so
                // the selection is refused if any item still has saleable 1.
                dropOffOperate(getCheckIdsString(false), BATCH_OFF);
                break;
            case R.id.tv_batch_putaway:
                dropOffOperate(getCheckIdsString(false), BULK_SHELVES);
                break;
            case R.id.tv_delete:
                deletePublishGoods(getCheckIdsString(true));
                break;
        }
    }

    private void setSelectAllStatus() {
        if (isCheckAll) {
            sellGoodsAdapter.setCheckAll();
            ivCheckStatus.setImageDrawable(getResources().getDrawable(R.drawable.select));
        } else {
            sellGoodsAdapter.setAllItemNotSelect();
            ivCheckStatus.setImageDrawable(getResources().getDrawable(R.drawable.unselect));
        }
    }

    /**
     * 批量删除发布的商品
     */
    private void deletePublishGoods(String ids) {
        // A null ids string means getCheckIdsString has already told the user why nothing is sent.
        if (ids != null) {
            mPresenter.deletePublishGoods(ids);
        }
    }

    /**
     * 批量上架/下架操作
     */
    private void dropOffOperate(String ids, int type) {
        if (ids != null) {
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("ids", ids);
            parameter.put("type", type);
            mPresenter.dropOffPublishGoods(parameter, true);
        }
    }

    /**
     * 获取选中商品的ids 组装字符串
     */
    private String getCheckIdsString(boolean judgeStatus) {
        // Joins the selected goods' ids with commas, so ids 5, 8 and 13 give "5,8,13". Returns
        // null when nothing is selected, after a toast. When judgeStatus is true it also returns
        // null if any selected item has saleable 1, after a confirm popup asking the user to take
        // those goods off the shelf first.
        List<SellGoodsBean.ItemsBean> list = sellGoodsAdapter.getCheckGoodsId();
        if (list.size() == 0) {
            showToast("请至少选择一个商品");
            return null;
        }
        if (judgeStatus) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSaleable() == 1) {
                    new XPopup.Builder(this)
                            .hasShadowBg(true)
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(new SimpleCallback())
                            .asConfirm(null, "您选中的商品中有未下架的，请先下架再进行删除操作！", "取消", "确定",
                                    null, null, true)
                            .show();
                    return null;
                }
            }
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getId();
            builder.append(id);
            // Leaves out the comma after the last id.
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * 商品类型弹出窗口
     */
    private void showGoodsTypePopupWindow(View view) {
        // The popup is built on first use and then reused; its three options each get a
        // MyOnClickListener.
        if (goodsTypemPopupWindow == null) {
            View goodsTypeView = LayoutInflater.from(this).inflate(R.layout.popupwindow_sell_goods_type_item, null);
            goodsTypemPopupWindow = new PopupWindow(goodsTypeView);
            goodsTypemPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            goodsTypemPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            goodsTypemPopupWindow.setFocusable(true);
            goodsTypeView.findViewById(R.id.tv_all).setOnClickListener(new MyOnClickListener());
            goodsTypeView.findViewById(R.id.tv_put_on_the_shelf).setOnClickListener(new MyOnClickListener());
            goodsTypeView.findViewById(R.id.tv_remove_the_shelf).setOnClickListener(new MyOnClickListener());
        }
        // Tapping ll_type again while the popup is open closes it.
        if (!goodsTypemPopupWindow.isShowing()) {
            goodsTypemPopupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
        } else {
            goodsTypemPopupWindow.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // One wait dialog is created on first use and then reused.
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

    @Override
    public void onGetData(List<SellGoodsBean.ItemsBean> data) {
        // Clears the previous list, then holds the new one. Select-all is turned off so no earlier
        // selection state carries into the new result.
        this.data.clear();
        this.data = data;
        isCheckAll = false;
        setSelectAllStatus();
        llLoaDataStatus.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        // A first-page result passes true to the adapter, enables load-more and sets the next page
        // to 2. A next-page result passes false and advances the page, so two load-mores request
        // pages 2 and then 3.
        if (loadDataType == 0) {
            sellGoodsAdapter.setData(data, true);
            srf.setEnableLoadMore(true);
            currentPage = 2;
            srf.finishRefresh();
        } else {
            sellGoodsAdapter.setData(data, false);
            currentPage++;
            srf.finishLoadMore();
        }
    }

    @Override
    public void onEmptyData() {
        // An empty first page hides the list and shows the status view. An empty next page only
        // ends the load-more and leaves the list unchanged.
        if (loadDataType == 0) {
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            srf.finishRefresh(true);
        } else {
            srf.finishLoadMore(true);
        }
    }

    @Override
    public void operateSuccess() {
        // Reloads page 1 without the wait dialog.
        getData(1, 0, false);
    }

    /**
     * 加载数据失败
     */
    @Override
    public void onLoadDataFailed() {
        // Ends whichever indicator the failed request started; the page counter and the list stay
        // unchanged.
        if (loadDataType == 0) {
            srf.finishRefresh();
        } else {
            srf.finishLoadMore();
        }
    }

    /**
     * Each option sets the label and the saleable filter, closes the popup and reloads page 1 with
     * the wait dialog. The category and search key are kept.
     */
    private class MyOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_all:
                    tvType.setText(getString(R.string.all_goods));
                    saleable = "";
                    goodsTypemPopupWindow.dismiss();
                    getData(1, 0, true);
                    break;
                case R.id.tv_put_on_the_shelf:
                    tvType.setText(getString(R.string.already_put_on_the_shelf));
                    saleable = "1";
                    goodsTypemPopupWindow.dismiss();
                    getData(1, 0, true);
                    break;
                case R.id.tv_remove_the_shelf:
                    tvType.setText(getString(R.string.already_remove_the_shelf));
                    saleable = "3";
                    goodsTypemPopupWindow.dismiss();
                    getData(1, 0, true);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no intent are ignored. Any result that does carry one reloads page 1,
        // whatever its request code.
        if (data != null) {
            if (requestCode == RequestCodeConstants.SELECT_GOODS_CLASSIFY) {
                ClassificationBean.SecondBean.ThirdClassificationBean dataBea = data.getParcelableExtra("goods_classify");
                // The chosen classification's icon flag becomes the category filter, and its
                // content text becomes the label.
                category = dataBea.getIcon_flag();
                tvFilterClassify.setText(dataBea.getContent());
            } else if (requestCode == RequestCodeConstants.SEARCH_SELL_GOODS) {
                searchKey = data.getStringExtra(SEARCH_KEY);
                // Stores the keyword in the search records, using the same 4 that was passed to
                // SearchActivity.startForResult.
                RecordsDao dao = new RecordsDao(this, 4);
                dao.addRecords(searchKey);
            }
            getData(1, 0, true);
        }
    }

    /**
     * Each ModifySellGoodsEvent, delivered on the main thread, reloads page 1 with the wait
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent.ModifySellGoodsEvent event) {
        getData(1, 0, true);
    }

}
