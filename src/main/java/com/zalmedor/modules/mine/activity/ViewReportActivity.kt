/*
 * Report menu for the bookkeeping feature: it sets the toolbar title and back action, and sends
 * each of two cards to ViewReportDetailActivity through that class's companion starters, which
 * choose the report type.
 */
package com.zalmedor.modules.mine.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityViewReportBinding
import com.zalmedor.modules.mine.viewmodel.ViewReportViewModel

/**
 * 金金记账-查看报表
 */
class ViewReportActivity : BaseActivity<ActivityViewReportBinding, ViewReportViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_view_report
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
        binding.toolbar.findViewById<TextView>(R.id.tv_title).setText("查看报表")

        // The starters tag the Intent with type 1 for the balance sheet and type 2 for the income
        // statement, and the detail screen reads that value back in initParam.
        binding.cvBalanceSheet.setOnClickDebounceListener {
            ViewReportDetailActivity.startBalanceSheet(this)
        }
        binding.cvIncomeStatement.setOnClickDebounceListener {
            ViewReportDetailActivity.startIncomeStatement(this)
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
