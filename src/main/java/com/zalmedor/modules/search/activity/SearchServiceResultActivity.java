/*
 * Shows a paged two-column grid of goods filtered by keyword, category, optional store, region,
 * sort order and price range. The static entry points record the keyword in the search history and
 * launch with extras, and initData reads those extras and requests the first page. Every request
 * goes through queryCategory, which saves whether it is a refresh or a load-more and builds the
 * presenter's parameter map. The presenter callbacks read that saved type to decide whether to
 * replace or append adapter items and which refresh indicator to finish. The filter popup rewrites
 * the filter fields and restarts from page 1.
 */
package com.zalmedor.modules.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.db.RecordsDao;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.modules.goods.adapter.GoodsAdapter;
import com.zalmedor.modules.search.mvp.presenter.SearchResultPresenter;
import com.zalmedor.modules.search.mvp.view.SearchResultView;
import com.zalmedor.utils.GridSpaceItemDecoration;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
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

public class SearchServiceResultActivity extends BaseActivity<SearchResultPresenter>
    implements SearchResultView {
  public static final String SEARCH_KEY = "search_key";
  public static final String STORE_ID = "store_id";
  public static final String CATEGORY_INDEX = "category_index";
  @BindView(R.id.ll_no_data)
  LinearLayout llNoData;
  private GoodsAdapter adapter;
  /**
   * Type of the most recent request; each new request overwrites it, and the callbacks read it.
   */
  private int loadDataType;
  @BindView(2131362310)
  EditText etSearch;
  @BindView(2131363383)
  SmartRefreshLayout srf;
  @BindView(2131363281)
  RecyclerView rv;

  /**
   * Next page to request on load-more; a successful refresh sets it to 2 and each successful
   * load-more adds 1.
   */
  private int currentPage = 1;
  private boolean isFirstLoadData = true;
  /**
   * Holds only the items of the last successful response; its size decides whether the empty
   * placeholder shows.
   */
  private List<GoodsListBean.ItemsBean> data = new ArrayList<>();
  private String searchKeyword, userId, categoryIndex, storeId;
  private WaitDialog waitDialog;
  private String area = "广东省-广州市"; //规则：广东省-广州市
  /**
   * 0 means no sort chosen and is sent as a null orderByType; any other code is sent as is.
   */
  private int selectConditionCode = 0;
  private String priceStart, priceEnd; //例如 10-100
  private static final int TIME_TYPE = 1, PRICE_TYPE = 2;
  @BindView(R.id.llFilter)
  LinearLayout llFilter;

  @Override
  public int getLayoutId(Bundle arg0) {
    return R.layout.activity_search_result;
  }

  @Override
  public SearchResultPresenter createPresenter() {
    return new SearchResultPresenter();
  }

  @Override
  public void initView() {
    MyApplication.getInstance().addActivity(this, 1);
    adapter = new GoodsAdapter(this);
    rv.addItemDecoration(new GridSpaceItemDecoration(20));
    rv.setLayoutManager(new GridLayoutManager(this, 2));
    rv.setAdapter(adapter);
    initLoadDataView();
  }

  @Override
  public void initData() {
    // Falls back to an empty user id when none is stored.
    userId = (String) new SharedPreferencesHelper(this).get("user_id", "");
    searchKeyword = getIntent().getStringExtra(SEARCH_KEY);
    categoryIndex = getIntent().getStringExtra(CATEGORY_INDEX);
    storeId = getIntent().getStringExtra(STORE_ID);
    etSearch.setText(searchKeyword);
    // The first query is a refresh of currentPage, which is still 1 here.
    queryCategory(currentPage, 0);
  }

  // loadDataType: 0 = refresh, 1 = load more
  private void queryCategory(int page, int loadDataType) {
    // Saved before the request so the asynchronous callbacks know whether to replace or append.
    this.loadDataType = loadDataType;
    Map<String, Object> params = new HashMap<>();
    params.put("accountId", userId);
    params.put("page", page);
    params.put("rows", 20);
    // A null or empty keyword leaves out the key entry entirely.
    if (searchKeyword != null && !searchKeyword.isEmpty()) params.put("key", searchKeyword);
    params.put("categoryId", categoryIndex);
    // Only the store-scoped entry point passes a store id.
    if (storeId != null) params.put("storeId", storeId);
    params.put("region", area);
    if (selectConditionCode == 0) {
      // orderByType is always present in the map, holding null when no sort is selected.
      params.put("orderByType", null);
    } else {
      params.put("orderByType", selectConditionCode);
    }
    // The price range is sent only when an upper bound is set; for example, priceStart "10" and
    // priceEnd "100" send "10-100".
    if (priceEnd != null && !priceEnd.equals("")) {
      params.put("price", priceStart + "-" + priceEnd);
    }
    mPresenter.queryGoods(params);
  }

  private void initLoadDataView() {
    // Load-more stays off until onGetData receives a first non-empty result.
    srf.setEnableLoadMore(false);
    srf.setEnableAutoLoadMore(false);
    srf.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh always restarts from page 1 as a refresh.
            queryCategory(1, 0);
          }
        });
    srf.setOnLoadMoreListener(
        new OnLoadMoreListener() {
          @Override
          public void onLoadMore(RefreshLayout refreshLayout) {
            queryCategory(currentPage, 1);
          }
        });
  }

  @OnClick({R.id.iv_back, R.id.et_search, R.id.llFilter})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.et_search:
        // Tapping the search box opens SearchActivity in service mode rather than editing the
        // query here.
        SearchActivity.start(this, SearchActivity.SERVICE_TYPE, null);
        break;
      case R.id.llFilter:
        int[] location = new int[2];
        llFilter.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        FilterXpopDialog filterXpopDialog =
            new FilterXpopDialog(this, location[1] + llFilter.getHeight());
        filterXpopDialog.setConfirmSelectConditionCallBack(
            new FilterXpopDialog.ConfirmSelectConditionCallBack() {
              @Override
              public void onCallback(
                  String area, int conditionCode, String priceStart, String priceEnd) {
                Log.d(
                    "AAA",
                    area + "--" + conditionCode + "--" + priceStart + "--" + priceEnd);
                SearchServiceResultActivity.this.area = area;
                SearchServiceResultActivity.this.selectConditionCode = conditionCode;
                SearchServiceResultActivity.this.priceStart = priceStart;
                SearchServiceResultActivity.this.priceEnd = priceEnd;
                // New filter values restart the list from page 1 as a refresh.
                queryCategory(1, 0);
              }
            });
        new XPopup.Builder(this)
            .popupPosition(PopupPosition.Right)
            .asCustom(filterXpopDialog)
            .show();
        break;
    }
  }

  @Override
  public void showToast(String str) {
    ToastUtil.showToast(this, str);
  }

  @Override
  public void showLoadingDialog() {
    // The dialog is created lazily once and reused for later requests.
    if (waitDialog == null) {
      waitDialog = new WaitDialog(this);
    }
    waitDialog.showDialog("请稍后...");
  }

  @Override
  public void dissmissLoadingDialog() {
    if (null != waitDialog && waitDialog.isShowing()) waitDialog.dismiss();
  }

  @Override
  public void onGetEmptyData() {
    // An empty load-more only marks the end of data and keeps the current items, while an empty
    // refresh clears both the list and the adapter.
    if (loadDataType == 1) {
      srf.setNoMoreData(true);
    } else {
      data.clear();
      adapter.setData(new ArrayList<GoodsListBean.ItemsBean>());
    }
    // After an empty load-more that follows earlier results, data is still non-empty, so the grid
    // stays visible.
    if (data.size() == 0) {
      llNoData.setVisibility(View.VISIBLE);
      rv.setVisibility(View.GONE);
    }
  }

  @Override
  public void onGetData(List<GoodsListBean.ItemsBean> data) {
    this.data.clear();
    this.data.addAll(data);
    rv.setVisibility(View.VISIBLE);
    llNoData.setVisibility(View.GONE);
    // Enables load-more now that at least one page has arrived.
    srf.setEnableLoadMore(true);
    if (isFirstLoadData) {
      isFirstLoadData = false;
      srf.setEnableLoadMore(true);
    }
    // A refresh sets the next page to 2 because page 1 has just loaded, whereas a load-more of
    // page 2 moves currentPage to 3.
    if (loadDataType == 0) {
      currentPage = 2;
      adapter.setData(data);
    } else {
      currentPage++;
      adapter.setLoadData(data);
    }
  }

  @Override
  public void onFailed() {
    // A failure hides the grid only when no items are held, so earlier results stay on screen.
    if (data.size() == 0) {
      llNoData.setVisibility(View.VISIBLE);
      rv.setVisibility(View.GONE);
    }
    onRequestComplete(false);
  }

  @Override
  public void onRequestComplete(boolean flag) {
    // A refresh clears the no-more-data flag so the list can page again after having reached its
    // end.
    if (loadDataType == 0) {
      srf.setNoMoreData(false);
      srf.finishRefresh(flag);
    } else {
      srf.finishLoadMore(flag);
    }
  }

  /**
   * Passes no store id, so queries from this entry are not store-scoped.
   */
  public static void start(Context context, String searchKey, String categoryIndex) {
    new RecordsDao(context, 1).addRecords(searchKey); //每次搜索完成后,将该搜索记录在搜索表中插入一行
    Intent intent = new Intent(context, SearchServiceResultActivity.class);
    intent.putExtra(SEARCH_KEY, searchKey);
    intent.putExtra(CATEGORY_INDEX, categoryIndex);
    context.startActivity(intent);
  }

  /**
   * Passes no category index, so categoryId is put into the request map as null.
   */
  public static void startWithStoreId(Context context, String storeId, String searchKey) {
    new RecordsDao(context, 1).addRecords(searchKey); //每次搜索完成后,将该搜索记录在搜索表中插入一行
    Intent intent = new Intent(context, SearchServiceResultActivity.class);
    intent.putExtra(SEARCH_KEY, searchKey);
    intent.putExtra(STORE_ID, storeId);
    context.startActivity(intent);
  }
}
