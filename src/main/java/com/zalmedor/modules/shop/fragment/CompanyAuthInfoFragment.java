/*
 * Shows a shop's company certification details. initData reads the shop id from the fragment
 * arguments and asks the presenter for the shop info. The getCertificationSuccess callback then
 * fills in the company name, the social credit code and the first business-license image. Tapping
 * that image opens a photo viewer. The follow-status callbacks required by ShopInfoView do nothing
 * on this screen.
 */
package com.zalmedor.modules.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.ShopCertificationBean;
import com.zalmedor.entity.StoreFollowInfoBean;
import com.zalmedor.modules.common.activity.MyPhotoViewActivity;
import com.zalmedor.modules.shop.mvp.presenter.ShopInfoPresenter;
import com.zalmedor.modules.shop.mvp.view.ShopInfoView;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;

import java.util.ArrayList;

public class CompanyAuthInfoFragment extends BaseFragment<ShopInfoPresenter> implements ShopInfoView{

    @BindView(R.id.tv_company_name_value)
    TextView tvCompanyName;
    @BindView(R.id.tv_credit_code_value)
    TextView tvCreditCode;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLincense;

    private String shopName;
    private String shopId;

    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_authinfo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // Arguments must be set before initData runs, because the bundle is used without a null
        // check.
        Bundle bundle = getArguments();
        shopName = bundle.getString("shop_name");
        shopId = bundle.getString("shop_id");

        getShopInfo();

    }

    //请求数据
    private void getShopInfo(){

        // The reply comes back asynchronously through getCertificationSuccess.
        mPresenter.getShopInfo(shopId);

    }


    @Override
    public void getCertificationSuccess(ShopCertificationBean info) {

        tvCompanyName.setText(info.getCompanyName());
        tvCreditCode.setText(info.getSocialCode());
        // getSources holds a JSON array of image URLs, which is parsed here into a list of
        // strings.
        ArrayList<String> image = (ArrayList<String>) JsonUtil.JsonStr2List(info.getSources(),String.class);
        // With an empty list, no image is loaded and no click listener is attached, so the license
        // view stays blank and inert.
        if (image.size() >0){
            GlideImageLoadUtils.loadImage(activity,image.get(0),ivBusinessLincense);
            ivBusinessLincense.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives the whole URL list, starting at index 0, which is the
                    // image shown in the thumbnail.
                    MyPhotoViewActivity.start(activity,image,0);
                }
            });
        }


    }

    /**
     * This is a no-op; the screen has no follow state to show.
     */
    @Override
    public void getAttentionStatus(StoreFollowInfoBean result) {

    }

    @Override
    public void setFollowStatus(int status) {

    }
}
