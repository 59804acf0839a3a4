/*
 * Shows the shopping cart as a refreshable list of store rows and their goods rows, plus a second
 * list of invalid entries that can only be deleted. The view model's cart LiveData fills
 * onlineShopAlternativeList, and every selection, price, order and delete method reads that one
 * list. Checking a row mutates isCheck on those beans and hands the same list back to the adapter.
 * After each change the host is told through OnViewCallback whether every row is checked and what
 * the selected total is. Any delete ends in a reload that also resets the host's checkbox and
 * price.
 */
package com.zalmedor.modules.goods.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.databinding.FragmentOnlineShopAlternativeBinding
import com.zalmedor.entity.OnlineShopAlternativeBean
import com.zalmedor.entity.OrderParameterBean
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.goods.activity.GoodsDetailActivity
import com.zalmedor.modules.goods.activity.ShoppingCartOrderDetailActivity
import com.zalmedor.modules.goods.adapter.OnlineShopAlternativeAdapter
import com.zalmedor.modules.goods.viewmodel.OnlineShopAlternativeViewModel
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil

import java.io.Serializable

class OnlineShopAlternativeFragment : BaseFragment<FragmentOnlineShopAlternativeBinding, OnlineShopAlternativeViewModel>() {
    private var contentAdapter: OnlineShopAlternativeAdapter? = null
    /**
     * Set by the host; every call goes through a safe call, so events raised before
     * setOnViewCallback are silently dropped.
     */
    private var onViewCallback: OnViewCallback? = null
    /**
     * Null until the first cart load arrives; holds store rows (subItemType 1) and goods rows (2)
     * in display order, so a position from the adapter indexes straight into it.
     */
    private var onlineShopAlternativeList: List<OnlineShopAlternativeBean>? = null

    fun setOnViewCallback(onViewCallback: OnViewCallback) {
        this.onViewCallback = onViewCallback
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_online_shop_alternative
    }

    override fun initParam() {}
    override fun initView() {
        binding.srf.setEnableLoadMore(false)
        // The reload replaces the list, so the host's select-all and total are cleared first
        // rather than left describing the old selection.
        binding.srf.setOnRefreshListener {
            onViewCallback?.onChecked(false)
            onViewCallback?.onPrice("0")
            viewModel.getOperateShoppingCart()
        }
        contentAdapter = OnlineShopAlternativeAdapter(context!!)
        binding.rv.setAdapter(contentAdapter)
        binding.rv.setLayoutManager(LinearLayoutManager(context!!))
        contentAdapter?.setOnItemClickListener(object : OnlineShopAlternativeAdapter.OnItemClickListener {
            override fun onItemClick(data: OnlineShopAlternativeBean) {
                GoodsDetailActivity.start(activity, data.storeId.toString(), data.itemId.toString())
            }

            override fun onShopClick(data: OnlineShopAlternativeBean) {
                UIHelper.goShop(activity, data.storeId!!, data.storeName)
            }

            override fun onCheckItem(data: OnlineShopAlternativeBean, isChecked: Boolean, position: Int) {
                // While the list is scrolling or laying out, the beans and adapter are left
                // untouched, but the host callbacks below still fire with the current state.
                if (binding.rv.scrollState == RecyclerView.SCROLL_STATE_IDLE && !binding.rv.isComputingLayout) {
                    // 1 is a store row, 2 is a goods row of that store
                    when (data.subItemType) {
                        // A store row sets every row with the same storeId to its new state,
                        // including itself and all of its goods.
                        1 -> onlineShopAlternativeList?.forEach {
                            if (it.storeId == data.storeId) {
                                it.isCheck = isChecked
                            }
                        }
                        2 -> {
                            val bean = onlineShopAlternativeList!![position]
                            bean.isCheck = isChecked
                            // Example: a store has goods A and B and only B is checked; checking A
                            // gives 2 matching rows out of 2, so the store row becomes checked.
                            // Unchecking A then gives 1 unchecked row out of 2, so the store row
                            // is cleared.
                            val checkGoodsList: List<OnlineShopAlternativeBean>? = onlineShopAlternativeList?.filter {
                                it.subItemType == 2 && it.storeId == data.storeId && it.isCheck == isChecked
                            }
                            val goodsList: List<OnlineShopAlternativeBean>? = onlineShopAlternativeList?.filter {
                                it.subItemType == 2 && it.storeId == data.storeId
                            }
                            // The store row follows its goods only when all of them share the new state
                            if (checkGoodsList?.size == goodsList?.size) {
                                onlineShopAlternativeList?.forEach {
                                    if (it.subItemType == 1 && it.storeId == data.storeId) {
                                        it.isCheck = isChecked
                                    }
                                }
                            } else {
                                onlineShopAlternativeList?.forEach {
                                    if (it.subItemType == 1 && it.storeId == data.storeId) {
                                        it.isCheck = false
                                    }
                                }
                            }
                        }
                    }
                    contentAdapter?.setData(onlineShopAlternativeList!!)
                }
                // True only when the list is non-empty and every row, store rows included, is
                // checked; a null or empty list reports false.
                onViewCallback?.onChecked(!onlineShopAlternativeList.isNullOrEmpty() && onlineShopAlternativeList?.filter { it.isCheck == true }?.size == onlineShopAlternativeList?.size)
                onViewCallback?.onPrice(calculatePrice())
            }

            override fun onDelete(data: OnlineShopAlternativeBean) {}
        })
    }

    override fun initData() {
        viewModel.getOperateShoppingCart()
    }

    override fun initViewObservable() {
        viewModel.getOperateShoppingCartLiveData.observe(this) { list ->
            binding.srf.finishRefresh()
            // Keeps the same list instance that the adapter shows, so later isCheck edits act on
            // the displayed beans.
            onlineShopAlternativeList = list
            contentAdapter?.setData(list)
        }

        viewModel.invalidListShoppingCartLiveData.observe(this) { list ->
            binding.llOffline.visibility = if (!list.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Each emission builds a fresh adapter for the invalid rows; only delete is wired, and
            // clicks and checks do nothing there.
            binding.rvOffline.setAdapter(OnlineShopAlternativeAdapter(context!!).setOnItemClickListener(object : OnlineShopAlternativeAdapter.OnItemClickListener {
                override fun onItemClick(data: OnlineShopAlternativeBean) {}

                override fun onShopClick(data: OnlineShopAlternativeBean) {}

                override fun onCheckItem(data: OnlineShopAlternativeBean, isChecked: Boolean, position: Int) {}

                override fun onDelete(data: OnlineShopAlternativeBean) {
                    viewModel.deleteOrder(data.id.toString())
                }
            }))
            binding.rvOffline.setLayoutManager(LinearLayoutManager(context!!))
            (binding.rvOffline.adapter as OnlineShopAlternativeAdapter).setData(list)
        }

        // After a delete succeeds, the selection is reset and the cart is fetched again, which
        // also re-emits the invalid list.
        viewModel.deleteOrderLiveData.observe(this) {
            onViewCallback?.onChecked(false)
            onViewCallback?.onPrice("0")
            viewModel.getOperateShoppingCart()
        }
    }

    /**
     * Does nothing before the first load. Unchecking reports "0" directly instead of summing.
     */
    fun selectAll(isChecked: Boolean) {
        if (onlineShopAlternativeList != null) {
            onlineShopAlternativeList?.forEach { it.isCheck = isChecked }
            contentAdapter?.setData(onlineShopAlternativeList!!)
            if (isChecked) {
                onViewCallback?.onPrice(calculatePrice())
            } else {
                onViewCallback?.onPrice("0")
            }
        }
    }

    fun getCheckedPrice() {
        onViewCallback?.onChecked(!onlineShopAlternativeList.isNullOrEmpty() && onlineShopAlternativeList?.filter { it.isCheck == true }?.size == onlineShopAlternativeList?.size)
        onViewCallback?.onPrice(calculatePrice())
    }

    /**
     * Creates one order parameter per checked goods row, each with quantity "1". Store rows only
     * group their goods and are skipped.
     */
    fun createOrder() {
        val selectGoodsParameter = ArrayList<OrderParameterBean>()
        val it = onlineShopAlternativeList?.iterator()
        while (it?.hasNext() == true) {
            val onlineShopAlternativeBean = it.next()
            if (onlineShopAlternativeBean.subItemType != 2) {
                continue
            }
            if (onlineShopAlternativeBean.isCheck!!) {
                val orderParameterBean = OrderParameterBean()
                orderParameterBean.checkParams = onlineShopAlternativeBean.businessType.toString() + "/" + onlineShopAlternativeBean.platformName
                orderParameterBean.distribution = 0
                orderParameterBean.prices = onlineShopAlternativeBean.itemPrice.toString()
                orderParameterBean.images = "http://image.shop.example/android_icon_online_shop_transaction_202107141648.png"
                // Every entry carries the total of the whole selection, not only its own price.
                orderParameterBean.totalPay = calculatePrice()
                orderParameterBean.num = "1"
                orderParameterBean.itemId = onlineShopAlternativeBean.itemId?.toString()
                orderParameterBean.itemTitle = onlineShopAlternativeBean.itemTitle
                orderParameterBean.storeId = onlineShopAlternativeBean.storeId!!
                orderParameterBean.postType = 0
                orderParameterBean.checkParamsIndex = "0"
                orderParameterBean.params = ""
                orderParameterBean.storeName = onlineShopAlternativeBean.storeName
                orderParameterBean.storePhone = onlineShopAlternativeBean.storePhone
                orderParameterBean.cartsId = onlineShopAlternativeBean.id?.toString()
                orderParameterBean.sourceType = 1
                orderParameterBean.buyerNick = SharedPreferencesHelper(activity).get("nick_name", "").toString()
                orderParameterBean.userId = SharedPreferencesHelper(activity).get("user_id", "").toString()
                orderParameterBean.orderType = 2
                selectGoodsParameter.add(orderParameterBean)
            }
        }
        if (selectGoodsParameter.isEmpty()) {
            ToastUtil.showToast(context, "未选择商品")
        } else {
            val intent = Intent(activity, ShoppingCartOrderDetailActivity::class.java)
            // The total goes over as a double parsed from calculatePrice's string, and the list
            // goes over as a Serializable extra.
            intent.putExtra("total_price", calculatePrice().toDouble())
            intent.putExtra("order_parameter", selectGoodsParameter as Serializable?)
            startActivity(intent)
        }
    }

    /**
     * Collects the ids of the checked goods rows, for example 5 and 9, as "5,9,". Trimming the
     * commas sends "5,9" in one delete request.
     */
    fun deleteCarts() {
        val cardIds = StringBuilder()
        val iterator = onlineShopAlternativeList?.iterator()
        while (iterator?.hasNext() == true) {
            val onlineShopAlternativeBean = iterator.next()
            if (onlineShopAlternativeBean.subItemType != 2) {
                continue
            }
            if (onlineShopAlternativeBean.isCheck!!) {
                cardIds.append(onlineShopAlternativeBean.id.toString() + ",")
            }
        }
        if (cardIds.toString().isEmpty()) {
            ToastUtil.showToast(context, "未选择商品")
        } else {
            viewModel.deleteOrder(cardIds.toString().trim(','))
        }
    }

    /**
     * Sums itemPrice over the checked goods rows only and returns Double.toString, for example
     * 12.5 + 7.5 gives "20.0". A null or empty list gives "0.0".
     */
    fun calculatePrice(): String {
        var price = 0.0
        val iterator = onlineShopAlternativeList?.iterator()
        while (iterator?.hasNext() == true) {
            val onlineShopAlternativeBean = iterator.next()
            if (onlineShopAlternativeBean.subItemType != 2) {
                continue
            }
            if (onlineShopAlternativeBean.isCheck!!) {
                price += onlineShopAlternativeBean.itemPrice!!
            }
        }
        return price.toString()
    }

    /**
     * Implemented by the host to mirror the select-all state and to show the selected total, which
     * arrives as a string.
     */
    interface OnViewCallback {
        fun onChecked(isChecked: Boolean)
        fun onPrice(price: String)
    }
}
