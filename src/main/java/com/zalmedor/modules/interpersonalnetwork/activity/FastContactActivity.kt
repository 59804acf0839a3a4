/*
 * Opens a one-to-one chat with the account whose id arrives in the ACCOUNT_ID extra, using the
 * Tencent IM UI kit's ChatLayout. initData asks FastContactPresenter for that user's info, and the
 * presenter answers through createChatInfo, which stores the ChatInfo and only then shows and sets
 * up the chat layout. The block confirmation and the add-friend tap in initView depend on that
 * stored chatInfo, so they only take effect once the callback has run. The companion start method
 * is the entry point that supplies the account id.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.zalmedor.extension.visible
import com.zalmedor.extension.gone
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.FastContactPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.FastContactView
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class FastContactActivity : BaseActivity<FastContactPresenter>(), FastContactView {


    private var chatInfo: ChatInfo? = null
    /**
     * Read once from the launching intent. It is null if the activity was started without the
     * ACCOUNT_ID extra, and the add-friend path force-unwraps it.
     */
    private val accountId: String? by lazy {
        intent.getStringExtra(ACCOUNT_ID)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fast_contact
    }

    override fun createPresenter(): FastContactPresenter {
        return FastContactPresenter()
    }

    override fun initView() {

        // ADJUST_RESIZE shrinks the window so the chat input stays above the soft keyboard, and
        // STATE_HIDDEN keeps the keyboard closed on entry.
        ImmersionBar.with(this).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .init()

        setOnClickListener(findViewById<ImageView>(R.id.iv_back),findViewById<LinearLayout>(R.id.llShieldFriend),
            findViewById<LinearLayout>(R.id.llAddFriend)){
            when(it){
                findViewById<ImageView>(R.id.iv_back) -> {
                    finish()
                }
                findViewById<LinearLayout>(R.id.llShieldFriend) -> {
                    // Asks for confirmation first. Only the confirm button calls shieldAccount
                    // with the chat's id, and the popup is destroyed when it is dismissed.
                    XPopup.Builder(it!!.context)
                            .hasShadowBg(true)
                            .hasBlurBg(true)
                            .isDestroyOnDismiss(true)
                            .setPopupCallback(SimpleCallback())
                            .asConfirm(
                                null, "您确定屏蔽此账号的会话消息吗？",
                                "取消", "确定",
                                { chatInfo?.let { info -> mPresenter.shieldAccount(info.id) } }, null, false
                            )
                            .show()
                }
                findViewById<LinearLayout>(R.id.llAddFriend) -> {
                    // chatInfo is set only in createChatInfo, so this tap does nothing until the
                    // user-info request has returned.
                    chatInfo?.let { info ->
                        SendAddFriendRequestActivity.start(it!!.context, accountId!!, info.chatName)
                    }
                }
            }
        }
    }

    override fun initData() {
        // The id is passed as read, even if it is null; the result arrives later through
        // createChatInfo.
        mPresenter.getUserInfo(accountId)
    }

    /**
     * Called by the presenter once the user info arrives. The layout is made visible, initialised
     * with defaults, and then given the chat info. The kit's own title bar is hidden because
     * tv_title already shows chatName.
     */
    override fun createChatInfo(chatInfo: ChatInfo) {
        this.chatInfo = chatInfo
        findViewById<TextView>(R.id.tv_title).text = chatInfo.chatName
        findViewById<ChatLayout>(R.id.chatLayout).visible()
        findViewById<ChatLayout>(R.id.chatLayout).initDefault()
        findViewById<ChatLayout>(R.id.chatLayout).setChatInfo(chatInfo)

        findViewById<ChatLayout>(R.id.chatLayout).titleBar.gone()//隐藏自带的titlebar

        findViewById<ChatLayout>(R.id.chatLayout).messageLayout.setAvatarRadius(20)
        findViewById<ChatLayout>(R.id.chatLayout).messageLayout.setOnItemClickListener(object :
                MessageLayout.OnItemClickListener {
                // A long press opens the kit's item popup menu, passing position minus one
                // together with the pressed view.
                override fun onMessageLongClick(view: View, position: Int, messageInfo: MessageInfo) {
                    findViewById<ChatLayout>(R.id.chatLayout).messageLayout.showItemPopMenu(position - 1, messageInfo, view)
                }

                // Taps on avatars are deliberately ignored.
                override fun onUserIconClick(view: View, position: Int, messageInfo: MessageInfo) {

                }
            })
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * The presenter may call this, but no loading indicator is shown on this screen.
     */
    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

    companion object {
        const val ACCOUNT_ID = "account_id"
        @JvmStatic
        fun start(context: Context, accountId: String) {
            val intent = Intent(context, FastContactActivity::class.java)
            intent.putExtra(ACCOUNT_ID, accountId)
            context.startActivity(intent)
        }
    }
}
