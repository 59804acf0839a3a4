/*
 * Shows a recruiting dashboard where six tappable views each open their own activity and a count
 * is fetched and displayed. initView wires the clicks, and initData asks the presenter from
 * createPresenter for the count. The presenter answers through onPublishPositionCount, which
 * writes the count into tvRecruitCount. The view fields resolve lazily from rootView, so they work
 * only after the layout from getLayoutId is inflated.
 */
package com.zalmedor.modules.findtalent.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.modules.findtalent.activity.CompanyProfileActivity
import com.zalmedor.modules.findtalent.activity.PositionInteractionActivity
import com.zalmedor.modules.findtalent.activity.PositionManageActivity
import com.zalmedor.modules.findtalent.activity.PublishPositionActivity
import com.zalmedor.modules.findtalent.activity.ReceiveResumeActivity
import com.zalmedor.modules.findtalent.activity.TalentPoolActivity
import com.zalmedor.modules.findtalent.mvp.presenter.FindTalentPresenter
import com.zalmedor.modules.findtalent.mvp.view.FindTalentView
import com.zalmedor.utils.setOnClickListener

class FindTalentFragment : BaseFragment<FindTalentPresenter>(), FindTalentView {
    companion object {
        fun newInstance(): FindTalentFragment {
            return FindTalentFragment()
        }
    }

    /**
     * Each view is looked up once, on first read, and then cached, so it must not be read before
     * rootView holds the inflated layout.
     */
    private val clInviteCount: ConstraintLayout by lazy {
        rootView.findViewById<ConstraintLayout>(R.id.clInviteCount)
    }
    private val btPublishPosition: Button by lazy {
        rootView.findViewById<Button>(R.id.btPublishPosition)
    }
    private val llReceiveResume: LinearLayout by lazy {
        rootView.findViewById<LinearLayout>(R.id.llReceiveResume)
    }
    private val llCompanyProfile: LinearLayout by lazy {
        rootView.findViewById<LinearLayout>(R.id.llCompanyProfile)
    }
    private val llPositionInteraction: LinearLayout by lazy {
        rootView.findViewById<LinearLayout>(R.id.llPositionInteraction)
    }
    private val llTalentPool: LinearLayout by lazy {
        rootView.findViewById<LinearLayout>(R.id.llTalentPool)
    }

    override fun createPresenter(): FindTalentPresenter {
        // The host activity serves as the Context, which needs the fragment to be attached, since
        // a null activity fails the cast.
        return FindTalentPresenter(activity as Context)
    }

    override fun getLayoutId(): Int = R.layout.fragment_find_talent

    override fun initView(savedInstanceState: Bundle?) {
        // Inside the block, its receiver is matched against the six registered fields. A new
        // clickable view therefore needs both a registration here and its own branch below.
        setOnClickListener(llReceiveResume, llCompanyProfile, llPositionInteraction, llTalentPool, clInviteCount, btPublishPosition) {
            when (this) {
                llReceiveResume -> {
                    startActivity(Intent(activity as Context, ReceiveResumeActivity::class.java))
                }
                // The count area opens PositionManageActivity rather than a screen of its own.
                clInviteCount -> {
                    startActivity(Intent(activity as Context, PositionManageActivity::class.java))
                }
                llPositionInteraction -> {
                    startActivity(Intent(activity as Context, PositionInteractionActivity::class.java))
                }
                llTalentPool -> {
                    startActivity(Intent(activity as Context, TalentPoolActivity::class.java))
                }
                llCompanyProfile -> {
                    startActivity(Intent(activity as Context, CompanyProfileActivity::class.java))
                }
                btPublishPosition -> {
                    startActivity(Intent(activity as Context, PublishPositionActivity::class.java))
                }
            }
        }

    }

    override fun initData() {
        // This only starts the request; the count is delivered back through
        // onPublishPositionCount.
        mPresenter.getPublishPositionAccount()
    }

    override fun onPublishPositionCount(result: Int) {
        // The count fills the in_recruit_count format string, so 3 becomes its argument. The !!
        // throws if the fragment's view is gone when the result arrives.
        view?.findViewById<TextView>(R.id.tvRecruitCount)!!.text = getString(R.string.in_recruit_count, result)
    }

}
