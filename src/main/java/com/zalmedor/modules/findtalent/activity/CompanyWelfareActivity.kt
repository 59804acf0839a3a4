/*
 * Collects a free-text description of company welfare and returns it to the launching activity as
 * an activity result. The presenter is created but never used. A non-empty entry goes back under
 * the companyWelfare key with RESULT_OK, and the screen finishes. Pressing back finishes without
 * setting a result, which the caller sees as a cancellation.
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

class CompanyWelfareActivity : BaseActivity<CompanyWelfarePresenter>() {

    companion object {
        /**
         * The caller uses this key to read the welfare text back out of the returned intent.
         */
        const val companyWelfare: String = "companyWelfare"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_company_welfare

    override fun createPresenter(): CompanyWelfarePresenter = CompanyWelfarePresenter()

    override fun initData() {
    }

    override fun initView() {
        tv_title.text = getString(R.string.company_welfare)
        tv_menu.visibility = View.VISIBLE
        tv_menu.setTextColor(resources.getColor(R.color.theme_color))
        tv_menu.text = getString(R.string.save)

        // Each change rewrites the counter label from the length_limit format string, using the
        // current length and a fixed 1000. For example, an empty field shows 0 against 1000.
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
                    // The save is blocked only when the field is exactly empty; any other text,
                    // including whitespace, is accepted.
                    if(etCompanyWelfare.text.toString() == ""){
                        showToast("请输入公司福利描述")
                    } else {
                        // The text is attached to a new result intent, RESULT_OK is set, and
                        // finish hands the result back to the caller.
                        val intent = Intent()
                        intent.putExtra(companyWelfare, etCompanyWelfare.text.toString())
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
