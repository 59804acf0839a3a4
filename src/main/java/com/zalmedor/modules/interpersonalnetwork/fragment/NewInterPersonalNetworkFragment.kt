/*
 * Hosts the new contacts screen: a tabbed pager of five ContactGroupFragment pages, a search field
 * and shortcut icons that open friend-related activities. initView builds the pages and the titles
 * in the same order, so the TabLayoutMediator lookup titles[position] labels each page. The outer
 * swipe refresh forwards to the page currently shown. It stops its own spinner after a fixed delay
 * rather than waiting for that page.
 */
package com.zalmedor.modules.interpersonalnetwork.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseFragment
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.FragmentNewInterpersonalNetworkBinding
import com.zalmedor.modules.interpersonalnetwork.activity.FriendApplyListActivity
import com.zalmedor.modules.interpersonalnetwork.activity.FriendDynamicActivity
import com.zalmedor.modules.interpersonalnetwork.activity.MyFriendActivity
import com.zalmedor.modules.interpersonalnetwork.activity.SearchAccountAddActivity
import com.zalmedor.modules.interpersonalnetwork.mvvm.NewInterPersonalNetworkViewModel
import com.zalmedor.modules.interpersonalnetwork.widget.ComboPagerAdapter
import com.zalmedor.modules.search.activity.SearchActivity

/**
 * 新版人脉
 */
class NewInterPersonalNetworkFragment : BaseFragment<FragmentNewInterpersonalNetworkBinding, NewInterPersonalNetworkViewModel>() {
    /**
     * Holds the pager pages. It is filled in initView and read by index by both the pager adapter
     * and the swipe-refresh listener.
     */
    private val fragments = arrayListOf<Fragment>()

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_new_interpersonal_network
    }

    override fun initParam() {}

    override fun initView() {
        // These titles must keep the same order and count as the pages added below, since the tab
        // at position n shows titles[n].
        val titles = arrayListOf<String>("推荐", "同行", "商家", "同事", "创业者")
        fragments.add(ContactGroupFragment("推荐"))
        fragments.add(ContactGroupFragment("同行"))
        fragments.add(ContactGroupFragment("商家"))
        fragments.add(ContactGroupFragment("同事"))
        fragments.add(ContactGroupFragment("创业者"))
        // With five pages, a limit of 4 puts every other page within the offscreen range of any
        // current page, so switching tabs does not recreate them.
        binding.vp.offscreenPageLimit = 4
        binding.vp.adapter = ComboPagerAdapter(requireActivity(), fragments)
        TabLayoutMediator(binding.tl, binding.vp) { tab, position -> tab.text = titles[position] }.attach()

        binding.etSearch.setOnClickDebounceListener { SearchActivity.start(activity, 5, null) }
        binding.ivAddFriend.setOnClickDebounceListener { activity?.startActivity(Intent(activity, SearchAccountAddActivity::class.java)) }
        binding.ivMyFriend.setOnClickDebounceListener { activity?.startActivity(Intent(activity, MyFriendActivity::class.java)) }
        binding.ivFriendDynamic.setOnClickDebounceListener { activity?.startActivity(Intent(activity, FriendDynamicActivity::class.java)) }
        binding.clFriendRequest.setOnClickDebounceListener { activity?.startActivity(Intent(activity, FriendApplyListActivity::class.java)) }
        // The spinner is cleared after 800 ms whether or not the page has finished. The cast below
        // relies on initView filling fragments only with ContactGroupFragment instances.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.postDelayed({ binding.swipeRefresh.isRefreshing = false }, 800)
            (fragments[binding.vp.currentItem] as ContactGroupFragment).refresh()
        }
    }

    override fun initViewObservable() {}

    override fun initData() {}
}
