/*
 * Screen for accepting one friend request: the request id, the friend's id and the friend's name
 * come in as intent extras through start. The user can edit a remark, which starts as the friend's
 * name, and pick a group from a bottom list. Agreeing sends all of these, together with the stored
 * user id, to the presenter's acceptApply. The presenter is built with this activity as its view,
 * so results come back through showToast.
 */
package com.zalmedor.modules.interpersonalnetwork.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import com.lxj.xpopup.XPopup
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.FriendApplyPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.FriendApplyView
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_friend_apply.*

class FriendApplyActivity : BaseActivity<FriendApplyPresenter>(), FriendApplyView {

    // Extras are read lazily on first use. getStringExtra returns null for a missing extra, and
    // that null is then put into the accept request unchanged.
    private val requestId by lazy { intent.getStringExtra(REQUEST_ID) }
    private val friendId by lazy { intent.getStringExtra(FRIEND_ID) }
    private val friendName by lazy { intent.getStringExtra(FRIEND_NAME) }
    // Reads the logged-in user's id from shared preferences under "user_id", falling back to an
    // empty string when nothing is stored.
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }

    companion object {
        const val REQUEST_ID = "request_id"
        const val FRIEND_ID = "friend_id"
        const val FRIEND_NAME = "friend_name"
        @JvmStatic
        fun start(context: Context, requestId: String, friendId: String, friendName: String) {
            context.startActivity(
                Intent(
                    context,
                    FriendApplyActivity::class.java
                ).apply {
                    putExtra(REQUEST_ID, requestId)
                    putExtra(FRIEND_ID, friendId)
                    putExtra(FRIEND_NAME, friendName)
                }
            )
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_friend_apply
    }

    override fun createPresenter(): FriendApplyPresenter {
        return FriendApplyPresenter(this)
    }

    override fun initView() {
        tv_title.text = getString(R.string.friend_request)
        // The remark field is prefilled with the friend's name, and whatever it holds when the
        // user taps agree is what gets sent.
        etRemark.setText(friendName)
        setOnClickListener(
            iv_back,
            clSelectGroup,
            tvAgree,
            tvCancel
        ) {
            when (it) {
                iv_back, tvCancel -> finish()
                tvAgree -> {
                    val params = HashMap<String, Any?>()
                    params["id"] = requestId
                    params["accountFirendId"] = friendId
                    params["accountId"] = userId
                    params["firendRemark"] = etRemark.text.toString()
                    // Sends whatever tvGroupName currently shows, so if the user never opened the
                    // group picker, its initial text is submitted.
                    params["groupName"] = tvGroupName.text
                    Log.d("AAA", params.toString())
                    // The activity stays open after this call; feedback arrives only through the
                    // view callbacks.
                    mPresenter.acceptApply(params)
                }
                // Each tap builds a new popup, which is destroyed on dismiss. Choosing an entry
                // writes its label into tvGroupName, which the agree branch reads.
                clSelectGroup -> XPopup.Builder(this@FriendApplyActivity)
                    .isDarkTheme(false)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .asBottomList(
                        "请选择分组",
                        arrayOf("同事", "商家", "企业家", "投资人", "同行")
                    ) { _, text ->
                        tvGroupName.text = text
                    }
                    .show()
            }
        }
    }

    override fun initData() {
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

}
