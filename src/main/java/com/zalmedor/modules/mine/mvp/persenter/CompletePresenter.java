/*
 * Loads the user's order list and cancels orders, reporting every result to an OrderView on the
 * Android main thread. askToCancelOrder asks the user to confirm first, and only the confirm click
 * dismisses the dialog and calls cancelOrder. cancelOrder wraps the delete request in a loading
 * dialog. A fetch sends the list to onGetData or onGetEmptyData and then calls
 * onRequestDataComplete(true); a failed fetch shows a toast and calls onFailed.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.R;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.modules.mine.mvp.view.OrderView;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.AskDialogUtil;
import com.zalmedor.view.dialog.AskDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class CompletePresenter extends BasePresenter<OrderView> {

    /**
     * Used only by askToCancelOrder, to build the dialog and read the tip string resource.
     */
    private Context context;

    public CompletePresenter(Context context) {
        this.context = context;
    }

    /**
     * The caller's parameters are sent unchanged as the query. Unlike cancelOrder, no loading
     * dialog is opened here, so the view learns the request has finished only through
     * onRequestDataComplete or onFailed.
     */
    public void getPendingPaymentOrder(Map<String, Object> parameter) {

        RxHttp.get("api/order/query/user")
                .addAll(parameter)
                .asResponse(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    List<OrderBean.ItemsBean> data = result.getItems();
                    // A null list and an empty list both go to onGetEmptyData, so onGetData never
                    // receives an empty list.
                    if (data != null && data.size() != 0) {
                        mRootView.onGetData(data);
                    } else {
                        mRootView.onGetEmptyData();
                    }

                    // Runs after either branch on success but never on error, where onFailed is
                    // called instead.
                    mRootView.onRequestDataComplete(true);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                    mRootView.onFailed();
                });
    }

    public void cancelOrder(String orderId) {

        mRootView.showLoadingDialog();

        // The order id fills the %s in the query string, so id 42 gives api/order/cancel?id=42.
        RxHttp.deleteForm("api/order/cancel?id=%s", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The dialog opened at the start is closed on both paths; on failure
                    // cancelOrderSuccess is not called and the view only gets the toast.
                    mRootView.dissmissLoadingDialog();
                    mRootView.cancelOrderSuccess();
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    public void askToCancelOrder(String orderId) {
        AskDialog askDialog = AskDialogUtil.getAskDialog(context, "提示",
                context.getResources().getString(R.string.cancel_order_tip));
        // Made non-cancelable so the user has to answer through the dialog's buttons.
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(new AskDialog.OnPositiveClickListener() {
            @Override
            public void onConfirmClick() {
                // The confirmation is dismissed before the request starts, so it does not stay on
                // screen behind the loading dialog that cancelOrder opens.
                askDialog.dismiss();
                cancelOrder(orderId);
            }
        });
        askDialog.show();
    }
}
