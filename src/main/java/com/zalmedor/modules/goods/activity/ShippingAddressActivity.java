/*
 * Shows the user's shipping addresses in a list and lets the user pick one to hand back to the
 * caller. Each time the screen resumes, it asks the presenter for the addresses of the stored user
 * id. The presenter's callbacks then switch between the list and the status layout. The adapter
 * reports the chosen address id through a callback into addressId, and the menu button returns
 * that id as the "address_id" extra with RESULT_OK. Deletes and default-address changes go through
 * the presenter, and a successful delete triggers a reload without the wait dialog.
 */
package com.zalmedor.modules.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.modules.goods.adapter.ShippingAddressAdapter;
import com.zalmedor.modules.goods.mvp.presenter.ShippingAddressPresenter;
import com.zalmedor.modules.goods.mvp.view.ShippingAddressView;
import com.zalmedor.modules.user.activity.AddAddressActivity;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShippingAddressActivity extends BaseActivity<ShippingAddressPresenter> implements ShippingAddressView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoadDataStatus;

    /**
     * -1 means nothing has been chosen yet; the menu button refuses to return a result until the
     * adapter callback replaces it.
     */
    private int addressId=-1;//所选择的收货地址id

    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userId; //用户id
    private WaitDialog waitDialog;
    private ShippingAddressAdapter shippingAddressAdapter;
    /**
     * Handed to the adapter in initView; it asks the presenter to delete by the row's address id,
     * and the list is reloaded in deleteAddressSuccess.
     */
    private ShippingAddressAdapter.OnDeleteAddressClickListener onDeleteAddressListener=(position,addressBean)->{
        mPresenter.askToDeleteAddress(addressBean.getId());
    };
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shipping_address;
    }

    @Override
    public ShippingAddressPresenter createPresenter() {
        return new ShippingAddressPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.shipping_address));
        // Made visible because this screen uses the menu text as the confirm button that returns
        // the chosen address.
        tvMenu.setVisibility(View.VISIBLE);
        shippingAddressAdapter = new ShippingAddressAdapter(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(shippingAddressAdapter);

        shippingAddressAdapter.setOnDeleteAddressListener(onDeleteAddressListener);
        // The adapter hands back the id of the address the user marked, which becomes the result
        // sent by the menu button.
        shippingAddressAdapter.setOnSaveDefaultAddressId(addressId->{
            this.addressId = addressId;
        });
        //ShippingAddressAdapter点击设置为默认地址
        shippingAddressAdapter.setOnItemClickListener((position, addressBean) -> {
            // Only rows whose checked value is not 1 send a request, so tapping the current
            // default sends nothing; the map carries checked=1, the row id and the stored user id.
            if(addressBean.getChecked()!=1){
                Map<String, Object> map = new HashMap<>();
                map.put("checked", 1);
                map.put("id", addressBean.getId());
                map.put("userId", userId);
                mPresenter.setDetailAddress(map);
            }
        });
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // Read with an empty-string default, so a missing entry still yields a non-null id that is
        // sent as is.
        userId = (String) sharedPreferencesHelper.get("user_id", "");
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one and the return from AddAddressActivity,
        // so a new address appears without extra wiring; userId must already be set by initData.
        super.onResume();
        //请求收货地址
        getAddress(true);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this,msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created lazily once and reused for later loads.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_menu, R.id.back, R.id.bt_add_address})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //保存
            case R.id.tv_menu:
                // Keeps the -1 sentinel from being returned to the caller.
                if(addressId==-1){
                    showToast("请选择收货地址");
                    break;
                }
                // The caller reads the id under "address_id"; for example, after the adapter
                // reports id 42, the caller receives 42 with RESULT_OK.
                Intent intent=new Intent();
                intent.putExtra("address_id",addressId);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.bt_add_address:
                // Started without expecting a result; the new address shows up because onResume
                // reloads the list.
                startActivity(new Intent(this, AddAddressActivity.class));
                break;
        }
    }

    /**
     * 请求收货地址
     */
    private void getAddress( boolean isShowWaitDialog) {
        // The flag goes to the presenter and comes back in onRequestComplete; it is true on resume
        // and false after a delete.
        mPresenter.getAddress(userId,isShowWaitDialog);
    }

    @Override
    public void deleteAddressSuccess() {
        //删除收获地址成功，重新请求地址
        getAddress(false);
    }

    @Override
    public void onGetEmptyData() {
        //没有收货地址需要创建地址
        llLoadDataStatus.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public void onGetData(List<AddressBean> addressBeanList) {
        // Restores the list when data arrives after an earlier empty or failed load, then replaces
        // the adapter contents.
        llLoadDataStatus.setVisibility(View.GONE);
        rv.setVisibility(View.VISIBLE);
        shippingAddressAdapter.refreshData(addressBeanList);
    }

    @Override
    public void onFailed() {
        // Handled the same way as an empty result, so the user sees the same status layout either
        // way.
        llLoadDataStatus.setVisibility(View.VISIBLE);
        rv.setVisibility(View.GONE);
    }

    @Override
    public void onRequestComplete(boolean isShowWaitDialog) {

    }
}
