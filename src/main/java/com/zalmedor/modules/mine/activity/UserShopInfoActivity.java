/*
 * Edits a user's store profile (name, logo, contact phone, region, street address and
 * introduction) and then routes to personal or enterprise verification. initData reads the auth
 * type from the intent and the user id and phone from SharedPreferences, then asks the presenter
 * for existing shop data; if it arrives, getUserShopInfoSuccess fills the form and switches to
 * modify mode. Saving builds one map and sends it to either saveShopInfo or modifyShopInfo on the
 * presenter, whose success callbacks set isSaveShopInfo. The "next step" button saves first when
 * needed and, through isGoToNextStep, lets saveShopInfoSuccess continue on to the verification
 * screen with the new store id.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.Province;
import com.zalmedor.entity.SaveUserShopBean;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.modules.mine.mvp.persenter.UserShopInfoPresenter;
import com.zalmedor.modules.mine.mvp.view.UserShopInfoView;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserShopInfoActivity extends BaseActivity<UserShopInfoPresenter> implements UserShopInfoView {

    /**
     * Intent extra key for the verification type; when absent, initData falls back to PERSON.
     */
    private static final String AUTH_TYPE = "auth_type";
    public static final int PERSON = 0;
    public static final int ENTERPRISE = 1;

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_verified_type)
    TextView tvVerifiedType;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.et_area_value)
    EditText etSelectArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_shop_introduce)
    EditText etShopIntroduce;

    /**
     * Photos from the last camera or album pick; each callback replaces the whole list.
     */
    private ArrayList<Object> photos = new ArrayList<>();
    /**
     * Holds at most one local path, the logo picked last; returned to the presenter by
     * getSelectImagePaths.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private File file;
    /**
     * Server-side logo value sent as "logo"; filled by upload or by loaded shop data. Null means
     * no logo yet, which blocks a first save.
     */
    private String upLoadPicUrl;
    private WaitDialog waitDialog;
    private String userId;
    private String userPhone;
    private Province province;
    private City city;
    private County county;
    /**
     * Region joined with "-", e.g. "P-C-D"; the detail address is appended to it on save.
     */
    private String area;
    /**
     * True once the info is stored on the server, either loaded or saved here; "next step" then
     * skips saving.
     */
    private boolean isSaveShopInfo = false;
    /**
     * Set on a "next step" tap and never cleared, so every later successful create also moves on
     * to verification.
     */
    private boolean isGoToNextStep = false;
    /**
     * True only after existing shop data loaded; selects modify over create and drops the logo
     * requirement.
     */
    private boolean isModify = false;
    private ShopBean shopData;
    private int authType;
    // id of a store created in this screen, used when no shop data was loaded
    private String savedStoreId;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_shop_info;
    }

    @Override
    public UserShopInfoPresenter createPresenter() {
        return new UserShopInfoPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.shop_info));
    }

    @Override
    public void initData() {
        MyApplication.getInstance().addActivity(this, 1);
        authType = getIntent().getIntExtra(AUTH_TYPE, PERSON);
        setVerifiedText(authType);
        userId = (String) new SharedPreferencesHelper(this).get("user_id", "");
        userPhone = (String) new SharedPreferencesHelper(this).get("phone", "");
        mPresenter.getShopData(userId);
    }


    @OnClick({R.id.iv_logo, R.id.fl_finish, R.id.bt_next_step, R.id.et_area_value, R.id.bt_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_finish:
                finish();
                break;
            case R.id.iv_logo:
                mPresenter.showSelectPhotoDialog(activity);
                break;
            case R.id.et_area_value:
                mPresenter.showSelectAreaPop(this);
                break;
            case R.id.bt_save:
                saveShopInfo();
                break;
            case R.id.bt_next_step:
                isGoToNextStep = true;
                if (isSaveShopInfo) {
                    // shopData is set only when existing data loaded; otherwise the id comes from
                    // saveShopInfoSuccess.
                    goToNextStep(shopData != null ? String.valueOf(shopData.getId()) : savedStoreId);
                } else {
                    saveShopInfo();
                }
                break;
        }
    }

    /**
     * Does nothing past the toast when any field is missing. The result arrives through
     * saveShopInfoSuccess or modifyShopInfoSuccess.
     */
    private void saveShopInfo() {
        if (isAllInfoFill()) {
            Map<String, Object> map = new HashMap<>();
            map.put("storeName", etStoreName.getText().toString());
            // Example: area "P-C-D" and detail "No.1" give "P-C-D-No.1", the four-part form
            // getUserShopInfoSuccess splits back into the form.
            map.put("storeAddr", area + "-" + etDetailAddress.getText().toString());
            map.put("remark", etShopIntroduce.getText().toString());
            map.put("storePhone2", etContactPhone.getText().toString());
            map.put("isCompany", authType);
            map.put("uid", userId);
            map.put("storePhone", userPhone);
            map.put("logo", upLoadPicUrl);//店铺logo
            if (isModify || savedStoreId != null) {
                // isModify is only set in getUserShopInfoSuccess, which also sets shopData.
                // Otherwise the store was created on this screen and savedStoreId is used.
                map.put("id", shopData != null ? shopData.getId() : savedStoreId);
                mPresenter.modifyShopInfo(map);
            } else {
                mPresenter.saveShopInfo(map);
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first gap, so only one toast is shown per
     * tap.
     */
    private boolean isAllInfoFill() {
        if (TextUtils.isEmpty(etStoreName.getText().toString())) {
            showToast("请填写店铺名称");
            return false;
        }
        if (!isModify && upLoadPicUrl == null) {
            showToast("请上传店铺logo");
            return false;
        }
        if (TextUtils.isEmpty(etContactPhone.getText().toString())) {
            showToast("请填写联系电话");
            return false;
        }
        if (TextUtils.isEmpty(etSelectArea.getText().toString())) {
            showToast("请选择所在地区");
            return false;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString())) {
            showToast("请填写详细地址");
            return false;
        }
        if (TextUtils.isEmpty(etShopIntroduce.getText().toString())) {
            showToast("请填写店铺简介");
            return false;
        }

        return true;
    }

    /**
     * Any value other than ENTERPRISE, including an unknown one, goes to personal verification.
     */
    private void goToNextStep(String storeId) {
        if (authType == ENTERPRISE) {
            EnterpriseAuthActivity.start(this, storeId);
        } else {
            PersonAuthActivity.start(this, storeId);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created lazily and reused for every later request.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * authType is expected to be PERSON or ENTERPRISE; other values leave the type label unset.
     */
    public static void start(Context context, int authType) {
        Intent intent = new Intent(context, UserShopInfoActivity.class);
        intent.putExtra(AUTH_TYPE, authType);
        context.startActivity(intent);

    }

    /**
     * Called when the user already has a store; fills the form and switches to modify mode.
     */
    @Override
    public void getUserShopInfoSuccess(ShopBean shopData) {
        isModify = true;
        isSaveShopInfo = true;
        this.shopData = shopData;
        etStoreName.setText(shopData.getStoreName());
        // A state outside 0 to 3 leaves the status text as the layout set it; only "2" (passed)
        // also turns it green.
        String shopVerifiedStatus = String.valueOf(shopData.getStates());
        if ("0".equals(shopVerifiedStatus)) {
            tvVerified.setText(getString(R.string.unverification));
        } else if ("1".equals(shopVerifiedStatus)) {
            tvVerified.setText(getString(R.string.in_audit));
        } else if ("3".equals(shopVerifiedStatus)) {
            tvVerified.setText(getString(R.string.audit_failed));
        } else if ("2".equals(shopVerifiedStatus)) {//0，未审核；1，审核中；2，审核通过；3，审核不通过
            tvVerified.setText(getString(R.string.audit_pass));
            tvVerified.setTextColor(getResources().getColor(R.color.green));
        }
        upLoadPicUrl = shopData.getLogo();
        GlideImageLoadUtils.LoadCircleImage(this, "http://img.example/" + upLoadPicUrl, ivLogo, R.mipmap.placeholder_icon);
        etContactPhone.setText(shopData.getStorePhone());
        area = shopData.getStoreAddr();
        // Splits only four-part addresses: "P-C-D-No.1" shows "PCD" as region and "No.1" as
        // detail. A three-part one, as saved when no county was chosen, keeps the whole stored
        // string in area and leaves both fields empty.
        String[] address = shopData.getStoreAddr().split("-");
        if (address.length > 3) {
            etSelectArea.setText(address[0] + address[1] + address[2]);
            area = address[0] + "-" + address[1] + "-" + address[2];
            etDetailAddress.setText(address[3]);
        }
        etShopIntroduce.setText(shopData.getRemark());
    }

    /**
     * Types other than PERSON and ENTERPRISE leave the label as the layout set it.
     */
    private void setVerifiedText(int verifiedType) {
        if (verifiedType == PERSON) {
            tvVerifiedType.setText(getString(R.string.bracket, getString(R.string.person_auth)));
        } else if (verifiedType == ENTERPRISE) {
            tvVerifiedType.setText(getString(R.string.bracket, getString(R.string.enterprise_auth)));
        }
    }

    @Override
    public void onGetLocationView(Province selectProvince, City selectCity, County selectCounty) {
        this.province = selectProvince;
        this.city = selectCity;
        this.county = selectCounty;
        // Without a county the region has two parts, e.g. "P-C", so the saved address ends up with
        // three.
        if (selectCounty == null) {
            etSelectArea.setText(province.getAreaName() + city.getAreaName());
            area = province.getAreaName() + "-" + city.getAreaName();
        } else {
            etSelectArea.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
            area = province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName();
        }
    }

    @Override
    public void onCameraPhotoCallback(ArrayList<Photo> photos) {
        this.photos.clear();
        imagePaths.clear();
        this.photos.addAll(photos);
        imagePaths.add(photos.get(0).path);
    }

    @Override
    public void onAblumPhotoCallback(ArrayList<Photo> photos) {
        this.photos.clear();
        imagePaths.clear();
        this.photos.addAll(photos);
        imagePaths.add(photos.get(0).path);
    }

    @Override
    public void compressFileSuccess(File file) {
        this.file = file;
    }

    @Override
    public ArrayList<String> getSelectImagePaths() {
        return imagePaths;
    }

    /**
     * Takes the first uploaded result as the logo value sent on save, and shows the local file
     * rather than the remote copy.
     */
    @Override
    public void upLoadPicSuccess(ArrayList<String> upLoadResultImagePath) {
        upLoadPicUrl = upLoadResultImagePath.get(0);
        Log.d("AAA", "修改的logo : " + upLoadPicUrl);
        GlideImageLoadUtils.LoadCircleImage(this, imagePaths.get(0), ivLogo, R.mipmap.placeholder_icon);
    }

    /**
     * Keeps the new store id so a later save becomes a modify and "next step" has an id to pass
     * on.
     */
    @Override
    public void saveShopInfoSuccess(SaveUserShopBean saveUserShopBean) {
        isSaveShopInfo = true;
        savedStoreId = saveUserShopBean.getStoreId();
        if (isGoToNextStep) {
            goToNextStep(saveUserShopBean.getStoreId());
        } else {
            showToast("保存店铺信息成功");
        }
    }

    @Override
    public void modifyShopInfoSuccess() {
        isSaveShopInfo = true;
    }
}
