/*
 * Shows a paged list of recommended positions with pull-to-refresh and load-more, plus four
 * shortcut rows that each open their own screen. getData stores whether the request is a refresh,
 * builds the query map and hands it to the presenter. Results come back through onGetData and
 * onCompleteRequest, which read that same flag to pick how the page counter moves and which
 * loading indicator to close. A tap on the adapter's job-demand entry asks the presenter about the
 * stored user id. The answer arrives in isHavaJobDemand, which opens the recommendations screen or
 * a confirm dialog.
 */
package com.zalmedor.modules.findjob.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.modules.findjob.activity.CollectPositionActivity
import com.zalmedor.modules.findjob.activity.EditProfessionActivity
import com.zalmedor.modules.findjob.activity.MyDeliverActivity
import com.zalmedor.modules.findjob.activity.MyResumeActivity
import com.zalmedor.modules.findjob.activity.PositionRecommendActivity
import com.zalmedor.modules.findjob.activity.ReceiveInviteActivity
import com.zalmedor.modules.findjob.adapter.RecommendPositionAdapter
import com.zalmedor.modules.findjob.mvp.presenter.FindJobPresenter
import com.zalmedor.modules.findjob.mvp.view.FindJobView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.setOnClickListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class FindJobFragment : BaseFragment<FindJobPresenter>(), FindJobView {

    private val adapter by lazy { RecommendPositionAdapter(activity) }

    private val srf by lazy { rootView.findViewById(R.id.srf) as SmartRefreshLayout }
    /**
     * Next page a load-more will request; it stays 1 until the first results arrive.
     */
    private var currentPage: Int = 1
    /**
     * Written by getData and read by the callbacks, so it always describes the most recent request
     * sent.
     */
    private var isRefresh: Boolean = true
    //收藏的职位
    private val llCollectPosition by lazy { rootView.findViewById<LinearLayout>(R.id.llCollectPosition) }
    //我的简历
    private val llMyResume by lazy { rootView.findViewById<LinearLayout>(R.id.llMyResume) }
    //我的投递
    private val llMyDeliver by lazy { rootView.findViewById<LinearLayout>(R.id.llMyDeliver) }
    //收到的面试邀请
    private val llReceiveInvite by lazy { rootView.findViewById<LinearLayout>(R.id.llReceiveInvite) }
    /**
     * Read once, on first use, from shared preferences under "user_id" with "" as the default,
     * then cached for the fragment's lifetime.
     */
    private val userId : String by lazy { SharedPreferencesHelper(activity).get("user_id","") as String }

    companion object {
        /**
         * Page size sent as "rows" with every request.
         */
        const val ROWS: Int = 60
        fun newInstance(): FindJobFragment {
            return FindJobFragment()
        }
    }

    override fun createPresenter(): FindJobPresenter {
        return FindJobPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_job
    }

    override fun initView(savedInstanceState: Bundle?) {
        //推荐职位下拉刷新
        srf.setEnableLoadMore(true)
        // A refresh always asks for page 1, whatever currentPage holds.
        srf.setOnRefreshListener { getData(1, true) }
        // Load-more asks for currentPage, which onGetData has already moved past the last page
        // loaded.
        srf.setOnLoadMoreListener { getData(currentPage, false) }
        //推荐职位列表
        getRV().apply {
            adapter = this@FindJobFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }
        //填写求职需求
        adapter.setClickPositionDynamicListener(object :RecommendPositionAdapter.ClickPositionDynamicListener{
            override fun onClick() {
                mPresenter.getProfessionInfo(userId)
            }

        })

        //监听 收藏的职位、我的简历、我的投递、收到的面试邀请
        setOnClickListener(llMyResume,llMyDeliver,llReceiveInvite,llCollectPosition){
            if (this==llMyResume){
                startActivity(Intent(activity,MyResumeActivity::class.java))
            }
            else if(this==llMyDeliver){
                startActivity(Intent(activity,MyDeliverActivity::class.java))
            }else if (this==llReceiveInvite){
                startActivity(Intent(activity,ReceiveInviteActivity::class.java))
            }else if (this==llCollectPosition){
                startActivity(Intent(activity,CollectPositionActivity::class.java))
            }

        }
    }

    override fun initData() {
        // The first load counts as a refresh, so its results replace the adapter contents rather
        // than being appended.
        getData(currentPage, true)
    }

    /**
     * 组装数据获取职位列表
     */
    fun getData(currentPage: Int, isRefresh: Boolean) {
        // Stored before the request goes out so the callbacks can tell refresh from load-more.
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any>()
        parameter["page"] = currentPage
        parameter["rows"] = ROWS
        parameter["accountId"] = userId
        parameter["type"] = 1
        parameter["sort"] = 2
        mPresenter.getRecommendPosition(parameter)
    }

    /**
     * 获取推荐职位列表数据
     */
    override fun onGetData(data: ArrayList<RecommendPositionItem>) {
        // Example: a refresh loads page 1 and sets currentPage to 2; a load-more then requests
        // page 2 and bumps it to 3.
        if (isRefresh) {
            currentPage = 2
            adapter.setData(data, true)
        } else {
            currentPage++
            adapter.setData(data, false)
        }
    }

    /**
     * 当数据为空的时候回调该方法
     */
    override fun onEmptyData() {

    }

    /**
     * 完成数据请求之后的回调
     */
    override fun onCompleteRequest() {
        // Closes only the indicator that matches the request type, as recorded in isRefresh.
        if (isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

    override fun isHavaJobDemand(flag: Boolean) {
        // If flag is false, a confirm dialog appears that touching outside does not close;
        // confirming opens EditProfessionActivity, and cancelling does nothing more.
        if (flag){
            activity.startActivity(Intent(context,PositionRecommendActivity::class.java))
        }else{
            XPopup.Builder(context)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "未填写求职需求，是否现在填写？", "取消"
                    , "确定", { activity.startActivity(Intent(context,EditProfessionActivity::class.java)) }, null,false)
                .show()
        }
    }

}
