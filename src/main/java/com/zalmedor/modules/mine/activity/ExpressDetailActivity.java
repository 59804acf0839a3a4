/*
 * Shows the carrier and tracking number of one order, plus its delivery address, and lets the user
 * copy the tracking number. start puts the order id into the launching intent. initData reads that
 * id and asks the presenter for the order details. The presenter reports back through
 * queryInfoSuccess, which stores logisticsCode and fills both text views. Until that callback
 * arrives, tapping copy only shows a failure toast.
 */
package com.zalmedor.modules.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.MainOrderDetailBean;
import com.zalmedor.modules.mine.mvp.persenter.ExpressDetailPresenter;
import com.zalmedor.modules.mine.mvp.view.ExpressDetailView;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

/**
 * desc   订单物流详情
 */
public class ExpressDetailActivity extends BaseActivity<ExpressDetailPresenter> implements ExpressDetailView {
    /**
     * This title id comes from the com.lxj.xpopupext R class, while the other bindings use the
     * app's own R.
     */
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private WaitDialog waitDialog;
    /**
     * It stays null until queryInfoSuccess runs, and the copy handler treats null as details not
     * yet loaded.
     */
    private String logisticsCode;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_express_detail;
    }

    @Override
    public ExpressDetailPresenter createPresenter() {
        return new ExpressDetailPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.express_detail));
    }

    @Override
    public void initData() {
        // The key must match the one start writes. If the extra is missing, no request is sent and
        // the screen keeps its empty layout.
        String orderId = getIntent().getStringExtra("order_id");
        if (orderId == null) {
            showToast("获取快递信息失败");
        } else {
            mPresenter.getOrderInfo(orderId);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                // The guard stops a copy of a null tracking number before the details have loaded.
                if(logisticsCode!=null){
                    //获取剪切板管理器
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("快递单号", logisticsCode);
                    // 将ClipData内容放到系统剪切板里。
                    cm.setPrimaryClip(mClipData);
                    showToast("快递单号复制成功");
                }else {
                    showToast("快递信息获取失败");
                }

                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and then reused, so repeated loading calls share one
        // dialog.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // This check lets dismiss be called before any show, or twice, without touching a dialog
        // that is not showing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Callers launch the screen through this method, so the extra key stays in step with the key
     * read in initData.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ExpressDetailActivity.class);
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    @Override
    public void queryInfoSuccess(MainOrderDetailBean orderInfo) {
        logisticsCode = orderInfo.getLogisticsCode();
        // The string resource gets the carrier name and the tracking number as its first and
        // second format arguments.
        tvExpressName.setText(getString(R.string.colon_express, orderInfo.getLogisticsName(),orderInfo.getLogisticsCode()));
        // State, city, district and street address are joined directly, with no separator.
        tvAddress.setText(orderInfo.getState() + orderInfo.getCity() + orderInfo.getDistrict() + orderInfo.getAddress());
    }
}
