/*
 * Lets the user compose a friend request to one person and send it through the presenter. start()
 * packs the friend's id and name into the launching intent, and initData reads them back to set
 * the title and prefill the remark. initView wires the cancel, submit and group-picker views. On
 * submit, the stored user id, the chosen group, the remark and the verification message go as one
 * map to setAddRequest. The presenter drives the loading dialog and toasts through the view
 * methods.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.lxj.xpopup.XPopup
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.SendAddFriendRequestPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.SendAddFriendRequestView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_send_add_friend_request.*

class SendAddFriendRequestActivity : BaseActivity<SendAddFriendRequestPresenter>(), SendAddFriendRequestView {

    companion object {

        /**
         * Intent extra keys written by start() and read back in initData; the two sides must use
         * the same constants.
         */
        const val FRIEND_ID = "friend_id"
        const val FRIEND_NAME = "friend_name"

        //话题最大长度
        const val MAX_TOPIC_LENGTH = 100


        /**
         * Launches this screen from any context; the friend's id and name travel only as these
         * extras.
         */
        @JvmStatic
        fun start(context: Context, friendId: String , friendName:String) {
            val starter = Intent(context, SendAddFriendRequestActivity::class.java).apply {
                putExtra(FRIEND_ID, friendId)
                putExtra(FRIEND_NAME, friendName)
            }
            context.startActivity(starter)
        }
    }

    /**
     *  用户ID
     */
    private val userId: Any? by lazy {
        // Read lazily, on first access, from the "user_id" preference with an empty-string
        // default, and sent as accountId on submit.
        SharedPreferencesHelper(this).get("user_id", "")
    }
    // Created on first use, so dismissing before any show still builds the dialog.
    private val loadingView: WaitDialog by lazy {
        WaitDialog(this)
    }
    /**
     *  好友ID
     */
    private var friendId: String? = null
    /**
     *  好友名字
     */
    private var friendName: String? = null

    override fun showToast(msg: String) {
        ToastUtil.showToast(this@SendAddFriendRequestActivity, msg)
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun initData() {
        intent.apply {
            friendId = getStringExtra(FRIEND_ID)
            friendName = getStringExtra(FRIEND_NAME)
        }
        // The title falls back to "好友请求" when the name extra is missing; the remark then stays
        // empty.
        tvTitle.text = friendName ?: "好友请求"
        etRemark.setText(friendName)
    }

    override fun getLayoutId(savedInstanceState: Bundle?)  = R.layout.activity_send_add_friend_request

    override fun createPresenter() = SendAddFriendRequestPresenter(this)


    override fun dissmissLoadingDialog() {
        loadingView.apply {
            // Dismisses only a visible dialog, so extra dismiss calls do nothing.
            if (isShowing) {
                this.dismiss()
            }
        }
    }

    override fun initView() {
        // friendName is still null here unless initData has already read the intent extras.
        etRemark.setText(friendName)

        // One listener serves all three views; inside the block, this is the view that was
        // clicked.
        setOnClickListener(tvCancel , tvAddFriend , clSelectGroup){
            when (this) {
                tvCancel -> {
                    finish()
                }
                tvAddFriend -> {
                    // Values may be null; for example, friendId is null when the extra was absent.
                    // The group is sent as the label's CharSequence, not as a String.
                    val params = hashMapOf<String, Any?>()
                    params["accountFirendId"] = friendId
                    params["accountId"] = userId
                    params["friendGroup"] = tvGroupName.text
                    params["friendRemark"] = etRemark.text.toString()
                    params["verifyMsg"] = etVerifyInfo.text.toString()
                    mPresenter.setAddRequest(params)
                }
                clSelectGroup -> {
                    // The chosen group name is written only into tvGroupName, which the submit
                    // branch reads back.
                    XPopup.Builder(this@SendAddFriendRequestActivity)
                        .isDarkTheme(false)
                        .hasShadowBg(false)
                        .isDestroyOnDismiss(true)
                        .asBottomList(
                            "请选择分组" ,
                            arrayOf("好友" , "同行" , "商家" , "同事" , "企业家")
                        ){ position: Int, text: String ->
                            tvGroupName.text = text
                        }
                        .show()
                }
            }
        }

        etVerifyInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only shows the count and does not trim input; for example, 12 typed characters
                // format as 12 against 100.
                tvVerifyLength.text = getString(R.string.add_friend_verify_info, s.toString().length, MAX_TOPIC_LENGTH)
            }
        })

    }
}
