/*
 * Shows the user's contacts in five tabs over a ViewPager2, one MyFriendFragment per category,
 * created from that tab's label. The back button closes the screen, and tapping the search field
 * opens SearchActivity with the argument 6 and null. Tabs and pages are set up once in initView,
 * and initData and the presenter callbacks do no work here.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayoutMediator
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.MyFriendItem
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.interpersonalnetwork.fragment.MyFriendFragment
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.MyFriendPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.MyFriendView
import com.zalmedor.modules.search.activity.SearchActivity
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_my_friend.*

/**
 * 我的好友
 */
class MyFriendActivity : BaseActivity<MyFriendPresenter>(), MyFriendView{

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_my_friend

    override fun createPresenter() = MyFriendPresenter()

    override fun initView() {
        tv_title.text = getString(R.string.my_friend)

        setOnClickListener(iv_back, etSearch){
            when(this){
                iv_back -> finish()
                etSearch -> SearchActivity.start(activity,6,null)
            }
        }

        // The list order sets both the tab order and the fragment order, because the mediator
        // reads mTabs by page position.
        val mTabs = arrayListOf("好友","同行","商家","同事", "企业家")
        val mFragments = arrayListOf<Fragment>( MyFriendFragment.newInstance(mTabs[0]),
                MyFriendFragment.newInstance(mTabs[1]),
                MyFriendFragment.newInstance(mTabs[2]),
                MyFriendFragment.newInstance(mTabs[3]),
                MyFriendFragment.newInstance(mTabs[4]))

        // A limit equal to the tab count (5) keeps every created page alive, so switching tabs
        // does not rebuild a fragment.
        vp.offscreenPageLimit = mTabs.size
        vp.adapter = Viewpager2WithFragmentAdapter(this, mFragments)
        // Without attach() the tab strip gets no tabs and does not follow page swipes.
        TabLayoutMediator(tl, vp) { tab, position -> tab.text = mTabs[position] }.attach()
    }

    override fun initData() {

    }

    override fun showToast(msg: String) {

    }

    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

    override fun onGetData(data: ArrayList<MyFriendItem>) {

    }

    override fun onEmptyData() {

    }

    override fun onCompleteRequest() {

    }


}
