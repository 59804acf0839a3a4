/*
 * Shows an attachment by downloading it and handing the local file to another app. start packs the
 * URL under the "url" extra, initParam reads it back, initData passes it to the view model's
 * download, and the observer receives the resulting path and opens it.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.databinding.ActivityAnnexViewBinding
import com.zalmedor.modules.demand.viewmodel.AnnexViewViewModel
import java.io.File

class AnnexViewActivity : BaseActivity<ActivityAnnexViewBinding, AnnexViewViewModel>() {

    /**
     * Filled from the "url" extra in initParam; a missing extra becomes an empty string rather
     * than null, so downloadAnnexFile always gets a non-null String.
     */
    private var url = ""
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_annex_view
    }

    override fun initParam() {
        url = intent.getStringExtra("url") ?: ""
    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "附件"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        viewModel.downloadAnnexFile(url)
    }

    override fun initViewObservable() {
        // Each posted value is used directly as a filesystem path, and openFile checks whether
        // that file exists.
        viewModel.downloadAnnexFileLiveData.observe(this, {
            openFile(File(it))
        })
    }

    private fun openFile(file: File) {
        if (!file.exists()) {
            showToast("文件未找到")
            return
        }
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri: Uri = FileProvider.getUriForFile(this, "com.zalmedor.fileprovider", file)
            intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        } else {
            val uri: Uri = Uri.fromFile(file)
            intent = Intent(Intent.ACTION_VIEW)
            // For example, report.pdf maps extension pdf to application/pdf; an unknown extension
            // falls back to the wildcard type.
            intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "*/*")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, AnnexViewActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
