/*
 * Holds two fragment pages in a ViewPager2, AdjunctResumeFragment at index 0 and
 * PersonalCenterFragment at index 1, under two text tabs. Tapping a tab restyles the tabs and
 * moves the pager. Swiping instead reaches setTabSelectStatus through the page-change callback, so
 * the tab styling follows the pager either way. A presenter is created, but the loading-dialog
 * hooks and initData have empty bodies.
 */
package com.zalmedor.modules.findjob.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.extension.invisible
import com.zalmedor.extension.visible
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.findjob.fragment.AdjunctResumeFragment
import com.zalmedor.modules.findjob.fragment.PersonalCenterFragment
import com.zalmedor.modules.findjob.mvp.presenter.AdjunctResumePresenter
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import kotlinx.android.synthetic.main.activity_my_resume.*

class MyResumeActivity : BaseActivity<AdjunctResumePresenter>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_resume
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    // Left empty, so this screen shows no wait dialog of its own.
    override fun showLoadingDialog() {

    }

    override fun dissmissLoadingDialog() {

    }

    override fun createPresenter(): AdjunctResumePresenter {
        return AdjunctResumePresenter(this)
    }

    override fun initData() {

    }

    override fun initView() {
        tv_title.text = getString(R.string.my_resume)
        iv_back.setOnClickListener {
            finish()
        }
        val titles = ArrayList<String>()
        titles.add("附件简历")
        titles.add("个人资料")

        val fragments = arrayListOf<Fragment>()
        fragments.add(AdjunctResumeFragment.newInstance())
        fragments.add(PersonalCenterFragment.newInstance())
        // A limit equal to the page count (2) keeps both fragments alive while the user switches
        // between them.
        vp.offscreenPageLimit = titles.size
        // The fragment order must match the tab indices passed to setTabSelectStatus and
        // currentItem.
        vp.adapter = Viewpager2WithFragmentAdapter(this@MyResumeActivity, fragments)

        setOnClickListener(iv_back, tvAdjunctResume, tvPersonalInformation) {
            when {
                iv_back == it -> {
                    finish()
                }
                tvAdjunctResume == it -> {
                    // Styling is applied right away, and the page callback applies it again once
                    // the pager lands on page 0.
                    setTabSelectStatus(0)
                    vp.currentItem = 0

                }
                tvPersonalInformation == it -> {
                    setTabSelectStatus(1)
                    vp.currentItem = 1
                }
            }
        }
        // Keeps the tab styling in step when the user swipes rather than taps.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setTabSelectStatus(position)
            }
        })
    }

    // For 0 the first tab gets the select_text colour, v1 is shown and v2 hidden; 1 does the
    // reverse. Any other position changes nothing.
    fun setTabSelectStatus(position: Int) {
        when (position) {
            0 -> {
                tvAdjunctResume.setTextColor(resources.getColor(R.color.select_text))
                tvPersonalInformation.setTextColor(resources.getColor(R.color.minor_text))
                v1.visible()
                v2.invisible()
            }
            1 -> {
                tvPersonalInformation.setTextColor(resources.getColor(R.color.select_text))
                tvAdjunctResume.setTextColor(resources.getColor(R.color.minor_text))
                v1.invisible()
                v2.visible()
            }
        }
    }
}
