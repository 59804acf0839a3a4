/*
 * Shows a tender's contact details and its attachment. The id from the launching intent goes to
 * getDemandTenderInfo, and the returned info fills the name, telephone and introduction fields and
 * wires the attachment button. A downloaded path is opened through the view model.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityDemandAnnexBinding
import com.zalmedor.modules.demand.viewmodel.DemandAnnexViewModel
import java.io.File

class DemandAnnexActivity : BaseActivity<ActivityDemandAnnexBinding, DemandAnnexViewModel>() {

    private var id = ""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_annex
    }

    override fun initParam() {
        id = intent.getStringExtra("id") ?: ""
    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "投标附件"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        viewModel.getDemandTenderInfo(id)
    }

    override fun initViewObservable() {
        // The button listener is reattached on every emission, so a click always uses the latest
        // info and its annex.
        viewModel.demandTenderInfoLiveData.observe(this, { info ->
            binding.tvName.text = info.name
            binding.tvTelephone.text = info.telephone
            binding.tvIntroductory.text = info.introductory
            binding.btnAnnex.setOnClickDebounceListener {
                // Null and empty annex values both show the no-attachment toast instead of going
                // to requestPermission.
                if (info.annex.isNullOrEmpty()) {
                    showToast("无附件")
                } else {
                    viewModel.requestPermission(this, info.annex)
                }
            }
        })

        viewModel.downloadAnnexFileLiveData.observe(this, {
            // A null path signals a failed download; any other value is opened as a local file.
            if (it == null) {
                showToast("文件下载失败")
            } else {
                viewModel.openFile(this, File(it))
            }
        })
    }

    companion object {
        fun start(context: Context, id: String) {
            val intent = Intent(context, DemandAnnexActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
