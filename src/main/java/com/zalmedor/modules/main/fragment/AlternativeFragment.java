/*
 * Shows the shopping cart as a pull-to-refresh list grouped by shop, keeps a running total of the
 * checked goods, and either deletes or checks out the checked entries. Making the tab visible or
 * pulling down calls srf.autoRefresh, whose listener asks the presenter for cart data. The
 * presenter answers through the AlternativeView callbacks, which load the adapter and then call
 * calculate. calculate rebuilds totalPrice, the checked counts, the comma-joined cart ids and
 * selectGoodsParameter from scratch, and submitEvent reads those fields, so every change to a
 * check or a specification has to be followed by calculate before submitting.
 */
package com.zalmedor.modules.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.GoodsDetailBean;
import com.zalmedor.entity.OrderParameterBean;
import com.zalmedor.entity.SpecificationBean;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.goods.activity.GoodsDetailActivity;
import com.zalmedor.modules.goods.activity.ShoppingCartOrderDetailActivity;
import com.zalmedor.modules.goods.mvp.presenter.AlternativePresenter;
import com.zalmedor.modules.goods.mvp.view.AlternativeView;
import com.zalmedor.modules.main.adapter.ShoppingCartAdapter;
import com.zalmedor.shoppingcart.cartbean.CartItemBean;
import com.zalmedor.shoppingcart.cartbean.GoodsBean;
import com.zalmedor.shoppingcart.cartbean.ICartItem;
import com.zalmedor.shoppingcart.cartbean.ShopBean;
import com.zalmedor.shoppingcart.listener.CartOnCheckChangeListener;
import com.zalmedor.shoppingcart.listener.OnClickParameterListener;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.GoodsSpecificationPop;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用描述   购物车页面
 */

public class AlternativeFragment extends BaseFragment<AlternativePresenter> implements AlternativeView {

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.bt_clearing)
    Button btClearing;
    @BindView(R.id.ll_load_data_status)
    LinearLayout llLoadDataStatus;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Decides whether the bottom button deletes or checks out; submitEvent branches on it.
     */
    private boolean isEditing;//是否处于编辑状态
    /**
     * Holds each checked cart id followed by a comma, for example "7,9,"; calculate rebuilds it
     * and submitEvent trims the last comma.
     */
    private StringBuffer selectCartIdsTemp;
    private WaitDialog waitDialog;
    /**
     * Read from shared preferences in initData and copied into each OrderParameterBean; both are
     * empty strings when the keys are absent.
     */
    private String userId, buyerNick;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private double totalPrice;//总购物车总价
    private int totalCheckedCount;//选择的总商品数量
    private int totalCount;//总商品数量

    public static final String TOTAL_PRICE = "total_price";//跳转至购买商品页面时的购物车总价
    public static final String ORDER_PARAMETER = "order_parameter";//跳转至购买商品页面时的当前购物车商品信息
    /**
     * calculate rebuilds this with one entry per checked goods item, in list order; it is passed
     * to the order activity as a Serializable extra.
     */
    private List<OrderParameterBean> selectGoodsParameter = new ArrayList<>();
    /**
     * Toggled by the select-all row and recomputed by calculate from the actual checks, so it can
     * flip back after a load or a change.
     */
    private boolean isSelectAll = false;
    /**
     * Latest specification popup; while it is showing, the shop and goods row clicks only dismiss
     * it.
     */
    private GoodsSpecificationPop pop;
    /**
     * Set before each refresh request so that only a load started by a refresh finishes the
     * refresh header.
     */
    private boolean isRefresh = true;

    @Override
    public AlternativePresenter createPresenter() {
        return new AlternativePresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alternative;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        shoppingCartAdapter = new ShoppingCartAdapter(activity);
        // A check change may carry the toggled item; a goods item is also sent to the presenter as
        // an edit with true, and the totals are recomputed in every case.
        shoppingCartAdapter.setOnCheckChangeListener(new CartOnCheckChangeListener(rv, shoppingCartAdapter) {
            @Override
            public void onCalculateChanged(ICartItem cartItemBean) {
                if (cartItemBean != null && cartItemBean instanceof GoodsBean) {
                    mPresenter.editShopCartInfo((GoodsBean) cartItemBean, true);
                }
                calculate();
            }
        });
        shoppingCartAdapter.setOnClickParameterListener(new OnClickParameterListener() {
            @Override
            public void onParameterSelect() {
            }
        });
        shoppingCartAdapter.setOnChildItemClickListener(new ShoppingCartAdapter.OnChildItemClickListener() {
            @Override
            public void onClickListener(GoodsBean goodsBean) {
                // A tap while the popup is open only closes it; the next tap opens the goods
                // detail page.
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                } else {
                    GoodsDetailActivity.start(activity, String.valueOf(goodsBean.getStoreId()), String.valueOf(goodsBean.getGoods_id()));
                }
            }
        });
        shoppingCartAdapter.setOnGroupItemClickListener(new ShoppingCartAdapter.OnGroupItemClickListener() {
            @Override
            public void onClickListener(ShopBean shopBean) {
                if (pop != null && pop.isShowing()) {
                    pop.dismiss();
                } else {
                    UIHelper.goShop(activity, shopBean.getShop_id(), shopBean.getShop_name());
                }
            }
        });
        shoppingCartAdapter.setOnParameterClickListener(new ShoppingCartAdapter.OnParameterClickListener() {
            @Override
            public void onClickListener(final GoodsBean goodsBean, int position) {
                showPop(goodsBean);
            }
        });
        rv.setAdapter(shoppingCartAdapter);
        initLoadDataView();
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);
        userId = (String) sharedPreferencesHelper.get("user_id", "");
        buyerNick = (String) sharedPreferencesHelper.get("nick_name", "");
    }

    /**
     * Reloads the cart each time the fragment becomes visible; getShoppingCartData does nothing
     * while srf is still unbound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getShoppingCartData();
        }
    }

    //请求购物车数据
    public void getShoppingCartData() {
        if (srf != null) {
            // autoRefresh shows the refresh header and fires the OnRefreshListener set in
            // initLoadDataView, which makes the presenter call.
            srf.autoRefresh();
        }
    }

    private void initLoadDataView() {
        // Only pull-down refresh is used; the cart is loaded in a single request with no paging.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                mPresenter.getShoppingCartData(false);
            }
        });
    }


    @OnClick({R.id.ll_select_all, R.id.tv_edit, R.id.bt_clearing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all://点击全选
                // The adapter applies the new state to every row; calculate later recomputes the
                // flag from the real check states.
                this.isSelectAll = !isSelectAll;
                shoppingCartAdapter.checkedAll(isSelectAll);
                break;
            case R.id.tv_edit://编辑按钮
                isEditing = !isEditing;
                // Edit mode only relabels the two buttons; submitEvent chooses delete or checkout
                // from isEditing.
                tvEdit.setText(getString(isEditing ? R.string.complete : R.string.edit));
                btClearing.setText(getString(isEditing ? R.string.delete : R.string.clearing));
                break;
            case R.id.bt_clearing://结算提交
                submitEvent();
                break;
        }
    }


    private void showPop(final GoodsBean goodsBean) {
        pop = new GoodsSpecificationPop(activity);
        if (goodsBean.getImage() != null) {
            pop.loadImage(goodsBean.getImage());
        }
        pop.setGoodsName(goodsBean.getGoods_name());
        // The goods item stores its specification list as a JSON string and its chosen index as a
        // string; with no specifications the popup only shows the item's current price.
        List<SpecificationBean> specificationBeanList = JsonUtil.JsonStr2List(goodsBean.getAllParameters(), SpecificationBean.class);
        if (specificationBeanList.size() != 0) {
            // checkParamsIndex must hold a decimal integer, since Integer.parseInt is applied to
            // it.
            pop.setSpecificationData(specificationBeanList, Integer.parseInt(goodsBean.getCheckParamsIndex()));
            pop.setSelectSpecificationPosition(Integer.parseInt(goodsBean.getCheckParamsIndex()));
        } else {
            pop.setPrice(goodsBean.getGoods_price() + "");
        }
        // Lowers the activity window alpha to 0.4 while the popup is up; the dismiss listener
        // restores it to 1.
        setActBackground(0.4f);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setActBackground(1f);
            }
        });
        pop.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies the chosen specification, price and index into the item,
                // redraws the list, sends the edit with false, recomputes the totals and closes
                // the popup.
                goodsBean.setGoods_parameter(pop.getCheckParams());
                // pop.getPrice must return a string that Double.parseDouble accepts.
                goodsBean.setGoods_price(Double.parseDouble(pop.getPrice()));
                goodsBean.setCheckParamsIndex(pop.getCheckParamsIndex() + "");
                shoppingCartAdapter.notifyDataSetChanged();
                mPresenter.editShopCartInfo(goodsBean, false);
                calculate();
                pop.dismiss();
            }
        });
        // Anchored at the bottom centre of the host activity's main_view, which must exist in that
        // activity's layout.
        pop.showAtLocation((View) getActivity().findViewById(R.id.main_view), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void setActBackground(float value) {
        // Sets the alpha of the whole activity window, where 1 is opaque; FLAG_DIM_BEHIND is added
        // on every call, including the restore to 1.
        WindowManager.LayoutParams lp = (activity).getWindow().getAttributes();
        lp.alpha = value;
        (activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        (activity).getWindow().setAttributes(lp);
    }

    /**
     * 设置全选选中状态
     */
    private void setSelectStatus(boolean isSelectAll) {
        if (isSelectAll) {
            ivSelectAll.setImageDrawable(activity.getResources().getDrawable(R.drawable.select));
        } else {
            ivSelectAll.setImageDrawable(activity.getResources().getDrawable(R.drawable.unselect));
        }
    }


    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused afterwards.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity, msg);
    }


    @Override
    public void getShoppingCartDataSuccess(List<CartItemBean> data) {
        // Each load resets select-all, and calculate then recomputes it from the checks in the
        // returned data.
        this.isSelectAll = false;
        setSelectStatus(false);
        this.data.clear();
        this.data = data;
        // finishRefresh runs only for a load that a refresh started, and clears the flag for the
        // next one.
        if (isRefresh) {
            isRefresh = false;
            srf.finishRefresh(true);
        }
        if (shoppingCartAdapter == null) {
            return;
        }
        shoppingCartAdapter.setData(data);
        calculate();
        // An empty cart hides the list and shows the status view instead.
        if (data.size() != 0) {
            llLoadDataStatus.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        } else {
            rv.setVisibility(View.GONE);
            llLoadDataStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getShoppingCartDataFail() {
        // If earlier data exists the list stays visible; the status view is shown in both cases.
        srf.finishRefresh(false);
        if (data.size() == 0) {
            rv.setVisibility(View.GONE);
        }
        llLoadDataStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void changeShopCartInfoSuccess() {
        // Paired with amendShopCartFail, which calls refreshOldData on the adapter instead of
        // cacheData.
        shoppingCartAdapter.cacheData();
    }

    @Override
    public void onGetGoodsDetailSuccess(GoodsDetailBean goodsDetail) {

    }

    @Override
    public void amendShopCartFail() {
        shoppingCartAdapter.refreshOldData();
    }

    /**
     * Reads the adapter list after mergeData. Example: checked goods priced 10.5 × 2 and 3 × 1
     * give totalPrice 24.0, totalCheckedCount 2, ids "7,9," and two OrderParameterBeans.
     */
    private void calculate() {
        shoppingCartAdapter.mergeData();
        selectGoodsParameter.clear();
        selectCartIdsTemp = new StringBuffer();
        totalCheckedCount = 0;
        totalCount = 0;
        totalPrice = 0;
        // Counts rows of other item types, such as shop rows, which are never priced.
        int notChildTotalCount = 0;
        if (shoppingCartAdapter.getData() != null) {
            for (ICartItem iCartItem : shoppingCartAdapter.getData()) {
                // item type 2 is a goods entry
                if (iCartItem.getItemType() == 2) {
                    totalCount++;
                    if (iCartItem.isChecked()) {
                        totalCheckedCount++;
                        // Each line total is unit price times quantity, summed over the checked
                        // goods only.
                        totalPrice += (((GoodsBean) iCartItem).getGoods_price() * ((GoodsBean) iCartItem).getGoods_amount());
                        selectCartIdsTemp.append(((GoodsBean) iCartItem).getCartId() + ",");
                        addSelectGoodsToList(((GoodsBean) iCartItem));
                    }
                } else {
                    notChildTotalCount++;
                }
            }
        }
        // The rmb_X format string receives the double total.
        tvTotalMoney.setText(getString(R.string.rmb_X, totalPrice));
        // With no goods rows, select-all stays false even though no row is unchecked.
        isSelectAll = totalCount != 0 && totalCheckedCount == totalCount;
        setSelectStatus(isSelectAll);
    }


    private List<CartItemBean> data = new ArrayList<>();

    private void addSelectGoodsToList(GoodsBean goodsBean) {
        OrderParameterBean orderParameterBean = new OrderParameterBean();
        orderParameterBean.setCheckParams(goodsBean.getGoods_parameter());
        orderParameterBean.setDistribution(goodsBean.getDistribution());
        orderParameterBean.setPrices(goodsBean.getGoods_price() + "");
        orderParameterBean.setImages(goodsBean.getImage());
        // Receives the running total at the moment this item is added; with checked items costing
        // 21 and then 3, the first bean gets "21.0" and the second "24.0".
        orderParameterBean.setTotalPay(totalPrice + "");
        orderParameterBean.setNum(goodsBean.getGoods_amount() + "");
        orderParameterBean.setItemId(goodsBean.getGoods_id());
        orderParameterBean.setItemTitle(goodsBean.getGoods_name());
        orderParameterBean.setStoreId(goodsBean.getStoreId());
        orderParameterBean.setPostType(goodsBean.getDistribution());
        orderParameterBean.setCheckParamsIndex(goodsBean.getCheckParamsIndex());
        orderParameterBean.setParams(goodsBean.getAllParameters());
        orderParameterBean.setStoreName(goodsBean.getStoreName());
        orderParameterBean.setStorePhone(goodsBean.getStorePhone());
        orderParameterBean.setCartsId(goodsBean.getCartId());
        orderParameterBean.setSourceType(1);//1代表该订单为购物车订单
        orderParameterBean.setBuyerNick(buyerNick);
        orderParameterBean.setUserId(userId);
        selectGoodsParameter.add(orderParameterBean);
    }


    private void submitEvent() {
        if (isEditing) {
            if (totalCheckedCount == 0) {
                showToast("请勾选你要删除的商品");
            } else {
                // Drops the trailing comma, so "7,9," becomes "7,9"; totalCheckedCount above zero
                // means at least one id was appended.
                String orderIds = selectCartIdsTemp.toString().substring(0, selectCartIdsTemp.length() - 1);
                mPresenter.deleteOrder(orderIds);
            }
        } else {
            if (totalCheckedCount == 0) {
                showToast("你还没有选择任何商品");
            } else {
                Intent intent = new Intent(activity, ShoppingCartOrderDetailActivity.class);
                // The order page receives the total as a double and the list of selected goods
                // beans.
                intent.putExtra(TOTAL_PRICE, totalPrice);
                intent.putExtra(ORDER_PARAMETER, (Serializable) selectGoodsParameter);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
