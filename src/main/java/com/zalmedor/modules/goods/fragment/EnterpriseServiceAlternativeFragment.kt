/*
 * Shows a shopping cart grouped by store, plus a second list of rows the view model reports as
 * invalid, and reports the selection state and the checked total to a host through OnViewCallback.
 * Both lists arrive through view model LiveData. The observer stores the main list in
 * enterpriseServiceAlternativeList, which the checkbox handler, selectAll, calculatePrice,
 * createOrder and deleteCarts read and change in place. Each edit, delete or pull-to-refresh first
 * pushes unchecked and "0" to the host and then reloads the cart. Rows with subItemType 1 act as
 * store rows, and rows with subItemType 2 are goods carrying num and prices.
 */
package com.zalmedor.modules.goods.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.databinding.FragmentEnterpriseServiceAlternativeBinding
import com.zalmedor.entity.EnterpriseServiceAlternativeBean
import com.zalmedor.entity.OrderParameterBean
import com.zalmedor.entity.SpecificationBean
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.goods.activity.GoodsDetailActivity
import com.zalmedor.modules.goods.activity.ShoppingCartOrderDetailActivity
import com.zalmedor.modules.goods.adapter.EnterpriseServiceAlternativeAdapter
import com.zalmedor.modules.goods.viewmodel.EnterpriseServiceAlternativeViewModel
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.GoodsSpecificationPop
import java.io.Serializable

/**
 * binding and viewModel used throughout come from the generic BaseFragment, typed by the binding
 * and view model given here.
 */
class EnterpriseServiceAlternativeFragment :
    BaseFragment<FragmentEnterpriseServiceAlternativeBinding, EnterpriseServiceAlternativeViewModel>() {

    override fun initParam() {

    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_enterprise_service_alternative
    }

    /**
     * Adapter for the main cart list, created in initView; the invalid list gets its own adapter
     * in initViewObservable.
     */
    private var contentAdapter: EnterpriseServiceAlternativeAdapter? = null

    /**
     * Popup last built by showPop; the item and shop click handlers check it, so a tap while it is
     * showing only dismisses it.
     */
    private var pop: GoodsSpecificationPop? = null

    //列表数据
    private var enterpriseServiceAlternativeList: List<EnterpriseServiceAlternativeBean>? = null

    private var onViewCallback: OnViewCallback? = null

    /**
     * onChecked tells the host whether every row is checked; onPrice passes either the string from
     * calculatePrice or the literal "0".
     */
    interface OnViewCallback {
        fun onChecked(isChecked: Boolean)
        fun onPrice(price: String)
    }

    fun setOnViewCallback(onViewCallback: OnViewCallback) {
        this.onViewCallback = onViewCallback
    }

    override fun initView() {
        // Only pull-to-refresh is used, since the whole cart comes back in one request.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            // Clear the host's select-all state and total before reloading, because the reloaded
            // list replaces the one they were computed from.
            onViewCallback?.onChecked(false)
            onViewCallback?.onPrice("0")
            viewModel.getOperateShoppingCart()
        }

        contentAdapter = EnterpriseServiceAlternativeAdapter(context!!)
        binding.rv.adapter = contentAdapter
        binding.rv.layoutManager = LinearLayoutManager(context!!)
        contentAdapter?.setOnItemClickListener(object : EnterpriseServiceAlternativeAdapter.OnItemClickListener {
            override fun onItemClick(data: EnterpriseServiceAlternativeBean) {
                // While the specification popup is open, the first tap closes it instead of
                // opening the goods page.
                if (pop != null && pop!!.isShowing) {
                    pop!!.dismiss()
                    return
                }
                GoodsDetailActivity.start(
                    activity,
                    data.storeId.toString(),
                    data.itemId.toString()
                )
            }

            override fun onShopClick(data: EnterpriseServiceAlternativeBean) {
                if (pop != null && pop!!.isShowing) {
                    pop!!.dismiss()
                    return
                }
                // storeId is force-unwrapped here, so a row without a store id throws.
                UIHelper.goShop(activity, data.storeId!!, data.storeName)
            }

            override fun onParameter(data: EnterpriseServiceAlternativeBean) {
                showPop(data)
            }

            override fun onIncrease(
                data: EnterpriseServiceAlternativeBean,
                id: String,
                itemId: String,
                num: String
            ) {
                // Quantity change request; the adapter supplies the new num, and the
                // editShopCartInfoLiveData observer reloads the cart after the response.
                val collectAdd = HashMap<String, String>()
                collectAdd["id"] = id
                collectAdd["itemId"] = itemId
                collectAdd["num"] = num
                collectAdd["userId"] = SharedPreferencesHelper(activity).get("user_id", "").toString()
                viewModel.editShopCartInfo(collectAdd)
            }

            override fun onReduce(
                data: EnterpriseServiceAlternativeBean,
                id: String,
                itemId: String,
                num: String
            ) {
                val collectAdd = HashMap<String, String>()
                collectAdd["id"] = id
                collectAdd["itemId"] = itemId
                collectAdd["num"] = num
                collectAdd["userId"] = SharedPreferencesHelper(activity).get("user_id", "").toString()
                viewModel.editShopCartInfo(collectAdd)
            }

            override fun onDelete(data: EnterpriseServiceAlternativeBean) {

            }

            override fun onCheckItem(
                data: EnterpriseServiceAlternativeBean,
                isChecked: Boolean,
                position: Int
            ) {
                // Flags change and the list is rebound only when RecyclerView is idle and not
                // laying out; otherwise the flags stay as they were, but the host callbacks below
                // still fire.
                if (binding.rv.scrollState == RecyclerView.SCROLL_STATE_IDLE && !binding.rv.isComputingLayout) {
                    when (data.subItemType) {
                        // Store row: every row with the same storeId, the store row and its goods
                        // alike, takes the new state.
                        1 -> {//处理店铺下所有数据
                            enterpriseServiceAlternativeList?.forEach {
                                if (it.storeId == data.storeId) {
                                    it.isCheck = isChecked
                                }
                            }
                        }
                        2 -> {
                            //处理单选
                            val item = enterpriseServiceAlternativeList?.get(position)
                            // position is used as an index into the stored list, so it must match
                            // the adapter's row order.
                            item!!.isCheck = isChecked
                            //查询该店铺下所有选中的子条目
                            val checkGoodsList = enterpriseServiceAlternativeList?.filter {
                                // Counts the store's goods that now match the new state. Example:
                                // three goods all checked, one unchecked gives 1 against 3, so the
                                // else branch clears the store row; checking the last unchecked
                                // one gives 3 against 3 and checks it.
                                it.subItemType == 2 && it.storeId == data.storeId && it.isCheck == isChecked
                            }
                            //查询该店铺下所有子条目
                            val goodsList = enterpriseServiceAlternativeList?.filter {
                                it.subItemType == 2 && it.storeId == data.storeId
                            }
                            //选中所有数量
                            val checkGoodsCount = checkGoodsList?.size
                            //所有子条目数量
                            val goodsCount = goodsList?.size
                            //判断该店铺下是否被全选
                            if (checkGoodsCount == goodsCount) {
                                enterpriseServiceAlternativeList?.forEach {
                                    if (it.subItemType == 1 && it.storeId == data.storeId) {
                                        it.isCheck = isChecked
                                    }
                                }
                            } else {
                                enterpriseServiceAlternativeList?.forEach {
                                    if (it.subItemType == 1 && it.storeId == data.storeId) {
                                        it.isCheck = false
                                    }
                                }
                            }
                        }
                    }
                    // Rebind so both the changed goods row and its store row redraw.
                    contentAdapter?.setData(enterpriseServiceAlternativeList!!)
                }
                // Select-all is true only when every row, store rows included, is checked; an
                // empty or null list gives false. Example: one store row and two goods, all
                // checked, gives 3 == 3.
                onViewCallback?.onChecked(!(enterpriseServiceAlternativeList.isNullOrEmpty()) && enterpriseServiceAlternativeList?.filter { it.isCheck == true }?.size == enterpriseServiceAlternativeList?.size)
                onViewCallback?.onPrice(calculatePrice())
            }
        })
    }

    override fun initData() {
        // First load; the result arrives in getOperateShoppingCartLiveData.
        viewModel.getOperateShoppingCart()
    }

    override fun initViewObservable() {
        // Stop the refresh spinner and replace the stored list, so later selection work runs on
        // this data.
        viewModel.getOperateShoppingCartLiveData.observe(this, {
            binding.srf.finishRefresh()
            enterpriseServiceAlternativeList = it
            contentAdapter?.setData(it)
        })
        viewModel.invalidListShoppingCartLiveData.observe(this, {
            // Hide the invalid section when that list is null or empty.
            binding.llOffline.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A new adapter is built on every emission; only onDelete does anything for these
            // rows.
            binding.rvOffline.adapter =
                EnterpriseServiceAlternativeAdapter(context!!)
                    .setOnItemClickListener(object :
                        EnterpriseServiceAlternativeAdapter.OnItemClickListener {
                        override fun onItemClick(data: EnterpriseServiceAlternativeBean) {

                        }

                        override fun onShopClick(data: EnterpriseServiceAlternativeBean) {

                        }

                        override fun onParameter(data: EnterpriseServiceAlternativeBean) {

                        }

                        override fun onIncrease(
                            data: EnterpriseServiceAlternativeBean,
                            id: String,
                            itemId: String,
                            num: String
                        ) {

                        }

                        override fun onReduce(
                            data: EnterpriseServiceAlternativeBean,
                            id: String,
                            itemId: String,
                            num: String
                        ) {

                        }

                        override fun onCheckItem(
                            data: EnterpriseServiceAlternativeBean,
                            isChecked: Boolean,
                            position: Int
                        ) {

                        }

                        override fun onDelete(data: EnterpriseServiceAlternativeBean) {
                            // Deletes the single invalid row; deleteOrderLiveData then triggers a
                            // reload.
                            viewModel.deleteOrder(data.id.toString())
                        }
                    })
            binding.rvOffline.layoutManager = LinearLayoutManager(context!!)
            // Cast back to the concrete adapter so the rows can be passed in.
            val adapter = (binding.rvOffline.adapter as EnterpriseServiceAlternativeAdapter)
            adapter.setData(it)
        })

        // After any edit, reset the host and reload so totals match the server's quantities and
        // prices.
        viewModel.editShopCartInfoLiveData.observe(this, {
            onViewCallback?.onChecked(false)
            onViewCallback?.onPrice("0")
            viewModel.getOperateShoppingCart()
        })

        //删除购物车
        viewModel.deleteOrderLiveData.observe(this, {
            onViewCallback?.onChecked(false)
            onViewCallback?.onPrice("0")
            viewModel.getOperateShoppingCart()
        })
    }

    //全选
    fun selectAll(isChecked: Boolean) {
        // With no loaded list, nothing changes and the host is not notified.
        if (enterpriseServiceAlternativeList != null) {
            enterpriseServiceAlternativeList?.forEach {
                it.isCheck = isChecked
            }
            contentAdapter?.setData(enterpriseServiceAlternativeList!!)
            // Unchecking sends the literal "0", whereas calculatePrice would return "0.0".
            if (isChecked) {
                onViewCallback?.onPrice(calculatePrice())
            } else {
                onViewCallback?.onPrice("0")
            }
        }

    }

    /**
     * Recomputes and pushes both host values from the current flags without changing any row.
     */
    fun getCheckedPrice() {
        onViewCallback?.onChecked(!(enterpriseServiceAlternativeList.isNullOrEmpty()) && enterpriseServiceAlternativeList?.filter { it.isCheck == true }?.size == enterpriseServiceAlternativeList?.size)
        onViewCallback?.onPrice(calculatePrice())
    }

    //下单
    fun createOrder() {
        val checkGoodsList = ArrayList<OrderParameterBean>()
        // Only checked goods rows (subItemType 2) become order lines; store rows are skipped.
        enterpriseServiceAlternativeList?.forEach {
            when (it.subItemType) {
                2 -> {
                    // isCheck, num, prices, distribution and storeId are force-unwrapped, so a
                    // checked row missing any of them throws.
                    if (it.isCheck!!) {
                        val orderParameter = OrderParameterBean()
                        orderParameter.checkParams = it.checkParams
                        orderParameter.distribution = it.distribution!!
                        orderParameter.prices = it.prices.toString()
                        orderParameter.images = it.images
                        // Line total is quantity times unit price, e.g. num 3 and prices 12.5 give
                        // "37.5".
                        orderParameter.totalPay = (it.num!!.toDouble() * it.prices!!.toDouble()).toString()
                        orderParameter.num = it.num?.toString()
                        orderParameter.itemId = it.itemId?.toString()
                        orderParameter.itemTitle = it.itemTitle
                        orderParameter.storeId = it.storeId!!
                        orderParameter.postType = it.distribution!!
                        orderParameter.checkParamsIndex = it.checkParamsIndex?.toString()
                        orderParameter.params = it.params
                        orderParameter.storeName = it.storeName
                        orderParameter.storePhone = it.storePhone
                        orderParameter.cartsId = it.id?.toString()
                        orderParameter.sourceType = 1
                        // Buyer nick and user id are read from shared preferences for each line,
                        // with empty text as the fallback.
                        orderParameter.buyerNick =  SharedPreferencesHelper(activity).get("nick_name", "").toString()
                        orderParameter.userId =  SharedPreferencesHelper(activity).get("user_id", "").toString()
                        orderParameter.orderType =  1
                        checkGoodsList.add(orderParameter)
                    }
                }
            }
        }

        // Nothing checked: show a toast and stay on this screen.
        if (checkGoodsList.isEmpty()) {
            ToastUtil.showToast(context, "未选择商品")
        } else {
            val intent = Intent(activity, ShoppingCartOrderDetailActivity::class.java)                  //进入到确认提交订单界面
            // The grand total is the calculatePrice string parsed back to a Double.
            intent.putExtra("total_price", calculatePrice().toDouble())
            // The ArrayList is passed as Serializable so the whole list travels in one extra.
            intent.putExtra("order_parameter", checkGoodsList as Serializable)
            startActivity(intent)
        }

    }

    //删除购物车
    fun deleteCarts() {
        // Collects the cart ids of checked goods rows as comma-joined text.
        val cardIds = StringBuilder()
        enterpriseServiceAlternativeList?.forEach {
            when (it.subItemType) {
                2 -> {
                    if (it.isCheck!!) {
                        cardIds.append(it.id.toString() + ",")
                    }
                }
            }
        }

        if (cardIds.toString().isEmpty()) {
            ToastUtil.showToast(context, "未选择商品")
        } else {
            // The trailing comma is stripped, e.g. "12,15," becomes "12,15" for one delete
            // request.
            viewModel.deleteOrder(cardIds.toString().trim(','))
        }
    }

    /**
     * 计算款项合计
     */
    fun calculatePrice(): String {
        // Sums num times prices over checked goods rows only; store rows add nothing.
        var price = 0.0
        enterpriseServiceAlternativeList?.forEach {
            when (it.subItemType) {
                2 -> {
                    if (it.isCheck!!) {
                        price += it.num!!.toDouble() * it.prices!!.toDouble()
                    }
                }
            }
        }
        // Double.toString gives "0.0" when nothing is checked, and e.g. "19.0" for two items at
        // 9.5.
        return price.toString()
    }

    private fun showPop(bean: EnterpriseServiceAlternativeBean) {
        // A new popup replaces the field each time, so the earlier click checks see the latest
        // one.
        pop = GoodsSpecificationPop(activity)
        if (bean.images != null) {                                   //商品主图
            pop!!.loadImage(bean.images!!)
        }
        pop!!.setGoodsName(bean.itemTitle)                              //标题
        // params holds JSON that is parsed into the specification options; checkParamsIndex must
        // be text that parses as an Int.
        val specificationDataList = JsonUtil.JsonStr2List(bean.params, SpecificationBean::class.java)
        if (specificationDataList.size != 0) {
            //设置规格选择数据
            pop!!.setSpecificationData(specificationDataList, bean.checkParamsIndex.toString().toInt())
            pop!!.setSelectSpecificationPosition(bean.checkParamsIndex.toString().toInt())
        } else {
            // Without specification options, the popup shows the row's stored price.
            pop!!.setPrice(bean.prices.toString())
        }
        // Dim the activity window while the popup is open; the dismiss listener restores it.
        setActBackground(0.4f)
        pop!!.setConfirmClickListener {
            //确认修改
            val collectAdd = HashMap<String, String>()
            collectAdd["id"] = bean.id.toString()
            collectAdd["itemId"] = bean.itemId.toString()
            collectAdd["num"] = bean.num.toString()
            collectAdd["userId"] =  SharedPreferencesHelper(activity).get("user_id", "").toString()
            collectAdd["prices"] = pop!!.price.toDouble().toString()
            collectAdd["checkParams"] = pop!!.checkParams.toString()
            collectAdd["checkParamsIndex"] = pop!!.checkParamsIndex.toString()

            // The response triggers editShopCartInfoLiveData, which resets the host and reloads
            // the list with the new specification.
            viewModel.editShopCartInfo(collectAdd)
            pop!!.dismiss()
        }
        // Restore full window opacity however the popup closes.
        pop!!.setOnDismissListener { setActBackground(1f) }

        pop!!.showAtLocation(
            binding.mainView,
            Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
            0,
            0
        )
    }

    /**
     * Sets the activity window's alpha, 0.4 while the popup shows and 1 to restore, and adds the
     * dim-behind flag.
     */
    private fun setActBackground(bgAlpha: Float) {
        // A fragment without an activity has no window to change.
        if (activity == null) return
        val lp: WindowManager.LayoutParams? = activity!!.window.attributes
        if (lp != null) {
            lp.alpha = bgAlpha
        }
        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val window: Window = activity!!.window
        // Assigning the attributes back applies the changed alpha to the window.
        window.attributes = lp
    }
}
