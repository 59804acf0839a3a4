/*
 * Shows the user's received job invitations in a paged, sortable list and lets them delete checked
 * invitations or send a resume in reply. Each list request goes through getData to the presenter,
 * and results come back through the view callbacks, which page the list or show the empty state.
 * Sending a resume is a chain across several callbacks: an item click stores the target chat id
 * and position id, then a resume is picked from a dialog and downloaded, and the file goes out as
 * an IM message. Only after that send succeeds is the resume recorded through the presenter, so
 * the stored fields must stay set until then.
 */
package com.zalmedor.modules.findjob.activity

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.XPopup
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.ReceiveInviteListItem
import com.zalmedor.entity.ResumeListBeanItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.adapter.ReceiveInviteAdapter
import com.zalmedor.modules.findjob.mvp.presenter.ReceiveInvitePresenter
import com.zalmedor.modules.findjob.mvp.view.ReceiveInviteView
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
import kotlinx.android.synthetic.main.activity_receive_invite.*

/**
 *描述：收到的邀请界面
 */

class ReceiveInviteActivity : BaseActivity<ReceiveInvitePresenter>(), ReceiveInviteView {

    // Read lazily from preferences, falling back to an empty string when no user id is stored.
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") as String }
    private var currentPage = 1
    private var isRefresh = true
    private var isEdit = false
    private var isCheckAll = false
    private var imPhoneId = ""
    // Position id of the invitation whose send-resume button was tapped; used again only after the
    // IM message succeeds.
    private var operationId: String? = null
    var sendResumeName: String? = null
    // Sent as sortTime: llP sets it to 0 and llFlashback sets it to 1, and each tap reloads from
    // page 1.
    private var sortType = 0
    private val loadingView: WaitDialog by lazy { WaitDialog(this) }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        // The guard keeps a second request from reopening a dialog that is already showing.
        if (!loadingView.isShowing) loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) loadingView.dismiss()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_receive_invite
    }

    override fun createPresenter(): ReceiveInvitePresenter {
        return ReceiveInvitePresenter()
    }

    override fun initView() {
        tv_title.text = getString(R.string.receiver_invite)
        // Load-more stays off until the first non-empty refresh turns it on in onGetData.
        srf.setEnableLoadMore(false)
        srf.setOnRefreshListener {
            getData(1, true, false)
        }
        srf.setOnLoadMoreListener {
            // This reads the field currentPage, which onGetData has already moved to the next
            // unloaded page.
            getData(currentPage, false, false)
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(this)
        adapter.setOnSendResumeClickListener(object : ReceiveInviteAdapter.OnSendResumeClickListener {
            override fun sendResume(phone: String, positionId: String) {
                imPhoneId = phone
                operationId = positionId
                mPresenter.getResumeList(userId)
            }
        })
        setOnClickListener(iv_back, llP, llFlashback, tvOperation, llCheck, tvDelete) {
            when (this) {
                iv_back -> finish()
                llP -> {
                    sortType = 0
                    getData(1, true, true)
                }
                llFlashback -> {
                    sortType = 1
                    getData(1, true, true)
                }
                tvOperation -> {
                    isEdit = !isEdit
                    adapter.setManagePosition(isEdit)
                    if (isEdit) {
                        tvOperation.text = getString(R.string.complete)
                        clOperate.visible()
                    } else {
                        tvOperation.text = getString(R.string.edit)
                        clOperate.gone()
                    }
                }
                llCheck -> {
                    isCheckAll = !isCheckAll
                    if (isCheckAll) {
                        ivCheckStatus.setImageDrawable(resources.getDrawable(R.drawable.select))
                    } else {
                        ivCheckStatus.setImageDrawable(resources.getDrawable(R.drawable.unselect))
                    }
                    adapter.setAllItemStatus(isCheckAll)
                }
                tvDelete -> {
                    // Only a non-empty checked-id string sends a delete request.
                    if (adapter.getCheckPositionId() != "") {
                        mPresenter.delInvite(adapter.getCheckPositionId())
                    }
                }
            }
        }
    }

    override fun initData() {
        // The first load uses the field defaults, page 1 as a refresh, with the loading dialog
        // shown.
        getData(currentPage, isRefresh, true)
    }

    // The parameter currentPage hides the field, so the field is only changed in onGetData.
    private fun getData(currentPage: Int, isRefresh: Boolean, showLoading: Boolean) {
        // Stored so that the callbacks know whether to replace the list or append to it.
        this.isRefresh = isRefresh
        val parameter = HashMap<String, Any>()
        parameter["page"] = currentPage
        parameter["accountId"] = userId
        parameter["rows"] = 15
        parameter["sortTime"] = sortType
        mPresenter.getInviteList(parameter, showLoading)
    }

    private val adapter: ReceiveInviteAdapter by lazy {
        ReceiveInviteAdapter(this)
    }

    // Example of paging: a refresh loads page 1 and sets currentPage to 2. Two load-mores then
    // request pages 2 and 3 and leave currentPage at 4.
    override fun onGetData(data: ArrayList<ReceiveInviteListItem>) {
        rv.visible()
        llLoadDataStatus.gone()
        if (isRefresh) {
            srf.setEnableLoadMore(true)
            this.currentPage = 2
        } else {
            this.currentPage++
        }
        adapter.setData(data, isRefresh)
    }

    // An empty load-more page leaves the list and the load-more setting as they are; only an empty
    // refresh shows the empty-state view.
    override fun onEmptyData() {
        if (isRefresh) {
            srf.setEnableLoadMore(false)
            rv.gone()
            llLoadDataStatus.visible()
        }
    }

    // Stops whichever indicator matches the last request type.
    override fun onCompleteRequest() {
        if (isRefresh) {
            srf.finishRefresh()
        } else {
            srf.finishLoadMore()
        }
    }

    override fun getResumeList(data: ArrayList<ResumeListBeanItem>) {
        val sendResumeDialog = SelectResumeDialog(this)
        sendResumeDialog.setData(data)
        sendResumeDialog.setOnSendResumeClickListener(object : SelectResumeDialog.OnSendResumeClickListener {
            // The name is saved before downloading, because downloadResumeSuccess uses it as the
            // file name and as the recorded resume name.
            override fun sendResume(resumeName: String, resumeUrl: String) {
                sendResumeDialog.dismiss()
                sendResumeName = resumeName
                mPresenter.downloadResume(resumeName, resumeUrl)
            }
        })
        XPopup.Builder(this@ReceiveInviteActivity)
                .autoOpenSoftInput(false)
                .asCustom(sendResumeDialog)
                .show()
    }

    override fun downloadResumeSuccess(resumePath: String, resumeUrl: String) {
        val msg = TIMMessage()
        val elem = TIMFileElem()
        elem.path = resumePath
        elem.fileName = sendResumeName
        // A non-zero result means the file element was not added; nothing is sent and the resume
        // is not recorded.
        if (msg.addElement(elem) != 0) {
            Log.d("AAA", "addElement failed")
            return
        }
        // One-to-one conversation with the id saved by the item click; the file message must be
        // delivered before the send is recorded.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, imPhoneId).sendMessage(msg, object : TIMValueCallBack<TIMMessage> {
            override fun onSuccess(p0: TIMMessage?) {
                val parameter = HashMap<String, Any?>()
                parameter["accountId"] = userId
                parameter["positionId"] = operationId
                parameter["resumeName"] = sendResumeName
                parameter["resumeUrl"] = resumeUrl
                parameter["source"] = 3
                mPresenter.sendResume(parameter)
            }

            // On failure only a toast is shown, and the send is not recorded.
            override fun onError(p0: Int, p1: String?) {
                showToast("发送简历失败")
            }
        })
    }

    // Reloads page 1 as a refresh, so the list shows what remains after the delete.
    override fun delSuccess() {
        getData(1, true, true)
    }
}
