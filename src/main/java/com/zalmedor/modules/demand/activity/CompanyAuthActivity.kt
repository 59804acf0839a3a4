/*
 * Collects one business-license photo and checks it before the person-level step. The picked photo
 * is stored as a local path. Commit uploads it, and the upload result is kept and sent to
 * getAuthentication. A true ifCreditValid in the JSON reply opens PersonAuthActivity with the
 * uploaded value. The local path must be set before commit, and the uploaded value must be set
 * before the reply arrives.
 */
package com.zalmedor.modules.demand.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView
import com.donkingliang.imageselector.utils.ImageSelector
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityDemandCompanyAuthBinding
import com.zalmedor.modules.demand.viewmodel.CompanyAuthViewModel
import com.zalmedor.utils.GlideImageLoadUtils
import org.json.JSONObject

class CompanyAuthActivity : BaseActivity<ActivityDemandCompanyAuthBinding, CompanyAuthViewModel>() {

    /**
     * Local path from the picker; commit refuses to upload while it is empty.
     */
    private var pathLicensePhoto = ""
    /**
     * Value posted by uploadPicLiveData, kept so it can be forwarded once the authentication reply
     * comes back.
     */
    private var licensePhoto = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_company_auth
    }

    override fun initParam() {

    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "企业认证"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        binding.tvLicense.text = Html.fromHtml("<font color='#f74646'><small>*</small></font> 营业执照（仅支持三合一证）")
        binding.tvLicenseDesc.text = Html.fromHtml("必须为清晰、完整的彩色原件扫描件或数码照\n仅支持.jpg .png的图片格式，图片大小不超过<font color='#f74646'><small>4M</small></font>")
        binding.tvTip.text = Html.fromHtml("<font color='#f74646'><small>*</small></font> 温馨提示：请确保您是具有法人资格的商户，您需提供可证明您依法设立、依法经营，开展社会活动的执照、证件等（如营业执照副本）")
        binding.ivLicensePhoto.setOnClickDebounceListener {
            // Request code 0 ties the picker's result to the first branch in onActivityResult.
            ImageSelector.builder().useCamera(true).setSingle(true).start(this, 0)
        }

        binding.btCommit.setOnClickDebounceListener {
            if (pathLicensePhoto.isEmpty()) {
                showToast("请选择营业执照")
                return@setOnClickDebounceListener
            }
            viewModel.uploadPic(pathLicensePhoto)
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {
        viewModel.uploadPicLiveData.observe(this, {
            licensePhoto = it
            viewModel.getAuthentication(it)
        })

        viewModel.getAuthenticationData.observe(this, {
            val jsonObject = JSONObject(it)
            // optBoolean yields false when the key is absent, so any reply without a true flag
            // shows the failure toast.
            val ifCreditValid = jsonObject.optBoolean("ifCreditValid")
            if (ifCreditValid) {
                PersonAuthActivity.startCompanyAuth(this, licensePhoto)
            } else {
                this.showToast("营业执照认证失败")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first entry of select_result is used, matching the single-selection picker; an
        // empty or missing list leaves the previous photo and path unchanged.
        if (requestCode == 0 && data != null) {
            val selectPictureResult =
                data.getStringArrayListExtra("select_result")
            if (selectPictureResult?.isNotEmpty() == true) {
                GlideImageLoadUtils.loadImage(this, selectPictureResult[0], binding.ivLicensePhoto)
                pathLicensePhoto = selectPictureResult[0]
            }
        }
        // A result carrying both request code and result code 100 closes this screen too.
        if (requestCode == 100 && resultCode == 100) {
            finish()
        }
    }
}
