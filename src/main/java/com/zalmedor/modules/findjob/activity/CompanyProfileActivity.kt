/*
 * Shows one company's profile screen. The static start helper puts a company id into the launching
 * intent, and initData passes that id to the presenter. The CompanyProfileView methods are the
 * callbacks this screen offers: showing and dismissing a wait dialog, toasts, and
 * getCompanyProfile. That last one fills the text fields and logo, plus a three-column grid of
 * surroundings images. The id is read lazily from the intent, so it is only looked up on first use
 * after creation.
 */
package com.zalmedor.modules.findjob.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.CompanyProfileBean
import com.zalmedor.modules.business_circle.adapter.BusinessCircleCoverPicAdapter
import com.zalmedor.modules.findjob.mvp.presenter.CompanyProfilePresenter
import com.zalmedor.modules.findjob.mvp.view.CompanyProfileView
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.NormalGridSpaceItemDecoration
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_company_detail.*

class CompanyProfileActivity: BaseActivity<CompanyProfilePresenter>(), CompanyProfileView {

    companion object {
        const val COMPANY_ID = "companyId"
        /**
         * Building the intent here is the only shown place that sets COMPANY_ID; any other launch
         * leaves companyId null.
         */
        fun start(context: Context, companyId: String){
            val intent = Intent(context, CompanyProfileActivity::class.java)
            intent.putExtra(COMPANY_ID, companyId)
            context.startActivity(intent)
        }
    }

    // Built on first show, after the activity exists, so the dialog gets a live context.
    private val loadingView by lazy { WaitDialog(this) }
    // 企业id
    private val companyId by lazy { intent.getStringExtra(COMPANY_ID) }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_company_detail
    }

    override fun createPresenter(): CompanyProfilePresenter {
        return CompanyProfilePresenter()
    }

    override fun initView() {
        tv_title.text = getString(R.string.company_profile)

        setOnClickListener(iv_back) {
            when (this) {
                iv_back -> finish()
            }
        }
    }

    override fun initData() {
        // The id goes to the presenter as-is, even if the extra was missing.
        mPresenter.getCompanyProfile(companyId)
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        // The isShowing checks make repeated show or dismiss calls do nothing instead of stacking
        // dialogs.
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
    override fun getCompanyProfile(companyProfileBean: CompanyProfileBean) {
        tvCompanyName.text = companyProfileBean.name
        // Joins three fields with a middle dot, e.g. stage A, scale 100-499, industry IT gives
        // A·100-499·IT.
        tvCompanyInfo1.text = companyProfileBean.developmentStage + "·" + companyProfileBean.scale + "·" + companyProfileBean.industry
        GlideImageLoadUtils.LoadCircleImage(this, companyProfileBean.logo, ivCompanyLogo)
        tvWorkTime.text = companyProfileBean.commutingTime
        offDay.text = companyProfileBean.offDay
        tvCompanyWelfare.text = companyProfileBean.welfare
        tvCompanyAddress.text = companyProfileBean.address
        tvCompanyProfile.text = companyProfileBean.introduction
        if (companyProfileBean.surroundingsImage != null) {
            // The field holds a JSON array string of image entries; the cast expects the parsed
            // list to be an ArrayList.
            var surroundingsImage = JsonUtil.JsonStr2List(companyProfileBean.surroundingsImage,String::class.java) as ArrayList<String>
            Log.d("AAA",surroundingsImage.toString())
            // With an empty list the grid keeps no adapter and shows nothing.
            if(surroundingsImage.size != 0){
                val picAdapter = BusinessCircleCoverPicAdapter(this)
                rv.adapter = picAdapter
                // Three columns per row, with 20 passed as spacing between cells.
                rv.layoutManager = GridLayoutManager(this, 3)
                rv.addItemDecoration(NormalGridSpaceItemDecoration(20))
                picAdapter.setData(surroundingsImage)
            }
        }
    }
}
