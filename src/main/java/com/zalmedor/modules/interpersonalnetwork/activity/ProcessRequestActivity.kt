/*
 * Shows a paged list of friend requests with apply status 1 or 2 for the stored user, with
 * pull-to-refresh, load-more and a clear-all action. getData records whether a call is a refresh
 * and asks the presenter for a page. The presenter answers through onGetData or onEmptyData and
 * then onCompleteRequest, and each of these reads the shared isRefresh flag to choose between
 * replacing and appending rows and which spinner to stop. A successful delete reloads the first
 * page.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.FriendRequestListItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.adapter.ProcessRequestAdapter
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.ProcessRequestPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.ProcessRequestView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_process_request.*

/**
 * @Description    已处理好友请求界面
 */

class ProcessRequestActivity:BaseActivity<ProcessRequestPresenter>(),ProcessRequestView{

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_process_request

    override fun createPresenter(): ProcessRequestPresenter = ProcessRequestPresenter()

    // Page size sent with every request as "rows".
    private val rows = 15
    private var currentPage = 1
    // Read once, on first use, from shared preferences with an empty default.
    private val userId by lazy {
        SharedPreferencesHelper(this).get("user_id","")
    }
    private val adapter by lazy { ProcessRequestAdapter(this) }

    override fun initView() {
        tv_title.text = getString(R.string.processed_friend_request)
        tv_menu.let {
            it.visible()
            it.text = getString(R.string.del_all)
        }
        initSrf()
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        setOnClickListener(arrayOf(iv_back,tv_menu)){
            when(it){
                iv_back->{
                    finish()
                }
                tv_menu->{
                    position = null
                    // A null id string from the adapter skips the confirm dialog entirely.
                    if (adapter.getAllItemIdString()!=null){
                        XPopup.Builder(activity).hasShadowBg(true).hasBlurBg(true).isDestroyOnDismiss(true).setPopupCallback(SimpleCallback())
                            .asConfirm("提示",
                                "确定清空所有已处理好友请求信息吗？",
                                "取消", "确定",{
                                    // On success the presenter calls delRequestSuccess, which
                                    // reloads the list.
                                    mPresenter.delFriendRequest(adapter.getAllItemIdString())
                                }, null, false).show()
                    }
                }
            }
        }
    }

    // Set by the most recent getData call and read by the later presenter callbacks.
    private var isRefresh = true

    private var position:Int?  = null

    override fun initData() {
        getData(currentPage,true,true)
    }

    fun initSrf() {
        // Load-more stays off until a refreshed page arrives in onGetData.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(1,true,false)
        }
        srf.setOnLoadMoreListener {
            // Uses the field currentPage, which holds the next page to fetch.
            getData(currentPage,false,false)
        }
    }

    // The currentPage parameter shadows the field, and the field is not changed here.
    fun getData(currentPage:Int,isRefresh:Boolean,showLoading:Boolean){
        this.isRefresh = isRefresh
        val params = HashMap<String,Any>()
        params["page"] = currentPage
        params["rows"] = rows
        params["applystatu"] = "1,2"
        params["accountId"] = userId
        mPresenter.getFriendApplyList(params,showLoading)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this,msg)
    }

    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

    override fun onGetData(data: ArrayList<FriendRequestListItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        if (isRefresh){
            adapter.setData(data,true)
            // Page 1 has just loaded, so the next load-more asks for page 2, and each appended
            // page then moves it to 3, 4 and so on.
            currentPage = 2
            srf.setEnableLoadMore(true)
        }else{
            currentPage++
            adapter.setData(data,false)
        }
    }

    override fun onEmptyData() {
        // An empty load-more page leaves the existing rows on screen.
        if (isRefresh){
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    override fun onCompleteRequest() {
        if (isRefresh)
            srf.finishRefresh()
        else
            srf.finishLoadMore()
    }

    override fun delRequestSuccess() {
        getData(1,true,false)
    }

}
