/*
 * Shows the user's bids as a paged list that a swipe layout refreshes and extends, and that a
 * status popup filters. Refresh, load-more and filter choices each set pageIndex and ask the view
 * model for data. A single observer on the view model's list data then closes the swipe
 * indicators, turns load-more on or off, and replaces or appends the adapter's items. mStatus and
 * pageIndex are shared by these paths, so the observer relies on pageIndex still holding the page
 * that was requested.
 */
package com.zalmedor.modules.demand.center.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.FragmentMyBidsBinding
import com.zalmedor.entity.DemandPublishListItemBean
import com.zalmedor.modules.demand.activity.DemandDetailActivity
import com.zalmedor.modules.demand.center.adapter.DemandCenterAdapter
import com.zalmedor.modules.demand.center.viewmodel.MyBidsListViewModel
import com.zalmedor.view.popupview.CustomDemandStatusPopupView

class MyBidsListFragment : BaseFragment<FragmentMyBidsBinding, MyBidsListViewModel>() {
    private var contentAdapter: DemandCenterAdapter? = null
    /**
     * Stays 0 only until initData raises it to 1; from then on it holds the page last asked for.
     */
    private var pageIndex = 0
    private var popupView: CustomDemandStatusPopupView? = null

    //  默认加载 1状态的数据
    private var mStatus = "1"

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_my_bids
    }

    override fun initParam() {

    }

    override fun initView() {
        // Load-more stays off until a page arrives holding exactly 10 items, so a short or empty
        // first list never starts paging.
        binding.srf.setEnableLoadMore(false)

        binding.srf.setOnRefreshListener {
            // Resetting to 0 and then incrementing leaves 1, so the observer replaces the list;
            // mStatus keeps the active filter across a refresh.
            pageIndex = 0
            pageIndex++
            viewModel.getDemandList(mStatus, pageIndex)
        }
        binding.srf.setOnLoadMoreListener {
            // Continues with the current filter: after pages 1 and 2 this asks for 3, and a null
            // answer drops pageIndex back to 2.
            pageIndex++
            viewModel.getDemandList(mStatus, pageIndex)
        }
        contentAdapter = DemandCenterAdapter(
            context!!,
            DemandCenterAdapter.TYPE_MYBIDS
        )
        binding.rv.adapter = contentAdapter
        binding.rv.layoutManager = LinearLayoutManager(
            context!!
        )
        contentAdapter?.setOnItemClickListener(object : DemandCenterAdapter.OnItemClickListener {
            override fun onItemClick(data: DemandPublishListItemBean) {
                DemandDetailActivity.start(context!!, data.id.toString(), DemandDetailActivity.DETAIL_DETAIL)
            }
        })

        binding.llDemandStatus.setOnClickDebounceListener {
            showPartShadow(it)
        }
    }

    override fun initData() {
        // The first load uses the literal "1", which matches mStatus's starting value, and moves
        // pageIndex from 0 to 1.
        pageIndex++
        viewModel.getDemandList("1", pageIndex)
    }

    override fun initViewObservable() {
        viewModel.demandListLiveData.observe(this, Observer {
            if (it == null) {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // A page after the first that brings no data is asked for again on the next load-more.
                if (pageIndex > 1) {
                    pageIndex--
                }
            } else {
                binding.srf.finishRefresh()
                binding.srf.finishLoadMore()
                // Exactly 10 items counts as a full page, so more may follow; any other count, 9
                // or 11 alike, turns load-more off.
                if (it.items.size == 10) {
                    binding.srf.setEnableLoadMore(true)
                } else {
                    binding.srf.setEnableLoadMore(false)
                }
                //页数为1时替换列表数据，否则追加数据
                if (pageIndex == 1) {
                    contentAdapter?.setData(it.items)
                } else {
                    contentAdapter?.addData(it.items)
                }
            }
        })
    }

    /**
     * 显示部分阴影，靠在某个控件上
     */
    private fun showPartShadow(v: View) {
        // The popup is built on the first tap and then kept, so later taps only toggle the same
        // instance and its listener.
        if (popupView == null) {

            val builder = XPopup.Builder(context!!)
                .atView(v).setPopupCallback(object : SimpleCallback() {
                    override fun onShow(popupView: BasePopupView?) {
                        super.onShow(popupView)
                    }

                    override fun onDismiss(popupView: BasePopupView?) {
                        super.onDismiss(popupView)
                    }
                })
            // These labels match the text that each status branch below writes into
            // tvDemandStatus, from "1" as "全部" through "6" as "投标失败".
            val ss =  arrayOf("全部", "等待雇主选标", "需求已下线", "已取消投标", "投标成功", "投标失败")
            popupView =
                builder.asCustom(CustomDemandStatusPopupView(context!!, object : CustomDemandStatusPopupView.OnSelectCategory {
                    override fun onSelect(status: String?) {
                        // A null or unknown status is ignored, so the label and the current filter
                        // stay as they were. A new filter asks for page 1, so its result replaces the list.
                        pageIndex = 1
                        // Each branch sets the label, the stored filter and the request together,
                        // so later refresh and load-more calls keep the chosen status.
                        when (status) {
                            "1" -> {
                                binding.tvDemandStatus.text = "全部"
                                mStatus = "1"
                                viewModel.getDemandList("1")
                            }
                            "2" -> {
                                binding.tvDemandStatus.text = "等待雇主选标"
                                mStatus = "2"
                                viewModel.getDemandList("2")
                            }
                            "3" -> {
                                binding.tvDemandStatus.text = "需求已下线"
                                mStatus = "3"
                                viewModel.getDemandList("3")
                            }
                            "4" -> {
                                binding.tvDemandStatus.text = "已取消投标"
                                mStatus = "4"
                                viewModel.getDemandList("4")
                            }
                            "5" -> {
                                binding.tvDemandStatus.text = "投标成功"
                                mStatus = "5"
                                viewModel.getDemandList("5")
                            }
                            "6" -> {
                                binding.tvDemandStatus.text = "投标失败"
                                mStatus = "6"
                                viewModel.getDemandList("6")
                            }
                        }
                    }
                }, ss)) as CustomDemandStatusPopupView
        }
        // Shows the popup when it is hidden and dismisses it when it is showing.
        popupView?.toggle()
    }

}
