/*
 * Lets the user enter a skill description with a live character counter and saves it through
 * PersonalSkillPresenter when the menu button is tapped. When the presenter reports success
 * through operationSuccess, the screen posts a refresh event on the default EventBus, shows a
 * toast and closes. The back button closes without saving.
 */
package com.zalmedor.modules.findjob.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.MessageEvent
import com.zalmedor.modules.findjob.mvp.presenter.PersonalSkillPresenter
import com.zalmedor.modules.findjob.mvp.view.PersonalSkillView
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_personal_skill.*

import org.greenrobot.eventbus.EventBus

class PersonalSkillActivity : BaseActivity<PersonalSkillPresenter>(), PersonalSkillView {
    override fun operationSuccess() {
        // Posted before finish so that subscribers to this event can reload the personal info that
        // was just saved.
        EventBus.getDefault().post(MessageEvent.ReFreshResumePersonalInfoEvent())
        showToast("保存成功！")
        finish()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_personal_skill
    }

    override fun createPresenter(): PersonalSkillPresenter {
        return PersonalSkillPresenter(this)
    }

    override fun initData() {
    }

    override fun initView() {
        tv_title.text = getString(R.string.experience_descri)
        tv_menu.visibility = View.VISIBLE
        tv_menu.setTextColor(resources.getColor(R.color.theme_color))
        tv_menu.text = getString(R.string.save)
        // Rewrites the counter after every edit as the current length against 1000, for example
        // "12" and "1000" filled into the length_limit string.
        etSkill.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                tvSkillLimit.text = getString(R.string.length_limit, s!!.length, 1000)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // One listener covers both views. Inside the lambda, this is the view that was clicked,
        // and the when block compares it against each view.
        setOnClickListener(iv_back, tv_menu) {
            when (this) {
                iv_back -> finish()
                tv_menu -> {
                    // Only a completely empty field is rejected. Text made only of spaces is still
                    // sent to the presenter.
                    if (etSkill.text.toString() == "") {
                        showToast("请输入技能描述")
                    } else {
                        mPresenter.saveSkillDescri(etSkill.text.toString())
                    }
                }
            }
        }
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this,msg)
    }

    /**
     * These are required by PersonalSkillView but left empty, so saving shows no loading dialog.
     */
    override fun showLoadingDialog() {
    }

    override fun dissmissLoadingDialog() {
    }


}
