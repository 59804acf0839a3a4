/*
 * Shows a list of goods grouped by shop, where the user checks items, changes an item's
 * specification in a popup, and then either deletes the checked items or opens the order screen
 * with them. The presenter loads data at startup and on pull-to-refresh, and its success callback
 * hands the rows to the adapter and runs calculate. calculate rebuilds the checked count, total
 * price, comma-joined cart ids and order parameter list, and submitEvent reads all four. Checking
 * an item and confirming a specification each call calculate, so these values follow the adapter.
 * The manage button toggles isEditing, which decides whether the bottom button deletes or checks
 * out.
 */
package com.zalmedor.modules.goods.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.GoodsDetailBean
import com.zalmedor.entity.OrderParameterBean
import com.zalmedor.entity.SpecificationBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.goods.mvp.presenter.AlternativePresenter
import com.zalmedor.modules.goods.mvp.view.AlternativeView
import com.zalmedor.modules.main.adapter.ShoppingCartAdapter
import com.zalmedor.shoppingcart.cartbean.CartItemBean
import com.zalmedor.shoppingcart.cartbean.GoodsBean
import com.zalmedor.shoppingcart.cartbean.ICartItem
import com.zalmedor.shoppingcart.listener.CartOnCheckChangeListener
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.GoodsSpecificationPop
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_alternative.*

/**
 * @description: 备选清单
 */
class AlternativeActivity : BaseActivity<AlternativePresenter>(),AlternativeView{

    // Flipped by tv_menu; while true, bt_clearing deletes the checked items instead of opening the
    // order screen.
    private var isEditing = false

    // Mirrors whether every goods row is checked; calculate recomputes it from the rows, and the
    // select-all click flips it.
    private var isSelectAll = false

    // Intent extra keys that submitEvent uses when it opens the order screen.
    val TOTAL_PRICE = "total_price"

    val ORDER_PARAMETER ="order_parameter"

    //需要操作的商品的ID
    private var selectCartIdsTemp: StringBuffer? = null

    // Number of goods rows (itemType 2) counted by the last calculate, checked or not.
    private var totalCount: Int = 0

    /**
     * 勾选的数量
     */
    private var totalCheckedCount: Int = 0

    /**
     * 勾选商品的总价
     */
    private var totalPrice: Double = 0.toDouble()

    // Starts true, so the first load also closes the refresh header; the refresh listener sets it
    // again before each reload.
    private var isRefresh = true

    // Holds the most recent specification popup; tapping a row or pressing back while it shows
    // only dismisses it.
    private var pop: GoodsSpecificationPop? = null

    private val shoppingCartAdapter: ShoppingCartAdapter by lazy { ShoppingCartAdapter(activity) }

    // Its reference is replaced on each successful load; the previous list is cleared first.
    private var data: MutableList<CartItemBean> = arrayListOf()


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_alternative
    }

    override fun createPresenter(): AlternativePresenter {
        return AlternativePresenter(this)
    }

    override fun initData() {
        // First load passes true, while pull-to-refresh passes false.
        mPresenter.getShoppingCartData(true)
    }

    override fun initView() {

        tv_title.text = getString(R.string.alternative)
        tv_menu.visibility = View.VISIBLE
        tv_menu.text = getString(R.string.manage)

        initLoadDataView()

        rv.adapter = shoppingCartAdapter
        rv.layoutManager = LinearLayoutManager(this)

        // 点击操作
        shoppingCartAdapter.let { adapter ->

            adapter.setOnCheckChangeListener(object : CartOnCheckChangeListener(rv, shoppingCartAdapter) {
                // When a goods row's check changes, the change is sent to the presenter with true,
                // then the totals are rebuilt.
                override fun onCalculateChanged(cartItemBean: ICartItem?) {
                    cartItemBean?.let { item ->
                        if (item is GoodsBean) {
                            mPresenter.editShopCartInfo(item, true)
                        }
                    }
                    calculate()
                }
            })

            // Parameter clicks from this listener are ignored; the popup is opened through
            // setOnParameterClickListener below.
            adapter.setOnClickParameterListener { }


            // An open popup takes the tap: it is dismissed and the goods detail screen is not
            // opened.
            adapter.setOnChildItemClickListener { goodsBean ->
                pop?.let{
                    if (it.isShowing) {
                        it.dismiss()
                        return@setOnChildItemClickListener
                    }
                }
                GoodsDetailActivity.start(
                    activity,
                    goodsBean.storeId.toString(),
                    goodsBean.goods_id.toString()
                )
            }

            // Same rule for shop header rows: an open popup is closed instead of navigating to the
            // shop.
            adapter.setOnGroupItemClickListener { shopBean ->
                pop?.let{
                    if (it.isShowing) {
                        it.dismiss()
                        return@setOnGroupItemClickListener
                    }
                }
                UIHelper.goShop(
                    activity,
                    shopBean.shop_id,
                    shopBean.shop_name
                )
            }

            adapter.setOnParameterClickListener{ goodsBean, _ ->
                showPop(goodsBean)
            }
        }

        // One handler serves all four views, and the when block compares the receiver with each of
        // them.
        setOnClickListener(
            iv_back,
            tv_menu,
            llSelectAll,
            bt_clearing
        ){
            when(this){
                iv_back ->finish()
                tv_menu ->{
                    // Only the labels change; the checked rows and totals stay, so the same
                    // selection can be deleted or checked out.
                    isEditing = !isEditing
                    tv_menu.text = getString(if(isEditing) R.string.complete else R.string.edit )
                    bt_clearing.text = getString(if(isEditing)R.string.delete else R.string.clearing)
                }
                llSelectAll ->{
                    isSelectAll =!isSelectAll
                    shoppingCartAdapter.checkedAll(isSelectAll)
                }
                bt_clearing ->{
                    submitEvent()
                }
            }

        }
    }

    override fun getShoppingCartDataSuccess(cartItemBeans: MutableList<CartItemBean>) {
        // Select-all is reset before the new rows arrive; calculate below sets it again from them.
        isSelectAll = false
        setSelectStatus(false)
        data.clear()
        data = cartItemBeans
        if (isRefresh) {
            isRefresh = false
            srf.finishRefresh(true)
        }
        if (shoppingCartAdapter == null) {
            return
        }
        // The adapter gets the new list, then calculate rebuilds every total from it.
        shoppingCartAdapter.data = data
        calculate()

        //加载数据
        if (data.size != 0) {
            llLoadDataStatus.gone()
            rv.visible()
        } else {
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    override fun getShoppingCartDataFail() {
        srf.finishRefresh(false)
        // After a failed load, rows from an earlier load stay visible, but the status view is
        // shown in both cases.
        if (data.size == 0){
            rv.gone()
        }
        llLoadDataStatus.visible()
    }

    override fun changeShopCartInfoSuccess() {
        // A successful edit keeps the adapter's current state with cacheData; a failed one calls
        // refreshOldData instead.
        shoppingCartAdapter.cacheData()
    }

    override fun amendShopCartFail() {
        shoppingCartAdapter.refreshOldData()
    }

    override fun onGetGoodsDetailSuccess(result: GoodsDetailBean) {

    }

    private fun initLoadDataView() {
        srf.apply {
            // The list only refreshes; paging is off because each load returns the whole list.
            setEnableLoadMore(false)
            setEnableAutoLoadMore(false)
            setOnRefreshListener {
                isRefresh = true
                mPresenter.getShoppingCartData(false)
            }
        }
    }

    /**
     * 计算总金额
     */
    fun calculate() {
        // mergeData runs before counting, so the loop reads the merged rows.
        shoppingCartAdapter.mergeData()
        selectGoodsParameter.clear()
        // A new buffer on each run stops ids from an earlier run piling up.
        selectCartIdsTemp = StringBuffer()
        totalCheckedCount = 0
        totalCount = 0
        totalPrice = 0.0
        var notChildTotalCount = 0
        if (shoppingCartAdapter.data != null) {
            for (cartItemBean in shoppingCartAdapter.data) {
                //itemType == 2 为商品子项
                if (cartItemBean.itemType == 2) {
                    totalCount++
                    if (cartItemBean.isChecked) {
                        totalCheckedCount++

                        totalPrice += (cartItemBean as GoodsBean).goods_price * cartItemBean.goods_amount
                        // Each checked id is followed by a comma, e.g. ids 12 and 15 give
                        // "12,15,", and submitEvent removes the last comma.
                        selectCartIdsTemp!!.append(cartItemBean.cartId.toString() + ",")
                        // Runs after totalPrice is updated, so each entry's totalPay is the
                        // running sum so far: 10.0×2 then 5.0×1 give "20.0" then "25.0".
                        addSelectGoodsToList(cartItemBean)
                    }
                } else {
                    notChildTotalCount++
                }
            }
        }
        // Shows the price total summed over the checked goods rows.
        tvTotalMoney.text = getString(R.string.rmb_X,totalPrice)
        // The flag and icon follow the counts just computed.
        isSelectAll = totalCount != 0 && totalCheckedCount == totalCount
        setSelectStatus(isSelectAll)
    }

    /**
     * 更改选中状态的通用方法
     * @param isSelectAll
     */
    private fun setSelectStatus(isSelectAll:Boolean){
        if (isSelectAll){
            ivSelectAll.setImageDrawable(activity.resources.getDrawable(R.drawable.select))
        }else{
            ivSelectAll.setImageDrawable(activity.resources.getDrawable(R.drawable.unselect))
        }
    }

    //下单用户id
    private val userId:String by lazy {
        // Read once on first use, so changes to the stored value later are not seen by this
        // screen.
        SharedPreferencesHelper(this).get("user_id", "") as String
    }

    //买家昵称
    private val buyerNick by lazy {
        SharedPreferencesHelper(this).get("nick_name","") as String
    }
    // Rebuilt by calculate and sent whole to the order screen.
    private val selectGoodsParameter: ArrayList<OrderParameterBean> = ArrayList()
    /**
     * 装填订单信息数据
     * @param goodsBean
     */
    private fun addSelectGoodsToList(goodsBean: GoodsBean) {
        val orderParameterBean = OrderParameterBean()
        orderParameterBean.checkParams = goodsBean.goods_parameter
        orderParameterBean.distribution = goodsBean.distribution
        orderParameterBean.prices = goodsBean.goods_price.toString()
        orderParameterBean.images = goodsBean.image
        orderParameterBean.totalPay = totalPrice.toString()
        orderParameterBean.num = goodsBean.goods_amount.toString()
        orderParameterBean.itemId = goodsBean.goods_id
        orderParameterBean.itemTitle = goodsBean.goods_name
        orderParameterBean.storeId = goodsBean.storeId
        orderParameterBean.postType = goodsBean.distribution
        orderParameterBean.checkParamsIndex = goodsBean.checkParamsIndex
        orderParameterBean.params = goodsBean.allParameters
        orderParameterBean.storeName = goodsBean.storeName
        orderParameterBean.storePhone = goodsBean.storePhone
        orderParameterBean.cartsId = goodsBean.cartId
        orderParameterBean.sourceType = 1
        orderParameterBean.buyerNick = buyerNick
        orderParameterBean.userId = userId
        selectGoodsParameter.add(orderParameterBean)
    }

    /**
     * 显示规格选择弹窗
     */
    private fun showPop(goodsBean: GoodsBean){
        // A new popup is built on each call and replaces the previous reference.
        pop = GoodsSpecificationPop(activity)
        pop!!.let { pop ->
            goodsBean.image?.let { pop.loadImage(it) }
            pop.setGoodsName(goodsBean.goods_name)
            val specificationBeanList = JsonUtil.JsonStr2List(goodsBean.allParameters, SpecificationBean::class.java)
            // With specifications present, the stored checkParamsIndex preselects one, and it must
            // be non-null here; with none, the item's own price is shown.
            if (specificationBeanList.size != 0) {
                pop.setSpecificationData(specificationBeanList, goodsBean.checkParamsIndex!!.toInt())
                pop.setSelectSpecificationPosition(goodsBean.checkParamsIndex!!.toInt())

            } else {
                pop.price = goodsBean.goods_price.toString()
            }
            // The window is dimmed to 0.4 while the popup is open and set back to 1 on dismiss.
            setActBackground(0.4f)
            pop.setOnDismissListener {
                setActBackground(1f)
            }
            pop.setConfirmClickListener {
                // The choice is copied into the bean, then sent with false, and calculate is rerun
                // so the total uses the new price.
                goodsBean.goods_parameter = pop.checkParams
                goodsBean.goods_price = pop.price.toDouble()
                goodsBean.checkParamsIndex = pop.checkParamsIndex.toString()
                shoppingCartAdapter.notifyDataSetChanged()
                mPresenter.editShopCartInfo(goodsBean, false)
                calculate()
                pop.dismiss()
            }
            pop.showAtLocation(main_view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    /**
     * 提交事件
     */
    private fun submitEvent() {
        //管理
        if (isEditing) {
            //没有选中任何商品
            if (totalCheckedCount == 0) {
                showToast("请勾选你要删除的商品")
            } else {
                // The trailing comma left by calculate is removed before the ids are sent for
                // deletion.
                val substring = selectCartIdsTemp.toString().substring(0, selectCartIdsTemp!!.length - 1)
                mPresenter.deleteOrder(substring)
            }
        } else {
            // Checkout needs at least one checked row; the count comes from the last calculate.
            if (totalCheckedCount == 0) {
                showToast("你还没有选择任何商品")
            } else {
                val intent = Intent(activity, ShoppingCartOrderDetailActivity::class.java)
                intent.putExtra(TOTAL_PRICE, totalPrice)
                intent.putExtra(ORDER_PARAMETER, selectGoodsParameter)
                startActivity(intent)
            }
        }
    }

    /**
     * 设置页面背景的阴影效果
     * @param alpha
     */
    private fun setActBackground(alpha: Float) { //后面数字为0.0~1.0,越大越亮,越小越暗
        // Alpha ranges from 0.0 to 1.0, and it applies to the whole activity window, not just the
        // list.
        val lp = activity.window.attributes
        lp.alpha = alpha //0.0~1.0
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        activity.window.attributes = lp
    }

    override fun showLoadingDialog() {
        // The check stops a second show call while the dialog is already visible.
        if (!loadingView.isShowing){
            loadingView.showDialog("请稍后...")
        }
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing){
            loadingView.dismiss()
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this,msg)
    }

    // Created lazily on first use and then reused for every later show and dismiss.
    private val loadingView:WaitDialog by lazy {
        WaitDialog(this)
    }

    override fun onBackPressed() {
        // Back closes an open popup first; with no popup, or once it is hidden, the normal back
        // action runs.
        pop?.let { if (it.isShowing) it.dismiss() else super.onBackPressed() } ?: super.onBackPressed()

    }

}
