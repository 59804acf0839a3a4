/*
 * Builds a friend-network screen: a header with search, add-friend and shortcut entries sits above
 * a tabbed pager of six friend-list fragments, all inside a TabRvLinearLayout. Sizing and pager
 * setup wait for outLayout.post so the measured heights are real. Each page change hands the
 * visible fragment to outLayout as its bottom fragment, while llTop stays its top child. On every
 * resume the presenter is asked for the pending friend-request count, which returns through
 * getRequestNum and fills tvFriendRequestNum.
 */
package com.zalmedor.modules.interpersonalnetwork.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.interpersonalnetwork.activity.FriendApplyListActivity
import com.zalmedor.modules.interpersonalnetwork.activity.FriendDynamicActivity
import com.zalmedor.modules.interpersonalnetwork.activity.MyFriendActivity
import com.zalmedor.modules.interpersonalnetwork.activity.SearchAccountAddActivity
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.InterPersonalNetworkPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.InterPersonalNetworkView
import com.zalmedor.modules.search.activity.SearchActivity
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.TabRvLinearLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class InterPersonalNetworkFragment : BaseFragment<InterPersonalNetworkPresenter>(),
    InterPersonalNetworkView {

    /**
     * Each view lookup runs once on first access and is cached, so these must not be read before
     * rootView is inflated.
     */
    private val vp by lazy { rootView.findViewById<ViewPager2>(R.id.vp) }
    private val tl by lazy { rootView.findViewById<TabLayout>(R.id.tl) }
    /**
     * Kept internal rather than private, so other code in the module can reach the container.
     */
    internal val outLayout by lazy { rootView.findViewById<TabRvLinearLayout>(R.id.trl) }
    private val llTop by lazy { rootView.findViewById<LinearLayout>(R.id.llTop) }
    private val etSearch by lazy { rootView.findViewById<EditText>(R.id.etSearch) }
    private val clFriendDynamic by lazy { rootView.findViewById<ConstraintLayout>(R.id.clFriendDynamic) }
    private val clFriendRequest by lazy { rootView.findViewById<ConstraintLayout>(R.id.clFriendRequest) }
    private val llEntrepreneur by lazy { rootView.findViewById<LinearLayout>(R.id.llEntrepreneur) }
    private val llInvestor by lazy { rootView.findViewById<LinearLayout>(R.id.llInvestor) }
    private val llMyFriend by lazy { rootView.findViewById<LinearLayout>(R.id.llMyFriend) }
    private val tvFriendRequestNum by lazy { rootView.findViewById<TextView>(R.id.tvFriendRequestNum) }
    private val ivAddFriend by lazy { rootView.findViewById<ImageView>(R.id.ivAddFriend) }
    private val srf by lazy { rootView.findViewById<SmartRefreshLayout>(R.id.srf) }

    override fun createPresenter(): InterPersonalNetworkPresenter {
        return InterPersonalNetworkPresenter(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_interpersonal_network
    }

    companion object {
        fun newInstance() =
            InterPersonalNetworkFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Posted so outLayout and tl report laid-out heights; read before layout, both would be 0
        // and the pager would get a zero height.
        outLayout.post {

            // Pager fills the container below the tabs
            vp!!.layoutParams.height = outLayout!!.height - tl!!.height
            // Applies the changed height, e.g. a 1600px container with 120px tabs leaves 1480px
            // for the pager.
            vp!!.requestLayout()

            val titles = arrayListOf("推荐", "同行", "商家", "同事", "企业家", "投资人")
            // Must stay index-aligned with titles: the mediator labels tab i with titles[i], and
            // the page callback installs fragments[i].
            val fragments = arrayListOf<Fragment>(
                RecommendFriendFragment.newInstance(1),
                ContactGroupFragment("同行"),
                MyFriendFragment.newInstance("商家"),
                MyFriendFragment.newInstance("同事"),
                MyFriendFragment.newInstance("企业家"),
                MyFriendFragment.newInstance("投资人")
            )

            vp.adapter = Viewpager2WithFragmentAdapter(activity, fragments)
            // With a limit of 6, equal to the page count, every page stays alive, so switching
            // tabs does not recreate the fragments.
            vp.offscreenPageLimit = titles.size
            TabLayoutMediator(
                tl,
                vp
            ) { tab, position -> tab.text = titles[position] }.attach()
            // Every selected page swaps the bottom fragment of outLayout, so the scroll container
            // follows the visible list.
            vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Any exception from setBottomFragment is swallowed here instead of escaping
                    // the page callback.
                    runCatching {
                        outLayout!!.setBottomFragment(fragments[position])
                    }
                }
            })
            outLayout!!.setTopChildView(llTop)
            // Sets page 0's fragment directly, so outLayout has a bottom fragment as soon as the
            // pager is built.
            outLayout!!.setBottomFragment(fragments[0])
        }

        // One listener serves all seven views; the block runs with the clicked view as this.
        setOnClickListener(
            etSearch, ivAddFriend, clFriendDynamic, clFriendRequest,
            llEntrepreneur, llInvestor, llMyFriend
        ) {
            // The when matches the clicked view against each field, and a view that matches none
            // does nothing.
            when (this) {
                etSearch -> {
                    SearchActivity.start(
                        activity, 5,
                        null
                    )
                }
                ivAddFriend -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            SearchAccountAddActivity::class.java
                        )
                    )
                }
                clFriendDynamic -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            FriendDynamicActivity::class.java
                        )
                    )
                }
                clFriendRequest -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            FriendApplyListActivity::class.java
                        )
                    )
                }
                llEntrepreneur -> {
                    activity.startActivity(
                        Intent(activity, MyFriendActivity::class.java)
                    )
                }
                llInvestor -> {
                    activity.startActivity(
                        Intent(
                            activity,
                            FriendDynamicActivity::class.java
                        )
                    )
                }
                llMyFriend -> {
                    // This entry shows a toast instead of opening a screen.
                    showToast("更多办公工具即将上线")
                }
            }
        }
    }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume, so the count refreshes whenever the screen returns to the
        // foreground, e.g. after the request list closes.
        mPresenter.getRequestNum()
    }

    override fun getRequestNum(num: String) {
        // The count string goes into the format resource unparsed, so a value such as "3" appears
        // exactly as the presenter sent it.
        tvFriendRequestNum.text = getString(R.string.friend_request_num, num)
    }

}
