/*
 * Shows the user's published demands in a paged, pull-to-refresh list that can be filtered by
 * status from a popup. The fields pageIndex and mStatus are shared by every path. Refresh,
 * load-more, the first load and a status pick each increment pageIndex before calling the view
 * model's getDemandList. The observer in initViewObservable reads pageIndex when the result
 * arrives and uses it to decide between replacing and appending rows. A status picked in the popup
 * is kept in mStatus, so later refreshes and load-more pages keep the same filter, and tapping a
 * row opens the detail screen in publish mode.
 */
package com.zalmedor.modules.demand.center.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.FragmentDemandPublishBinding
import com.zalmedor.entity.DemandPublishListItemBean
import com.zalmedor.modules.demand.activity.DemandDetailActivity
import com.zalmedor.modules.demand.center.adapter.DemandCenterAdapter
import com.zalmedor.modules.demand.center.viewmodel.DemandPublishListViewModel
import com.zalmedor.view.popupview.CustomDemandStatusPopupView

class DemandPublishListFragment : BaseFragment<FragmentDemandPublishBinding, DemandPublishListViewModel>() {
    private var contentAdapter: DemandCenterAdapter? = null
    /**
     * 1-based number of the last page requested, where 0 means none yet; because it is
     * pre-incremented, a reset gives page 1 and successive load-mores give 2, 3 and so on.
     */
    private var pageIndex: Int = 0
    private var popupView: CustomDemandStatusPopupView? = null
    /**
     * Status code sent with refresh and load-more requests; it starts as "1" and changes only when
     * a status is picked in the popup.
     */
    private var mStatus: String = "1"

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_demand_publish
    }

    override fun initParam() {
    }

    override fun initView() {
        // Load-more stays off until a response brings back a full page of 10 items.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener {
            // Reset to 0 so that the pre-increment on the next line asks for page 1.
            pageIndex = 0
            viewModel.getDemandList(mStatus, ++pageIndex);
        }
        binding.srf.setOnLoadMoreListener {
            viewModel.getDemandList(mStatus, ++pageIndex);
        }
        // context!! throws if the fragment has no context when this runs.
        contentAdapter = DemandCenterAdapter(context!!, DemandCenterAdapter.TYPE_PUBLISH)
        binding.rv.adapter = contentAdapter;
        binding.rv.layoutManager = LinearLayoutManager(context!!)
        contentAdapter?.setOnItemClickListener(object : DemandCenterAdapter.OnItemClickListener {
            override fun onItemClick(data: DemandPublishListItemBean) {
                // The id is passed as a string together with the publish detail mode.
                DemandDetailActivity.start(context!!, data.id.toString(), DemandDetailActivity.DETAIL_PUBLISH)
            }
        })

        binding.llDemandStatus.setOnClickDebounceListener {
            showPartShadow(it)
        }
    }

    override fun initData() {
        // The first load asks for page 1 with status "1", which matches the starting value of
        // mStatus.
        viewModel.getDemandList("1", ++pageIndex)
    }

    override fun initViewObservable() {
        viewModel.demandListLiveData.observe(this, {
            // A null result stops the refresh and load-more indicators. The list is left as it
            // was and a failed later page is rolled back so it is requested again.
            if(it==null){
                if (pageIndex > 1) pageIndex--
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
            }else{
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // Exactly 10 items counts as a full page, so more may follow: 10 items turns
                // load-more on, while 7 turns it off as the last page.
                if (it.items.size == 10) {
                    binding.srf.setEnableLoadMore(true)
                } else {
                    binding.srf.setEnableLoadMore(false)
                }

                // pageIndex is read when the response arrives, so page 1 replaces the whole list
                // and any later page is appended to it.
                if (pageIndex == 1) {
                    contentAdapter?.setData(it.items)
                } else {
                    contentAdapter?.addData(it.items)
                }
            }
        })
    }

    private fun showPartShadow(v: View) {
        // The popup is built only on the first tap, anchored to the view tapped then, and the same
        // instance is reused afterwards.
        if (popupView == null) {
            popupView = XPopup.Builder(context!!)
                .atView(v)
                .setPopupCallback(object : SimpleCallback() {
                    // Both callbacks only delegate to the base class.
                    override fun onShow(popupView: BasePopupView) {
                        super.onShow(popupView)
                    }

                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                    }
                })
                .asCustom(CustomDemandStatusPopupView(context!!, object : CustomDemandStatusPopupView.OnSelectCategory {
                    // Each known code sets the label, stores mStatus for later refreshes and
                    // load-mores, and requests a fresh page 1; any other value, including null,
                    // matches no branch and changes nothing.
                    override fun onSelect(demandStatus: String?) {
                        // A new status filter always starts again from the first page
                        when (demandStatus) {
                            "1" -> {
                                binding.tvDemandStatus.text = "全部"
                                mStatus = "1";
                                pageIndex = 0
                                viewModel.getDemandList("1", ++pageIndex)
                            }
                            "2" -> {
                                binding.tvDemandStatus.text = "招标中"
                                mStatus = "2";
                                pageIndex = 0
                                viewModel.getDemandList("2", ++pageIndex)
                            }
                            "3" -> {
                                binding.tvDemandStatus.text = "已下线"
                                mStatus = "3";
                                pageIndex = 0
                                viewModel.getDemandList("3", ++pageIndex)
                            }
                            "4" -> {
                                binding.tvDemandStatus.text = "进行中"
                                mStatus = "4";
                                pageIndex = 0
                                viewModel.getDemandList("4", ++pageIndex)
                            }
                            "5" -> {
                                binding.tvDemandStatus.text = "待验收付款"
                                mStatus = "5";
                                pageIndex = 0
                                viewModel.getDemandList("5", ++pageIndex)
                            }
                            "6" -> {
                                binding.tvDemandStatus.text = "已完成"
                                mStatus = "6";
                                pageIndex = 0
                                viewModel.getDemandList("6", ++pageIndex)
                            }
                        }
                    }

                },
                    arrayOf("全部","招标中", "已下线", "进行中", "待验收付款", "已完成")
                )) as CustomDemandStatusPopupView
        }
        // toggle shows the popup if it is hidden and hides it if it is showing.
        popupView?.toggle()
    }

}
