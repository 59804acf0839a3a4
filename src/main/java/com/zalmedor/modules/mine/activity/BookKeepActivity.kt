/*
 * Collects a company name, a personal name and a mobile number for the bookkeeping feature, and
 * opens the report screen once they pass the checks. Only initView does any work; the other
 * lifecycle hooks are empty.
 */
package com.zalmedor.modules.mine.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityBookKeepBinding
import com.zalmedor.modules.mine.viewmodel.BookKeepViewModel
import com.zalmedor.utils.PhoneUtil

/**
 * 金金记账-填写信息
 */
class BookKeepActivity : BaseActivity<ActivityBookKeepBinding, BookKeepViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_book_keep
    }

    /**
     * 初始化参数
     */
    override fun initParam() {
    }

    /**
     * 初始化控件
     */
    override fun initView() {

        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickDebounceListener {
            finish()
        }
        binding.toolbar.findViewById<TextView>(R.id.tv_title).setText("金金记账")

        // Checks run in order, and the first failure shows its toast and returns, so at most one
        // message appears per click. Company and name only need to be non-empty, while the phone
        // must pass PhoneUtil.isMobile.
        binding.btnCommit.setOnClickDebounceListener {
            if (binding.etCompany.text.toString().isEmpty()) {
                showToast("请输入公司名称")
                return@setOnClickDebounceListener
            }
            if (binding.etName.text.toString().isEmpty()) {
                showToast("请输入您的姓名")
                return@setOnClickDebounceListener
            }
            if (!PhoneUtil.isMobile(binding.etPhone.text.toString())) {
                showToast("请检查手机号码")
                return@setOnClickDebounceListener
            }
            // The Intent carries no extras, so ViewReportActivity receives none of the entered
            // values.
            startActivity(
                Intent(this, ViewReportActivity::class.java))
        }

    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    override fun initViewObservable() {

    }
}
