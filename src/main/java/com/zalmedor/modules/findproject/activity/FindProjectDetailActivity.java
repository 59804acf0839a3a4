/*
 * Shows one project's details: it reads a project id and title from the launching Intent, asks the
 * presenter to load the project, and fills the screen when the view callbacks deliver the data.
 * getProjectInfoSuccess fills the banner, the text fields and the web view from the project bean.
 * getStoreInfoSuccess fills the shop header. Both callbacks keep their beans in fields so that
 * later taps can use them. The click handler sends the user to the login screen when no phone is
 * stored, and it ignores shop and apply taps until the needed bean has arrived.
 */
package com.zalmedor.modules.findproject.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.FindProjectDetailBean;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.common.activity.FillProjectInfoActivity;
import com.zalmedor.modules.common.activity.MyPhotoViewActivity;
import com.zalmedor.modules.common.adapter.NormalBannerAdapter;
import com.zalmedor.modules.findproject.mvp.presenter.FindProjectDetailPresenter;
import com.zalmedor.modules.findproject.mvp.view.FindProjectDetailView;
import com.zalmedor.utils.GetValueFromStringUtil;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.StringUtil;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

public class FindProjectDetailActivity extends BaseActivity<FindProjectDetailPresenter> implements FindProjectDetailView {
    /**
     * Intent extra keys: start() writes them and initView/initData read them, so all three must
     * use the same constants.
     */
    private final static String PROJECT_ID="project_id";
    private final static String TITLE="title";
    /**
     * Stays -1 when the extra is missing; the apply button reuses it later, so a request is never
     * sent with that value.
     */
    private int projectId;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_investment_fund)
    TextView tvInvestmentFund;
    @BindView(R.id.tv_proportion_value)
    TextView tvProportion;
    @BindView(R.id.tv_limit_value)
    TextView tvLimitValue;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_create_time)
    TextView tvCompanyCreateTime;
    @BindView(R.id.tv_company_business_scope)
    TextView tvCompanyBusinessScope;
    @BindView(R.id.tv_linkman)
    TextView tvLinkMan;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_way_of_financing)
    TextView tvFinancingWay;
    @BindView(R.id.tv_financing_purposes)
    TextView tvFinancingPurposes;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_project_summarize)
    TextView tvProjectSummarize;
    @BindView(R.id.tv_project_introduce)
    TextView tvProjectIntroduce;
    @BindView(R.id.tv_programme)
    TextView tvProgramme;
    @BindView(R.id.tv_financing_demand)
    TextView tvFinancingDemand;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * Current user's shop id, compared with the loaded shop's id so the user cannot open their own
     * shop.
     */
    private String storeId;
    private WaitDialog waitDialog;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Null until getProjectInfoSuccess runs; the apply button does nothing while it is null.
     */
    private FindProjectDetailBean findProjectDetailBean;
    /**
     * Null until getStoreInfoSuccess runs; the shop and chat taps do nothing while it is null.
     */
    private ShopBean shopBean;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_find_project_detail;
    }

    @Override
    public FindProjectDetailPresenter createPresenter() {
        return new FindProjectDetailPresenter();
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra(TITLE);
        if (title != null) {
            // Titles longer than six characters are cut, e.g. "ABCDEFGH" (8) becomes "ABCDEF...",
            // while "ABCDEF" is shown unchanged; a null title leaves the header as laid out.
            if (title.length() > 6) {
                //截取字符串前六位，拼接
                tvTitle.setText(title.substring(0, 6) + "...");
            } else {
                tvTitle.setText(title);
            }
        }
        int screenWidth = ScreenUtils.getScreenWidth(this);
        // Width and height are both the screen width, so the banner is always a square that spans
        // the screen.
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(screenWidth, screenWidth);
        banner.setLayoutParams(lp);
    }

    @Override
    public void initData() {
        //获取店铺id
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // The helper returns Object, hence the cast; the default "" covers a user with no shop.
        storeId = (String) sharedPreferencesHelper.get("shop_id","");

        // -1 marks a missing extra; in that case only a toast is shown and the presenter is never
        // asked to load anything.
        projectId = getIntent().getIntExtra(PROJECT_ID,-1);
        if (projectId == -1){
            showToast("获取该项目信息失败！");
        }else{
            mPresenter.getProject(projectId);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.cl_shop_info, R.id.ll_shop, R.id.ll_customer_service, R.id.bt})
    public void onClick(View v) {
        // Every bound tap arrives here, and the view id alone chooses the action.
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt:
                // A tap before the project has loaded is ignored because the title is not known
                // yet.
                if (findProjectDetailBean == null) break;
                FillProjectInfoActivity.start(this,projectId, findProjectDetailBean.getTitle(),1);
                break;
            case R.id.cl_shop_info:
            case R.id.ll_shop:
                // An empty stored phone is treated as logged out, so the user is sent to login
                // instead of the shop.
                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    //跳转到登录界面
                    UIHelper.login(this);
                } else {
                    if (shopBean == null) break;
                    // The ids are compared as strings, e.g. storeId "12" and shop id 12 give
                    // "12".equals("12"), so a toast is shown instead of opening the shop.
                    if (!(storeId == null) && storeId.equals(String.valueOf(shopBean.getId()))) {
                        showToast("您不能对自己的店铺进行此操作");
                    } else {
                        UIHelper.goShop(this, shopBean.getId(), shopBean.getStoreName());
                    }
                }
                break;
            case R.id.ll_customer_service:
                // The same login check as for the shop; a logged-in user only reaches the chat
                // once shopBean is loaded.
                if (TextUtils.isEmpty((String) sharedPreferencesHelper.get("phone", ""))) {
                    //跳转到登录界面
                    UIHelper.login(this);
                }else{
                //跳转到客服聊天界面
                    if (shopBean == null) break;
                    UIHelper.startC2CChat(this,shopBean.getId());
                }
                break;
        }
    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is built lazily on first use and then reused for later loads.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Dismissing only when it is showing makes repeated or early calls harmless.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Entry point for callers; it puts both extras that initView and initData read.
     */
    public static void start(Context context, int projectId,String title) {
        Intent intent = new Intent(context, FindProjectDetailActivity.class);
        intent.putExtra(PROJECT_ID,projectId);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }

    @Override
    public void getProjectInfoSuccess(final FindProjectDetailBean findProjectDetailBean) {
        // Stored first so the apply button works as soon as the data is on screen.
        this.findProjectDetailBean = findProjectDetailBean;
        // The sub-image field holds a JSON list of URLs; the same list feeds the banner and the
        // full-screen viewer.
        final ArrayList<String> imageUrls = (ArrayList<String>) JsonUtil.JsonStr2List(findProjectDetailBean.getSubImage(),String.class);
        banner.setAdapter(new NormalBannerAdapter(imageUrls))
                .setIndicator(new CircleIndicator(this))
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The viewer gets the whole list plus the tapped index, so it opens on the image
                // that was tapped.
                MyPhotoViewActivity.start(FindProjectDetailActivity.this,imageUrls,position);
            }
        });
        tvProjectName.setText(findProjectDetailBean.getProjectIntroduce());
        String[] investmentFunds = GetValueFromStringUtil.getInvestment(findProjectDetailBean.getInvestmentFund());
        // The two range ends are wrapped in currency and unit marks, e.g. ["10","50"] gives
        // "￥10-50万".
        String investmentFund = "￥"+investmentFunds[0]+"-"+investmentFunds[1]+""+"万";
        SpannableStringBuilder ssb = new SpannableStringBuilder(investmentFund);
        // The span runs from index 1 to length-1, so in "￥10-50万" (length 7) it covers only
        // "10-50", which is drawn at 40 px while the first and last characters keep the view's
        // size.
        ssb.setSpan(new AbsoluteSizeSpan(40), 1, ssb.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvInvestmentFund.setText(ssb);
        tvLinkMan.setText(findProjectDetailBean.getContactMan());
        tvAddress.setText(GetValueFromStringUtil.getAddress(findProjectDetailBean.getBelongRegion()));
        tvIndustry.setText(findProjectDetailBean.getInvestmentIndustry());
        tvFinancingWay.setText(findProjectDetailBean.getFinancingType());
        tvFinancingPurposes.setText(findProjectDetailBean.getFinancingUse());
        tvCreateTime.setText(findProjectDetailBean.getCreateTime());
        // Parts separated by "_" become percentages joined by "-": "10_20" gives "10%-20%", and
        // "15" gives "15%".
        String[] proportions = findProjectDetailBean.getProportionFund().split("_");
        if (proportions.length != 0){
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i< proportions.length; i++){
                stringBuilder.append(proportions[i]+"%");
                if (i!=proportions.length-1){
                    stringBuilder.append("-");
                }
            }
            tvProportion.setText(stringBuilder.toString());
        }
        // The exit time is formatted into the R.string.year template.
        tvLimitValue.setText(getString(R.string.year,findProjectDetailBean.getExitedTime()));
        tvCompanyName.setText(findProjectDetailBean.getCompanyName());
        tvCompanyCreateTime.setText(findProjectDetailBean.getCompanyRegisterTime());
        tvCompanyBusinessScope.setText(GetValueFromStringUtil.getBusinessScope(findProjectDetailBean.getCompanyManage()));
        tvProjectSummarize.setText(findProjectDetailBean.getProjectSummaryText());
        tvProjectIntroduce.setText(findProjectDetailBean.getProjectIntroduce());
        tvProgramme.setText(findProjectDetailBean.getPlanText());
        tvFinancingDemand.setText(findProjectDetailBean.getFinancingUse());

        String projectText = findProjectDetailBean.getProjectText();
        // The web view is only loaded when there is HTML, so an empty project text leaves it
        // blank.
        if (!TextUtils.isEmpty(projectText)){
            WebSettings settings = wv.getSettings();
            settings.setDefaultTextEncodingName("UTF-8");
            String htmlData = StringUtil.getNewContent(projectText);
            // With a null base URL the HTML is rendered as an inline text/html document in UTF-8.
            wv.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void getStoreInfoSuccess(ShopBean shopBean) {
        this.shopBean = shopBean;
        // A null logo is turned into "" before it is handed to the image loader.
        GlideImageLoadUtils.LoadCircleImage(this, shopBean.getLogo() == null ? "" : shopBean.getLogo(), ivShopLogo);
        tvShopName.setText(shopBean.getStoreName());
    }
}
