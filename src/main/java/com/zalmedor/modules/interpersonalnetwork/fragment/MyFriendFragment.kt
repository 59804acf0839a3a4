/*
 * Shows a paged friend list for one group, loaded through MyFriendPresenter. onResume starts a
 * pull-to-refresh until a request has been sent, and its listener calls getData for page 1.
 * getData records whether the request is a refresh and hands a parameter map to the presenter. The
 * presenter answers through onGetData or onEmptyData, then onCompleteRequest. The shared isRefresh
 * flag picks the branch in each callback, and currentPage tracks the next page to ask for.
 */
package com.zalmedor.modules.interpersonalnetwork.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.MyFriendItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.adapter.MyFriendAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.MyFriendPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.MyFriendView
import com.zalmedor.utils.SharedPreferencesHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyFriendFragment : BaseFragment<MyFriendPresenter>(), MyFriendView {

    companion object {
        const val GROUP_NAME = "groupName"
        const val ROWS = 15
        /**
         * Builds the fragment with the group name stored in its arguments, where the lazy
         * groupName later reads it back under GROUP_NAME.
         */
        fun newInstance(groupName: String): MyFriendFragment {
            val fragment = MyFriendFragment()
            val args = Bundle()
            args.putString(GROUP_NAME, groupName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by every getData call and never cleared, so onResume triggers the automatic refresh only
     * until a first request has been sent.
     */
    private var isLoadData = false
    private val adapter by lazy { MyFriendAdapter(activity) }
    /**
     * Next page for load-more; it only has meaning after a refresh returns data and sets it to 2.
     */
    private var currentPage: Int = 1
    private var isRefresh = false
    private val groupName: String? by lazy { arguments?.getString(GROUP_NAME) }
    private val userId: Any? by lazy { SharedPreferencesHelper(activity).get("user_id", "") }
    private val rv: RecyclerView by lazy { rootView.findViewById(R.id.rv) }
    private val srf: SmartRefreshLayout by lazy { rootView.findViewById(R.id.srf) }

    override fun createPresenter(): MyFriendPresenter = MyFriendPresenter()

    override fun getLayoutId(): Int = R.layout.include_normal_data_list

    override fun initView(savedInstanceState: Bundle?) {
        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
    }

    override fun initData() {

    }

    private fun initSrf() {
        // Load-more stays off until a refresh returns data, so no later page can be requested
        // before page 1 has arrived.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener { getData(1, true) }
        srf.setOnLoadMoreListener { getData(currentPage, false) }
    }


    /**
     * The currentPage parameter shadows the field; the field itself changes only in onGetData,
     * once data has arrived.
     */
    fun getData(currentPage: Int, isRefresh: Boolean) {
        this.isRefresh = isRefresh
        isLoadData = true
        val parameter = HashMap<String, Any?>().apply {
            set("groupName", groupName)
            set("page", currentPage)
            set("rows", ROWS)
            set("accountId", userId)
        }
        mPresenter.getFriendList(parameter)
    }

    override fun onResume() {
        super.onResume()
        if (!isLoadData) {
            srf.autoRefresh()
        }
    }

    override fun onGetData(data: ArrayList<MyFriendItem>) {
        view?.findViewById<View>(R.id.llLoadDataStatus)!!.gone()
        rv.visible()
        if (isRefresh) {
            srf.setEnableLoadMore(true)
            // Page 1 was just loaded, so the next load-more asks for page 2; each later non-empty
            // page moves it on by one, for example 2, then 3.
            this.currentPage = 2
        } else {
            this.currentPage++
        }
        adapter.setData(data, isRefresh)
    }

    override fun onEmptyData() {
        // An empty first page hides the list and turns load-more off again; an empty later page
        // only shows a toast and leaves currentPage unchanged.
        if (isRefresh) {
            showToast("当前没有数据~")
            rv.gone()
            srf.setEnableLoadMore(false)
        } else {
            showToast("没有更多好友啦~")
        }
    }

    override fun onCompleteRequest() {
        // Ends whichever animation the request started, chosen by the same isRefresh flag that
        // getData stored.
        if (isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }


}
