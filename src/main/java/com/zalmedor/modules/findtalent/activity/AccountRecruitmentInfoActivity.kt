/*
 * Shows another account's recruitment profile: the avatar, name, company, a position summary line,
 * an introduction, and lists of work and education experience. The activity is launched through
 * start with an account ID extra. Both initData and pull-to-refresh ask the presenter for that
 * ID's personal data and business info. The presenter answers through getPersonalInfo, which fills
 * the two experience adapters, and through getBusinessInfo, which fills the header and caches the
 * bean. The contact button builds its payload from that cached bean, so it has no effect until
 * business info has arrived.
 */
package com.zalmedor.modules.findtalent.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.RecommendPositionItem
import com.zalmedor.entity.ResumePersonalInfoBean
import com.zalmedor.entity.UserBusinessInfo
import com.zalmedor.modules.findtalent.adapter.PersonEduExperienceAdapter
import com.zalmedor.modules.findtalent.adapter.PersonWorkExperienceAdapter
import com.zalmedor.modules.findtalent.mvp.presenter.AccountRecruitmentInfoPresenter
import com.zalmedor.modules.findtalent.mvp.view.AccountRecruitmentInfoView
import com.zalmedor.modules.interpersonalnetwork.activity.InterpersonalCentreActivity
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.utils.ToastUtil
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_account_recruitment_info.*

class AccountRecruitmentInfoActivity : BaseActivity<AccountRecruitmentInfoPresenter>(),
    AccountRecruitmentInfoView {

    // Launch through start so that the extra read by accountId is present.
    companion object {
        const val ACCOUNT_ID = "account_id"
        fun start(context: Context, accountId: String) {
            val intent = Intent(context, AccountRecruitmentInfoActivity::class.java)
            intent.putExtra(ACCOUNT_ID, accountId)
            context.startActivity(intent)
        }
    }

    // This is read lazily once. It is null when the extra is absent, and the contact click asserts
    // it is non-null with !!.
    private val accountId by lazy {
        intent.getStringExtra(ACCOUNT_ID)
    }

    // This is set by getBusinessInfo. While it is still null, tapping contact does nothing.
    private var accountAuthInfoBean: UserBusinessInfo? = null

    private val workExperienceAdapter by lazy {
        PersonWorkExperienceAdapter()
    }

    private val eduExperienceAdapter by lazy {
        PersonEduExperienceAdapter()
    }

    private val loadingView by lazy {
        WaitDialog(this)
    }

    override fun createPresenter(): AccountRecruitmentInfoPresenter {
        return AccountRecruitmentInfoPresenter(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_account_recruitment_info
    }

    override fun initView() {
        tv_title.text = "用户信息"
        rvWorkExperience.adapter = workExperienceAdapter
        rvWorkExperience.layoutManager = LinearLayoutManager(this)
        rvEducationExperience.adapter = eduExperienceAdapter
        rvEducationExperience.layoutManager = LinearLayoutManager(this)
        // A refresh re-requests both parts of the profile. Load-more is turned off because the
        // page has no paging.
        srf.setOnRefreshListener {
            mPresenter.getPersonalData(accountId)
            mPresenter.getBusinessInfo(accountId)
        }
        srf.setEnableLoadMore(false)
        // Inside the block, this is compared against each registered view to choose the action.
        setOnClickListener(iv_back, ivPersonCenter, tvContact) {
            when(this) {
                iv_back -> finish()
                ivPersonCenter -> InterpersonalCentreActivity.start(context, null, accountId, false)
                tvContact -> accountAuthInfoBean?.let {
                    // Packs the account ID and the cached business fields (company, image, phone,
                    // position, area) into a RecommendPositionItem and leaves the other fields
                    // empty.
                    FindTalentContactActivity.start(context, RecommendPositionItem(accountId!!, "", it.company, "", "", it.image, it.phone, "", it.position, "", it.area))
                }
            }
        }
    }

    override fun initData() {
        mPresenter.getPersonalData(accountId)
        mPresenter.getBusinessInfo(accountId)
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    // This also stops the pull-to-refresh indicator, and it dismisses the dialog only when the
    // dialog is showing.
    override fun dissmissLoadingDialog() {
        srf.finishRefresh()
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    override fun getPersonalInfo(data: ResumePersonalInfoBean) {
        workExperienceAdapter.setData(data.workExperienceList)
        eduExperienceAdapter.setData(data.educationExperienceList)
    }

    override fun getBusinessInfo(data: UserBusinessInfo) {
        this.accountAuthInfoBean = data
        GlideImageLoadUtils.LoadCircleImage(this, data.image, ivAvatar)
        tvName.text = data.name
        tvCompanyName.text = data.company
        // The area is split on dashes. For example, "A-B-C" gives "B" and "A" with no dash gives
        // "A".
        val workAddressSplit = data.area.split("-")
        val workAdd = if(workAddressSplit.size >= 2){
            workAddressSplit[1]
        }else{
            workAddressSplit[0]
        }
        // The line joins position, the chosen area part and industry with vertical bars, for
        // example "Manager|B|Finance".
        tvPersonInfo.text = "${data.position}|${workAdd}|${data.industry}"
        tvIntro.text = data.description
    }
}
