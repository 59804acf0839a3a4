/*
 * Shows the paid amount after an order is paid and ends the order flow. It displays the amount
 * that the order screen left in WXPayEntryActivity.PAY_AMOUNT. initData registers this screen
 * under group 1, the group the order screen also joins. Both the complete button and
 * wxCallbackSuccess call clearActivity(1) on that group.
 */
package com.zalmedor.modules.goods.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.modules.goods.mvp.presenter.PaySuccessPresenter;
import com.zalmedor.modules.goods.mvp.view.PaySuccessView;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.wxapi.WXPayEntryActivity;

public class PaySuccessActivity extends BaseActivity<PaySuccessPresenter> implements PaySuccessView {

    @BindView(R.id.tv_price)
    TextView tvPrice;

    private WaitDialog waitDialog;


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_success;
    }

    @Override
    public PaySuccessPresenter createPresenter() {
        return new PaySuccessPresenter(this);
    }

    @Override
    public void initView() {

        findViewById(R.id.bt_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().clearActivity(1);//关闭所有下单页面
            }
        });

        // Uses the PAY_AMOUNT string exactly as stored, without the StringUtil.formatPriceString
        // step the order screen applies to its own price views.
        tvPrice.setText(getString(R.string.pay_amount,WXPayEntryActivity.PAY_AMOUNT));


    }

    @Override
    public void initData() {

        // Joins group 1 so that clearActivity(1), called from either exit path, also covers this
        // page.
        MyApplication.getInstance().addActivity(this,1);//绑定下单页面

    }


    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null)
            waitDialog = new WaitDialog(this);
        waitDialog.showDialog("请稍后...");

    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing())
            waitDialog.dismiss();

    }

    @Override
    public void wxCallbackSuccess() {
        MyApplication.getInstance().clearActivity(1);//关闭所有下单页面
    }
}
