/*
 * Shows a contact screen for one job position passed in the launch intent, with an embedded chat
 * with the poster once chat info arrives. initData asks the presenter for the poster's user info
 * and blacklist state, and the presenter answers through createChatInfo and setShieldStatus, which
 * fill the fields that the click handlers read. Sending a resume runs in a fixed order:
 * getResumeList opens a picker, the pick stores sendResumeName and starts a download, and
 * downloadResumeSuccess sends the file as a one-to-one IM message and then reports it through
 * sendResume.
 */
package com.zalmedor.modules.findjob.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.entity.ResumeListBeanItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.mvp.presenter.FindJobContactPresenter
import com.zalmedor.modules.findjob.mvp.view.FindJobContactView
import com.zalmedor.modules.interpersonalnetwork.activity.SendAddFriendRequestActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.popupview.SelectResumeDialog
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMFileElem
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import kotlinx.android.synthetic.main.activity_find_job_contact.*
import java.util.ArrayList
import java.util.HashMap

class FindJobContactActivity : BaseActivity<FindJobContactPresenter>(), FindJobContactView {

    companion object {
        const val POSITION_INFO = "positionInfo"

        @JvmStatic
        fun start(context: Context, positionInfo: RecommendPositionItem) {
            val intent = Intent(context, FindJobContactActivity::class.java)
            intent.run {
                putExtra(POSITION_INFO, positionInfo)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 获取指定用户id
     */
    private val userId: String by lazy {
        // Read once on first use; when no "user_id" is stored, the default "" is returned.
        SharedPreferencesHelper(this)["user_id", ""] as String
    }

    private val positionInfo: RecommendPositionItem? by lazy {
        // Null when the activity was started without the extra; every use below goes through ?.,
        // so values built from it become null instead of throwing.
        intent.getParcelableExtra<RecommendPositionItem>(POSITION_INFO)
    }

    /**
     * Set only by createChatInfo, so the add-friend click does nothing until the presenter has
     * delivered chat info.
     */
    private var chatInfo: ChatInfo? = null
    /**
     * Mirrors the last setShieldStatus value and decides whether the shield click removes or adds
     * the block.
     */
    private var isInBlackList: Boolean = false

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_find_job_contact
    }

    override fun createPresenter(): FindJobContactPresenter {
        return FindJobContactPresenter()
    }

    override fun initView() {
        // 18 = SOFT_INPUT_ADJUST_RESIZE | SOFT_INPUT_STATE_HIDDEN
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .keyboardMode(18)
            .init()
        Log.d("AAA", positionInfo.toString())
        tvName.text = positionInfo?.companyName
        tvPositionName.text = getString(R.string.communication_position, positionInfo?.positionName)

        // One block handles all five views; the when matches the receiver against each of them.
        setOnClickListener(iv_back, llShieldFriend, llRequestResume, llAddFriend, llCollectPosition) {
            when (this) {
                iv_back -> finish()
                llShieldFriend -> {
                    // This stays false until getBlackList answers through setShieldStatus, so a
                    // click before that always calls shieldAccount.
                    if (isInBlackList) {
                        mPresenter.delBlackList(positionInfo?.phone)
                    } else {
                        mPresenter.shieldAccount(positionInfo?.phone)
                    }
                }
                llRequestResume -> {
                    // The presenter replies through getResumeList, which opens the picker dialog.
                    mPresenter.getResumeList(userId, false)
                }
                llAddFriend -> {
                    chatInfo?.let { info ->
                        SendAddFriendRequestActivity.start(
                            context,
                            info.id,
                            info.chatName
                        )
                    }
                }
                llCollectPosition -> {
                    // Entries can hold null when positionInfo is missing; the presenter receives
                    // the map as built.
                    val map = HashMap<String, Any?>()
                    map["accountId"] = userId
                    map["companyId"] = positionInfo?.companyId
                    map["positionId"] = positionInfo?.positionId
                    mPresenter.changeCollectStatus(map)
                }
            }
        }
    }

    override fun initData() {
        // Both requests are started together, so either callback may arrive first.
        mPresenter.getUserInfo(positionInfo?.accountId)
        mPresenter.getBlackList(positionInfo?.phone)
    }

    override fun createChatInfo(chatInfo: ChatInfo?) {
        this.chatInfo = chatInfo
        // With null the chat layout is neither set up nor shown here; only the title changes.
        if (chatInfo == null) {
            tv_title.text = getString(R.string.fast_contact)
        } else {
            this.chatInfo = chatInfo
            tvName.text = chatInfo.chatName
            chatLayout.visible()
            chatLayout.initDefault()
            chatLayout.setChatInfo(chatInfo)
            // The chat layout's own title bar is hidden, so only this screen's header is shown.
            val titleBarLayout = chatLayout.titleBar
            titleBarLayout.gone()
            chatLayout.messageLayout.avatarRadius = 20
            chatLayout.messageLayout
                .onItemClickListener = object : MessageLayout.OnItemClickListener {
                override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                    chatLayout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
                }

                override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                }

            }
        }
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }

    override fun setShieldStatus(isInBlackList: Boolean) {
        this.isInBlackList = isInBlackList
        if (isInBlackList) {
            tvShieldStatus.text = getString(R.string.al_shield)
        } else {
            tvShieldStatus.text = getString(R.string.shield_account)
        }
    }

    /*************************************** 简历请求 ***************************************/
    override fun getResumeList(data: ArrayList<ResumeListBeanItem>) {
        // A new dialog is built for each resume-list reply.
        val resumeDialog = SelectResumeDialog(this)
        resumeDialog.setData(data)
        resumeDialog.setOnSendResumeClickListener(object : SelectResumeDialog.OnSendResumeClickListener {
            override fun sendResume(resumeName: String, resumeUrl: String) {
                resumeDialog.dismiss()
                // Stored on the activity because downloadResumeSuccess gets only the path and URL,
                // and it needs the name for the file element and for the report map.
                this@FindJobContactActivity.sendResumeName = resumeName
                mPresenter.downloadResume(resumeName, resumeUrl)
            }
        })
        XPopup.Builder(this).autoOpenSoftInput(false).asCustom(resumeDialog).show()
    }

    /**
     * send resume name
     */
    var sendResumeName: String? = null

    override fun downloadResumeSuccess(resumePath: String, resumeUrl: String) {
        //添加文件内容
        var msg = TIMMessage()
        val fileElem = TIMFileElem()
        fileElem.path = resumePath
        fileElem.fileName = sendResumeName
        // A non-zero result means the element was not added; the method returns, so nothing is
        // sent and the presenter is not told.
        if (msg.addElement(fileElem) != 0) {
            Log.d("AAA", "addElement failed")
            return
        }
        // The peer ID is the poster's phone, the same value used for the blacklist calls.
        val currentConversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, positionInfo?.phone)
        currentConversation.sendMessage(msg, object : TIMValueCallBack<TIMMessage?> {
            override fun onSuccess(p0: TIMMessage?) {
                // Reruns the chat setup with the current chatInfo; when it is still null, only the
                // title is set again.
                createChatInfo(chatInfo)
                val map = HashMap<String, Any?>()
                map["accountId"] = userId
                map["positionId"] = positionInfo?.positionId
                map["resumeName"] = sendResumeName
                map["resumeUrl"] = resumeUrl
                map["source"] = 2
                // The server record is made only after the IM send succeeds.
                mPresenter.sendResume(map)
            }

            override fun onError(p0: Int, p1: String?) {
                // On failure only a toast is shown, and sendResume is not called.
                showToast("发送简历失败")
            }

        })
    }

    /*************************************** 收藏职位 ***************************************/
    override fun collectPosition() {
        // collectPosition and delSuccess set opposite icons, so whichever callback runs last
        // decides what the icon shows.
        ivCollectStatus.setImageDrawable(getDrawable(R.drawable.collection))
    }

    override fun delSuccess() {
        ivCollectStatus.setImageDrawable(getDrawable(R.mipmap.collect_blue))
    }
}
