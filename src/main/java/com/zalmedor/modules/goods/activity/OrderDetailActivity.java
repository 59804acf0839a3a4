/*
 * Shows the confirmation screen for a single-item order and starts payment for it. initView fills
 * the shop, item, spec, count and price views from the OrderParameterBean passed in the intent.
 * initData sets a request number and asks the presenter for the user's default address. The
 * presenter answers through onQueryAddress or onNoAddress, which decide whether paying is allowed,
 * and the address page can replace the address through onActivityResult. Tapping pay copies the
 * chosen pay type and address into the order and hands it to the presenter; once goToWXPay has
 * been called, the next onResume opens the order list and closes this screen.
 */
package com.zalmedor.modules.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.entity.OrderParameterBean;
import com.zalmedor.modules.goods.mvp.presenter.OrderDetailPresenter;
import com.zalmedor.modules.goods.mvp.view.OrderDetailView;
import com.zalmedor.modules.mine.activity.AllOrderActivity;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.StringUtil;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.wxapi.WXPayEntryActivity;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailView {
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shipping_address)
    TextView tvShippingAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_wx_select_status)
    ImageView ivWXSelectStatus;
    @BindView(R.id.iv_zfb_select_status)
    ImageView ivZFBSelectStatus;
    @BindView(R.id.tv_no_address_tip)
    TextView tvNoAddress;
    @BindView(R.id.cl_address_detail)
    ConstraintLayout clAddressDetail;
    @BindView(R.id.tv_goods_total_money)
    TextView tvGoodsTotalMoney;
    @BindView(R.id.tv_true_price)
    TextView tvTruePrice;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;

    private WaitDialog waitDialog;

    private OrderParameterBean orderParameter;//下单参数

    private int payType = 1;//1是微信，2是支付宝

    public static final int SELECT_ADDRESS_CODE = 1;//选择地址返回码

    private String userId;//用户id

    /**
     * Gate for the pay button: onQueryAddress sets it true and onNoAddress sets it false. It
     * starts false, so paying is blocked until the address query answers with an address.
     */
    public boolean isHaveAddress = false;//是否有地址

    public static final String ADDRESS_ID = "address_id";

    /**
     * Comes either from the address page's result (0 when the extra is missing) or from the
     * queried address, whichever arrived last. createOrder copies it into the order.
     */
    private int addressId;//地址id

    private String requestNoStr;//唯一订单id

    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Set by goToWXPay. onResume checks it to leave this screen once payment has been started.
     */
    private boolean isToPay = false;//是否去支付

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.order_detail));

        // Registers this screen under group 1, the same group that PaySuccessActivity passes to
        // clearActivity.
        MyApplication.getInstance().addActivity(this, 1);//绑定窗口

        // The launching intent must carry this extra, because every line below dereferences
        // orderParameter. getNum must also hold a decimal integer, or parseInt throws.
        orderParameter = getIntent().getParcelableExtra("order_parameter");

        //设置店铺名，商品名，规格参数，金额
        tvShopName.setText(orderParameter.getStoreName());
        tvGoodsName.setText(orderParameter.getItemTitle());
        tvParameter.setText(orderParameter.getCheckParams());
        // One price string feeds all four amount views, so the unit price, goods total, payable
        // amount and order total always show the same figure, whatever the count.
        String prices = orderParameter.getPrices();
        tvPrice.setText(getString(R.string.pay_amount, StringUtil.formatPriceString(prices)));
        tvNum.setText(getString(R.string.goods_num, Integer.parseInt(orderParameter.getNum())));
        tvGoodsTotalMoney.setText(getString(R.string.pay_amount, StringUtil.formatPriceString(prices)));
        tvTruePrice.setText(getString(R.string.pay_amount, StringUtil.formatPriceString(prices)));
        tvTotalPrice.setText(getString(R.string.pay_amount, StringUtil.formatPriceString(prices)));

        // Static handoff: PaySuccessActivity reads this field to show the amount, so it is set
        // here, before payment can start.
        WXPayEntryActivity.PAY_AMOUNT = prices;//把支付金额放在公共区域

        //设置商品图片
        GlideImageLoadUtils.loadRoundImage(this, orderParameter.getImages(), 10, ivGoods);

    }

    @Override
    public void initData() {

        // Milliseconds as text, for example 1234 becomes "1234". It is fixed for the life of this
        // screen and returned by getRequestNoStr.
        requestNoStr = System.currentTimeMillis() + "";

        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // Empty string when no user id is stored; the value is passed unchanged to the address
        // query.
        userId = (String) sharedPreferencesHelper.get("user_id", "");

        //获取默认地址
        getDefaultAddress();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, but isToPay is still false then. After goToWXPay,
        // the next resume opens the order list at position 1 and finishes this screen.
        if (isToPay) {
            Intent allOrderIntent = new Intent(this, AllOrderActivity.class);
            allOrderIntent.putExtra("position", 1);
            startActivity(allOrderIntent);
            finish();
        }
    }

    /**
     * 获取默认地址
     */
    private void getDefaultAddress() {
        mPresenter.queryDefaultAddress(userId);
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


    @OnClick({2131362547, R.id.iv_wx_select_status, R.id.iv_zfb_select_status, R.id.ll_address, R.id.bt_pay})
    public void onClick(View view) {

        switch (view.getId()) {

            case 2131362547:
                finish();
                break;
            case R.id.iv_wx_select_status://微信选中
                // payType starts at 1 and changes only here. Each branch also swaps the select and
                // unselect images so the icons match the value that createOrder will send.
                payType = 1;
                ivWXSelectStatus.setImageDrawable(getResources().getDrawable(R.drawable.select));
                ivZFBSelectStatus.setImageDrawable(getResources().getDrawable(R.drawable.unselect));

                break;
            case R.id.iv_zfb_select_status://支付宝选中
                payType = 2;
                ivWXSelectStatus.setImageDrawable(getResources().getDrawable(R.drawable.unselect));
                ivZFBSelectStatus.setImageDrawable(getResources().getDrawable(R.drawable.select));

                break;
            case R.id.ll_address:
                // The picked address comes back through onActivityResult under
                // SELECT_ADDRESS_CODE.
                startActivityForResult(new Intent(this, ShippingAddressActivity.class), SELECT_ADDRESS_CODE);
                break;

            case R.id.bt_pay:
                if (isHaveAddress)//首先判断有地址的情况下才能进行支付
                    createOrder();
                else
                    showToast("请选择收货地址");
                break;

        }


    }

    private void createOrder() {
        // Writes the current choices into the shared order object just before sending it: the pay
        // type, source type 1 and the latest addressId.
        orderParameter.setPaymentType(payType);
        orderParameter.setSourceType(1);//android端
        orderParameter.setAddressId(addressId);

        mPresenter.createOrderParameterToPay(orderParameter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or a result without data leaves the current address as it is. Otherwise
        // the presenter is asked for the full address, and its answer arrives in onQueryAddress.
        if (requestCode == SELECT_ADDRESS_CODE && resultCode == RESULT_OK && data != null) {
            addressId = data.getIntExtra(ADDRESS_ID, 0);
            mPresenter.getAddress(addressId);
        }

    }

    @Override
    public void onQueryAddress(AddressBean addressBean) {
        // Any returned address enables paying and replaces the no-address hint with the detail
        // block.
        isHaveAddress = true;
        clAddressDetail.setVisibility(View.VISIBLE);
        tvNoAddress.setVisibility(View.GONE);

        addressId = addressBean.getId();

        tvConsignee.setText(addressBean.getName());
        tvPhone.setText(addressBean.getPhone());
        // Joined with no separator, so city "A", district "B" and address "12 Road" show as "AB12
        // Road".
        tvShippingAddress.setText(addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress());
    }

    @Override
    public void onNoAddress() {
        isHaveAddress = false;
        clAddressDetail.setVisibility(View.GONE);
        tvNoAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public String getRequestNoStr() {
        // Returns the same value on every call, because initData sets it once.
        return requestNoStr;
    }

    @Override
    public void goToWXPay() {
        isToPay = true;
    }
}
