/*
 * Shows a job seeker's resume summary and routes taps to the editors for each section. The
 * presenter loads the data and hands it back through getePersonalInfo, which fills the skill text
 * and switches each experience section between an empty header and a filled list. The fragment
 * registers with EventBus in initView and unregisters in onDestroyView. A refresh event received
 * in between triggers the same load again.
 */
package com.zalmedor.modules.findjob.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.entity.MessageEvent
import com.zalmedor.entity.ResumePersonalInfoBean
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.findjob.activity.EditEducationExperienceActivity
import com.zalmedor.modules.findjob.activity.EditWorkExperienceActivity
import com.zalmedor.modules.findjob.activity.PersonalSkillActivity
import com.zalmedor.modules.findjob.adapter.EducationExperienceAdapter
import com.zalmedor.modules.findjob.adapter.WorkExperienceAdapter
import com.zalmedor.modules.findjob.mvp.presenter.PersonalCenterPresenter
import com.zalmedor.modules.findjob.mvp.view.PersonalCenterView
import com.zalmedor.modules.mine.activity.IdentityAuthActivity
import com.zalmedor.utils.setOnClickListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PersonalCenterFragment : BaseFragment<PersonalCenterPresenter>(), PersonalCenterView {


    companion object {
        /**
         * No arguments are put into a Bundle, so the fragment needs no setup from its caller.
         */
        fun newInstance(): PersonalCenterFragment {
            val fragment = PersonalCenterFragment()
            return fragment
        }
    }

    override fun createPresenter(): PersonalCenterPresenter = PersonalCenterPresenter(activity)

    override fun getLayoutId(): Int = R.layout.fragment_personal_center

    /**
     * Each lookup runs on first access and is then cached, so it resolves against whatever
     * rootView holds at that moment.
     */
    private val llPersonalInfo by lazy { rootView.findViewById<LinearLayout>(R.id.llPersonalInfo) }
    private val llWorkExperience by lazy { rootView.findViewById<LinearLayout>(R.id.llWorkExperience) }
    private val llAddWorkExperience by lazy { rootView.findViewById<LinearLayout>(R.id.llAddWorkExperience) }
    private val llAddEduExperience by lazy { rootView.findViewById<LinearLayout>(R.id.llAddEduExperience) }
    private val llEducationExperience by lazy { rootView.findViewById<LinearLayout>(R.id.llEducationExperience) }
    private val llPersonalSkill by lazy { rootView.findViewById<LinearLayout>(R.id.llPersonalSkill) }
    private val rvWorkExperience by lazy { rootView.findViewById<RecyclerView>(R.id.rvWorkExperience) }
    private val rvEducationExperience by lazy { rootView.findViewById<RecyclerView>(R.id.rvEducationExperience) }
    private val tvPersonalSkill by lazy { rootView.findViewById<TextView>(R.id.tvPersonalSkill) }
    /**
     * The adapters are created once and reused, so later loads replace their data rather than
     * building new adapters.
     */
    private val workExperienceAdapter by lazy { WorkExperienceAdapter(activity) }
    private val educationExperienceAdapter by lazy { EducationExperienceAdapter(activity) }

    override fun initView(savedInstanceState: Bundle?) {
        // This registration is paired with the unregister in onDestroyView, so the fragment
        // receives events only while its view exists.
        EventBus.getDefault().register(this)
        rvWorkExperience.apply {
            adapter = workExperienceAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        rvEducationExperience.apply {
            adapter = educationExperienceAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        // One handler covers all six views, and the when below matches the clicked receiver
        // against each view by equality.
        setOnClickListener(
                llPersonalInfo,
                llWorkExperience,
                llAddWorkExperience,
                llEducationExperience,
                llAddEduExperience,
                llPersonalSkill
        ) {
            // the clicked view is the lambda receiver
            when (this) {
                llPersonalInfo -> {
                    startActivity(Intent(activity, IdentityAuthActivity::class.java))
                }
                // The empty-state header and the add row both open the same work editor, as do the
                // two education rows below.
                llWorkExperience, llAddWorkExperience -> {
                    startActivity(Intent(activity, EditWorkExperienceActivity::class.java))
                }
                llEducationExperience, llAddEduExperience -> {
                    startActivity(Intent(activity, EditEducationExperienceActivity::class.java))
                }

                llPersonalSkill -> {
                    startActivity(Intent(activity, PersonalSkillActivity::class.java))
                }
            }
        }
    }

    override fun initData() {
        mPresenter.getData()
    }

    /**
     * Each section depends on its list size: with 0 work entries the header shows and the add row
     * and list hide. With 2 entries the header hides, the add row and list show, and the adapter
     * receives both entries. An empty list leaves the adapter's old data in place but hidden.
     */
    override fun getePersonalInfo(data: ResumePersonalInfoBean) {
        // A null accountSkill leaves the skill text as it was.
        data.accountSkill?.apply {
            tvPersonalSkill.text = skillDescribe
        }
        if (data.workExperienceList.size>0){
            llWorkExperience.gone()
            llAddWorkExperience.visible()
            rvWorkExperience.visible()
            workExperienceAdapter.setData(data.workExperienceList)
        } else {
            llWorkExperience.visible()
            llAddWorkExperience.gone()
            rvWorkExperience.gone()
        }
        if (data.educationExperienceList.size>0){
            llEducationExperience.gone()
            llAddEduExperience.visible()
            rvEducationExperience.visible()
            educationExperienceAdapter.setData(data.educationExperienceList)
        } else {
            llEducationExperience.visible()
            llAddEduExperience.gone()
            rvEducationExperience.gone()
        }
    }

    /**
     * The event carries nothing that is used here; it only triggers a reload, whose result arrives
     * again in getePersonalInfo.
     */
    @Subscribe
    fun onMessage(event: MessageEvent.ReFreshResumePersonalInfoEvent) {
        mPresenter.getData()
    }

    override fun onDestroyView() {
        // Unregistering before super tears down the view, so no refresh arrives once the views are
        // gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
