/*
 * Shows one order item's after-sales state and lets the user apply for, resubmit or withdraw an
 * after-sales request. initView reads a RefundInfoBean from the launching Intent and fills the
 * goods and order views. It then uses the bean's refund flag and status to set the button label or
 * lock the form, and setRadioButtonCheckStatus styles the three type buttons and preselects one. A
 * button click turns the form into a parameter map, or just the order number, and hands it to the
 * presenter, which reports back through showLoadingDialog, dissmissLoadingDialog, showToast and
 * operateSuccess. refundInfo is the shared state, and every click handler except back reads it.
 */
package com.zalmedor.modules.mine.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.MessageEvent;
import com.zalmedor.entity.RefundInfoBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.mine.mvp.persenter.ApplyAfterSalesDetailPresenter;
import com.zalmedor.modules.mine.mvp.view.ApplyAfterSalesDetailView;
import com.zalmedor.utils.CallPhoneUtil;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.MoneyMathUtil;
import com.zalmedor.utils.RefundUtil;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyAfterSalesDetailActivity extends BaseActivity<ApplyAfterSalesDetailPresenter> implements ApplyAfterSalesDetailView {
    /**
     * 商品图片
     */
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    /**
     * 商品名称
     */
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * 商品参数
     */
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    /**
     * 商品价格
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * 商品数量
     */
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    /**
     * 退款状态
     */
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    /**
     * 订单号
     */
    @BindView(R.id.tv_order_number_value)
    TextView tvOrderNumber;
    /**
     * 商品退款金额
     */
    @BindView(R.id.tv_refund_amount_value)
    TextView tvRefundAmount;
    /**
     * 退款描述
     */
    @BindView(R.id.et_refund_description)
    EditText etRefundDescription;
    /**
     * 换货
     */
    @BindView(R.id.rb_exchange_goods)
    RadioButton rbExchangeGoods;
    /**
     * 退款
     */
    @BindView(R.id.rb_refund)
    RadioButton rbRefund;
    /**
     * 退货退款
     */
    @BindView(R.id.rb_return_refund)
    RadioButton rbReturnRefund;
    /**
     * 操作按钮
     */
    @BindView(R.id.bt_operate)
    Button btOperate;
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 售后方式
     */
    @BindViews({R.id.rb_exchange_goods, R.id.rb_refund, R.id.rb_return_refund})
    List<RadioButton> afterSaleTypes = new ArrayList<>();

    /**
     * 换货
     */
    private static final int EXCHANGE_GOODS = 1;
    /**
     * 退货退款
     */
    private static final int RETURN_REFUND = 2;
    /**
     * 退款
     */
    private static final int REFUND = 3;
    /**
     * Intent extra key under which the caller must put a Serializable RefundInfoBean; initView
     * casts and dereferences it straight away, so launching without this extra is not supported.
     */
    public static final String REFUND_ORDER_INFO = "refund_order_info";

    /**
     * Set once in initView; its isRefund flag decides whether the operate button makes a first
     * application or acts on an existing request.
     */
    private RefundInfoBean refundInfo;
    /**
     * Created on the first showLoadingDialog call and reused for later ones.
     */
    private WaitDialog waitDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_apply_after_sales_detail;
    }

    @Override
    public ApplyAfterSalesDetailPresenter createPresenter() {
        return new ApplyAfterSalesDetailPresenter(this);
    }

    @Override
    public void initView() {
        // 设置标题
        tvTitle.setText(getResources().getString(R.string.after_sales));
        // 获取商品信息
        refundInfo = (RefundInfoBean) getIntent().getSerializableExtra(REFUND_ORDER_INFO);
        // 设置商品图片
        GlideImageLoadUtils.loadRoundImage(this, refundInfo.getImageUrl(), 10, ivGoods);
        // 设置商品名称
        tvGoodsName.setText(refundInfo.getGoodsName());
        // 设置商品参数
        tvParameter.setText(refundInfo.getParameter());
        // 设置商品价格
        tvPrice.setText(getString(R.string.pay_amount, refundInfo.getGoodsPrice()));
        // 设置商品数量
        tvGoodsNum.setText(getString(R.string.goods_num, refundInfo.getNum()));
        // 判断退款状态
        if (refundInfo.isRefund()) {
            // 设置退款状态
            RefundUtil.setTvStatus(refundInfo.getRefundStatus(), refundInfo.getRefundType(), tvRefundStatus);
            // Shows the earlier request's message so that a rejected request can be edited and
            // sent again with it.
            etRefundDescription.setText(refundInfo.getRefundMessage());
            // 当前状态是申请中
            if (refundInfo.getRefundStatus() == 1) {
                btOperate.setText(getString(R.string.withdrwa));
            } else if (refundInfo.getRefundStatus() == 2) {// 当前状态是被拒绝
                btOperate.setText(getString(R.string.commit_again));
            } else if (refundInfo.getRefundStatus() == 3 || refundInfo.getRefundStatus() == 4) { // 当前状态是关闭、已完成
                // Closed or completed requests are read-only: with the button hidden and the type
                // buttons and text box disabled, nothing can be submitted.
                btOperate.setVisibility(View.GONE);
                for (RadioButton rb : afterSaleTypes) {
                    rb.setEnabled(false);
                }
                etRefundDescription.setEnabled(false);
            }
        } else {
            // No request exists yet, so the button submits a first application.
            btOperate.setText(getString(R.string.commit));
        }

        // 设置订单号
        tvOrderNumber.setText(refundInfo.getOrderNumber());
        // 设置退款金额
        tvRefundAmount.setText(getString(R.string.pay_amount, MoneyMathUtil.mulNum(refundInfo.getNum() + "", refundInfo.getGoodsPrice())));

        // Must run after refundInfo is loaded, because it reads isRefund and getRefundType.
        setRadioButtonCheckStatus();
    }

    /**
     * Does nothing; all data comes from the Intent extra read in initView, so opening the screen
     * makes no request.
     */
    @Override
    public void initData() {
    }

    /**
     * 设置退货类型选中状态
     */
    private void setRadioButtonCheckStatus() {
        // setCompoundDrawables draws a drawable at its current bounds, so each one is sized to
        // 20dp square first. Fetching a fresh drawable per button gives each button its own
        // instance to track its checked state.
        for (int i = 0; i < afterSaleTypes.size(); i++) {
            Drawable drawable = getResources().getDrawable(R.drawable.checkbox_selector);
            drawable.setBounds(0, 0, ScreenUtils.dip2px(this, 20), ScreenUtils.dip2px(this, 20));
            afterSaleTypes.get(i).setCompoundDrawables(drawable, null, null, null);
        }
        // A new application preselects list entry 0, which is the exchange button given the
        // @BindViews order. An existing request checks the button matching its stored type, and a
        // type other than 1, 2 or 3 changes no button.
        if (!refundInfo.isRefund()) {
            afterSaleTypes.get(0).setChecked(true);
        } else {
            // Type codes match getRefundType: 1 exchange, 2 return and refund, 3 refund only. The
            // list order is exchange, refund, return and refund, so the codes are not list
            // indexes.
            if (refundInfo.getRefundType() == 1) {
                rbExchangeGoods.setChecked(true);
            } else if (refundInfo.getRefundType() == 2) {
                rbReturnRefund.setChecked(true);
            } else if (refundInfo.getRefundType() == 3) {
                rbRefund.setChecked(true);
            }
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
        // Checking both makes a call before any show, or after the dialog is already gone, do
        // nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * The operate button's action depends on isRefund and refundStatus. With no request it submits
     * an application, status 2 resubmits, and any other status withdraws.
     */
    @OnClick({R.id.iv_back, R.id.ll_contact_merchant, R.id.ll_consult_zalmedor, R.id.bt_operate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.ll_contact_merchant: // 联系商家
                UIHelper.startC2CChat(this, refundInfo.getStorePhone(), refundInfo.getStoreName());
                break;
            case R.id.ll_consult_zalmedor: // 电话咨询平台
                if (refundInfo == null) {
                    ToastUtil.showToast(this, "获取商家信息失败！");
                    return;
                }
                CallPhoneUtil.callPhone(this, getString(R.string.company_phone));
                break;
            case R.id.bt_operate: // 操作按钮
                if (refundInfo == null) {
                    ToastUtil.showToast(this, "没有查询到相关订单信息！");
                    return;
                }
                // With a request on file, only status 2 builds a resubmission. Every other status
                // that reaches here withdraws by order number, because closed and completed
                // requests hide the button.
                if (refundInfo.isRefund()) {
                    // 撤回
                    if (refundInfo.getRefundStatus() == 2) {
                        // 重新申请
                        Map<String, Object> parameter = new HashMap<>();
                        parameter.put("isRefund", 1);
                        parameter.put("refundCourierCode", null);
                        // The description is sent as typed and may be an empty string; only the
                        // type is required.
                        parameter.put("refundMessage", etRefundDescription.getText().toString());
                        // The type is checked before anything is sent, so with no button checked
                        // the toast shows and no request is made. For example, with the exchange
                        // button checked, refundType is 1.
                        if (getRefundType() != -1) {
                            parameter.put("refundType", getRefundType());
                        } else {
                            ToastUtil.showToast(this, "请选择售后方式！");
                            return;
                        }
                        // Status 1 puts the request back into the applying state, which later
                        // shows the withdraw label.
                        parameter.put("refundStatus", 1);
                        parameter.put("subOrderId", refundInfo.getOrderNumber());
                        mPresenter.refundAgain(parameter);
                    } else {
                        mPresenter.withdrawRefund(refundInfo.getOrderNumber());
                    }
                } else {
                    // 申请售后
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("isRefund", true);
                    parameter.put("refundCourierCode", null);
                    parameter.put("refundMessage", etRefundDescription.getText().toString());
                    if (getRefundType() != -1) {
                        parameter.put("refundType", getRefundType());
                    } else {
                        ToastUtil.showToast(this, "请选择售后方式！");
                        return;
                    }
                    // A first application also sends the order's own status from the bean, which a
                    // resubmission does not.
                    parameter.put("status", refundInfo.getStatus());
                    parameter.put("subOrderId", refundInfo.getOrderNumber());
                    mPresenter.applyAfterSale(parameter);
                }
                break;
        }
    }

    /**
     * Tests the buttons in a fixed order and returns the codes that setRadioButtonCheckStatus
     * reads: exchange 1, return and refund 2, refund 3, and -1 when none is checked. For example,
     * with only rbRefund checked it returns 3.
     */
    private int getRefundType() {
        // 换货
        if (rbExchangeGoods.isChecked()) {
            return EXCHANGE_GOODS;
        } else if (rbReturnRefund.isChecked()) {
            // 退货退款
            return RETURN_REFUND;
        } else if (rbRefund.isChecked()) {
            // 退款
            return REFUND;
        } else {
            return -1;
        }
    }

    @Override
    public void operateSuccess() {
        // Tells EventBus subscribers to refresh with event code 4, then closes the screen.
        EventBus.getDefault().post(new MessageEvent.RefreshEvent(4));
        finish();
    }
}
