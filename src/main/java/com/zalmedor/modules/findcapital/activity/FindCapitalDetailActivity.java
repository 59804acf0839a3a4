/*
 * Shows one capital offer and the shop that published it, and routes taps to login, the shop page,
 * a chat or project delivery. initData reads the capital id that start() put in the intent and
 * asks the presenter for the detail. getFindCapitalDetailSuccess and getStoreInfoSuccess fill the
 * views and keep the two beans that onClick checks. Until the detail bean is set, the delivery
 * button only shows a failure toast; until the shop bean is set, shop and chat taps do nothing for
 * a logged-in user. The login check and the own-shop check both read values saved in
 * SharedPreferences.
 */
package com.zalmedor.modules.findcapital.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.FindCapitalDetailBean;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.common.activity.FillProjectInfoActivity;
import com.zalmedor.modules.common.activity.MyPhotoViewActivity;
import com.zalmedor.modules.common.adapter.NormalBannerAdapter;
import com.zalmedor.modules.findcapital.mvp.presenter.FindCapitalDetailPresenter;
import com.zalmedor.modules.findcapital.mvp.view.FindCapitalDetailView;
import com.zalmedor.utils.GetValueFromStringUtil;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * 找资金-详情页: one capital offer with its shop; the button delivers a project to it.
 */
public class FindCapitalDetailActivity extends BaseActivity<FindCapitalDetailPresenter> implements FindCapitalDetailView {
    /**
     * Extra keys written by start() and read back in initView and initData, so both sides must use
     * the same constants.
     */
    private final static String CAPITAL_ID = "capital_id";
    private final static String TITLE = "title";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_find_capital_title)
    TextView tvFindCapitalTitle;
    @BindView(R.id.tv_expect_money)
    TextView tvExpectMoney;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_linkman)
    TextView tvLinkMan;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.tv_investment_area)
    TextView tvInvestmentArea;
    @BindView(R.id.tv_investment_industry)
    TextView tvInvestmentIndustry;
    @BindView(R.id.tv_investment_type)
    TextView tvInvestmentType;
    @BindView(R.id.tv_investment_stage)
    TextView tvInvestmentStage;
    @BindView(R.id.tv_issue_time)
    TextView tvIssueTime;
    @BindView(R.id.tv_item_advantage_content)
    TextView tvItemAdvantageContent;

    /**
     * Capital id from the intent, or -1 when the extra is absent, in which case no detail is
     * requested.
     */
    private int capitalId;
    private String storeId;
    private WaitDialog waitDialog;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Stays null until getFindCapitalDetailSuccess sets it; the delivery branch of onClick checks
     * it before reading the title.
     */
    private FindCapitalDetailBean findCapitalDetailBean;
    /**
     * Set by getStoreInfoSuccess; while it is null, a logged-in user's shop and chat taps pass
     * through onClick without any action.
     */
    private ShopBean shopBean;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_find_capital_detail;
    }

    @Override
    public FindCapitalDetailPresenter createPresenter() {
        return new FindCapitalDetailPresenter();
    }

    @Override
    public void initView() {
        // A null title leaves tvTitle with whatever text the layout gives it.
        String title = getIntent().getStringExtra(TITLE);
        // Titles over six characters are cut to six plus "...".
        if (title != null) {
            // For example, "Seed Fund Offer" (15 characters) is shown as "Seed F...".
            if (title.length() > 6) {
                tvTitle.setText(title.substring(0, 6) + "...");
            } else {
                tvTitle.setText(title);
            }
        }
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        //当前用户的店铺id，不能对自己的店铺操作
        storeId = (String) sharedPreferencesHelper.get("shop_id", "");
        // -1 is the default returned when the extra was never put; start() always puts it, so this
        // branch catches launches made some other way.
        capitalId = getIntent().getIntExtra(CAPITAL_ID, -1);
        if (capitalId == -1) {
            showToast("获取该资金信息失败！");
        } else {
            mPresenter.getDetailData(capitalId);
        }
    }

    @OnClick({R.id.iv_back, R.id.bt, R.id.cl_shop_info, R.id.ll_shop, R.id.ll_customer_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt:
                //投递项目
                if (findCapitalDetailBean == null) {
                    showToast("获取该资金信息失败！");
                } else {
                    // The title sent on comes from the loaded bean, not from the intent extra, so
                    // it is not cut to six characters; the last argument is passed as the constant
                    // 2.
                    FillProjectInfoActivity.start(this, capitalId, findCapitalDetailBean.getTitle(), 2);
                }
                break;
            case R.id.cl_shop_info:
            case R.id.ll_shop:
                // An empty saved phone counts as not logged in, so login comes before any check on
                // the shop.
                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    //跳转到登录界面
                    UIHelper.login(this);
                } else if (shopBean != null) {
                    // The shop id is turned into a string to compare with the saved shop id; the
                    // null check keeps equals from being called on a null storeId.
                    if (storeId != null && storeId.equals(String.valueOf(shopBean.getId()))) {
                        showToast("您不能对自己的店铺进行此操作");
                    } else {
                        UIHelper.goShop(this, shopBean.getId(), shopBean.getStoreName());
                    }
                }
                break;
            case R.id.ll_customer_service:
                // Same login and own-shop checks as the shop branch; only the final action
                // differs.
                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    //跳转到登录界面
                    UIHelper.login(this);
                } else if (shopBean != null) {
                    if (storeId != null && storeId.equals(String.valueOf(shopBean.getId()))) {
                        showToast("您不能对自己的店铺进行此操作");
                    } else {
                        //跳转到客服聊天界面
                        UIHelper.startC2CChat(this, shopBean.getId());
                    }
                }
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // A single WaitDialog is created on first use and reused by later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Only a dialog that exists and is showing is dismissed, so calling this before
        // showLoadingDialog, or twice, does nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Puts both extras that initView and initData read; a null title is accepted and leaves the
     * title view untouched.
     */
    public static void start(Context context, int capitalId, String title) {
        Intent intent = new Intent(context, FindCapitalDetailActivity.class);
        intent.putExtra(CAPITAL_ID, capitalId);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void getFindCapitalDetailSuccess(FindCapitalDetailBean bean) {
        this.findCapitalDetailBean = bean;
        // subImage is a JSON array of URLs; the banner and the photo viewer share the list.
        final ArrayList<String> imageUrls = (ArrayList<String>) JsonUtil.JsonStr2List(bean.getSubImage(), String.class);
        if (imageUrls != null && imageUrls.size() != 0) {
            banner.setAdapter(new NormalBannerAdapter(imageUrls))
                    .setIndicator(new CircleIndicator(this))
                    .start();
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The tapped banner position opens the photo viewer at the same index of the
                    // shared URL list.
                    MyPhotoViewActivity.start(FindCapitalDetailActivity.this, imageUrls, position);
                }
            });
        } else {
            // A null or empty list hides the banner instead of showing an empty one.
            banner.setVisibility(View.GONE);
        }
        tvFindCapitalTitle.setText(bean.getTitle());
        // "10_50" shows as "￥10-50万" with the figures enlarged.
        String expectMoney = "￥" + GetValueFromStringUtil.getInvestmentFund(bean.getInvestmentFund()) + "万";
        SpannableStringBuilder ssb = new SpannableStringBuilder(expectMoney);
        // The span runs from index 1 to length - 1, so it skips the leading "￥" and the trailing
        // "万": "￥10-50万" has length 7, and the span covers indexes 1 to 5, "10-50". The
        // one-argument AbsoluteSizeSpan takes its size, 40, in pixels.
        ssb.setSpan(new AbsoluteSizeSpan(40), 1, ssb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvExpectMoney.setText(ssb);
        tvLinkMan.setText(bean.getContactMan());
        tvAddress.setText(GetValueFromStringUtil.getAddress(bean.getBelongRegion()));
        tvMoneyType.setText(bean.getFundType());
        tvInvestmentArea.setText(GetValueFromStringUtil.getFindCapitalDetail(bean.getInvestmentRegion()));
        tvInvestmentIndustry.setText(GetValueFromStringUtil.getFindCapitalDetail(bean.getInvestmentIndustry()));
        tvInvestmentType.setText(GetValueFromStringUtil.getFindCapitalDetail(bean.getInvestmentType()));
        tvInvestmentStage.setText(GetValueFromStringUtil.getFindCapitalDetail(bean.getInvestmentStage()));
        tvIssueTime.setText(bean.getCreateTime());
        tvItemAdvantageContent.setText(bean.getAdvantageText());
    }

    @Override
    public void getStoreInfoSuccess(ShopBean shopBean) {
        this.shopBean = shopBean;
        // A null logo is passed to the image loader as an empty string.
        GlideImageLoadUtils.LoadCircleImage(this, shopBean.getLogo() == null ? "" : shopBean.getLogo(), ivShopLogo);
        tvShopName.setText(shopBean.getStoreName());
    }
}
