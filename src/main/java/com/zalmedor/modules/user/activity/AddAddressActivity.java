/*
 * Collects a consignee name, phone, region and detail address, checks them, and submits them
 * through the presenter as a new address or as an edit of the AddressBean passed in the launching
 * intent under "address". initData decides the mode: a non-null bean fills the fields, and the
 * save handler then calls editAddress and sends the bean's id. The area picker that the presenter
 * shows reports back through onGetLocationView. That callback stores province, city and county in
 * fields that the save handler reads. Both success callbacks just finish the activity.
 */
package com.zalmedor.modules.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.Province;
import com.zalmedor.modules.user.fragment.AddAddressPresenter;
import com.zalmedor.modules.user.mvp.view.AddAddressView;
import com.zalmedor.utils.PhoneUtil;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter> implements AddAddressView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_consignee_phone)
    EditText etConsigneePhone;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_area_value)
    EditText etAreaValue;

    /**
     * Created on the first showLoadingDialog and reused for later calls.
     */
    private WaitDialog waitDialog;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Null in add mode. When non-null it switches saving to editAddress and supplies the region
     * parts the user has not picked again.
     */
    private AddressBean addressBean;

    /**
     * Set only by onGetLocationView, so these stay null until the user picks a region.
     */
    private Province province;
    private City city;
    private County county;
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_add_address;
    }

    @Override
    public AddAddressPresenter createPresenter() {
        return new AddAddressPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.add_new_address));
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        //判断是添加还是编辑
        addressBean = getIntent().getParcelableExtra("address");
        if (addressBean != null) {
            etConsignee.setText(addressBean.getName());
            etConsigneePhone.setText(addressBean.getPhone());
            // The parts are joined with no separator, unlike the space-separated text that
            // onGetLocationView writes. Either way the field is non-empty, so the area check in
            // isAllInfoFill passes without a new pick.
            etAreaValue.setText(addressBean.getState()+addressBean.getCity()+addressBean.getDistrict());
            etDetailAddress.setText(addressBean.getAddress());
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The isShowing check makes a dismiss with no visible dialog a no-op.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.bt_save,R.id.iv_back,R.id.et_area_value,R.id.iv_into})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Nothing is sent unless every check in isAllInfoFill passes; a failed check
                // toasts and returns.
                if (isAllInfoFill()) {
                    Map<String, Object> map = new HashMap<>();
                    // Falls back to an empty string when no user id is stored.
                    map.put("userId", sharedPreferencesHelper.get("user_id", ""));
                    //如果是编辑模式需提交ID
                    map.put("id", addressBean != null ? addressBean.getId() : null);
                    map.put("name", etConsignee.getText().toString());
                    map.put("phone", etConsigneePhone.getText().toString());
                    // Parts not re-picked fall back to the stored address; a new pick without a
                    // county sends an empty district. The picker always sets province and city
                    // together, and in add mode the area text is only non-empty after a pick, so
                    // none of the three reaches addressBean there.
                    map.put("state", province!=null?province.getAreaName():addressBean.getState());
                    map.put("city", city!=null?city.getAreaName():addressBean.getCity());
                    map.put("district", county!=null?county.getAreaName():(province!=null?"":addressBean.getDistrict()));
                    map.put("address", etDetailAddress.getText().toString());
                    if (addressBean!=null){
                        //修改收货地址
                        mPresenter.editAddress(map);
                    }else {
                        //添加收货地址
                        mPresenter.addAddress(map);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_area_value:
            case R.id.iv_into:
                // The area field and the arrow icon share this case, so tapping either one opens
                // the same picker.
                mPresenter.showSelectAreaPop(AddAddressActivity.this);
                break;
        }
    }

    /**
     * Checks the fields in screen order: name non-empty, phone accepted by PhoneUtil.isMobile,
     * area text non-empty, detail address non-empty. Only the first failure is toasted.
     */
    private boolean isAllInfoFill() {
        if (TextUtils.isEmpty(etConsignee.getText().toString())) {
            showToast("请输入收货人姓名！");
            return false;
        }
        if (!PhoneUtil.isMobile(etConsigneePhone.getText().toString())) {
            showToast("请输入正确的手机号码！");
            return false;
        }
        if (TextUtils.isEmpty(etAreaValue.getText().toString())) {
            showToast("请选择所在地区！");
            return false;
        }
        if (TextUtils.isEmpty(etDetailAddress.getText().toString())) {
            showToast("请输入详细地址！");
            return false;
        }
        return true;
    }

    @Override
    public void addAddressSuccess() {
        finish();
    }

    @Override
    public void modificationAddressSuccess() {
        finish();
    }

    @Override
    public void onGetLocationView(Province fProvince, City fCity, County fCounty) {
        province = fProvince;
        city = fCity;
        county = fCounty;
        Log.d("AAA","选择地址："+fProvince.getAreaName()+" --"+fCity.getAreaName()+"--"+(fCounty != null ? fCounty.getAreaName() : null));
        // For example, province A and city B with no county show "A B >"; adding county C shows "A
        // B C >".
        if (fCounty == null)
            etAreaValue.setText(fProvince.getAreaName()+" "+fCity.getAreaName()+" >");
        else
            etAreaValue.setText(fProvince.getAreaName()+" "+fCity.getAreaName()+" "+fCounty.getAreaName()+" >");
    }
}
