/*
 * Shows a shop's name, phone, address and remark text and offers dialling and map navigation.
 * initView reads the "shop_id" argument and asks ShopInfoPresenter for the shop info.
 * getCertificationSuccess then fills the views and stores the bean and phone number that the two
 * click handlers use. Those handlers depend on that callback having run first, since shopInfo and
 * phone stay null until then.
 */
package com.zalmedor.modules.shop.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.ShopCertificationBean;
import com.zalmedor.entity.StoreFollowInfoBean;
import com.zalmedor.modules.shop.mvp.presenter.ShopInfoPresenter;
import com.zalmedor.modules.shop.mvp.view.ShopInfoView;
import com.zalmedor.utils.AppUtil;
import com.zalmedor.utils.CallPhoneUtil;
import com.zalmedor.utils.MapUtil;
import com.zalmedor.view.buttommenuview.SelectMapBottomMenuView;

/**
 * 公司介绍
 */

public class ShopIntroduceFragment extends BaseFragment<ShopInfoPresenter> implements ShopInfoView {


    @BindView(R.id.tv_shop_name_value)
    TextView tvShopName;
    @BindView(R.id.tv_contact_phone_value)
    TextView tvContactPhone;
    @BindView(R.id.tv_contact_address_value)
    TextView tvContactAddress;
    @BindView(R.id.tv_main_service_value)
    TextView tvMainService;

    /**
     * Set only in getCertificationSuccess and passed to MapUtil.goMap as the navigation target.
     */
    private ShopCertificationBean shopInfo;
    private String phone;

    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_fragment_company_introduce;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Without arguments no request is made, and the text views keep whatever the layout gives
        // them.
        if (bundle != null) {
            String shopId = bundle.getString("shop_id");
            mPresenter.getShopInfo(shopId);
        }
    }

    @Override
    public void initData() {

    }

    /**
     * The generated ShopIntroduceFragment_ViewBinding registers this method for both button ids,
     * wrapping it in a debouncing listener.
     */
    @OnClick({R.id.bt_dial_phone, R.id.bt_look_way})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_dial_phone:
                CallPhoneUtil.callPhone(activity, phone);
                break;
            case R.id.bt_look_way:
                showBottomMenuView();
                break;
        }
    }

    /**
     * 显示导航菜单
     */
    private void showBottomMenuView() {
        // A new menu is built on every click. Each map listener checks that the map app's package
        // is installed, shows a toast if it is not, and dismisses the menu in both cases.
        SelectMapBottomMenuView menuView = new SelectMapBottomMenuView(activity);
        menuView.show();
        menuView.setBaiduListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.checkApkExist(activity, "com.baidu.BaiduMap")) {
                    // The Baidu branch passes 1 to MapUtil.goMap and the Gaode branch below passes
                    // 2, each matching the package checked just before it.
                    MapUtil.goMap(activity, 1, shopInfo);
                } else {
                    showToast("你手机未安装百度地图，请先下载安装！");
                }
                menuView.dismiss();
            }
        });

        menuView.setGaodeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.checkApkExist(activity, "com.autonavi.minimap")) {
                    MapUtil.goMap(activity, 2, shopInfo);
                } else {
                    showToast("你手机未安装高德地图，请先下载安装！");
                }
                menuView.dismiss();
            }
        });

    }

    /**
     * Delegates to BaseFragment and is also the toast used by the map listeners for the
     * not-installed message.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void getCertificationSuccess(ShopCertificationBean info) {
        shopInfo = info;
        tvShopName.setText(info.getStoreName());
        // Phone text is shown and kept in the phone field, so the dial button uses exactly the
        // displayed value.
        tvContactPhone.setText(info.getStorePhone());
        // The number dialled is the same getStorePhone value that is shown.
        phone = info.getStorePhone();
        tvContactAddress.setText(info.getStoreAddr());
        tvMainService.setText(info.getRemark());

    }

    /**
     * This screen leaves the follow-status callbacks of ShopInfoView empty.
     */
    @Override
    public void getAttentionStatus(StoreFollowInfoBean result) {

    }

    @Override
    public void setFollowStatus(int status) {

    }
}
