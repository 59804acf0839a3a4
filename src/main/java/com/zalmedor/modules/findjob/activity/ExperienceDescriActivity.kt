/*
 * Collects a free-text experience description and returns it to the caller as an activity result.
 * A text watcher keeps a length counter under the field up to date. The menu button rejects empty
 * input with a toast; otherwise it puts the text under the experienceDescri key, sets RESULT_OK
 * and finishes. Back finishes without setting a result, so the caller gets null data.
 */
package com.zalmedor.modules.findjob.activity

import android.app.Activity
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
import kotlinx.android.synthetic.main.activity_experience_desrci.*

class ExperienceDescriActivity : BaseActivity<CompanyWelfarePresenter>() {
    companion object {
        /**
         * EditWorkExperienceActivity.onActivityResult reads the extra by this literal, so the two
         * values must stay equal.
         */
        const val experienceDescri = "experienceDescri"
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_experience_desrci
    }

    override fun createPresenter(): CompanyWelfarePresenter {
        return CompanyWelfarePresenter()
    }

    override fun initData() {
    }

    override fun initView() {
        tv_title.text = getString(R.string.experience_descri)
        tv_menu.visibility = View.VISIBLE
        tv_menu.setTextColor(resources.getColor(R.color.theme_color))
        tv_menu.text = getString(R.string.save)

        etExperience.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 1000 through the length_limit format; for
                // example, 12 characters gives the arguments 12 and 1000. The 1000 only feeds the
                // label.
                tvExperienceLimit.text = getString(R.string.length_limit, s!!.length, 1000)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        setOnClickListener(iv_back, tv_menu) {
            when (this) {
                iv_back -> finish()
                tv_menu -> {
                    // Only an exactly empty string is rejected, so text made only of spaces
                    // passes.
                    if (etExperience.text.toString() == "") {
                        showToast("请输入公司福利描述")
                        return@setOnClickListener
                    }
                    // Reached only with non-empty text, because the check above returns from the
                    // click lambda.
                    var intent = Intent()
                    intent.putExtra(experienceDescri, etExperience.text.toString())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
    override fun showToast(msg: String) {
        ToastUtil.showToast(this@ExperienceDescriActivity, msg)
    }

    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }
}
