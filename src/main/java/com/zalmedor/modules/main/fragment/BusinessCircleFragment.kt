/*
 * Shows the business circle screen: a ViewPager2 with five feed pages tied to a TabLayout, and an
 * add button that opens a publish menu. A tap on the add button by a logged-in user asks the
 * presenter for the drafts count. The presenter answers through getDraftsNumSuccess, which builds
 * the bottom menu and sends each menu item to its own publish activity. The fragment registers
 * with EventBus in initData and unregisters in onDestroy, so BusinessCircleSkipEvent can switch
 * the page from elsewhere. GSYVideoManager playback is paused when the fragment is hidden and
 * released when it is destroyed.
 */
package com.zalmedor.modules.main.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.MessageEvent
import com.zalmedor.modules.business_circle.activity.DraftsActivity
import com.zalmedor.modules.business_circle.activity.PublishArticleActivity
import com.zalmedor.modules.business_circle.activity.PublishBusinessTopicActivity
import com.zalmedor.modules.business_circle.activity.PublishDynamicActivity
import com.zalmedor.modules.business_circle.activity.PublishVideoActivity
import com.zalmedor.modules.business_circle.activity.PublishWorkTopicActivity
import com.zalmedor.modules.business_circle.fragment.BusinessFragment
import com.zalmedor.modules.business_circle.fragment.HotListFragment
import com.zalmedor.modules.business_circle.fragment.InvestmentFragment
import com.zalmedor.modules.business_circle.fragment.RecommendFragment
import com.zalmedor.modules.business_circle.fragment.WorkTopicFragment
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.main.mvp.presenter.BusinessCirclePresenter
import com.zalmedor.modules.main.mvp.view.BusinessCircleView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.buttommenuview.PublishBottomMenuView
import com.shuyu.gsyvideoplayer.GSYVideoManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * Describe 商圈界面
 *
 */
class BusinessCircleFragment : BaseFragment<BusinessCirclePresenter>(), BusinessCircleView {
    /**
     * Each view is looked up in rootView on its first access and then cached.
     */
    private val ivAddAction by lazy { rootView.findViewById<ImageView>(R.id.ivAddAction) }
    private val etSearch by lazy { rootView.findViewById<EditText>(R.id.etSearch) }
    private val tl by lazy { rootView.findViewById<TabLayout>(R.id.tl) }
    private val vp by lazy { rootView.findViewById<ViewPager2>(R.id.vp) }
    /**
     * Read from preferences on every access; the stored default is an
     * empty string.
     */
    private val userId: Any? get() = SharedPreferencesHelper(activity).get("user_id", "")

    /**
     * The presenter is built with the host activity.
     */
    override fun createPresenter(): BusinessCirclePresenter {
        return BusinessCirclePresenter(activity)
    }

    override fun getLayoutId(): Int = R.layout.fragment_business_circle

    override fun initView(savedInstanceState: Bundle?) {
        // Inside the lambda, this is the clicked view; only ivAddAction is registered, so the when
        // has a single branch.
        setOnClickListener(ivAddAction) {
            when (this) {
                ivAddAction -> {
                    // A null user id or the empty-string default counts as logged out and only
                    // shows the toast; otherwise the drafts count request starts, and its result
                    // comes back in getDraftsNumSuccess.
                    if (userId != null && userId != "") {
                        mPresenter.getDraftsNum()
                    } else {
                        showToast("请先登录！")
                    }
                }
            }
        }
        // titles and fragments are parallel lists: titles[i] labels page i. A new tab must be
        // added to both lists at the same index.
        val titles = ArrayList<String>()
        titles.add("推荐")
        titles.add("热榜")
        titles.add("投资创业")
        titles.add("商务")
        titles.add("职场")
        val fragments = ArrayList<Fragment>()
        fragments.add(RecommendFragment.newInstance())//推荐
        fragments.add(HotListFragment.newInstance())//热榜
        fragments.add(InvestmentFragment.newInstance(3))//投资
        fragments.add(BusinessFragment.newInstance(4))//商务
        fragments.add(WorkTopicFragment.newInstance(5))//职场
        // The limit equals the tab count (5), so pages already created stay around the current one
        // and are not rebuilt when switching tabs.
        vp.offscreenPageLimit = titles.size
        vp.adapter = Viewpager2WithFragmentAdapter(activity as FragmentActivity, fragments)
        // The mediator labels each tab from titles by position and keeps tab selection and pager
        // in sync; it needs the adapter set first, which is why it follows the adapter line.
        TabLayoutMediator(tl, vp, TabLayoutMediator.TabConfigurationStrategy { tab, position -> tab.text = titles[position] }).attach()
    }

    override fun initData() {
        // Without this registration onMessageEvent receives nothing; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        //页面销毁时释放视频播放相关资源。
        GSYVideoManager.releaseAllVideos()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //不可见时暂停视频
        if (!isVisibleToUser) {
            GSYVideoManager.onPause()
        }
    }

    /**
     * Runs on the main thread because it moves views. The event position must be a valid page
     * index, 0 to 4 here; it moves the tab indicator and smooth-scrolls the pager to the same
     * page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent.BusinessCircleSkipEvent) {
        tl.setScrollPosition(messageEvent.position, 0f, true)
        vp.setCurrentItem(messageEvent.position, true)
    }

    /**
     * A new menu is built for each successful count. Every click dismisses the menu first, then
     * starts the activity matching the view id; other ids only dismiss it.
     */
    override fun getDraftsNumSuccess(num: String) {
        val publishBottomMenuView = PublishBottomMenuView(activity)
        publishBottomMenuView.setOnViewClickListener { view ->
            publishBottomMenuView.dismiss()
            when (view.id) {
                R.id.cl_business_topic -> {//发布商业话题
                    activity.startActivity(Intent(activity, PublishBusinessTopicActivity::class.java))
                }
                R.id.cl_work_place_topic -> {//发布职场话题
                    activity.startActivity(Intent(activity, PublishWorkTopicActivity::class.java))
                }
                R.id.ivArticle -> {//发布文章
                    activity.startActivity(Intent(activity, PublishArticleActivity::class.java))
                }
                R.id.ivDynamic -> {//发布动态
                    activity.startActivity(Intent(activity, PublishDynamicActivity::class.java))
                }
                R.id.ivVideo -> {//发布视频
                    activity.startActivity(Intent(activity, PublishVideoActivity::class.java))
                }
                R.id.tvDrafts -> {//草稿箱
                    startActivity(Intent(activity, DraftsActivity::class.java))
                }
            }
        }
        // The count is passed on as the presenter's string, unchanged.
        publishBottomMenuView.setDraftsNum(num)
        publishBottomMenuView.show()
    }
}
