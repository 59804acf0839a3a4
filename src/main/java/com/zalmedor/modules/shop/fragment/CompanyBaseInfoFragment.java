/*
 * Shows a shop's basic contact information and offers two actions: dialling the shop and
 * navigating to it. initData reads the shop id from the arguments and asks the presenter for the
 * shop info. getCertificationSuccess fills the labels and keeps the phone number and the whole
 * bean for the buttons. The navigation button opens a bottom menu with two map apps, and each
 * choice first checks that the app is installed.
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

public class CompanyBaseInfoFragment extends BaseFragment<ShopInfoPresenter> implements ShopInfoView{

    @BindView(R.id.tv_company_name_value)
    TextView tvCompanyName;
    @BindView(R.id.tv_main_service_value)
    TextView tvMainService;
    @BindView(R.id.tv_contact_phone_value)
    TextView tvContactPhone;
    @BindView(R.id.tv_contact_address_value)
    TextView tvContactAddress;

    private String shopName;
    private String shopId;

    /**
     * phone and shopInfo are set only in getCertificationSuccess, so both stay null until the shop
     * info arrives.
     */
    private String phone;
    private ShopCertificationBean shopInfo;

    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_baseinfo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The bundle is not null-checked, so the fragment must be created with arguments.
        Bundle bundle = getArguments();
        shopName = bundle.getString("shop_name");
        shopId = bundle.getString("shop_id");

        getShopInfo();







    }

    //请求数据
    private void getShopInfo(){

        mPresenter.getShopInfo(shopId);

    }



    @OnClick({R.id.bt_look_way,R.id.bt_dial_phone})
    public void onClick(View view){
       // Both buttons share this handler, and the view id selects the action.
       switch (view.getId()){
           case R.id.bt_look_way :
               showBottomMenuView();
               break;
               case R.id.bt_dial_phone:
                   // If the shop info has not arrived yet, phone is still null at this point.
                   CallPhoneUtil.callPhone(activity,phone);

                   break;
       }
    }



    private void  showBottomMenuView(){
        // The menu is shown first and its two listeners are attached afterwards. Each listener
        // dismisses the menu whichever branch it takes.
        SelectMapBottomMenuView menuView = new SelectMapBottomMenuView(activity);
        menuView.show();
        menuView.setBaiduListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app is detected by its package name. The number passed to MapUtil.goMap
                // selects the map app: 1 here and 2 in the other listener.
                if (AppUtil.checkApkExist(activity, "com.baidu.BaiduMap")){
                    //去百度导航
                    MapUtil.goMap(activity,1,shopInfo);
                }else {
                   showToast("你手机未安装百度地图，请先下载安装！");
                }
                menuView.dismiss();
            }
        });

        menuView.setGaodeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //高德导航
                if (AppUtil.checkApkExist(activity, "com.autonavi.minimap")){
                    MapUtil.goMap(activity,2,shopInfo);
                }else {
                    showToast("你手机未安装高德地图，请先下载安装！");
                }
                menuView.dismiss();
            }
        });

    }



    @Override
    public void getCertificationSuccess(ShopCertificationBean info) {
            // The whole bean is kept for the map navigation in showBottomMenuView.
            shopInfo =info;
        // The company-name label is filled from getMasterName.
        tvCompanyName.setText(info.getMasterName());
        tvMainService.setText(info.getRemark());
        tvContactPhone.setText(info.getContactInformation());
        tvContactAddress.setText(info.getStoreAddr());
        // This number is used by the dial button.
        phone =info.getContactInformation();

    }

    /**
     * This is a no-op; the screen shows no follow state.
     */
    @Override
    public void getAttentionStatus(StoreFollowInfoBean result) {

    }

    @Override
    public void setFollowStatus(int status) {

    }


}
