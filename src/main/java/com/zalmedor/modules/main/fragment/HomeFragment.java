/*
 * Home screen that shows an image banner, a scrolling text banner of information titles, two
 * switchable content pages and a two-column goods grid filled page by page through the presenter.
 * Every goods request goes through getDemandData, which records whether it is a refresh or a
 * load-more and passes page, page size and the visible page's business type to the presenter.
 * onGetData, onGetEmptyData and onFailed handle the outcomes and branch on that recorded type. A
 * refresh asked for while a load-more is still waiting is queued, sent once that load-more's reply
 * comes in, and that reply is then dropped. Click handlers either switch the content page, which
 * also reloads the goods, or open other screens.
 */
package com.zalmedor.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.BannerImageBean;
import com.zalmedor.entity.GoodsListBean;
import com.zalmedor.entity.InformationBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter;
import com.zalmedor.modules.demand.activity.AddDemandActivity;
import com.zalmedor.modules.demand.activity.DemandSquareActivity;
import com.zalmedor.modules.goods.adapter.GoodsAdapter;
import com.zalmedor.modules.home.activity.InformationListActivity;
import com.zalmedor.modules.home.activity.VentureCapitalActivity;
import com.zalmedor.modules.home.fragment.HomeClassifyFirstContentFragment;
import com.zalmedor.modules.home.fragment.ShoppingMallFragment;
import com.zalmedor.modules.main.adapter.BannerAdapter;
import com.zalmedor.modules.main.mvp.presenter.HomeFragmentPresenter;
import com.zalmedor.modules.main.mvp.view.HomeFragmentView;
import com.zalmedor.modules.mine.activity.MessageActivity;
import com.zalmedor.modules.onlineshop.activity.ShopActivity;
import com.zalmedor.modules.physicalstore.activity.PhysicalStoreActivity;
import com.zalmedor.modules.search.activity.SearchActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;
import com.zalmedor.utils.GridSpaceItemDecoration;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.superluo.textbannerlibrary.ITextBannerItemClickListener;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentView {

    @BindView(R.id.ll)
    LinearLayout llSearch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vp)
    ViewPager2 vp;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.ll_load_status)
    LinearLayout llLoadStatus;
    @BindView(R.id.tv_banner)
    TextBannerView tvBanner;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.tv_start_business_investment)
    TextView tvStartBusinessInvestment;
    @BindView(R.id.tv_enterprise_service)
    TextView tvEnterpriseService;

    /**
     * Page size, sent as "rows" with every goods request.
     */
    private final static int TOTAL_COUNT = 20;
    // 以下两个数值为刷新商品列表数据加载成功需要使用到的
    private int currentPage = 1;  // 当前页码
    /**
     * Only the most recent request's type is kept. Every response callback branches on it; a
     * refresh asked for while a load-more is pending waits for that reply, so the type matches it.
     */
    private int loadDataType = 0;  // 0表示下拉刷新，1表示上拉加载
    /**
     * True from the moment a load-more request is sent until finishPendingLoadMore clears it on
     * that request's reply; while it is true, refresh requests are queued instead of sent.
     */
    private boolean loadMorePending;
    /**
     * Set when a refresh comes in during a pending load-more; only one refresh is remembered, so
     * several such requests collapse into a single page-1 reload.
     */
    private boolean refreshQueued;
    // 刷新商品列表数据的适配器
    private GoodsAdapter goodsAdapter;
    private List<GoodsListBean.ItemsBean> datas = new ArrayList<>();
    // 存储跑马灯滚动信息数据
    private List<InformationBean.ItemsBean> informationData;
    // 存储手机号的sp对象
    private SharedPreferencesHelper sharedPreferencesHelper;
    // 存储手机号的字符串
    private String phoneStr;
    // 加载进度条视图
    private WaitDialog waitDialog;
    // ViewPager2上页面
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Banner images come from a fixed local list rather than a request, and the lifecycle
        // observer ties the banner's autoplay to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerAdapter(activity, BannerImageBean.getHomePageBannerData()))
                .setIndicator(new CircleIndicator(activity)).setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setBannerRound(20f).start();
        // The order of this list matters: getDemandData sends the current page index plus one as
        // businessType, so this page asks for type 1 and the next one for type 2.
        fragments.add(HomeClassifyFirstContentFragment.newInstance());
        fragments.add(ShoppingMallFragment.newInstance());
        vp.setAdapter(new Viewpager2WithFragmentAdapter(requireActivity(), fragments));
        // Swiping is off so the page only changes through the two tab views, which keeps the tab
        // styling and the goods list in step with the visible page.
        vp.setUserInputEnabled(false);
        // Highlights the first tab, shows its page and sends a page-1 goods request for
        // businessType 1.
        setCurrentFragmentPosition(0);

        initLoadDataView();
        goodsAdapter = new GoodsAdapter(activity);
        rvGoods.addItemDecoration(new GridSpaceItemDecoration(20));
        // Two-column grid whose own vertical scrolling is switched off, so its rows move with the
        // enclosing layout instead.
        rvGoods.setLayoutManager(new GridLayoutManager(activity, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvGoods.setAdapter(goodsAdapter);
    }

    private void initLoadDataView() {
        // Load-more stays off until a refresh has produced an outcome: onGetData and onFailed
        // switch it on, onGetEmptyData switches it off. Auto load-more is off too, so a load-more
        // only starts when the user pulls up.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always restarts at page 1 for the visible tab; the text banner is
                // fetched again only when no titles have been loaded yet, so an earlier successful
                // banner load is kept.
                getDemandData(1, 0);
                if (informationData == null || informationData.size() == 0)
                    mPresenter.getBannerText();
            }
        });
        srf.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page held in currentPage, which onGetData sets to the next unloaded
                // page, e.g. 2 right after a refresh.
                getDemandData(currentPage, 1);
            }
        });
    }

    /**
     * The parameters shadow the fields of the same name. Only loadDataType and the pending state
     * are stored; currentPage is sent as given and the field is left alone.
     */
    private void getDemandData(int currentPage, int loadDataType) {
        // A refresh is not sent while a load-more reply is outstanding, because the single
        // loadDataType would then mislabel that reply; it is remembered and sent later by
        // finishPendingLoadMore.
        if (loadDataType == 0 && loadMorePending) {
            refreshQueued = true;
            return;
        }
        this.loadDataType = loadDataType;
        // A refresh clears the pending flag, and only a load-more sets it.
        loadMorePending = loadDataType == 1;
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("rows", TOTAL_COUNT);
        // Business type is the visible page index plus one: page 0 sends 1, page 1 sends 2, so vp
        // must already show the wanted page when this runs.
        params.put("businessType", vp.getCurrentItem() + 1);
        mPresenter.getRandomGoods(params);
    }

    /**
     * Called by the three outcome handlers for a load-more reply. It always clears the pending
     * flag; with no queued refresh it returns false and the caller handles the reply as usual.
     * With a queued refresh it sends that refresh and returns true, so the caller discards the
     * stale load-more data without touching the grid or currentPage.
     */
    private boolean finishPendingLoadMore() {
        loadMorePending = false;
        if (!refreshQueued)
            return false;
        refreshQueued = false;
        // The load-more spinner has to be stopped here because the reply that would normally stop
        // it is being discarded.
        srf.finishLoadMore();
        // loadMorePending is already false at this point, so this refresh is sent rather than
        // queued again.
        getDemandData(1, 0);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The text banner scrolls only between resume and stop; onStop halts it again.
        tvBanner.startViewAnimator();
    }

    @Override
    public void onStop() {
        super.onStop();
        tvBanner.stopViewAnimator();
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);
        phoneStr = (String) sharedPreferencesHelper.get("phone", "");
        // Marked as a refresh, so on success its reply replaces the grid contents and sets
        // currentPage to 2.
        getDemandData(currentPage, 0);
        tvBanner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // position indexes informationData directly, which works because getTextBanner
                // builds the title list in the same order as informationData.
                UIHelper.goToInformationDetail(activity, informationData.get(position));
            }
        });
        mPresenter.getBannerText();
    }

    /**
     * Handles all fifteen bound click targets: the two tab views switch the content page and
     * reload goods, the trading entries open a result screen with a fixed title and code string,
     * and the rest start other activities.
     */
    @OnClick({R.id.iv_message, R.id.ll_bricks_and_mortar_trading, R.id.iv_consult, R.id.iv_demand_square, R.id.iv_publish_demand, R.id.ll_trademark_trading, R.id.ll_copyright_trading, R.id.ll_patent_trading, R.id.ll_virtual_shop_transaction, R.id.ll_company_transfer, R.id.search, R.id.iv_venture_capital, R.id.tv_enterprise_service, R.id.tv_start_business_investment, R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more: // 更多
                startActivity(new Intent(activity, InformationListActivity.class));
                break;
            case R.id.tv_enterprise_service: // 企业服务
                setCurrentFragmentPosition(0);
                break;
            case R.id.tv_start_business_investment: // 创业投资
                // 设置tv_start_business_investment的颜色、背景
                setCurrentFragmentPosition(1);
                break;
            case R.id.search: // 搜索按钮(放大镜)
                SearchActivity.start(activity, SearchActivity.SERVICE_TYPE, null);
                break;
            case R.id.iv_message: // 消息
                startActivity(new Intent(activity, MessageActivity.class));
                break;
            case R.id.iv_venture_capital: // 创业投资
                startActivity(new Intent(activity, VentureCapitalActivity.class));
                break;
            case R.id.ll_company_transfer: // 公司转让
                // The title and code string are passed to SearchServiceResultActivity as they
                // stand.
                SearchServiceResultActivity.start(activity, "公司转让", "8_0_0");
                break;
            case R.id.ll_bricks_and_mortar_trading: // 实体店交易
                startActivity(new Intent(activity, PhysicalStoreActivity.class));
                break;
            case R.id.ll_virtual_shop_transaction: // 线上店交易
                startActivity(new Intent(activity, ShopActivity.class));
                break;
            case R.id.ll_trademark_trading: // 商标交易
                SearchServiceResultActivity.start(activity, "商标交易", "8_0_3");
                break;
            case R.id.ll_patent_trading: // 专利交易
                SearchServiceResultActivity.start(activity, "专利交易", "8_0_4");
                break;
            case R.id.ll_copyright_trading: // 版权交易
                SearchServiceResultActivity.start(activity, "版权交易", "8_0_5");
                break;
            case R.id.iv_consult: // 咨询
                // 启动 C2C 单聊界面
                UIHelper.startC2CChat(activity, getString(R.string.zalmedor_service_id), "示例客服");
                break;
            case R.id.iv_demand_square: // 需求广场
                startActivity(new Intent(activity, DemandSquareActivity.class));
                break;
            case R.id.iv_publish_demand: // 发布需求
                startActivity(new Intent(activity, AddDemandActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Restyles the two tab views for positions 0 and 1; any other position leaves their styling
     * alone but still moves the pager and reloads. The pager is switched before getDemandData runs
     * because that method reads vp.getCurrentItem() for businessType. A tab click during a pending
     * load-more is queued, not lost.
     */
    private void setCurrentFragmentPosition(int position) {
        if (position == 0) {
            tvEnterpriseService.setTextColor(getResources().getColor(R.color.select_text));
            tvStartBusinessInvestment.setTextColor(getResources().getColor(R.color.minor_text));
            tvStartBusinessInvestment.setBackgroundColor(getResources().getColor(R.color.transparent));
            tvEnterpriseService.setBackground(getResources().getDrawable(R.drawable.bg_home_tabel));
        } else if (position == 1) {
            tvStartBusinessInvestment.setTextColor(getResources().getColor(R.color.select_text));
            tvEnterpriseService.setTextColor(getResources().getColor(R.color.minor_text));
            tvStartBusinessInvestment.setBackground(getResources().getDrawable(R.drawable.bg_home_tabel));
            tvEnterpriseService.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        vp.setCurrentItem(position);
        getDemandData(1, 0);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused for every later call.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Skipped when the dialog was never created or is not showing, so a second call does
        // nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * 后台返回空数据的方法，也可以认为没有查询到商品列表数据
     */
    @Override
    public void onGetEmptyData() {
        // A load-more reply is dropped when a refresh was queued behind it; see
        // finishPendingLoadMore.
        if (loadDataType == 1 && finishPendingLoadMore())
            return;
        if (loadDataType == 0) {
            // An empty first page turns load-more off and swaps the grid for the status view; an
            // empty later page only ends the load-more spinner, leaving the grid and currentPage
            // unchanged.
            srf.setEnableLoadMore(false);
            srf.finishRefresh();
            rvGoods.setVisibility(View.GONE);
            llLoadStatus.setVisibility(View.VISIBLE);
        } else {
            srf.finishLoadMore();
        }
    }

    /**
     * 获取到后台返回的数据
     *
     * @param data : 后台返回的数据
     */
    @Override
    public void onGetData(List<GoodsListBean.ItemsBean> data) {
        // Same stale-reply check as in onGetEmptyData.
        if (loadDataType == 1 && finishPendingLoadMore())
            return;
        rvGoods.setVisibility(View.VISIBLE);
        llLoadStatus.setVisibility(View.GONE);
        // Example: a refresh loads page 1 and sets currentPage to 2; the next load-more asks for
        // page 2 and, on success, raises currentPage to 3. A failed or empty load-more leaves
        // currentPage as it was, so the same page is asked for again.
        if (loadDataType == 0) {
            srf.setEnableLoadMore(true);
            srf.finishRefresh();
            goodsAdapter.setData(data, true);
            currentPage = 2;
        } else {
            currentPage++;
            srf.finishLoadMore();
            goodsAdapter.setData(data, false);
        }
    }

    /**
     * 获取数据失败
     */
    @Override
    public void onFailed() {
        if (loadDataType == 1 && finishPendingLoadMore())
            return;
        if (loadDataType == 0) {
            // After a failed refresh, load-more is left on, unlike the empty case, while the
            // status view replaces the grid.
            srf.setEnableLoadMore(true);
            srf.finishRefresh();
            rvGoods.setVisibility(View.GONE);
            llLoadStatus.setVisibility(View.VISIBLE);
        } else {
            srf.finishLoadMore();
        }
    }

    @Override
    public void getTextBanner(List<InformationBean.ItemsBean> data) {
        // A null or empty reply is ignored, so the titles already shown and informationData stay
        // as they were.
        if (data == null || data.size() == 0)
            return;
        if (informationData != null)
            informationData.clear();
        informationData = data;
        List<String> titleList = new ArrayList<>();
        // Titles are collected in list order so that a banner position matches the index into
        // informationData used by the click listener.
        for (int i = 0; i < data.size(); i++) {
            InformationBean.ItemsBean itemsBean = data.get(i);
            String title = itemsBean.getTitle();
            titleList.add(title);
        }
        tvBanner.setDatas(titleList);
    }
}
