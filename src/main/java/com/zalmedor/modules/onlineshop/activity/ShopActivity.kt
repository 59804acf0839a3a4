/*
 * Shows a paged list of items fetched through ShopViewModel, a rolling ticker of recent purchases,
 * and shortcuts to search, category and demand screens. Choices made in a right-side filter popup
 * are copied into the activity's filter fields, and loadData turns those fields into request
 * parameters. pageIndex is shared state across the class: loadData increments it before each
 * request, applying a filter or refreshing resets it to 0, and the list observer decrements it
 * when the result is null. The list observer replaces the adapter data on page 1 and appends on
 * later pages.
 */
package com.zalmedor.modules.onlineshop.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityOnlineshopShopBinding
import com.zalmedor.entity.OrderNewsBean
import com.zalmedor.modules.onlineshop.adapter.RandomVirtualItemsAdapter
import com.zalmedor.modules.onlineshop.viewmodel.ShopViewModel
import com.zalmedor.view.popupview.FilterOnlineShopDemandXpopDialog
import org.greenrobot.eventbus.EventBus

class ShopActivity : BaseActivity<ActivityOnlineshopShopBinding, ShopViewModel>(){

    /**
     * Filter fields hold the labels last chosen in the popup. An empty string means no filter, and
     * loadData reads them on every request.
     */
    var filterStoreDefault: String = ""

    var filterMoney: String = ""

    var filterArea: String = ""

    var filterTax: String = ""

    var filterBusiness: String = ""

    /**
     * Price bounds are sent unchanged as minPrice and maxPrice when they are non-empty.
     */
    var filterMoneyStart: String = ""
    var filterMoneyEnd: String = ""

    /**
     * Created on the first filter tap and then reused, so the popup keeps its selections between
     * openings.
     */
    private var filterXpopDialog: FilterOnlineShopDemandXpopDialog? = null

    private var contentAdapter: RandomVirtualItemsAdapter? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onlineshop_shop
    }

    override fun initParam() {
    }

    override fun initView() {
        binding.ivBack.setOnClickDebounceListener { finish() }
        binding.ivMessage.setOnClickDebounceListener {
            finish()
            // The screen closes first and then posts a plain string event on EventBus; any
            // subscriber to that string handles the message screen.
            EventBus.getDefault().post("workbench-my-message")
        }
        binding.etSearch.setOnClickDebounceListener { startActivity(Intent(this, SearchDemandFilterActivity::class.java)) }
        binding.llTmall.setOnClickDebounceListener { SearchDemandFilterActivity.start(this, "天猫") }
        binding.llJd.setOnClickDebounceListener { SearchDemandFilterActivity.start(this, "京东") }
        binding.llTaobao.setOnClickDebounceListener { SearchDemandFilterActivity.start(this, "淘宝") }
        binding.llPdd.setOnClickDebounceListener { SearchDemandFilterActivity.start(this, "拼多多") }
        binding.llCategoryMore.setOnClickDebounceListener { startActivity(Intent(this, CategoryActivity::class.java)) }
        binding.llDemand.setOnClickDebounceListener { startActivity(Intent(this, AddDemandActivity::class.java)) }
        binding.llFilter.setOnClickDebounceListener {
            // The popup is placed just below the toolbar, at its window y plus its height. For
            // example, y 72 and height 96 give an offset of 168.
            val location = IntArray(2)
            binding.llToolbar.getLocationInWindow(location)
            // The offset is measured only when the dialog is first created, so a later toolbar
            // move does not reposition it.
            if (filterXpopDialog == null) {
                filterXpopDialog = FilterOnlineShopDemandXpopDialog(this,
                    location[1] + binding.llToolbar.height, "")
                filterXpopDialog!!.setConfirmSelectConditionCallBack(object : FilterOnlineShopDemandXpopDialog.ConfirmSelectConditionCallBack {
                    override fun onCallback(
                        filterStoreDefault: String,
                        filterStoreTaobao: String,
                        filterStoreTaobaoRate: String,
                        filterStoreTmall: String,
                        filterStoreJd: String,
                        filterStorePdd: String,
                        filterStoreOther: String,
                        filterMoney: String,
                        filterArea: String,
                        filterTax: String,
                        filterBusiness: String,
                        filterTaobaoRateSelectStart: String,
                        filterTaobaoRateSelectEnd: String,
                        filterMoneyStart: String,
                        filterMoneyEnd: String) {
                        // Only seven of the fifteen callback values are kept. The per-store and
                        // rate values are never read by loadData.
                        this@ShopActivity.filterStoreDefault = filterStoreDefault
                        this@ShopActivity.filterMoney = filterMoney
                        this@ShopActivity.filterArea = filterArea
                        this@ShopActivity.filterTax = filterTax
                        this@ShopActivity.filterBusiness = filterBusiness
                        this@ShopActivity.filterMoneyStart = filterMoneyStart
                        this@ShopActivity.filterMoneyEnd = filterMoneyEnd
                        // Resetting to 0 makes loadData request page 1, so the observer replaces
                        // the list instead of appending.
                        pageIndex = 0
                        loadData()
                    }
                })
            }
            XPopup.Builder(this)
                .popupPosition(PopupPosition.Right)
                .asCustom(filterXpopDialog).show()
        }

        // Load-more stays off until the observer receives a full page of 10 items.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            // Refresh discards every filter and reloads the ticker as well. Both observers call
            // finishRefresh.
            pageIndex = 0
            filterStoreDefault = ""
            filterMoney = ""
            filterArea = ""
            filterTax = ""
            filterBusiness = ""
            filterMoneyStart = ""
            filterMoneyEnd = ""
            loadData()
            viewModel.getOrderNews()
        }
        binding.srf.setOnLoadMoreListener {
            loadData()
        }
        contentAdapter = RandomVirtualItemsAdapter(this)
        binding.rv.setAdapter(contentAdapter)
        binding.rv.setLayoutManager(LinearLayoutManager(this))
    }

    override fun initData() {
        viewModel.getOrderNews()
        loadData()
    }

    public var pageIndex = 0
    /**
     * Builds the query map and increments pageIndex first, so pages are 1-based: from 0, the
     * request asks for page "1".
     */
    fun loadData() {
        val params = HashMap<String, Any>()
        pageIndex++
        params["page"] = pageIndex.toString()
        params["rows"] = "10"
        // The literal 全部 is treated like an empty value and left out, here and for business type
        // and platform.
        if (!TextUtils.isEmpty(filterArea) && filterArea != "全部") {
            params["area"] = filterArea
        }
        if (!TextUtils.isEmpty(filterBusiness) && filterBusiness != "全部") {
            params["businessType"] = filterBusiness
        }
        if (!TextUtils.isEmpty(filterMoneyEnd)) {
            params["maxPrice"] = filterMoneyEnd
        }
        if (!TextUtils.isEmpty(filterMoneyStart)) {
            params["minPrice"] = filterMoneyStart
        }
        if (!TextUtils.isEmpty(filterStoreDefault) && filterStoreDefault != "全部") {
            params["platformName"] = filterStoreDefault
        }
        if (!TextUtils.isEmpty(filterMoney)) {
            // Any other label sends no sort key, so the server's default order applies.
            if (filterMoney == "从高到低") {
                params["sortByAmount"] = "0"
            } else if (filterMoney == "从低到高") {
                params["sortByAmount"] = "1"
            }
        }
        if (!TextUtils.isEmpty(filterTax)) {
            // Unmatched labels send no taxpayerType. The codes do not follow label order: the
            // fourth label maps to "3" and 其他 maps to "4".
            when (filterTax) {
                "一般纳税人" -> {
                    params["taxpayerType"] = "1"
                }
                "小规模纳税人" -> {
                    params["taxpayerType"] = "2"
                }
                "其他" -> {
                    params["taxpayerType"] = "4"
                }
                "个体工商户" -> {
                    params["taxpayerType"] = "3"
                }
            }
        }
        viewModel.randomVirtualItems(params)
    }

    override fun initViewObservable() {
        //用户动态消息回调
        viewModel.orderNewsLiveData.observe(this) {
            binding.srf.finishRefresh()
            val html = java.util.ArrayList<Spanned>()
            // The cast assumes the LiveData value is a non-null list of OrderNewsBean.
            for (bean in it as List<OrderNewsBean>) {
                val name = java.lang.StringBuilder()
                // Masks the buyer nickname by keeping the first character and starring the rest,
                // so "abcd" becomes "a***". A null nickname gives an empty name.
                bean.buyerNick?.let { buyerNick ->
                    for (i in buyerNick.indices) {
                        if (i == 0) {
                            name.append(buyerNick[i])
                        } else {
                            name.append("*")
                        }
                    }
                }
                // When checkParams splits on "/" into exactly two parts, they are swapped and
                // joined, so "x/y" becomes "yx". Any other shape uses the raw value, which is the
                // text "null" when checkParams is absent.
                val checkParams = if (bean.checkParams == null) null else bean.checkParams?.split("/")
                var storeParam = ""
                storeParam = if (checkParams == null || checkParams.size != 2) {
                    bean.checkParams.toString()
                } else {
                    checkParams[1] + checkParams[0]
                }
                // Html.fromHtml returns a Spanned in which the masked name and the price are
                // coloured.
                html.add(Html.fromHtml("买家 <font color='#f74646'>" + name + "</font>" +
                        "以 <font color='#f74646'>" + bean.prices + "元</font>" +
                        "购买了" + storeParam))
            }
            binding.tvCountDemand.setDatas(html)
        }
        viewModel.randomVirtualItemsLiveData.observe(this) {
            // A null result is treated as a failed load. Decrementing pageIndex makes the next
            // loadData retry the same page.
            if (it==null){
                pageIndex--
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                return@observe
            }
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
            // Exactly 10 items, matching the rows parameter, suggests there are more pages. For
            // example, 10 items enable load-more, while 7 items mark the last page and disable it.
            if (it!!.size == 10) {
                binding.srf.setEnableLoadMore(true)
            } else {
                binding.srf.setEnableLoadMore(false)
            }
            // pageIndex is 1 after a reset or the first load, so the list is replaced; later pages
            // are appended.
            if (pageIndex == 1) {
                contentAdapter?.setData(it)
            } else {
                contentAdapter?.addData(it)
            }
        }
    }

}
