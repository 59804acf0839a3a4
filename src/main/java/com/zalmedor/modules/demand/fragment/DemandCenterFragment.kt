/*
 * Hosts four list pages in a ViewPager2 that is switched only through four text tabs. Each switch
 * calls resetViewStatus to grey every tab, darkens the chosen one, and sets the matching page
 * index. The received flag survives recreation through the saved state, and while it is true each
 * resume forces the last page. selectPublishPage and selectReceivedPage let other code switch
 * pages, but they use binding, so they only work after initView has run.
 */
package com.zalmedor.modules.demand.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.FragmentDemandCenterBinding
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.demand.center.fragment.DemandBidsReceivedFragment
import com.zalmedor.modules.demand.center.fragment.DemandPublishListFragment
import com.zalmedor.modules.demand.center.fragment.DemandSignupListFragment
import com.zalmedor.modules.demand.center.fragment.MyBidsListFragment
import com.zalmedor.modules.demand.viewmodel.DemandCenterViewModel

/**
 * 需求中心
 */
class DemandCenterFragment(private var received: Boolean = false) :
    BaseFragment<FragmentDemandCenterBinding, DemandCenterViewModel>() {

    companion object {
        private const val KEY_RECEIVED = "received"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A system-recreated fragment is built with the default constructor, where received is
        // false, so the saved value is restored here.
        savedInstanceState?.let { received = it.getBoolean(KEY_RECEIVED) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_RECEIVED, received)
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): Int {
        return R.layout.fragment_demand_center
    }

    override fun initParam() {
    }

    override fun initView() {
        // The order of insertion fixes the page indices: 0 my bids, 1 signup, 2 publish, 3 bids
        // received. The tab handlers and select methods hard-code these numbers.
        val fragments = arrayListOf<Fragment>()
        fragments.add(MyBidsListFragment())
        fragments.add(DemandSignupListFragment())
        fragments.add(DemandPublishListFragment())
        fragments.add(DemandBidsReceivedFragment())
        binding.vp.adapter = Viewpager2WithFragmentAdapter(activity!!, fragments)
        // With swiping disabled, the page can only change through code that also updates the tab
        // colours, so the highlight stays in step with the visible page.
        binding.vp.isUserInputEnabled = false
        // A limit of 4 covers all pages, so once created they stay alive and keep their state when
        // tabs switch.
        binding.vp.offscreenPageLimit = 4
        binding.tvMyBids.setOnClickDebounceListener {
            resetViewStatus()
            binding.tvMyBids.setTextColor(Color.parseColor("#333333"))
            binding.vp.currentItem = 0
        }
        binding.tvSignup.setOnClickDebounceListener {
            resetViewStatus()
            binding.tvSignup.setTextColor(Color.parseColor("#333333"))
            binding.vp.currentItem = 1
        }
        binding.tvPublish.setOnClickDebounceListener {
            resetViewStatus()
            binding.tvPublish.setTextColor(Color.parseColor("#333333"))
            binding.vp.currentItem = 2
        }
        binding.tvBidsReceived.setOnClickDebounceListener {
            resetViewStatus()
            binding.tvBidsReceived.setTextColor(Color.parseColor("#333333"))
            binding.vp.currentItem = 3
        }
    }

    /**
     * Callers always run this first and then darken one tab, leaving exactly one tab highlighted.
     */
    private fun resetViewStatus() {
        binding.tvMyBids.setTextColor(Color.parseColor("#999999"))
        binding.tvSignup.setTextColor(Color.parseColor("#999999"))
        binding.tvPublish.setTextColor(Color.parseColor("#999999"))
        binding.tvBidsReceived.setTextColor(Color.parseColor("#999999"))
    }

    override fun initData() {
    }

    override fun initViewObservable() {
    }

    override fun onResume() {
        super.onResume()
        // The flag is not cleared here, so every resume jumps back to index 3 even after another
        // tab was picked.
        if (received) {
            resetViewStatus()
            binding.tvBidsReceived.setTextColor(Color.parseColor("#333333"))
            binding.vp.currentItem = 3
        }
    }

    /**
     * 切换到发布的界面
     */
    fun selectPublishPage() {
        // Index 2 is DemandPublishListFragment in the list built in initView.
        resetViewStatus()
        binding.tvPublish.setTextColor(Color.parseColor("#333333"))
        binding.vp.currentItem = 2
    }

    /**
     * 切换到收到的报价的界面
     */
    fun selectReceivedPage() {
        resetViewStatus()
        binding.tvBidsReceived.setTextColor(Color.parseColor("#333333"))
        binding.vp.currentItem = 3
    }

}
