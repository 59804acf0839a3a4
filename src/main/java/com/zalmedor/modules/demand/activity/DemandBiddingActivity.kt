/*
 * Collects a bid for one demand (name, phone, introduction and an optional attached file) and
 * submits it. start() packs the demand id, bid id and both timestamps into extras, and initParam
 * reads them back. The attach button asks for storage permissions and then opens a single-file
 * picker; onActivityResult stores the chosen path in annex. On commit the inputs are checked. With
 * an attachment, uploadFile is called; without one, uploadFileLiveData gets an empty string
 * directly. The uploadFileLiveData observer builds the bid and calls addDemandBidding, and the
 * answer to that closes the screen.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.leon.lfilepickerlibrary.LFilePicker
import com.leon.lfilepickerlibrary.utils.Constant
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityDemandBiddingBinding
import com.zalmedor.modules.demand.viewmodel.DemandBiddingViewModel
import com.zalmedor.utils.PhoneUtil
import com.zalmedor.utils.SharedPreferencesHelper

class DemandBiddingActivity : BaseActivity<ActivityDemandBiddingBinding, DemandBiddingViewModel>() {

    /**
     * Filled from the intent in initParam, and sent back unchanged in the bid request.
     */
    private var demandId = ""

    /**
     * Sent as the request's "id" only when it is non-empty.
     */
    private var id = ""

    private var createTime = ""

    private var updateTime = ""

    /**
     * Full path picked in the file picker. An empty string means no attachment; the delete button
     * resets it to that.
     */
    private var annex = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_bidding
    }

    override fun initParam() {
        // A missing extra becomes an empty string, so none of these fields is ever null.
        intent.getStringExtra("demandId").also { demandId = it ?: "" }
        intent.getStringExtra("id").also { id = it ?: "" }
        intent.getStringExtra("createTime").also { createTime = it ?: "" }
        intent.getStringExtra("updateTime").also { updateTime = it ?: "" }
    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "投标"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The small red asterisk from the HTML marks the field as required.
        binding.tvName.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>姓      名")
        binding.tvTelephone.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>联系电话")
        binding.tvIntroductory.text = Html.fromHtml("<font color='#f74646'><small>*</small></font>简介（详细的描述您的技能、个人优势）")
        binding.tvUploadAnnex.setOnClickDebounceListener {
            XXPermissions.with(this)
                // 申请多个权限
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .permission("android.permission.READ_EXTERNAL_STORAGE")
                .request(object : OnPermissionCallback {
                    override fun onGranted(
                        permissions: MutableList<String>,
                        all: Boolean
                    ) {
                        // The picker opens only when all requested permissions are granted. A
                        // partial grant does nothing and shows no toast.
                        if (all) {
                            // Request code 0 must match the check in onActivityResult.
                            // Single-select mode means the result list holds one path.
                            LFilePicker()
                                .withActivity(this@DemandBiddingActivity)
                                .withRequestCode(0)
                                .withIconStyle(0)
                                .withMutilyMode(false) // 是否开启多选模式
                                .start()
                        }
                    }

                    override fun onDenied(
                        permissions: MutableList<String>,
                        never: Boolean
                    ) {
                        showToast("缺少访问文件系统权限！")
                    }
                })
        }
        binding.tvDeleteAnnex.setOnClickDebounceListener {
            // INVISIBLE hides the attachment row but keeps its layout space.
            binding.llAnnex.visibility = View.INVISIBLE
            binding.tvAnnexName.text = ""
            annex = ""
        }
        // The checks run in order: name, phone present, phone format, introduction. The first
        // failure shows its toast and returns before any upload or request.
        binding.btnCommit.setOnClickDebounceListener {
            val name = binding.etName.text.toString()
            val telephone = binding.etTelephone.text.toString()
            val introductory = binding.etIntroductory.text.toString()
            if (name.isEmpty()) {
                showToast("请输入您的姓名")
                return@setOnClickDebounceListener
            }
            if (telephone.isEmpty()) {
                showToast("请输入您的联系电话")
                return@setOnClickDebounceListener
            }
            if (!PhoneUtil.isMobile(telephone)) {
                showToast("请检查您的联系电话")
                return@setOnClickDebounceListener
            }
            if (introductory.isEmpty()) {
                showToast("请输入您的简介")
                return@setOnClickDebounceListener
            }
            // The suffix is the text after the last dot. For example, "/sdcard/doc/cv.pdf" gives
            // "pdf". For a path with no dot, last() returns the whole path.
            if (annex.isNotEmpty()) {
                var suffix = ""
                if (annex.split(".").isNotEmpty()) {
                    suffix = annex.split(".").last()
                }
                viewModel.uploadFile(annex, suffix)
            } else {
                // Posting an empty string runs the same observer, so a bid without an attachment
                // uses the same submit path.
                viewModel.uploadFileLiveData.postValue("")
            }
        }
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        // The text fields are read when the value arrives, not when commit was pressed, so edits
        // made during an upload are what gets sent.
        viewModel.uploadFileLiveData.observe(this) {
            val param = java.util.HashMap<String, Any>()
            // Account id is the "user_id" preference, or "" if it is not stored.
            param["accountId"] = SharedPreferencesHelper(this).get("user_id", "")
            // Either the value the upload posts or "" when there is no attachment.
            param["annex"] = it
            param["createTime"] = createTime
            param["demandId"] = demandId
            if (id.isNotEmpty()) {
                param["id"] = id
            }
            param["introductory"] = binding.etIntroductory.text.toString()
            param["name"] = binding.etName.text.toString()
            param["telephone"] = binding.etTelephone.text.toString()
            param["updateTime"] = updateTime
            viewModel.addDemandBidding(param)
        }
        // Every emission is treated as success: it shows the toast and closes the screen.
        viewModel.addDemandBiddingLiveData.observe(this) {
            showToast("投标成功")
            finish()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Only results from the picker launched with request code 0 are handled.
            if (requestCode == 0) {
                val list = data?.getStringArrayListExtra(Constant.RESULT_INFO)
                if (!list.isNullOrEmpty()) {
                    binding.llAnnex.visibility = View.VISIBLE
                    // Only the part after the last "/" is shown, for example
                    // "/storage/emulated/0/doc/cv.pdf" shows "cv.pdf".
                    binding.tvAnnexName.text = list[0].split("/").last()
                    annex = list[0]
                }
            }
        }
    }

    companion object {
        /**
         * 启动本界面
         *
         * @param context 上下文
         */
        fun start(context: Context, demandId: String, id: String, createTime: String, updateTime: String) {
            // The extra keys must match the ones read in initParam.
            val starter = Intent(context, DemandBiddingActivity::class.java)
            starter.putExtra("demandId", demandId)
            starter.putExtra("id", id)
            starter.putExtra("createTime", createTime)
            starter.putExtra("updateTime", updateTime)
            context.startActivity(starter)
        }
    }

}
