/*
 * Lists one store's services in a two-column grid with pull-to-refresh and paging. Filter values
 * live in fields, and an empty string means the filter is not sent. queryDataForKey, queryData and
 * the refresh listener reset paging and filters before calling loadData. loadData moves to the
 * next page and passes the parameters to the view model. The observer on shopAllGoodsLiveData ends
 * the refresh or load, turns load-more on only after a full page, and either replaces or appends
 * the list.
 */
package com.zalmedor.modules.shop.allservice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.databinding.FragmentCorporateServicesBinding
import com.zalmedor.modules.goods.adapter.GoodsAdapter
import com.zalmedor.modules.shop.allservice.viewmodel.CorporateServicesViewModel
import com.zalmedor.utils.GridSpaceItemDecoration

class CorporateServicesFragment : BaseFragment<FragmentCorporateServicesBinding, CorporateServicesViewModel> {
    val storeId: String

    private var goodsAdapter: GoodsAdapter? = null

    /**
     * Holds the last requested page; 0 means nothing has been requested yet.
     */
    private var pageIndex: Int = 0
    private var serverSort: String = ""
    private var priceeSort: String = ""
    private var price: String = ""
    private var key: String = ""
    private var businessType: String = ""
    private var region: String = ""

    constructor(storeId: String) : super() {
        this.storeId = storeId
    }

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_corporate_services
    }

    override fun initParam() {

    }

    override fun initView() {
        goodsAdapter = GoodsAdapter(activity)
        binding.rv.addItemDecoration(GridSpaceItemDecoration(20))
        binding.rv.layoutManager = GridLayoutManager(activity, 2)
        binding.rv.adapter = goodsAdapter

        // Load-more stays off until a response with a full page turns it on.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            // Refresh clears every filter and the keyword too, then reloads from page 1.
            pageIndex = 0
            serverSort = ""
            priceeSort = ""
            price = ""
            businessType = ""
            region = ""
            key = ""
            loadData()
        }
        binding.srf.setOnLoadMoreListener {
            loadData()
        }
    }

    override fun initData() {
        loadData()
    }

    /**
     * A keyword search clears the other filters, and queryData clears the keyword, so the two
     * never combine.
     */
    fun queryDataForKey(key: String) {
        serverSort = ""
        priceeSort = ""
        price = ""
        businessType = ""
        region = ""
        this.key = key
        pageIndex = 0
        loadData()
    }

    fun queryData(region: String, serverSort: String, priceeSort: String, price: String, businessType: String) {
        this.region = region
        this.serverSort = serverSort
        this.priceeSort = priceeSort
        this.price = price
        this.businessType = businessType
        this.key = ""
        pageIndex = 0
        loadData()
    }


    fun loadData() {
        val params = HashMap<String, String>()
        // Pre-increment: after a reset pageIndex is 0, the request asks for page "1", and
        // pageIndex becomes 1. The observer reads that value to choose between replacing and
        // appending.
        params["page"] = (++pageIndex).toString()
        // The page size 10 matches the full-page check in the observer.
        params["rows"] = "10"
        params["storeId"] = storeId
        if (serverSort.isNotEmpty()) {
            params["serverSort"] = serverSort
        }
        if (priceeSort.isNotEmpty()) {
            params["priceeSort"] = priceeSort
        }
        if (price.isNotEmpty()) {
            params["price"] = price
        }
        if (key.isNotEmpty()) {
            params["key"] = key
        }
        if (businessType.isNotEmpty()) {
            params["businessType"] = businessType
        }
        if (region.isNotEmpty()) {
            params["region"] = region
        }

        viewModel.queryService(params)
    }

    override fun initViewObservable() {
        viewModel.shopAllGoodsLiveData.observe(this, Observer {
            if (it == null) {
                // A null result counts as a failure and rolls the page back. For example, if page
                // 3 fails, pageIndex goes from 3 to 2, and the next load-more asks for page 3
                // again.
                if (pageIndex > 0) pageIndex--
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                return@Observer
            }
            binding.srf.finishRefresh()
            binding.srf.finishLoadMore()
            // Exactly 10 items means more may exist; fewer means this was the last page. When the
            // total is a multiple of 10, one more request returns a short or empty page before
            // load-more turns off.
            if (it.items.size == 10) {
                binding.srf.setEnableLoadMore(true)
            } else {
                binding.srf.setEnableLoadMore(false)
            }
            // Page 1 replaces the adapter contents, and later pages are appended.
            if (pageIndex == 1) {
                goodsAdapter?.setData(it.items)
            } else {
                goodsAdapter?.setLoadData(it.items)
            }
        })
    }
}
