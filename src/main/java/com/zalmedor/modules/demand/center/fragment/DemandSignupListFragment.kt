/*
 * Shows the demands the user has signed up for in a paged, pull-to-refresh list with no status
 * filter. pageIndex is shared by the first load, refresh and load-more, and each of these
 * pre-increments it before calling the view model. The observer reads pageIndex when the result
 * arrives, replacing the list for page 1 and appending any later page. Tapping a row opens the
 * detail screen in signup mode.
 */
package com.zalmedor.modules.demand.center.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.databinding.FragmentDemandSignupBinding
import com.zalmedor.entity.DemandPublishListItemBean
import com.zalmedor.modules.demand.activity.DemandDetailActivity
import com.zalmedor.modules.demand.center.adapter.DemandCenterAdapter
import com.zalmedor.modules.demand.center.viewmodel.DemandSignupListViewModel

class DemandSignupListFragment : BaseFragment<FragmentDemandSignupBinding, DemandSignupListViewModel>() {
    private var contentAdapter: DemandCenterAdapter? = null
    /**
     * 1-based number of the last page requested, where 0 means none yet.
     */
    private var pageIndex: Int = 0

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_demand_signup
    }

    override fun initParam() {
    }

    override fun initView() {
        // Load-more is off until a full page comes back.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            // Reset to 0 so that the pre-increment requests page 1.
            pageIndex = 0
            viewModel.getDemandList(++pageIndex);
        }
        binding.srf.setOnLoadMoreListener {
            // Each load-more asks for the next page, for example 2 after 1.
            viewModel.getDemandList(++pageIndex);
        }
        contentAdapter = DemandCenterAdapter(context!!, DemandCenterAdapter.TYPE_SIGNUP)
        binding.rv.adapter = contentAdapter;
        binding.rv.layoutManager = LinearLayoutManager(context!!)
        contentAdapter?.setOnItemClickListener(object : DemandCenterAdapter.OnItemClickListener {
            override fun onItemClick(data: DemandPublishListItemBean) {
                // The id is passed as a string with the signup detail mode.
                DemandDetailActivity.start(context!!, data.id.toString(), DemandDetailActivity.DETAIL_SIGNUP)
            }
        })
    }

    override fun initData() {
        viewModel.getDemandList(++pageIndex)
    }

    override fun initViewObservable() {
        viewModel.demandListLiveData.observe(this, {
            // A null result stops both indicators and steps a load-more pageIndex back so the same
            // page is requested again. The list stays as it was.
            if(it==null){
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                if (pageIndex > 1) {
                    pageIndex--
                }
            }else{
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // A page of 10 items keeps load-more on, while fewer items, such as 4, mark the
                // last page and turn it off.
                if (it.items.size == 10) {
                    binding.srf.setEnableLoadMore(true)
                } else {
                    binding.srf.setEnableLoadMore(false)
                }

                // Page 1 replaces the rows and any later page is appended.
                if (pageIndex == 1) {
                    contentAdapter?.setData(it.items)
                } else {
                    contentAdapter?.addData(it.items)
                }
            }
        })
    }

}
