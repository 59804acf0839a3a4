/*
 * Shows a hub screen of feature tiles, all wired up in initView. Three tiles (llFindItem,
 * llFindFunds, llVentureProject) read a stored user id at tap time and either hand off to
 * UIHelper.login or start their matching activity. The other seven tiles only show a toast. The
 * toolbar's back icon finishes the activity, and its title text is set in code.
 */
package com.zalmedor.modules.home.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityVentureCapitalBinding
import com.zalmedor.helper.UIHelper
import com.zalmedor.modules.findcapital.activity.FindCapitalActivity
import com.zalmedor.modules.findproject.activity.FindProjectActivity
import com.zalmedor.modules.home.viewmodel.VentureCapitalViewModel
import com.zalmedor.modules.innovation_program.activity.InnovationProgramActivity
import com.zalmedor.utils.SharedPreferencesHelper

class VentureCapitalActivity : BaseActivity<ActivityVentureCapitalBinding, VentureCapitalViewModel>() {

    /**
     * Holds the value most recently read from the "user_id" key and is overwritten on every gated
     * tap, so it never carries a stale login state from one tap to the next.
     */
    private var phone: String = ""

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_venture_capital
    }

    override fun initParam() {

    }

    override fun initView() {
        // The back icon and title live inside the included toolbar layout, so they are looked up
        // through binding.toolbar rather than exposed as binding fields.
        val ivBack = binding.toolbar.findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickDebounceListener {
            finish()
        }
        val tvTitle = binding.toolbar.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "创业投资"

        val sharedPreferencesHelper = SharedPreferencesHelper(this)
        // The stored "user_id" is read on each tap of the three gated tiles below, and an empty
        // value is treated as not logged in.


        binding.llFindItem.setOnClickDebounceListener{
            // The lookup falls back to an empty default, so a missing key takes the login branch
            // just like a stored empty value.
            phone = sharedPreferencesHelper["user_id", ""].toString()
            if (TextUtils.isEmpty(phone)){
                UIHelper.login(this)
            }else {
                // The login check passed, so this opens the project screen; the two tiles below
                // follow the same check with different target activities.
                val intent = Intent(this, FindProjectActivity::class.java)
                startActivity(intent)
            }
        }

        binding.llFindFunds.setOnClickDebounceListener{
            phone = sharedPreferencesHelper["user_id", ""].toString()
            if (TextUtils.isEmpty(phone)){
                UIHelper.login(this)
            }else {
                val intent = Intent(this, FindCapitalActivity::class.java)
                startActivity(intent)
            }
        }

        binding.llVentureProject.setOnClickDebounceListener {
            phone = sharedPreferencesHelper["user_id", ""].toString()
            if (TextUtils.isEmpty(phone)){
                UIHelper.login(this)
            }else {
                val intent = Intent(this, InnovationProgramActivity::class.java)
                startActivity(intent)
            }
        }

        // None of these seven tiles starts an activity or checks login; each tap shows the same
        // toast.
        binding.llInnovationInformation.setOnClickDebounceListener {
            showToast("暂未开放")
        }

        binding.llEntrepreneurshipForum.setOnClickDebounceListener {
            showToast("暂未开放")
        }

        binding.llGraduateEntrepreship.setOnClickDebounceListener {
            showToast("暂未开放")
        }

        binding.llCrowdfundingProject.setOnClickDebounceListener {
            showToast("暂未开放")
        }

        binding.llEntreprePolicy.setOnClickDebounceListener {
            showToast("暂未开放")
        }

        binding.llIncubationBase.setOnClickDebounceListener {
            showToast("暂未开放")
        }

        binding.llEntrepreAcademy.setOnClickDebounceListener {
            showToast("暂未开放")
        }
    }

    override fun initData() {

    }

    override fun initViewObservable() {

    }
}
