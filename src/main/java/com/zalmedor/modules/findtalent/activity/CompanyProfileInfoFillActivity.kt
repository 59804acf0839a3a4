/*
 * Collects a free-text company profile and hands it back to the launching activity as an activity
 * result, without sending it anywhere itself. It reuses the company welfare layout and presenter,
 * but the presenter is never called. Save requires non-empty text, returns it with RESULT_OK and
 * finishes. Back finishes without calling setResult, so the caller gets a cancelled result.
 */
package com.zalmedor.modules.findtalent.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.modules.findtalent.mvp.presenter.CompanyWelfarePresenter
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_company_welfare.*

class CompanyProfileInfoFillActivity : BaseActivity<CompanyWelfarePresenter>() {

    companion object {
        /**
         * This is the extra key under which the caller reads the profile text from the result
         * intent.
         */
        const val companyProfile: String = "companyProfile"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_company_welfare

    override fun createPresenter(): CompanyWelfarePresenter = CompanyWelfarePresenter()

    override fun initData() {
    }

    override fun initView() {
        tv_title.text = getString(R.string.company_profile)
        tv_menu.visibility = View.VISIBLE
        tv_menu.setTextColor(resources.getColor(R.color.theme_color))
        tv_menu.text = getString(R.string.save)

        // The counter is refreshed after every edit. It passes the current length and 1000 into
        // the length_limit format string, so 25 characters give the arguments 25 and 1000.
        etCompanyWelfare.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tvWelfareLimit.text = getString(R.string.length_limit, s!!.length, 1000)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        setOnClickListener(arrayOf(iv_back, tv_menu), {
            when (this) {
                iv_back -> {
                    finish()
                }
                tv_menu -> {
                    // Only a completely empty field is rejected. Text made only of spaces passes
                    // and is returned as it is.
                    if(etCompanyWelfare.text.toString() == ""){
                        showToast("请输入公司简介描述")
                    } else {
                        // The result carries just the profile text, and finish then delivers it to
                        // the caller's result handler.
                        val intent = Intent()
                        intent.putExtra(companyProfile, etCompanyWelfare.text.toString())
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }
}
