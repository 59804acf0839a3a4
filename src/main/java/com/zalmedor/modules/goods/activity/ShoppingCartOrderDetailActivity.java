/*
 * Shows the order summary for cart goods passed in through the intent, lets the user choose a
 * shipping address and a payment method, and starts order creation through the presenter. initData
 * reads the user id, the goods list and the total price, and shows the price in three text views.
 * It then hands the goods to the presenter and asks for the default address. Address results
 * arrive in onQueryAddress or onNoAddress, which set isHaveAddress, and the pay button creates an
 * order only when that flag is true. After goToWXPay marks the payment as started, the next resume
 * sends the user to the order list and closes this screen.
 */
package com.zalmedor.modules.goods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.app.MyApplication;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.AddressBean;
import com.zalmedor.entity.OrderParameterBean;
import com.zalmedor.entity.OrderShopBean;
import com.zalmedor.modules.goods.adapter.GroupItemDecoration;
import com.zalmedor.modules.goods.adapter.GroupRecyclerAdapter;
import com.zalmedor.modules.goods.mvp.presenter.ShoppingCartOrderDetailPresenter;
import com.zalmedor.modules.goods.mvp.view.ShoppingCartOrderDetailView;
import com.zalmedor.modules.goods.viewholder.OrderGoodsViewHolder;
import com.zalmedor.modules.goods.viewholder.OrderShopViewHolder;
import com.zalmedor.modules.mine.activity.AllOrderActivity;
import com.zalmedor.orderlist.orderlistbean.OrderListGoodsBean;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartOrderDetailActivity extends BaseActivity<ShoppingCartOrderDetailPresenter> implements ShoppingCartOrderDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_shipping_address)
    TextView tvShippingAddress;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_goods_total_money)
    TextView tvGoodsTotalMoney;
    @BindView(R.id.tv_true_price)
    TextView tvTruePrice;
    @BindView(R.id.tv_no_address_tip)
    TextView tvNoAddress;
    @BindView(R.id.cl_address_detail)
    ConstraintLayout clAddressDetail;
    @BindView(R.id.iv_wx_select_status)
    ImageView ivWXSelectStatus;
    @BindView(R.id.iv_zfb_select_status)
    ImageView ivZFBSelectStatus;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Request code used when launching the address picker and checked in onActivityResult.
     */
    public static final int SELECT_ADDRESS_CODE = 1;//选择地址回调code
    /**
     * Matches the extra key ShippingAddressActivity puts its result under.
     */
    public static final String ADDRESS_ID = "address_id";

    /**
     * This is static and shared by all instances of this screen within the process. It is reset
     * to 1 whenever a screen runs initData, matching the default icons.
     */
    public static int payType = 1;//支付方式:1 为微信,2 为支付宝

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Static like payType, so its value outlives this screen and is overwritten by the next
     * screen's initData.
     */
    public static String userId; //用户id
    /**
     * Stays 0 until an address is picked or loaded; onQueryAddress replaces it with the loaded
     * bean's id.
     */
    public static int addressId = 0;//地址id
    /**
     * Defaults to 0.0 when the intent has no "total_price" extra.
     */
    public static double totalPrice = 0d;//订单总金额
    /**
     * Set once from the current time in milliseconds and returned by getRequestNoStr, so one
     * screen instance always reports the same value.
     */
    private String requestNoStr;
    private WaitDialog waitDialog;
    private List<OrderParameterBean> shoppingCartGoodsList = new ArrayList<>();
    /**
     * Gates the pay button; in this class it is set only by onQueryAddress and onNoAddress.
     */
    public boolean isHaveAddress = false;
    private GroupRecyclerAdapter<OrderShopBean, OrderShopViewHolder, OrderGoodsViewHolder> groupRecyclerAdapter;

    /**
     * Set by goToWXPay and checked in onResume, so the screen leaves for the order list once the
     * user comes back from paying.
     */
    private boolean isToPay = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shopping_cart_order_detail;
    }

    @Override
    public ShoppingCartOrderDetailPresenter createPresenter() {
        return new ShoppingCartOrderDetailPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.order_detail));
        //添加Activity方法
        MyApplication.getInstance().addActivity(this, 1);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // Two row types: a shop header for each group and one row for each goods item in that
        // group, with child counts taken from getChildCount.
        groupRecyclerAdapter = new GroupRecyclerAdapter<OrderShopBean, OrderShopViewHolder, OrderGoodsViewHolder>() {
            @Override
            protected OrderShopViewHolder onCreateOrderShopViewHolder(ViewGroup parent) {
                return new OrderShopViewHolder(layoutInflater.inflate(R.layout.rv_order_shop_item, parent, false));
            }

            @Override
            protected OrderGoodsViewHolder onCreateOrderGoodsViewHolder(ViewGroup parent) {
                return new OrderGoodsViewHolder(layoutInflater.inflate(R.layout.rv_order_goods_item, parent, false));
            }

            @Override
            protected void onBindOrderShopViewHolder(OrderShopViewHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindOrderGoodsViewHolder(OrderGoodsViewHolder holder, int groupPosition, int childPosition) {
                // Each child is read as OrderListGoodsBean, so a goods list holding any other type
                // throws ClassCastException here.
                holder.update(ShoppingCartOrderDetailActivity.this, getGroup(groupPosition).getGoods().get(childPosition));
            }

            @Override
            protected int getChildCount(OrderShopBean group) {
                return group.getGoods().size();
            }
        };
        // Header rows and goods rows get separate divider drawables through the decoration, which
        // reads the same adapter.
        GroupItemDecoration decoration = new GroupItemDecoration(groupRecyclerAdapter);
        decoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        decoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_white_header, null));
        rv.addItemDecoration(decoration);
        rv.setAdapter(groupRecyclerAdapter);
    }

    @Override
    public void initData() {

        // Millisecond timestamp as a decimal string, fixed for this screen's lifetime.
        requestNoStr = System.currentTimeMillis() + "";
        payType = 1;
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        //获取用户id
        userId = (String) sharedPreferencesHelper.get("user_id", "");
        // Unchecked cast of the serializable extra; it is null if the caller passed no
        // "order_parameter", and that same value reaches both the presenter and createOrder.
        shoppingCartGoodsList = (List<OrderParameterBean>) getIntent().getSerializableExtra("order_parameter");

        // The pay-amount static is filled by plain string concatenation, so 12.5 becomes "12.5"
        // and 10 becomes "10.0", while the three text views format the total through rmb_X.
        totalPrice = getIntent().getDoubleExtra("total_price", 0.0);
        //微信支付总金额
        WXPayEntryActivity.PAY_AMOUNT = totalPrice + "";
        tvGoodsTotalMoney.setText(getString(R.string.rmb_X, totalPrice));
        tvTruePrice.setText(getString(R.string.rmb_X, totalPrice));
        tvTotalPrice.setText(getString(R.string.rmb_X, totalPrice));
        //显示所点商品列表
        mPresenter.dealOrderListData(shoppingCartGoodsList);

        //尝试获取默认收货地址
        getDefaultAddress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after creation, while isToPay is still false, so the redirect
        // happens only after goToWXPay and a later return to this screen.
        if (isToPay) {
            Intent allOrderIntent = new Intent(this, AllOrderActivity.class);
            // Opens the order list with "position" 1; finish then removes this screen from the
            // back stack.
            allOrderIntent.putExtra("position", 1);
            startActivity(allOrderIntent);
            finish();
        }
    }

    /**
     * 获取默认收货地址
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
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The null check covers a dismiss that comes before any dialog was shown.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.ll_address, R.id.back, R.id.iv_wx_select_status, R.id.iv_zfb_select_status, R.id.bt_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            //选择向微信支付
            case R.id.iv_wx_select_status:
                // Each choice updates the static payType and swaps the select and unselect icons,
                // so exactly one option looks selected.
                payType = 1;
                ivWXSelectStatus.setImageDrawable(getResources().getDrawable(R.drawable.select));
                ivZFBSelectStatus.setImageDrawable(getResources().getDrawable(R.drawable.unselect));
                break;
            //选择向支付宝支付
            case R.id.iv_zfb_select_status:
                payType = 2;
                ivWXSelectStatus.setImageDrawable(getResources().getDrawable(R.drawable.unselect));
                ivZFBSelectStatus.setImageDrawable(getResources().getDrawable(R.drawable.select));
                break;
            //下单
            case R.id.bt_pay:
                // An address must be loaded first; otherwise only a prompt is shown.
                if (isHaveAddress)
                    createOrder(shoppingCartGoodsList);
                else
                    showToast("请选择收货地址");
                break;
            case R.id.ll_address:
                // The picker's chosen id comes back in onActivityResult under SELECT_ADDRESS_CODE.
                startActivityForResult(new Intent(this, ShippingAddressActivity.class), SELECT_ADDRESS_CODE);
                break;
        }
    }

    /**
     * 下单
     */
    private void createOrder(List<OrderParameterBean> shoppingCartGoodsList) {
        mPresenter.createOrderParameterToPay(shoppingCartGoodsList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //获取地址回调
        if (requestCode == SELECT_ADDRESS_CODE && resultCode == RESULT_OK && data != null) {
            // A missing extra falls back to 0; the presenter is then asked for the address with
            // that id.
            addressId = data.getIntExtra(ADDRESS_ID, 0);
            mPresenter.getAddress(addressId);
        }
    }

    /**
     * 获取到收货地址信息
     */
    @Override
    public void onQueryAddress(AddressBean addressBean) {
        // Reached both for the default address requested in initData and for a picked one; marking
        // an address present enables paying.
        isHaveAddress = true;
        clAddressDetail.setVisibility(View.VISIBLE);
        tvNoAddress.setVisibility(View.GONE);
        // Replaces any id from the picker with the id of the bean actually shown.
        addressId = addressBean.getId();
        tvConsignee.setText(addressBean.getName());
        tvPhone.setText(addressBean.getPhone());
        tvShippingAddress.setText(addressBean.getAddress());
    }


    /**
     * 显示所点商品列表
     *
     * @param orderShopBeans 商品列表
     */
    @Override
    public void dealDataCallBack(List<OrderShopBean> orderShopBeans) {
        // Replaces the whole list with the given shop groups.
        groupRecyclerAdapter.setData(orderShopBeans);
    }

    @Override
    public void onNoAddress() {
        //没有收货地址需要创建地址
        isHaveAddress = false;
        clAddressDetail.setVisibility(View.GONE);
        tvNoAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public String getRequestNoStr() {
        return requestNoStr;
    }


    @Override
    public void goToWXPay() {
        // Only records the state; the redirect waits for onResume.
        isToPay = true;
    }
}
