/*
 * The shop home page shows the header (logo, name, fan count and a follow toggle) above a vertical
 * stack of theme images. initView reads the shop id. initData loads the user id from
 * SharedPreferences and fires three presenter requests: shop info, theme info and follow status.
 * Each reply fills its part of the page through a view callback. attentionStatus holds the follow
 * state that setFollowStatus writes and that a tap on the follow area reads to decide between
 * follow and unfollow. The loading dialog is created on first use and reused afterwards.
 */
package com.zalmedor.modules.shop.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.PictureBean;
import com.zalmedor.entity.ShopCertificationBean;
import com.zalmedor.entity.ShopThemeBean;
import com.zalmedor.entity.StoreFollowInfoBean;
import com.zalmedor.modules.search.activity.SearchActivity;
import com.zalmedor.modules.shop.activity.ShopIntroduceActivity;
import com.zalmedor.modules.shop.mvp.presenter.ShopHomeFragmentPresenter;
import com.zalmedor.modules.shop.mvp.view.ShopHomeFragmentView;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopHomePageFragment extends BaseFragment<ShopHomeFragmentPresenter> implements ShopHomeFragmentView {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_attention_status)
    TextView tvAttentionStatus;
    @BindView(R.id.ll_theme_pic_container)
    LinearLayout llPicContainer;

    private String shopId;

    private String shopName;

    /**
     * The value 1 means followed and 0 means not followed, matching the values setFollowStatus
     * handles.
     */
    public static final int ATTENTION = 1;
    public static final int UN_ATTENTION = 0;
    /**
     * The state starts as not followed, so a tap before the status reply arrives sends a follow
     * request.
     */
    private int attentionStatus = UN_ATTENTION;

    //主题信息
    private ShopThemeBean shopThemeBean;

    private String userId;

    private WaitDialog waitDialog;

    @Override
    public ShopHomeFragmentPresenter createPresenter() {
        return new ShopHomeFragmentPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_fragment_home_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // shopId is read here, before initData uses it in all three requests.
        shopId = getArguments().getString("shop_id");

    }

    @Override
    public void initData() {
        // If no user id is stored, the empty-string default is sent with the requests.
        userId = (String) new SharedPreferencesHelper(activity).get("user_id", "");
        mPresenter.getShopInfo(shopId);
        mPresenter.queryShopThemeInfo(shopId);
        mPresenter.getAttentionStatus(shopId, userId);
    }


    @OnClick({R.id.iv_back, R.id.iv_search, R.id.ll_attention, R.id.cl_store_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.iv_search:
                SearchActivity.startWithShopId(activity, shopId, SearchActivity.SERVICE_TYPE, null);
                break;
            case R.id.ll_attention:
                // Any other status value makes the tap do nothing.
                if (attentionStatus == UN_ATTENTION) {
                    attentionShop();
                } else if (attentionStatus == ATTENTION) {
                    cancelAttention();
                }
                break;
            case R.id.cl_store_item:
                // shopName is null until getCertificationSuccess has run.
                ShopIntroduceActivity.start(activity,shopName,shopId);
                break;
        }
    }

    //关注
    private void attentionShop() {
        mPresenter.attentionShop(shopId, userId);

    }


    //取消关注
    public void cancelAttention() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        map.put("storeId", shopId);
        // The request takes shopId and userId directly.
        mPresenter.cancelAttentionShop(shopId, userId);
    }

    @Override
    public void queryShopInfoSuccess(ShopThemeBean bean) {
        shopThemeBean = bean;

        //解析content 获取picUrl
        List<PictureBean> themePicBeanList = JsonUtil.JsonStr2List(bean.getContent(), PictureBean.class);
        // Clearing the container first stops a repeated callback from stacking duplicate images.
        llPicContainer.removeAllViews();
        for (int i = 0; i < themePicBeanList.size(); i++) {
            PictureBean shopThemePicBean = themePicBeanList.get(i);

            // Each ImageView is added right away in list order, so the display order matches the
            // JSON even though the bitmaps load asynchronously.
            ImageView ivDescri = new ImageView(activity);

            // Glide.with(this) ties the load to this fragment's lifecycle.
            Glide.with(this).asBitmap().load(shopThemePicBean.getPic()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    int imageWidth = resource.getWidth();
                    int imageHeight = resource.getHeight();

                    //处理大小
                    int width = ScreenUtils.getScreenWidth(activity);
                    // The height keeps the aspect ratio at full screen width. For example, a
                    // 600×400 bitmap on a 1080-pixel-wide screen gives 1080*400/600 = 720.
                    // Multiplying before dividing keeps the integer result exact there.
                    int height = width * imageHeight / imageWidth;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);

                    ivDescri.setLayoutParams(layoutParams);
                    ivDescri.setImageBitmap(resource);
                }
            });
            llPicContainer.addView(ivDescri);
        }
    }

    @Override
    public void getAttentionStatus(StoreFollowInfoBean info) {
        // The value from isFans feeds directly into the follow state and label.
        setFollowStatus(info.isFans());
        // The fans_num string resource formats the fan count.
        tvFansNum.setText(getString(R.string.fans_num, info.getFansCount()));
    }

    @Override
    public void setFollowStatus(int type) {
        attentionStatus = type;

        // Other values are stored in attentionStatus but leave the label text unchanged.
        if (type == 0) {
            tvAttentionStatus.setText(getString(R.string.attention));
        } else if (type == 1) {
            tvAttentionStatus.setText(getString(R.string.al_attention));
        }

    }

    @Override
    public void getCertificationSuccess(ShopCertificationBean result) {

        // The name is kept so that a tap on the store item can pass it to the introduction screen.
        shopName = result.getStoreName();
        tvShopName.setText(shopName);
        GlideImageLoadUtils.LoadCircleImage(activity, result.getLogo(), ivLogo);

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created only once and reused for later loads.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }

        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The isShowing check makes a dismiss without an open dialog harmless.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }


}
