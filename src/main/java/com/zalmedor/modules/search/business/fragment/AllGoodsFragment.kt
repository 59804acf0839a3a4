/*
 * Shows a paged two-column grid of goods with pull-to-refresh and load-more. Filter values and the
 * page number live in this fragment's fields. loadData increments pageIndex, builds the query map
 * from these fields and hands it to the view model. The observer on queryGoodsLiveData then ends
 * the refresh or load-more animation. It replaces the list on page 1 and appends on later pages,
 * and on a null result it steps the page number back.
 */
package com.zalmedor.modules.search.business.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.databinding.FragmentBusinessAllgoodsBinding
import com.zalmedor.modules.goods.adapter.GoodsAdapter
import com.zalmedor.modules.search.business.viewmodel.AllGoodsViewModel
import com.zalmedor.utils.GridSpaceItemDecoration
import com.zalmedor.utils.SharedPreferencesHelper

class AllGoodsFragment : BaseFragment<FragmentBusinessAllgoodsBinding, AllGoodsViewModel>() {
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_business_allgoods
    }

    private var adapter: GoodsAdapter? = null

    override fun initParam() {

    }

    override fun initView() {
        adapter = GoodsAdapter(activity as Context)
        binding.rv.apply {
            addItemDecoration(GridSpaceItemDecoration(20))
            layoutManager = GridLayoutManager(activity as Context, 2)
            adapter = this@AllGoodsFragment.adapter
        }
        binding.srf.apply {
            setEnableLoadMore(false)
            setOnRefreshListener {
                // The page is reset to 0 because loadData increments it before sending, so a
                // refresh asks for page 1 and the observer replaces the list; businessType and
                // selectConditionCode are not cleared here.
                pageIndex = 0
                searchKeyword = ""
                area = ""
                priceStart = ""
                priceEnd = ""
                loadData()
            }
            setOnLoadMoreListener {
                loadData()
            }
        }
    }

    /**
     * 当前页码
     */
    var pageIndex: Int = 0

    var searchKeyword = ""

    var area: String = ""
    var businessType: String = ""
    var selectConditionCode: String = ""

    var priceStart: String = ""
    var priceEnd: String = ""

    override fun initData() {
        loadData()
    }

    fun loadData() {
        val params = HashMap<String, Any?>()
        // The page is incremented before the request, so the first call sends page 1 and each
        // load-more sends the next page.
        pageIndex++
        params["accountId"] = "${SharedPreferencesHelper(activity as Context).get("user_id", "")}"
        params["page"] = "$pageIndex"
        params["rows"] = "10"
        params["key"] = searchKeyword
        params["region"] = area
        params["businessType"] = businessType
        params["orderByType"] = selectConditionCode
        // The price range is sent only when priceEnd is set; priceStart "" with priceEnd "100"
        // gives "-100", while priceStart alone sends nothing.
        if (priceEnd != "") {
            params["price"] = priceStart + "-" + priceEnd
        }
        viewModel.queryGoods(params)
    }

    override fun initViewObservable() {
        viewModel.queryGoodsLiveData.observe(this) {
            if (it == null) {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // This undoes loadData's increment for pages after the first, so the next
                // load-more asks again for the page that failed.
                if (pageIndex > 1) pageIndex--
            } else {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // Only a full page of 10, matching the rows parameter, keeps load-more enabled; a
                // shorter page is taken as the last.
                if (it.items.size == 10) {
                    binding.srf.setEnableLoadMore(true)
                } else {
                    binding.srf.setEnableLoadMore(false)
                }
                // Page 1 replaces the adapter's contents, whether it came from the initial load or
                // a refresh; later pages are appended.
                if (pageIndex == 1) {
                    adapter?.setData(it.items)
                } else {
                    adapter?.setLoadData(it.items)
                }
            }
        }
    }
}
