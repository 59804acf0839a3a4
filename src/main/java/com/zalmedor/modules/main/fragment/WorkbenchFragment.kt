/*
 * Hosts a two-page workbench: a ViewPager2 with the message page at index 0 and the demand-center
 * page at index 1. Swiping is disabled, so only the two tab TextViews or the public select methods
 * change pages. Every switch sets the pager index and recolors both tabs, giving the chosen tab
 * the first color and the other tab the second. The received flag is kept in saved state, handed
 * to the demand-center page when that page is first built, and makes each resume jump to index 1.
 */
package com.zalmedor.modules.main.fragment

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.demand.fragment.DemandCenterFragment
import com.zalmedor.modules.main.mvp.presenter.WorkbenchPresenter
import com.zalmedor.utils.setOnClickListener

//工作台界面
class WorkbenchFragment(
    private var received: Boolean = false//是否已接单
) : BaseFragment<WorkbenchPresenter>() {

    companion object {
        private const val KEY_RECEIVED = "received"
    }

    private val messageFragment: MessageFragment by lazy { MessageFragment() }
    /**
     * Built lazily in initView, after onCreate has restored received, so a recreated fragment
     * passes the saved value rather than the constructor default.
     */
    private val demandCenterFragment: DemandCenterFragment by lazy { DemandCenterFragment(received) }

    private val tvMessage: TextView by lazy { rootView.findViewById(R.id.tv_message) }
    private val tvDemandCenter: TextView by lazy { rootView.findViewById(R.id.tv_demand_center) }
    private val vp by lazy { rootView.findViewById<ViewPager2>(R.id.vp) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds a recreated fragment without constructor arguments, so received
        // would fall back to false; the bundle written in onSaveInstanceState restores it.
        savedInstanceState?.let { received = it.getBoolean(KEY_RECEIVED) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_RECEIVED, received)
    }

    override fun createPresenter(): WorkbenchPresenter {
        return WorkbenchPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_workbench
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(messageFragment)
        fragmentList.add(demandCenterFragment)
        vp.adapter = Viewpager2WithFragmentAdapter(activity as FragmentActivity, fragmentList)
        vp.isUserInputEnabled = false
        // A limit of 2 keeps both pages attached, so the child fragments stay alive while the
        // other tab is shown.
        vp.offscreenPageLimit = 2
        setOnClickListener(tvMessage, tvDemandCenter) {
            when(this) {
                tvMessage -> {
                    vp.currentItem = 0
                    tvMessage.setTextColor(Color.parseColor("#333333"))
                    tvDemandCenter.setTextColor(Color.parseColor("#999999"))
                }
                tvDemandCenter -> {
                    vp.currentItem = 1
                    tvMessage.setTextColor(Color.parseColor("#999999"))
                    tvDemandCenter.setTextColor(Color.parseColor("#333333"))
                }
            }
        }
    }


    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so while received is true the demand-center tab is reselected even
        // if the user had switched to the message tab.
        if (received) {
            vp.currentItem = 1
            tvMessage.setTextColor(Color.parseColor("#999999"))
            tvDemandCenter.setTextColor(Color.parseColor("#333333"))
        }
    }

    //外部调用，选择消息页面
    fun selectMessagePage() {
        // vp and the tabs resolve lazily from rootView, so these public selectors need the
        // fragment's view to exist.
        vp.currentItem = 0
        tvMessage.setTextColor(Color.parseColor("#333333"))
        tvDemandCenter.setTextColor(Color.parseColor("#999999"))
        messageFragment.selectMessagePage()
    }

    //外部调用，选择需求中心-我发布页面
    fun selectDemandToPublishPage() {
        vp.currentItem = 1
        tvMessage.setTextColor(Color.parseColor("#999999"))
        tvDemandCenter.setTextColor(Color.parseColor("#333333"))
        demandCenterFragment.selectPublishPage()
    }

    //外部调用，选择需求中心-我承接页面
    fun selectDemandToReceivedPage() {
        vp.currentItem = 1
        tvMessage.setTextColor(Color.parseColor("#999999"))
        tvDemandCenter.setTextColor(Color.parseColor("#333333"))
        demandCenterFragment.selectReceivedPage()
    }


}
