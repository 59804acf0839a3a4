/*
 * Shows one of two bookkeeping reports, chosen by an Intent extra, with a year-and-month picker
 * for the period. The companion starters write type 1 or 2, and initParam reads it, getting 0 when
 * it is absent. initView then sets the title from the type, wires the buttons and builds the
 * picker last. The picked period is only written into tvTime, and the commit button always shows a
 * no-data toast.
 */
package com.zalmedor.modules.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityViewReportDetailBinding
import com.zalmedor.modules.mine.viewmodel.ViewReportDetailViewModel
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * 金金记账-查看报表详情
 */
class ViewReportDetailActivity : BaseActivity<ActivityViewReportDetailBinding, ViewReportDetailViewModel>() {

    companion object {
        fun startBalanceSheet(context: Context) {
            val intent = Intent(context, ViewReportDetailActivity::class.java)
            intent.putExtra("type", 1)
            context.startActivity(intent)
        }
        fun startIncomeStatement(context: Context) {
            val intent = Intent(context, ViewReportDetailActivity::class.java)
            intent.putExtra("type", 2)
            context.startActivity(intent)
        }
    }
    /**
     * Built at the end of initView; the time row and the picker's own buttons reach it through
     * safe calls.
     */
    private var pvCustomLunar: TimePickerView? = null
    private var type: Int = 0  //类型=1 资产负债表  2 利润表

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_view_report_detail
    }

    /**
     * 初始化参数
     */
    override fun initParam() {
        type = intent.getIntExtra("type", 0)
    }

    /**
     * 初始化控件
     */
    override fun initView() {

        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickDebounceListener {
            finish()
        }
        // Any type other than 1 or 2, including the default 0, leaves the title unchanged.
        when (type) {
            1 -> {
                binding.toolbar.findViewById<TextView>(R.id.tv_title).setText("资产负债表")
            }
            2 -> {
                binding.toolbar.findViewById<TextView>(R.id.tv_title).setText("利润表")
            }
        }

        binding.llTime.setOnClickDebounceListener {
            pvCustomLunar?.show()
        }
        binding.btnCommit.setOnClickDebounceListener {
            showToast("暂无数据")
        }

        initLunarPicker()
    }

    /**
     * 初始化数据
     */
    override fun initData() {
    }

    override fun initViewObservable() {

    }

    private fun initLunarPicker() {
        //时间选择器 ，自定义布局
        val selectedDate = Calendar.getInstance()//系统当前时间
        // The range runs from a fixed start to today's date, taken from selectedDate, so months
        // after the current one can't be chosen.
        val startDate = Calendar.getInstance()
        startDate.set(2000, 0, 1)
        val endDate = Calendar.getInstance()
        endDate.set(selectedDate[Calendar.YEAR], selectedDate[Calendar.MONTH], selectedDate[Calendar.DATE])
        // setType enables only the year and month wheels; the six labels line up with the six
        // flags, and isCenterLabel draws each label only on the selected row.
        pvCustomLunar = TimePickerBuilder(this, object : OnTimeSelectListener {
            // The library calls this when the confirm button invokes returnData.
            override fun onTimeSelect(date: Date?, v: View?) { //选中事件回调
                val calendar = GregorianCalendar()
                calendar.time = date
                // Calendar.MONTH is zero-based, so January (0) is shown as 1 after the year and a
                // dot, with no zero padding.
                binding.tvTime.setText("${calendar.get(Calendar.YEAR)}.${calendar.get(Calendar.MONTH) + 1}")
            }
        })
            .setContentTextSize(15)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar, object : CustomListener {
                // The custom layout replaces the picker's default buttons, so confirm must call
                // returnData itself to deliver the selection before dismissing; cancel dismisses
                // without delivering anything.
                override fun customLayout(v: View?) {
                    val tvSubmit = v?.findViewById<TextView>(R.id.tv_confirm)
                    val tvCancel = v?.findViewById<TextView>(R.id.tv_cancel)
                    tvSubmit?.setOnClickListener {
                        pvCustomLunar?.returnData()
                        pvCustomLunar?.dismiss()
                    }
                    tvCancel?.setOnClickListener { pvCustomLunar?.dismiss() }
                }
            })
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(true)
            .setDividerColor(-0x100)
            .build()
    }


}
