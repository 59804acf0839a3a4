/*
 * Shows one job position and handles what the viewer can do with it: mark it as a favorite, open
 * the company and online-position screens, start a chat, and send a resume. initData asks the
 * presenter for the favorite status and the position details. The presenter answers through the
 * view callbacks, which fill collectPositionStatus and positionInfo, and most click handlers do
 * nothing until those are set. Sending a resume is a chain of async steps: fetch the resume list,
 * pick a resume, download it, send it as an IM file message, then record the send with the
 * presenter.
 */
package com.zalmedor.modules.findjob.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.lxj.xpopup.XPopup
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.PositionCollectStatusBean
import com.zalmedor.entity.PositionDetailInfoBean
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.entity.ResumeListBeanItem
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.mvp.presenter.PositionDetailPresenter
import com.zalmedor.modules.findjob.mvp.view.PositionDetailView
import com.zalmedor.utils.GlideImageLoadUtils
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
import kotlinx.android.synthetic.main.activity_position_detail.*

class PositionDetailActivity : BaseActivity<PositionDetailPresenter>(), PositionDetailView {

    // Null until getPositionCollectStatus runs, and the favorite icon ignores taps while it is
    // null.
    private var collectPositionStatus: Int? = null
    private val loadingView: WaitDialog by lazy { WaitDialog(this) }
    private val sharePreferencesHelper: SharedPreferencesHelper by lazy { SharedPreferencesHelper(this) }
    // Read once from the "user_id" preference, or an empty string if it is missing, and kept for
    // the life of the activity.
    private val userId: String by lazy {
        sharePreferencesHelper.get("user_id", "") as String
    }
    // Null if the activity was started without the POSITION_ID extra, which start always supplies.
    private val positionId: String? by lazy { intent.getStringExtra(POSITION_ID) }
    private var positionInfo: PositionDetailInfoBean? = null
    // Set when a resume is chosen and read later by downloadResumeSuccess, for both the file name
    // and the server record.
    var sendResumeName: String? = null

    companion object {
        const val POSITION_ID = "positionId"
        fun start(context: Context, positionId: String) {
            val it = Intent(context, PositionDetailActivity::class.java)
            it.putExtra(POSITION_ID, positionId)
            context.startActivity(it)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_position_detail
    }

    override fun createPresenter(): PositionDetailPresenter {
        return PositionDetailPresenter()
    }

    override fun initView() {
        tvTitle.text = getString(R.string.position_detail)
        // A single listener serves all six views; inside the lambda `this` is the tapped view, so
        // the when matches the view by identity.
        setOnClickListener(ivBack, ivCollect, cl, llCompanyInfo, tvSendResume, tvCommunication) {
            when (this) {
                ivBack -> {
                    finish()
                }

                ivCollect -> {
                    // Both the status and the details must have loaded first; the outcome comes
                    // back through collectPosition or delSuccess.
                    if (collectPositionStatus != null && positionInfo != null) {
                        val params = HashMap<String, Any?>()
                        params["accountId"] = userId
                        params["companyId"] = positionInfo!!.companyId
                        params["positionId"] = positionInfo!!.positionId
                        mPresenter.changeCollectStatus(params)
                    }
                }
                cl -> {
                    Log.d("AAA", "${positionInfo}")
                    OnlinePositionActivity.start(this@PositionDetailActivity, positionInfo)
                }
                llCompanyInfo -> {
                    positionInfo?.let { CompanyProfileActivity.start(this@PositionDetailActivity, it.companyId) }
                }
                tvSendResume -> {
                    mPresenter.getResumeList(userId)
                }
                tvCommunication -> {
                    // Returns from the lambda only, so taps before the details load are ignored.
                    if (positionInfo == null) return@setOnClickListener
                    // Copies the fields the chat screen needs out of the loaded details.
                    val info = RecommendPositionItem(
                        positionInfo!!.accountId,
                        positionInfo!!.companyId,
                        positionInfo!!.companyName,
                        positionInfo!!.educationClaim,
                        positionInfo!!.experienceClaim,
                        positionInfo!!.compositionLogo,
                        positionInfo!!.accountPhone,
                        positionInfo!!.positionId,
                        positionInfo!!.positionName,
                        positionInfo!!.salaryRange,
                        positionInfo!!.workAddress
                    )
                    FindJobContactActivity.start(context, info)
                }
            }
        }
    }

    override fun initData() {
        // The two requests are independent, and each result arrives through its own view callback.
        mPresenter.getCollectPositionStatus(userId, positionId)
        mPresenter.getPositionInfo(positionId)
    }

    /**
     * 添加浏览岗位信息
     */
    private fun addPositionInteraction(data: PositionDetailInfoBean) {
        // Records that this user viewed the position. Name and phone come from preferences and are
        // empty strings when unset; positionId is the one from the intent.
        val params = HashMap<String, Any?>()
        params["accountId"] = userId
        params["accountName"] = sharePreferencesHelper.get("name", "")
        params["accountPhone"] = sharePreferencesHelper.get("phone", "")
        params["positionId"] = positionId
        params["publisherId"] = data.accountId
        mPresenter.addPositionInteraction(params)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        // Checking isShowing stops repeated calls from showing the dialog again; dismissal below
        // is guarded the same way.
        if (!loadingView.isShowing) {
            loadingView.showDialog("请稍后...")
        }
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getPositionInfoSuccess(data: PositionDetailInfoBean) {
        // Stored first so the click handlers and the resume flow can use it.
        positionInfo = data

        // Every successful load also logs a view.
        addPositionInteraction(data)

        tvPositionName.text = data.positionName
        tvSalary.text = data.salaryRange
        // Keeps only the text before the first "-": "Shanghai-Pudong" becomes "Shanghai", and an
        // address with no dash is shown whole.
        tvAddress.text = data.workAddress.split("-")[0]
        tvEduBg.text = data.educationClaim
        tvExperience.text = data.experienceClaim
        // The favorite icon and action buttons appear only when the viewer is not the publisher.
        if (data.accountId != userId) {
            ivCollect.visible()
            llButtons.visible()
        }
        GlideImageLoadUtils.LoadCircleImage(this, data.image, ivAvatar)
        tvName.text = data.name
        tvCompany1.text = data.companyName
        tvPosition.text = data.recruiterPosition
        tvPositionDescri.text = data.positionDescription
        tvCompany2.text = data.companyName
        // Joined with middle dots, for example stage "A", scale "B" and industry "C" give "A·B·C".
        tvCompanyInfo.text = data.developmentStage + "·" + data.scale + "·" + data.companyIndustry
        // The two parts are joined with no separator.
        tvDetailAddress.text = data.workAddress + data.detailedAddress
    }

    override fun getPositionCollectStatus(result: PositionCollectStatusBean) {
        // Only 1 shows the favorited icon; any other value shows the unfavorited one.
        collectPositionStatus = result.isCllect
        if (result.isCllect == 1) {
            ivCollect.setImageResource(R.drawable.collection)
        } else {
            ivCollect.setImageResource(R.drawable.un_collection)
        }
    }

    override fun getResumeList(data: ArrayList<ResumeListBeanItem>) {
        // A new dialog is built for each fetched list.
        val sendResumeDialog = SelectResumeDialog(this)
        sendResumeDialog.setData(data)
        sendResumeDialog.setOnSendResumeClickListener(object : SelectResumeDialog.OnSendResumeClickListener {
            override fun sendResume(resumeName: String, resumeUrl: String) {
                // The name is saved before the download starts so the download callback can read
                // it.
                sendResumeDialog.dismiss()
                sendResumeName = resumeName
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
        // A nonzero result means the file element was not attached, so nothing is sent.
        if (msg.addElement(elem) != 0) {
            Log.d("AAA", "addElement failed")
            return
        }
        // The chat partner is the publisher's accountPhone, using a one-to-one conversation.
        // positionInfo!! means the details must have loaded before the download finishes.
        TIMManager.getInstance().getConversation(
            TIMConversationType.C2C, positionInfo!!.accountPhone
        ).sendMessage(msg, object : TIMValueCallBack<TIMMessage?> {
            // The resume is recorded with the presenter only after the IM message is delivered,
            // and it is tagged source 1.
            override fun onSuccess(message: TIMMessage?) {
                val params = HashMap<String, Any?>()
                params["accountId"] = userId
                params["positionId"] = positionInfo!!.positionId
                params["resumeName"] = sendResumeName
                params["resumeUrl"] = resumeUrl
                params["source"] = 1

                mPresenter.sendResume(params)
            }

            // The error code and description are dropped, and the user sees only a generic toast.
            override fun onError(code: Int, desc: String?) {
                showToast("发送简历失败")
            }

        })
    }

    /**
     * 收藏
     */
    override fun collectPosition() {
        // Only the icon changes here; collectPositionStatus keeps its earlier value.
        ivCollect.setImageDrawable(getDrawable(R.drawable.collection))
    }

    /**
     * 取消收藏
     */
    override fun delSuccess() {
        ivCollect.setImageDrawable(getDrawable(R.drawable.un_collection))

    }
}
