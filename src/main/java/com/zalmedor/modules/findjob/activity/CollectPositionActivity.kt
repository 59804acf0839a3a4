/*
 * Shows the user's saved job positions as a paged list, with an edit mode for batch deletion and a
 * flow for sending a resume to a position's contact. Refresh and load-more both go through
 * getData, which asks the presenter for a page. The presenter answers through the view callbacks,
 * which read the shared isRefresh flag to decide whether to replace the list or append to it.
 * Sending a resume is a chain of steps: an adapter tap stores the phone and position id, the
 * presenter fetches resumes, the dialog choice stores the name and starts a download, and the
 * download result is sent as a file message over Tencent IM. Only after that message is delivered
 * is the send reported back through the presenter.
 */
package com.zalmedor.modules.findjob.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lxj.xpopup.XPopup
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.CollectPositionItem
import com.zalmedor.entity.ResumeListBeanItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.adapter.CollectPositionAdapter
import com.zalmedor.modules.findjob.mvp.presenter.CollectPositionPresenter
import com.zalmedor.modules.findjob.mvp.view.CollectPositionView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import com.zalmedor.view.popupview.SelectResumeDialog
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMFileElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import kotlinx.android.synthetic.main.activity_collect_position.*

/**
 * 收藏的职位
 */
class CollectPositionActivity : BaseActivity<CollectPositionPresenter>(), CollectPositionView {
    // Edit mode shows the bottom operation bar and switches the menu label between complete and
    // manage.
    private var isEditPosition = false
    private var isCheckAll = false
    // Set when a resume is picked in the dialog, because downloadResumeSuccess later needs it for
    // both the file name and the report.
    internal var sendResumeName: String? = null

    private var sendResumePhone: String? = null
    // Position id of the row whose send button was tapped; it is sent as positionId only after the
    // IM message succeeds.
    private var operationId: String? = null

    private val userId by lazy {
        SharedPreferencesHelper(this).get("user_id", "") as String
    }
    private val adapter by lazy {
        CollectPositionAdapter(this)
    }
    // Next page to request; a refresh that returns data sets it to 2, and each successful
    // load-more adds 1, e.g. 2 -> 3.
    private var currentPage = 1
    private val rows = 15
    // Written by every getData call and read by the callbacks, so they act on whichever request
    // was made last.
    private var isRefresh = true
    private val loadingView by lazy {
        WaitDialog(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_collect_position
    }

    override fun createPresenter(): CollectPositionPresenter {
        return CollectPositionPresenter()
    }

    override fun initData() {
        getData(currentPage, true, true)
    }

    override fun initView() {
        tv_title.text = getString(R.string.collect_position)
        tv_menu.visibility = View.VISIBLE
        tv_menu.text = getString(R.string.edit)
        // Load-more stays off until a refresh returns data; an empty refresh turns it off again.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            // Requests page 1 without the dialog; the currentPage field is reset only when data
            // arrives in onGetData.
            getData(1, true, false)
        }
        srf.setOnLoadMoreListener {
            getData(currentPage, false, false)
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        adapter.setOnSendResumeListener(object : CollectPositionAdapter.OnSendResumeListener {
            override fun sendResumeCall(phone: String, position: String) {
                operationId = position
                sendResumePhone = phone
                mPresenter.getResumeList(userId, false)
            }
        })
        setOnClickListener(iv_back, tv_menu, llCheck, tvDelete) {
            when(it) {
                iv_back -> {
                    finish()
                }
                tv_menu -> {
                    isEditPosition = !isEditPosition
                    adapter.setManagePosition(isEditPosition)
                    if (isEditPosition) {
                        tv_menu.text = getString(R.string.complete)
                        clOperate.visible()
                    } else {
                        tv_menu.text = getString(R.string.manage)
                        clOperate.gone()
                    }
                }
                llCheck -> {
                    isCheckAll = !isCheckAll
                    if (isCheckAll) {
                        ivCheckStatus.setImageDrawable(it.resources.getDrawable(R.drawable.select))
                    } else {
                        ivCheckStatus.setImageDrawable(it.resources.getDrawable(R.drawable.unselect))
                    }
                    adapter.setAllItemStatus(isCheckAll)
                }
                tvDelete -> {
                    // No request is made when the adapter returns an empty id string; otherwise
                    // the ids go to the presenter with type 2.
                    if (adapter.getCheckPositionId() != "") {
                        val parameter = HashMap<String, Any>()
                        parameter["ids"] = adapter.getCheckPositionId()
                        parameter["accountId"] = userId
                        parameter["type"] = 2
                        mPresenter.delPosition(parameter)
                    }
                }
            }
        }
    }

    // The currentPage parameter shadows the field, so calling this never changes the stored page
    // counter.
    fun getData(currentPage: Int, isRefresh: Boolean, isShowLoading: Boolean) {
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any>()
        parameter["page"] = currentPage
        parameter["rows"] = rows
        parameter["accountId"] = userId
        mPresenter.getCollectPosition(parameter, isShowLoading)
    }

    /**============================回调方法===================*/
    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        if (!loadingView.isShowing) {
            loadingView.showDialog("请稍后...")
        }
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    override fun onGetData(data: ArrayList<CollectPositionItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        // A refresh replaces the whole list, so the select-all state and its icon are cleared to
        // match.
        if (isRefresh) {
            isCheckAll = false
            ivCheckStatus.setImageDrawable(resources.getDrawable(R.drawable.unselect))
            currentPage = 2
            srf.setEnableLoadMore(true)
        } else {
            currentPage++
        }
        adapter.setData(data, isRefresh)
    }

    // An empty load-more leaves the list and paging as they are; only an empty refresh shows the
    // empty-state view.
    override fun onEmptyData() {
        if (isRefresh) {
            rv.gone()
            llLoadDataStatus.visible()
            srf.setEnableLoadMore(false)
        }
    }

    override fun onCompleteRequest() {
        // Ends whichever indicator matches the kind of request made last.
        if (isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

    override fun delSuccess() {
        // Reloads from page 1 without the dialog, which also clears select-all through onGetData.
        getData(1, true, false)
    }

    override fun getResumeList(data: ArrayList<ResumeListBeanItem>) {
        // A new dialog is built for every resume list that is returned.
        val sendResumeDialog = SelectResumeDialog(this)
        sendResumeDialog.setData(data)
        sendResumeDialog.setOnSendResumeClickListener(object : SelectResumeDialog.OnSendResumeClickListener {
            override fun sendResume(resumeName: String, resumeUrl: String) {
                sendResumeDialog.dismiss()
                this@CollectPositionActivity.sendResumeName = resumeName
                mPresenter.downloadResume(resumeName, resumeUrl)
            }
        })
        XPopup.Builder(this)
                .autoOpenSoftInput(false)
                .asCustom(sendResumeDialog)
                .show()
    }

    override fun downloadResumeSuccess(resumePath: String, resumeUrl: String) {
        val msg = TIMMessage()
        val elem = TIMFileElem()
        elem.path = resumePath
        elem.fileName = sendResumeName
        //将elem添加到消息
        if (msg.addElement(elem) != 0) {
            Log.d("AAA", "addElement failed")
            return
        }
        // The peer in the one-to-one conversation is the phone value taken from the tapped row.
        val conversation = TIMManager.getInstance().getConversation(
                TIMConversationType.C2C,    //会话类型：单聊
                sendResumePhone) //会话对方用户帐号
        //发送消息
        conversation.sendMessage(msg, object : TIMValueCallBack<TIMMessage> {
            override fun onError(code: Int, desc: String?) {
                showToast("发送简历失败")
            }

            // The report carries the remote resumeUrl, not the local path, and is tagged with
            // source 4.
            override fun onSuccess(msg: TIMMessage?) {
                val parameter = HashMap<String, Any?>()
                parameter["accountId"] = userId
                parameter["positionId"] = operationId
                parameter["resumeName"] = sendResumeName
                parameter["resumeUrl"] = resumeUrl
                parameter["source"] = 4
                mPresenter.sendResume(parameter)
            }
        })
    }
    /**==============================end================================*/
}
