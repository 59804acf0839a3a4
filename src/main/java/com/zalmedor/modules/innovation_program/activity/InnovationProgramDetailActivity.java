/*
 * Shows one project's detail screen. initView sets up the title, a square banner and two tab bars
 * that mirror each other. initData reads the stored shop id and phone, then asks the presenter for
 * the project whose id was passed through start. The view callbacks getInfoSuccess and
 * getStoreInfoSuccess fill in the project and shop data; detailBean and shopBean stay null until
 * then, and the click handlers check for that. Scrolling shows the floating tab bar and moves its
 * indicator to the section at the top, and tapping a tab scrolls to that section.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.InnovationProgramDetailBean;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.common.activity.MyPhotoViewActivity;
import com.zalmedor.modules.common.adapter.NormalBannerAdapter;
import com.zalmedor.modules.innovation_program.mvp.presenter.InnovationProgramDetailPresenter;
import com.zalmedor.modules.innovation_program.mvp.view.InnovationProgramDetailView;
import com.zalmedor.utils.CallPhoneUtil;
import com.zalmedor.utils.GetValueFromStringUtil;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.FillJoinInfoDialog;
import com.zalmedor.view.MyScrollView;
import com.zalmedor.view.dialog.WaitDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 项目详情
 */
public class InnovationProgramDetailActivity extends BaseActivity<InnovationProgramDetailPresenter> implements InnovationProgramDetailView {
    /**
     * Intent extra keys written by start and read back in initView and initData.
     */
    private static final String ITEM_ID = "item_id";
    private static final String TITLE = "title";

    private String itemId;

    @BindView(R.id.msv)
    MyScrollView msv;
    @BindView(R.id.tl_holder)
    TabLayout tlHolder;
    @BindView(R.id.tl_real)
    TabLayout tlReal;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_expect_money)
    TextView tvExpectMoney;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_brand_birthplace)
    TextView tvBrandBirthplace;
    @BindView(R.id.tv_consumer)
    TextView tvConsumer;
    @BindView(R.id.tv_join_area)
    TextView tvJoinArea;
    @BindView(R.id.wv_introduce)
    WebView wvIntroduce;
    @BindView(R.id.wv_join_advantage)
    WebView wvJoinAdvantage;
    @BindView(R.id.wv_join_conditions)
    WebView wvJoinConditions;
    @BindView(R.id.wv_company_profiles)
    WebView wvCompanyProfiles;
    @BindView(R.id.wv_project_detail)
    WebView wvProjectDetail;
    @BindView(R.id.tv_joining_fee)
    TextView tvJoinFee;
    @BindView(R.id.tv_earnest_money)
    TextView tvEarnestMoney;
    @BindView(R.id.tv_equipment_cost)
    TextView tvEquipmentCost;
    @BindView(R.id.tv_other_fee)
    TextView tvOtherFee;
    @BindView(R.id.cl_bar)
    ConstraintLayout clBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ll_head)
    LinearLayout llHead;

    /**
     * Tab labels; index i must match tvs.get(i) and the WebView section in the same order, because
     * the scroll and tab code use the position as an index into tvs.
     */
    private String[] tabTxt = {"项目介绍", "加盟优势", "加盟条件", "企业简介", "项目详情"};
    /**
     * Section header views whose getTop() is measured within their own parent, so the scroll code
     * adds tlHolder's position to turn it into a scroll offset.
     */
    @BindViews({R.id.tv_introduce, R.id.tv_join_advantage, R.id.tv_join_conditions, R.id.tv_company_profiles, R.id.tv_project_detail})
    List<TextView> tvs = new ArrayList<>();

    private int y;
    //上一个被选中的tab下标
    private int lastPos = 0;
    private WaitDialog waitDialog;
    private FillJoinInfoDialog fillJoinInfoDialog;
    private InnovationProgramDetailBean detailBean;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private ShopBean shopBean;
    private String userPhone;
    private String storeId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_innovation_program_detail;
    }

    @Override
    public InnovationProgramDetailPresenter createPresenter() {
        return new InnovationProgramDetailPresenter();
    }


    @Override
    public void initView() {
        String title = getIntent().getStringExtra(TITLE);
        if (title != null) {
            // Titles longer than six characters are cut to their first six plus "...". A
            // ten-character title shows characters 0 to 5 followed by the dots.
            if (title.length() > 6) {
                tvTitle.setText(title.substring(0, 6) + "...");
            } else {
                tvTitle.setText(title);
            }
        }
        //banner高度为屏幕宽
        int screenWidth = ScreenUtils.getScreenWidth(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(screenWidth, screenWidth);
        banner.setLayoutParams(lp);
        //初始化tab
        for (int i = 0; i < tabTxt.length; i++) {
            // Both bars get the same tabs in the same order, so a position selected in one bar is
            // valid in the other.
            tlHolder.addTab(tlHolder.newTab().setText(tabTxt[i]));
            tlReal.addTab(tlReal.newTab().setText(tabTxt[i]));
        }
        msv.setCallBack(new MyScrollView.CallBack() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                y = t;
                int holderTop = tlHolder.getTop();

                // tlHolder scrolls with the content, while tlReal floats. Once the scroll offset
                // passes tlHolder's top, tlReal is shown. Above that point it is hidden and no
                // section tracking is done.
                if (t >= holderTop) {
                    tlReal.setVisibility(View.VISIBLE);
                } else {
                    tlReal.setVisibility(View.GONE);
                    return;
                }
                //检测哪个item在顶部
                for (int i = tvs.size() - 1; i >= 0; i--) {
                    if (t >= tlHolder.getBottom() + tvs.get(i).getTop()) {
                        setScrollPos(i);
                        break;
                    }
                }
            }
        });

        tlReal.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectPosition = tab.getPosition();
                // Keeps the in-content bar in step, then scrolls so that the chosen section header
                // lines up with tlHolder's top edge.
                tlHolder.getTabAt(selectPosition).select();
                msv.smoothScrollTo(0, tlHolder.getTop() + tvs.get(selectPosition).getTop());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tlHolder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int selectPosition = tab.getPosition();
                // Mirrors the selection into tlReal, whose listener then does the scrolling. The
                // two listeners call each other, but selecting a tab that is already selected
                // reports a reselect, which both ignore, so the chain stops.
                tlReal.getTabAt(selectPosition).select();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    //设置滑动的位置
    private void setScrollPos(int newPos) {

        // setScrollPosition only moves the indicator and does not select the tab. Scroll-driven
        // updates therefore never trigger the tab listener's smoothScrollTo. The update is skipped
        // when the section has not changed.
        if (lastPos != newPos) {
            tlReal.setScrollPosition(newPos, 0, true);
        }
        lastPos = newPos;
    }


    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // Read once here. storeId is used to block chatting with the user's own store, and
        // userPhone prefills the join dialog.
        storeId = (String) sharedPreferencesHelper.get("shop_id", "");
        userPhone = (String) sharedPreferencesHelper.get("phone", "");
        itemId = getIntent().getStringExtra(ITEM_ID);
        // Without an id no request is sent, so detailBean stays null and the join and call buttons
        // only show the failure toast.
        if (itemId == null) {
            showToast("获取该项目信息失败！");
        } else {
            mPresenter.getData(itemId);
        }
    }

    @OnClick({R.id.cl_shop_info, R.id.ll_shop, R.id.ll_customer_service, R.id.iv_back, R.id.bt_applied_to_join, R.id.bt_call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_shop_info:
            case R.id.ll_shop:
                // The login state is re-read from preferences on every click rather than taken
                // from the cached userPhone, so a login made after this screen opened is honoured.
                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    UIHelper.login(this);
                } else if (shopBean == null) {
                    showToast("获取信息失败！");
                } else {
                    UIHelper.goShop(this, shopBean.getId(), shopBean.getStoreName());
                }
                break;
            case R.id.ll_customer_service:
                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    UIHelper.login(this);
                } else if (shopBean == null) {
                    showToast("获取信息失败！");
                } else if (storeId != null && storeId.equals(String.valueOf(shopBean.getId()))) {
                    showToast("您不能对自己的店铺进行此操作");
                } else {
                    UIHelper.startC2CChat(this, shopBean.getId());
                }
                break;
            case R.id.bt_applied_to_join:
                if (detailBean == null) {
                    showToast("获取信息失败！");
                    return;
                }
                // A new dialog is built on each click. The field keeps the latest one so that
                // commitInfoSuccess can dismiss it.
                fillJoinInfoDialog = new FillJoinInfoDialog(this);
                fillJoinInfoDialog.setOnSendSmsCodeItemClick((phone) -> {
                    mPresenter.getSmsCode(phone);
                });
                fillJoinInfoDialog.setOnCommitItemClick((map) -> {
                    mPresenter.commitInfo(map);
                });
                new XPopup.Builder(activity).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        // The project values are handed over in onCreated, once XPopup has created
                        // the popup's view.
                        fillJoinInfoDialog.setParameter(String.valueOf(detailBean.getStoreId()), itemId);
                        fillJoinInfoDialog.setContactPhone(userPhone);
                        fillJoinInfoDialog.setProjectTitle(detailBean.getTitle());
                    }
                }).asCustom(fillJoinInfoDialog).show();
                break;
            case R.id.bt_call_phone:
                if (detailBean == null) {
                    showToast("获取信息失败！");
                    return;
                }
                // Passes an empty logo when the shop has not loaded yet or has no logo.
                CallPhoneUtil.newsCallPhone(this, detailBean.getContactMan(), detailBean.getContactPhone(), shopBean != null && shopBean.getLogo() != null ? shopBean.getLogo() : "");
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created lazily on the first request and reused after that.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismisses only when the dialog exists and is showing, so it is safe to call before any
        // loading has started.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Entry point for other screens. The id and title are carried as extras under ITEM_ID and
     * TITLE.
     */
    public static void start(Context activity, String itemId, String title) {
        Intent intent = new Intent(activity, InnovationProgramDetailActivity.class);
        intent.putExtra(ITEM_ID, itemId);
        intent.putExtra(TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public void getInfoSuccess(InnovationProgramDetailBean detailBean) {
        this.detailBean = detailBean;
        tvItemTitle.setText(detailBean.getTitle());
        //设置Banner
        ArrayList<String> imageUrls = (ArrayList<String>) JsonUtil.JsonStr2List(detailBean.getSubImage(), String.class);
        banner.setAdapter(new NormalBannerAdapter(imageUrls))
                .setIndicator(new CircleIndicator(this))
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                MyPhotoViewActivity.start(InnovationProgramDetailActivity.this, imageUrls, position);
            }
        });
        // The first two parts from getInvestment are formatted as "￥a-b万". For parts "10" and "20"
        // the text is "￥10-20万", with length 7. The span from 1 to 6 covers "10-20", which is
        // drawn at 50 pixels, while ￥ and 万 keep the default size.
        String[] investmentFunds = GetValueFromStringUtil.getInvestment(detailBean.getInvestmentFund());
        String investmentFund = "￥" + investmentFunds[0] + "-" + investmentFunds[1] + "万";
        //处理预期投资金额特殊样式
        SpannableStringBuilder ssb = new SpannableStringBuilder(investmentFund);
        ssb.setSpan(
                new AbsoluteSizeSpan(50),
                1,
                ssb.length() - 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExpectMoney.setText(ssb);
        tvIndustry.setText(detailBean.getInvestmentIndustry());
        tvBrandBirthplace.setText(detailBean.getSourceRegion());
        tvConsumer.setText(detailBean.getInvestmentObj());
        tvJoinArea.setText(detailBean.getInvestmentRegion());
        // All four fees use the same join_fee format string with their own amount.
        tvJoinFee.setText(getString(R.string.join_fee, detailBean.getJoinFee()));
        tvEarnestMoney.setText(getString(R.string.join_fee, detailBean.getMarginFee()));
        tvEquipmentCost.setText(getString(R.string.join_fee, detailBean.getDeviceFee()));
        tvOtherFee.setText(getString(R.string.join_fee, detailBean.getOtherFee()));
        //处理html数据
        //1.项目介绍
        loadHtmlData(wvIntroduce, detailBean.getProjectSummaryText());
        //2.加盟优势
        loadHtmlData(wvJoinAdvantage, detailBean.getOddsText());
        //3.加盟条件
        loadHtmlData(wvJoinConditions, detailBean.getTermText());
        //4.企业简介
        loadHtmlData(wvCompanyProfiles, detailBean.getCompanySummaryText());
        //5.项目详情
        loadHtmlData(wvProjectDetail, detailBean.getProjectText());
    }

    private void loadHtmlData(WebView wv, String htmlData) {
        // Null or empty HTML is skipped, which leaves that WebView blank.
        if (TextUtils.isEmpty(htmlData)) {
            return;
        }
        // Loads the markup as a UTF-8 HTML string with no base URL, so any relative links in it
        // have nothing to resolve against.
        wv.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }


    @Override
    public void getStoreInfoSuccess(ShopBean shopBean) {
        this.shopBean = shopBean;
        //设置店铺logo
        String logo = shopBean.getLogo();
        // The circular logo is loaded only when a URL is present. Otherwise ivShopLogo keeps
        // whatever the layout gives it.
        if (logo != null) {
            GlideImageLoadUtils.LoadCircleImage(InnovationProgramDetailActivity.this, logo, ivShopLogo);
        }
        tvShopName.setText(this.shopBean.getStoreName());
    }

    @Override
    public void commitInfoSuccess() {
        // This assumes the join dialog was opened through bt_applied_to_join, which is the only
        // place fillJoinInfoDialog is assigned.
        fillJoinInfoDialog.dismiss();
    }

    @Override
    public void commitInfoFail() {

    }
}
