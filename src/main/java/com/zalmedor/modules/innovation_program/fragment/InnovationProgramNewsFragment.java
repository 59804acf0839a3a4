/*
 * Shows a paged list of innovation-program news in a pull-to-refresh list, with a search button
 * and a status view that replaces the list when nothing is held. initData requests page 1. The
 * refresh listener asks for page 1 again and the load-more listener asks for currentPage, both
 * through getInformation, which records loadDataType before handing the page and row count to the
 * presenter. The presenter's callbacks read that shared loadDataType to decide whether to replace
 * or append rows, which animation to finish and how to move currentPage. Load-more stays disabled
 * until the first non-empty first-page result.
 */
package com.zalmedor.modules.innovation_program.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.InnovationProgramNewsListBean;
import com.zalmedor.modules.innovation_program.adapter.InnovationProgramNewsListAdapter;
import com.zalmedor.modules.innovation_program.mvp.presenter.InnovationProgramNewsPresenter;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramNewsView;
import com.zalmedor.modules.search.activity.SearchActivity;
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

public class InnovationProgramNewsFragment extends BaseFragment<InnovationProgramNewsPresenter> implements InnovationProgramNewsView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoaDataStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private static final int TOTAL_ROW = 10;
    private int currentPage = 1;//当前页码，下一次传入的值，这一次的值 +1
    private int loadDataType=0;//加载数据类型 0表示第一次加载数据，或下拉刷新，1表示上拉加载更多
    /**
     * Holds only the most recently received page, because onGetData clears it before adding; its
     * size decides whether the status view is shown.
     */
    private List<InnovationProgramNewsListBean.ItemsBean> data =new ArrayList<>() ;//列表数据
    private WaitDialog waitDialog;
    private InnovationProgramNewsListAdapter adapter;

    @Override
    public InnovationProgramNewsPresenter createPresenter() {
        return new InnovationProgramNewsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_innovation_program_news;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter= new InnovationProgramNewsListAdapter(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        rv.setAdapter(adapter);
        initLoadDataView();
    }

    @Override
    public void initData() {
        getInformation(currentPage,loadDataType);
    }

    private void initLoadDataView() {
        // Load-more starts off and is switched on only in onGetData for a first-page result, so a
        // swipe up cannot ask for a later page before page 1 has arrived.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with type 0 and leaves currentPage alone until
                // a result arrives and resets it.
                getInformation(1,0);
            }
        });

        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Reads the field currentPage at swipe time (2 right after the first page) and
                // passes type 1 so the result is appended.
                getInformation(currentPage,1);
            }
        });
    }

    /**
     * The parameters shadow the fields: only loadDataType is stored, so callbacks know the request
     * kind, while currentPage is sent but not written here, so the page counter moves only when
     * data arrives.
     */
    private void getInformation(int currentPage,int loadDataType) {
        this.loadDataType = loadDataType;
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("row", 10);
        mPresenter.getData(map, false);
    }

    @OnClick({R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                // Opens search in news mode with an empty initial keyword.
                SearchActivity.start(activity, SearchActivity.INNOVATION_PROGRAM_NEWS_TYPE, "");
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity,msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused for later requests.
        if (waitDialog==null){
            waitDialog=new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog!=null && waitDialog.isShowing()){
            waitDialog.dismiss();
        }
    }

    @Override
    public void onGetEmptyData() {
        // On load-more, an empty page marks the end of the list, so the refresh layout stops
        // offering further load-more.
        if (loadDataType==1){
            srf.finishLoadMoreWithNoMoreData();
        }
        if (loadDataType==0){
            // An empty refresh clears both the held page and the adapter rows.
            data.clear();
            adapter.setData(new ArrayList<>());
        }
        // The status view replaces the list only when nothing is held; an empty refresh drops the
        // held page first.
        if (data.size()==0){
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetData(List<InnovationProgramNewsListBean.ItemsBean> data) {
        // The field is replaced by this page alone, while on load-more the rows already in the
        // adapter stay and the new ones are added after them.
        this.data.clear();
        this.data.addAll(data);
        llLoaDataStatus.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        if (loadDataType==0){
            adapter.setData(data);
            // A first-page result sets the next page to 2 and enables load-more; for example, a
            // refresh followed by two load-mores requests pages 2 and 3 and leaves currentPage at
            // 4.
            currentPage=2;
            srf.setEnableLoadMore(true);
        }else if (loadDataType==1){
            adapter.loadMoreData(data);
            currentPage++;
        }
    }

    @Override
    public void onFailed() {
        // Stops whichever animation is running, then shows the status view only when no page is
        // held, so a failed load-more keeps the existing rows visible.
        onRequestComplete();
        if (data.size()==0){
            llLoaDataStatus.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestComplete() {
        // loadDataType picks which of the two animations to end.
        if (loadDataType==0){
            srf.finishRefresh();
        }else if (loadDataType==1){
            srf.finishLoadMore();
        }
    }
}
