/*
 * Manages the user's shipping addresses: it loads the list, deletes an address after a
 * confirmation dialog and updates an address with a PUT, then reloads the list. The userId field
 * is set by getAddress and reused by the reload after setDetailAddress. Because of this,
 * getAddress must run before setDetailAddress, or the reload is sent with a null user id.
 */
package com.zalmedor.modules.goods.mvp.presenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.R;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.modules.goods.mvp.view.ShippingAddressView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.AskDialogUtil;
import com.zalmedor.view.dialog.AskDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ShippingAddressPresenter extends BasePresenter<ShippingAddressView> {
    private Context mContext;
    /**
     * The last user id passed to getAddress; it stays null until that method has run once.
     */
    private String userId;

    public ShippingAddressPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Passing false lets setDetailAddress refresh the list without opening a second dialog;
     * dismiss is still called in both callbacks.
     */
    public void getAddress(String userId, boolean isShowLoadingDialog) {
        this.userId = userId;
        if (isShowLoadingDialog) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/user/query/address")
                .add("userId", userId)
                .asResponseList(AddressBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Log.d("AAA", "获取地址成功 size:" + result.size());
                    mRootView.dissmissLoadingDialog();
                    // A non-empty list goes to onGetData; an empty list goes to onGetEmptyData.
                    if (result != null && result.size() != 0) {
                        mRootView.onGetData(result);
                    } else {
                        mRootView.onGetEmptyData();
                    }
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * Sends the id as a form field of a DELETE request; the view is told through
     * deleteAddressSuccess, and the list is not reloaded here.
     */
    public void deleteAddress(int addressId) {
        RxHttp.deleteForm("api/user/address")
                .add("id", addressId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("删除地址成功");
                    mRootView.deleteAddressSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * The dialog cannot be cancelled, and only a positive listener is set here; confirming closes
     * it and then starts the delete.
     */
    public void askToDeleteAddress(int addressId) {
        AskDialog askDialog = AskDialogUtil.getAskDialog(mContext,
                "提示",
                mContext.getResources().getString(R.string.delete_address_tip));
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(new AskDialog.OnPositiveClickListener() {
            @Override
            public void onConfirmClick() {
                askDialog.dismiss();
                deleteAddress(addressId);

            }
        });
        askDialog.show();
    }

    /**
     * Every entry of the map is added to the JSON body. On success, the loading dialog shown here
     * is closed by the getAddress callback.
     */
    public void setDetailAddress(Map<String, Object> addressInfoMap) {
        mRootView.showLoadingDialog();
        RxHttp.putJson("api/user/check")
                .addAll(addressInfoMap)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                  // Reloads with the stored userId and no new dialog, so the list reflects the
                  // change just saved.
                  getAddress(this.userId,false);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
