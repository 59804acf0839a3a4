/*
 * Loads the user's refund order list and lets the user cancel an order after a confirmation
 * dialog. The list request tells the view whether the result is empty or has data, and then
 * signals completion. Cancelling goes from askToCancelOrder, through the dialog's confirm button,
 * to cancelOrder, which wraps the delete call in the loading dialog.
 */
package com.zalmedor.modules.mine.mvp.persenter;

import android.content.Context;
import android.util.Log;

import com.zalmedor.R;
import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.OrderBean;
import com.zalmedor.modules.mine.mvp.view.OrderView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.AskDialogUtil;
import com.zalmedor.view.dialog.AskDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AfterSalesPresenter extends BasePresenter<OrderView> {
    /**
     * The context builds the confirmation dialog and reads its message string, so the presenter
     * must be created with a live Context.
     */
    private Context context;

    public AfterSalesPresenter(Context context) {
        this.context = context;
    }


    /**
     * No loading dialog is shown here; the view learns the state only through the data callbacks
     * or onFailed.
     */
    public void getPendingPaymentOrder(Map<String, Object> params) {
        // The body is decoded straight into a list of items, not into the OrderBean wrapper that
        // AllOrderPresenter unwraps with getItems.
        RxHttp.get("api/order/refund/list/user")
                .addAll(params)
                .asResponseList(OrderBean.ItemsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<OrderBean.ItemsBean> data = response;
                    // A null list and an empty list are handled the same way, so onGetData never
                    // receives an empty list.
                    if (data == null || data.size() == 0) {
                        mRootView.onGetEmptyData();
                    } else {
                        mRootView.onGetData(data);
                    }
                    // This runs after either branch, so the view can end its refresh state whether
                    // or not any rows came back.
                    mRootView.onRequestDataComplete(true);
                }, (OnError) this::onGetPendingPaymentOrderError);
    }

    void onGetPendingPaymentOrderError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.showToast(error.getErrorMsg());
        // On failure the view gets onFailed instead of onRequestDataComplete(false).
        mRootView.onFailed();
    }


    public void cancelOrder(String orderId) {
        mRootView.showLoadingDialog();
        // The order id fills the %s placeholder, so an id of "17" gives api/order/cancel?id=17.
        RxHttp.deleteForm("api/order/cancel?id=%s", orderId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.cancelOrderSuccess();
                }, (OnError) this::onCancelOrderError);

    }


    void onCancelOrderError(ErrorInfo error) throws Exception {
        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
        mRootView.dissmissLoadingDialog();
        mRootView.showToast(error.getErrorMsg());
    }

    public void askToCancelOrder(String orderId) {
        AskDialog askDialog = AskDialogUtil.getAskDialog(context, "提示", context.getResources().getString(R.string.cancel_order_tip));
        // Because the dialog is not cancelable, the back key and outside taps do not dismiss it.
        askDialog.setCancelable(false);
        askDialog.setOnPositiveClickListener(new AskDialog.OnPositiveClickListener() {
            @Override
            public void onConfirmClick() {
                // The ask dialog closes first; cancelOrder then opens its own loading dialog.
                askDialog.dismiss();
                cancelOrder(orderId);
            }
        });
        askDialog.show();
    }
}
