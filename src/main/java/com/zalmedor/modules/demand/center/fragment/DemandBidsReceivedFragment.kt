/*
 * Loads the bids received on a demand into a pull-to-refresh list, one page at a time. Each
 * refresh, load-more or first load bumps pageIndex and asks the view model for that page. The
 * observer then stops the refresh and load-more indicators and either replaces or appends the
 * rows. pageIndex is shared between the request handlers and the observer, which reads it to
 * decide between replace and append.
 */
package com.zalmedor.modules.demand.center.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.databinding.FragmentDemandBidsReceivedBinding
import com.zalmedor.modules.demand.center.adapter.DemandBidsReceivedAdapter
import com.zalmedor.modules.demand.center.viewmodel.DemandBidsReceivedViewModel

class DemandBidsReceivedFragment : BaseFragment<FragmentDemandBidsReceivedBinding, DemandBidsReceivedViewModel>() {
    /**
     * 0 means nothing requested yet. Every request pre-increments it, so the first page requested
     * is 1.
     */
    private var pageIndex = 0//页码

    private var contentAdapter: DemandBidsReceivedAdapter? = null

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_demand_bids_received
    }

    override fun initParam() {

    }

    override fun initView() {

        // Load-more stays off until a full page of 10 items arrives.
        binding!!.srf.setEnableLoadMore(false)
        binding!!.srf.setOnRefreshListener {
            // Resetting to 0 lets the following ++ request page 1, which the observer treats as a
            // fresh list to replace.
            pageIndex = 0
            viewModel!!.getDemandTenderList(++pageIndex)

        }
        binding!!.srf.setOnLoadMoreListener {
            viewModel!!.getDemandTenderList(++pageIndex)
        }


        contentAdapter = DemandBidsReceivedAdapter(context!!)
        binding!!.rv.adapter = contentAdapter
        binding!!.rv.layoutManager = LinearLayoutManager(context!!)

    }

    override fun initData() {
        viewModel!!.getDemandTenderList(++pageIndex)

    }

    override fun initViewObservable() {
        //需求 发起的 所有用户投标列表
        viewModel!!.getDemandTenderListLiveData.observe(this) {
            // A null result means the page failed. Above page 1 the counter steps back so the next
            // load-more asks for the same page again. For example, a failed page 3 resets
            // pageIndex to 2, and the next load-more requests 3 again.
            if (it == null) {
                if (pageIndex > 1) pageIndex--
                binding!!.srf.finishRefresh()
                binding!!.srf.finishLoadMore()
                return@observe
            }
            binding!!.srf.finishRefresh()
            binding!!.srf.finishLoadMore()
            // A page of exactly 10 items is taken as a sign more may follow. Any shorter page,
            // including an empty one, turns load-more off.
            if (it.items.size == 10) {
                binding!!.srf.setEnableLoadMore(true)
            } else {
                binding!!.srf.setEnableLoadMore(false)

            }
            //第一次加载
            if (pageIndex == 1) {
                // Page 1 replaces the adapter's rows, and any later page is appended to them.
                contentAdapter?.setData(it.items)
            } else {
                contentAdapter?.addData(it.items)
            }
        }

    }
}
