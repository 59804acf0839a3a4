/*
 * Screen for contacting the person behind a recommended position, which arrives as a Parcelable
 * RecommendPositionItem under POSITION_INFO. initData asks the presenter for that person's user
 * info by accountId, and createChatInfo, the view callback, stores the resulting ChatInfo and sets
 * up the embedded ChatLayout. The add-friend and request-resume actions only work once chatInfo is
 * non-null. Requesting a resume sends a text message through a Tencent IM C2C conversation and,
 * after it succeeds, sends an invite request through the presenter. Blocking the account and
 * adding to the talent pool go straight to the presenter.
 */
package com.zalmedor.modules.findtalent.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findtalent.mvp.presenter.FindTalentContactPresenter
import com.zalmedor.modules.findtalent.mvp.view.FindTalentContactView
import com.zalmedor.modules.interpersonalnetwork.activity.SendAddFriendRequestActivity
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.tencent.imsdk.TIMConversationType
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.TIMTextElem
import com.tencent.imsdk.TIMValueCallBack
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class FindTalentContactActivity : BaseActivity<FindTalentContactPresenter>(), FindTalentContactView {
    /**
     * Read lazily from the launch intent; null if the activity was started without the extra, and
     * then every field taken from it below becomes null too.
     */
    private val positionInfo by lazy { intent.getParcelableExtra(POSITION_INFO) as RecommendPositionItem? }

    /**
     * userId and companyId default to an empty string when nothing is stored. phone is not cast,
     * so it goes into the request map as the helper returns it.
     */
    private val userId by lazy { SharedPreferencesHelper(this)["user_id", ""] as String }
    private val companyId by lazy { SharedPreferencesHelper(this)["company_id", ""] as String }
    private val phone by lazy { SharedPreferencesHelper(this)["phone", ""] }

    /**
     * Stays null until createChatInfo receives a non-null value.
     */
    var chatInfo: ChatInfo? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_find_talent_contact
    }

    override fun createPresenter(): FindTalentContactPresenter = FindTalentContactPresenter()

    override fun initView() {
        // ADJUST_RESIZE shrinks the layout when the soft keyboard opens, and STATE_HIDDEN keeps
        // the keyboard closed when the screen first appears.
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            .init()

        findViewById<TextView>(R.id.tvName).text = positionInfo?.companyName
        findViewById<TextView>(R.id.tvPositionName).text =
            getString(R.string.communication_position, positionInfo?.positionName)
        // The block runs with the clicked view as its receiver. The when branches compare it to
        // each view, and View keeps the default equals, so each branch matches only that exact
        // view.
        setOnClickListener(
            findViewById(R.id.iv_back),
            findViewById<LinearLayout>(R.id.llShieldFriend),
            findViewById<LinearLayout>(R.id.llAddFriend),
            findViewById<LinearLayout>(R.id.llRequestResume),
            findViewById<LinearLayout>(R.id.llTalentPool)
        ) {
            when (this) {
                this@FindTalentContactActivity.findViewById<ImageView>(R.id.iv_back) -> finish()
                this@FindTalentContactActivity.findViewById<LinearLayout>(R.id.llShieldFriend) -> {
                    //屏蔽对方的会话消息
                    XPopup.Builder(context)
                        .hasShadowBg(true)
                        .hasBlurBg(true)
                        .isDestroyOnDismiss(true)
                        .setPopupCallback(SimpleCallback())
                        .asConfirm(null, "您确定屏蔽此账号的会话消息吗？", "取消", "确定",
                            {
                                val data = positionInfo
                                // Passes a null id if positionInfo is missing.
                                mPresenter.shieldAccount(data?.accountId)
                            }, null, false)
                        .show()
                }
                this@FindTalentContactActivity.findViewById<LinearLayout>(R.id.llAddFriend) -> {
                    // Needs chatInfo to have been set to a non-null value by createChatInfo. The
                    // click does nothing otherwise.
                    val info = chatInfo ?: return@setOnClickListener
                    SendAddFriendRequestActivity.start(context, info.id, info.chatName)
                }
                this@FindTalentContactActivity.findViewById<LinearLayout>(R.id.llRequestResume) -> {
                    //发送请求简历的消息
                    val msg = TIMMessage()
                    //添加文本内容
                    val elem = TIMTextElem()
                    elem.text = "请发送简历"
                    //将elem添加到消息
                    if (msg.addElement(elem) != 0) {
                        return@setOnClickListener
                    }
                    Log.d("AAA", "addElement success");

                    // This check comes after the message is built, so with no chatInfo the message
                    // is simply dropped.
                    val info = chatInfo ?: return@setOnClickListener
                    TIMManager.getInstance().getConversation(
                        TIMConversationType.C2C,
                        info.id
                    ).sendMessage(msg, object : TIMValueCallBack<TIMMessage> {
                        override fun onSuccess(message: TIMMessage?) {
                            // Runs createChatInfo again with the current chatInfo, which
                            // initialises the chat layout once more. The invite is sent only after
                            // the IM message succeeds.
                            createChatInfo(chatInfo)
                            val param = HashMap<String, Any?>();
                            param["accountId"] = userId;
                            param["accountPhone"] = phone;
                            param["companyId"] = companyId;
                            param["inviteId"] = positionInfo?.accountId;
                            param["positionId"] = positionInfo?.positionId;
                            mPresenter.inviteDeliver(param)
                        }

                        override fun onError(code: Int, desc: String?) {
                            // The error code and description are discarded, and no invite request
                            // is made.
                            showToast("发送消息失败")
                        }
                    })
                }
                this@FindTalentContactActivity.findViewById<LinearLayout>(R.id.llTalentPool) -> {
                    // The map holds the candidate's accountId and the stored company id, under the
                    // key compenyId as written.
                    val param = HashMap<String, Any?>()
                    param["accountId"] = positionInfo?.accountId
                    param["compenyId"] = companyId

                    mPresenter.addTalentPool(param)
                }
            }
        }
    }

    override fun initData() {
        mPresenter.getUserInfo(positionInfo?.accountId)
    }

    /**
     * A null value only sets the title to the fast-contact text and leaves the ChatLayout as it
     * is. A non-null value makes the layout visible and calls initDefault before setChatInfo. It
     * then hides the layout's own title bar and rounds avatars to radius 20.
     */
    override fun createChatInfo(chatInfo: ChatInfo?) {
        this.chatInfo = chatInfo
        if (chatInfo == null) {
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.fast_contact)
        } else {
            this.chatInfo = chatInfo
            findViewById<ChatLayout>(R.id.chatLayout).visible()
            findViewById<ChatLayout>(R.id.chatLayout).initDefault()
            findViewById<ChatLayout>(R.id.chatLayout).setChatInfo(chatInfo)
            findViewById<ChatLayout>(R.id.chatLayout).titleBar.gone()
            findViewById<ChatLayout>(R.id.chatLayout).messageLayout.setAvatarRadius(20)
            findViewById<ChatLayout>(R.id.chatLayout).messageLayout.setOnItemClickListener(
                object : MessageLayout.OnItemClickListener {
                    override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                        // Opens the item menu with the position lowered by one.
                        findViewById<ChatLayout>(R.id.chatLayout).messageLayout.showItemPopMenu(
                            position - 1,
                            messageInfo, view
                        )
                    }

                    // Avatar clicks are ignored.
                    override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {
                    }
                })
        }
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * No loading UI is shown, so presenter calls give no progress feedback.
     */
    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }

    companion object {
        const val POSITION_INFO = "positionInfo"
        @JvmStatic
        fun start(context: Context, positionInfo: RecommendPositionItem) {
            val intent = Intent(context, FindTalentContactActivity::class.java)
            intent.putExtra(POSITION_INFO, positionInfo)
            context.startActivity(intent)
        }
    }

}
