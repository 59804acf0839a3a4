/*
 * Shows a city picker made of three parts: a full city list loaded from an asset JSON file with a
 * letter index bar, a text search that swaps the full list for a result list, and a label for the
 * current city. initView builds the adapters, the floating letter bubble and the listeners, and
 * initData then parses the asset file into the full list and the search source. The letter bar,
 * the scroll listener and the bubble share handler, overlayThread and isScroll, so the bubble
 * shows the current letter and hides 700 ms after the last update. start opens the screen for a
 * result under SELECT_CITY.
 */
package com.zalmedor.modules.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.SelectCityEntity;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.common.adapter.SearchCityAdapter;
import com.zalmedor.modules.common.adapter.TotalCityListAdapter;
import com.zalmedor.modules.common.mvp.presenter.SelectCityPresenter;
import com.zalmedor.modules.common.mvp.view.SelectCityView;
import com.zalmedor.utils.FileUtils;
import com.zalmedor.view.LetterListView;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity<SelectCityPresenter> implements SelectCityView {

    @BindView(R.id.total_city_letters_lv)
    LetterListView letterLv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.no_search_result_tv)
    TextView tvNoSearchResult;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.lv_total_city)
    RecyclerView rvTotalCity;
    @BindView(R.id.lv_search_city)
    ListView lvSearchCity;

    //所有城市列表
    private List<SelectCityEntity> allCityList;

    //已经搜索得到的结果
    private List<SelectCityEntity> searchCityList = new ArrayList<>();

    //文件里读取城市和名字用于搜索结果的填充需要的
    private List<SelectCityEntity> searchSourceCityList = new ArrayList<>();

    private TotalCityListAdapter totalCityListAdapter;
    private SearchCityAdapter searchCityAdapter;
    /**
     * Letter bubble added straight to the WindowManager rather than to the layout, which is why
     * onDestroy has to remove it by hand.
     */
    private TextView tvOverLay;
    private Handler handler;
    /**
     * A Runnable posted on handler, not a separate thread; it hides the bubble.
     */
    private OverlayThread overlayThread;
    private LinearLayoutManager totalCityRvLayoutManager;
    private WaitDialog waitDialog;
    /**
     * Set true by initOverlay, and onScrolled only touches tvOverLay once it is true.
     */
    private boolean mReady = false;
    /**
     * True only while the user drags or the list settles. Letter-bar jumps reset it so that their
     * own scroll events do not relabel the bubble.
     */
    private boolean isScroll = false;


    private static final String JSON_CITY_NAME = "prefecture-level_city.json";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_select_city;
    }

    @Override
    public SelectCityPresenter createPresenter() {
        return new SelectCityPresenter();
    }

    @Override
    public void initView() {
        // Keeps the keyboard hidden on entry even though the search field is on screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // onResume also calls startLocation; tvLocationCity is only written in getLocationSuccess
        // and getLocationFail.
        mPresenter.getLocationInfo(this);
        handler = new Handler();
        overlayThread = new OverlayThread();
        letterLv.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Cleared first so the onScrolled calls caused by scrollToPosition return early
                // and the bubble keeps the touched letter s.
                isScroll = false;
                if (totalCityListAdapter != null) {
                    // getAlphaIndexer maps a letter key to an adapter position. A letter with no
                    // entry is ignored, so touching it neither scrolls nor shows the bubble.
                    if (totalCityListAdapter.getAlphaIndexer().get(s) != null) {
                        int position = totalCityListAdapter.getAlphaIndexer().get(s);
                        rvTotalCity.scrollToPosition(position);
                        tvOverLay.setText(s);
                        tvOverLay.setVisibility(View.VISIBLE);
                        // Cancelling the pending hide before reposting restarts the 700 ms timer,
                        // so the bubble goes away 700 ms after the last change. For example,
                        // touches at 0 ms and 500 ms hide it at 1200 ms.
                        handler.removeCallbacks(overlayThread);
                        handler.postDelayed(overlayThread, 700);
                    }
                }
            }
        });

        // Both the bubble and the adapters are created here, before initData gives
        // totalCityListAdapter its data.
        initOverlay();
        initRvs();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed and lower-cased before matching, so "  BEI " searches for "bei". An
                // all-space entry counts as empty and brings back the full list.
                String content = etSearch.getText().toString().trim().toLowerCase();
                setSearchCityList(content);
            }
        });

    }

    /**
     * Creates both adapters empty. The full list gets its data in initTotalCityList, and the
     * search list gets new data on each query.
     */
    private void initRvs() {
        searchCityAdapter = new SearchCityAdapter(SelectCityActivity.this);

        lvSearchCity.setAdapter(searchCityAdapter);

        totalCityRvLayoutManager = new LinearLayoutManager(SelectCityActivity.this);
        rvTotalCity.setLayoutManager(totalCityRvLayoutManager);


        totalCityListAdapter = new TotalCityListAdapter(SelectCityActivity.this);
        rvTotalCity.setAdapter(totalCityListAdapter);


        totalCityListAdapter.setOnItemClickListener(new TotalCityListAdapter.OnItemClickListener() {
            @Override
            public void onClick(String cityName) {
                showToast(cityName);
            }
        });

        rvTotalCity.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        isScroll = true;
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isScroll = false;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isScroll) {
                    return;
                }
                if (mReady) {
                    // Labels the bubble with the group key of the topmost visible row, so during a
                    // user scroll it shows the section in view.
                    int firstPosition = totalCityRvLayoutManager.findFirstVisibleItemPosition();
                    String key = totalCityListAdapter.getTotalCityList().get(firstPosition).getKey();
                    tvOverLay.setText(key);
                    tvOverLay.setVisibility(View.VISIBLE);
                    handler.removeCallbacks(overlayThread);
                    handler.postDelayed(overlayThread, 700);
                }
            }
        });
    }

    private void initOverlay() {
        mReady = true;
        LayoutInflater inflater = LayoutInflater.from(this);
        tvOverLay = (TextView) inflater.inflate(R.layout.overlay_tv, null);
        tvOverLay.setVisibility(View.INVISIBLE);
        // TYPE_APPLICATION with NOT_TOUCHABLE and NOT_FOCUSABLE lets touches and keys pass through
        // to the activity underneath. WRAP_CONTENT sizes the window to the letter, and TRANSLUCENT
        // allows a see-through background.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(tvOverLay, lp);
    }

    /**
     * Runs on the thread whose looper handler was created with in initView. GONE hides the view
     * but leaves its window attached until onDestroy.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            tvOverLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        initTotalCityList();
    }

    private void initTotalCityList() {
        // Reads the asset as text and parses it as an array of SelectCityEntity. Every entity
        // needs a non-null key, because the loop below calls getKey().equals on it.
        String jsonString = FileUtils.getAssetsFile(this, JSON_CITY_NAME);
        allCityList = JSON.parseArray(jsonString, SelectCityEntity.class);
        for (int i = 0; i < allCityList.size(); i++) {
            SelectCityEntity selectCityEntity = allCityList.get(i);
            // Entries keyed "热门" stay in the full list but are left out of the search source.
            if (!selectCityEntity.getKey().equals("热门")) {
                searchSourceCityList.add(selectCityEntity);
            }
        }

        Log.d("AAA", "searchSourceCityList size --->" + searchSourceCityList.size());

        // Needs totalCityListAdapter, which initRvs creates during initView.
        totalCityListAdapter.setData(allCityList);
    }

    private void setSearchCityList(String content) {
        // Cleared first so that results never pile up across keystrokes.
        searchCityList.clear();
        // An empty query brings back the indexed full list and hides both search views.
        if (TextUtils.isEmpty(content)) {
            rvTotalCity.setVisibility(View.VISIBLE);
            letterLv.setVisibility(View.VISIBLE);
            lvSearchCity.setVisibility(View.GONE);
            tvNoSearchResult.setVisibility(View.GONE);
        } else {
            rvTotalCity.setVisibility(View.GONE);
            letterLv.setVisibility(View.GONE);
            for (int i = 0; i < searchSourceCityList.size(); i++) {
                SelectCityEntity selectCityEntity = searchSourceCityList.get(i);
                Log.d("AAA", "selectCityEntity.getName() --->  " + selectCityEntity.getName());
                Log.d("AAA", "selectCityEntity.getPinyin() --->  " + selectCityEntity.getFull());
                Log.d("AAA", "selectCityEntity.getFirst() --->  " + selectCityEntity.getFirst());
                // A city matches if the query is a substring of its name, its full spelling or its
                // first-letter field. For example, "bj" is found through getFirst when that field
                // contains "bj". The three checks are ORed, so each city is added at most once.
                if (selectCityEntity.getName().contains(content)
                        || selectCityEntity.getFull().contains(content)
                        || selectCityEntity.getFirst().contains(content)) {
                    searchCityList.add(selectCityEntity);
                }
            }

            // With no match, the empty-result text replaces the list, and the adapter still
            // receives the empty list below.
            if (searchCityList.size() != 0) {
                tvNoSearchResult.setVisibility(View.GONE);
                lvSearchCity.setVisibility(View.VISIBLE);
            } else {
                tvNoSearchResult.setVisibility(View.VISIBLE);
                lvSearchCity.setVisibility(View.GONE);
            }

            searchCityAdapter.setData(searchCityList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startLocation is called on every resume, not only once at creation.
        mPresenter.startLocation(this);
    }

    @Override
    protected void onDestroy() {
        // The pending hide is cancelled before the bubble is removed, so the runnable never runs
        // against a detached view. The window was added to the WindowManager directly and would
        // otherwise outlive the activity.
        if (handler != null) {
            handler.removeCallbacks(overlayThread);
        }
        if (tvOverLay != null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            windowManager.removeView(tvOverLay);
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which calls setSearchCityList with an
                // empty string and so brings back the full list.
                etSearch.setText("");
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and reused after that.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(SelectCityActivity.this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Only dismisses a dialog that exists and is showing, so calling it before any show does
        // nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Request code SELECT_CITY, so the caller must check for it in onActivityResult.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        activity.startActivityForResult(intent, RequestCodeConstants.SELECT_CITY);
    }

    /**
     * Works like the Activity overload, but the result comes back to the fragment's
     * onActivityResult under SELECT_CITY.
     */
    public static void start(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), SelectCityActivity.class);
        fragment.startActivityForResult(intent, RequestCodeConstants.SELECT_CITY);
    }

    @Override
    public void getLocationSuccess(AMapLocation amapLocation) {
        Log.d("AAA", "高德地图定位结果: " + amapLocation.getProvince() + " " + amapLocation.getCity() + " " + amapLocation.getDistrict());
        // Only the city is displayed; province and district go to the log.
        tvLocationCity.setText(amapLocation.getCity());
    }

    @Override
    public void getLocationFail() {
        tvLocationCity.setText(getString(R.string.location_fail));
    }
}
