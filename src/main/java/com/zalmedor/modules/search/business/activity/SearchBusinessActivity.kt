/*
 * Collects a search keyword from the toolbar's text box and hands it back to the screen that
 * started this one for a result. The back icon just closes the screen. The search button rejects
 * an empty box with a toast. Otherwise it sets result code 0 with the text under "key" and
 * finishes.
 */
package com.zalmedor.modules.search.business.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivitySearchBusinessServiceBinding
import com.zalmedor.modules.search.business.viewmodel.SearchBusinessViewModel

/**
 * 商家服务搜索输入页面，输入的关键字通过 "key" 返回
 */
class SearchBusinessActivity : BaseActivity<ActivitySearchBusinessServiceBinding, SearchBusinessViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_business_service
    }

    override fun initParam() {

    }

    override fun initData() {
    }

    override fun initView() {
        // Finishing here sets no result data, and the result screen ignores results without data.
        binding.searchToolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        binding.searchToolbar.findViewById<EditText>(R.id.et_search).hint = "搜索您想要的需求"
        binding.searchToolbar.findViewById<TextView>(R.id.tv_search).setOnClickDebounceListener {
            // Only a zero-length text is rejected, so a space-only keyword is still returned.
            if (binding.searchToolbar.findViewById<EditText>(R.id.et_search).text.toString().isEmpty()) {
                showToast("请输入搜索信息")
            } else {
                // Code 0 and the "key" extra must match what
                // SearchBusinessServiceResultActivity.onActivityResult checks. The Intent is used
                // only to carry the extra, not to open a screen.
                setResult(0, Intent(this, SearchBusinessServiceResultActivity::class.java)
                        .putExtra("key", binding.searchToolbar.findViewById<EditText>(R.id.et_search).text.toString()))
                finish()
            }

        }
    }

    override fun initViewObservable() {
    }
}
