/*
 * Hosts two child screens, FindTalentFragment and FindJobFragment, stacked in one container and
 * switched by hiding one and showing the other. On first creation both are added under fixed tags
 * with the talent screen hidden, so the job screen shows first. After recreation, the lazy fields
 * find the existing children by tag instead of making new ones. Tapping llChange swaps the
 * screens: moving to the job screen happens at once, while moving to the talent screen goes
 * through the presenter's getCompanyInfo and completes only in isCompanyVerifie. Each swap also
 * updates tvTab and the search hint, and the search box opens SearchActivity with a mode chosen
 * from the visible screen.
 */
package com.zalmedor.modules.interpersonalnetwork.fragment

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.modules.findjob.fragment.FindJobFragment
import com.zalmedor.modules.findtalent.fragment.FindTalentFragment
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.TalentPoolPresenter
import com.zalmedor.modules.interpersonalnetwork.mvp.view.TalentPoolView
import com.zalmedor.modules.search.activity.SearchActivity
import com.zalmedor.utils.setOnClickListener

class TalentPoolFragment : BaseFragment<TalentPoolPresenter>(), TalentPoolView {

    private val llChange by lazy {
        rootView.findViewById<LinearLayout>(R.id.llChange)
    }
    private val etSearch by lazy {
        rootView.findViewById<EditText>(R.id.etSearch)
    }
    private val tvTab by lazy {
        rootView.findViewById<TextView>(R.id.tvTab)
    }

    /**
     * Reuses a child restored by the fragment manager under its tag, or makes a new one. Without
     * the lookup, a restored fragment and a fresh copy could both sit in the container.
     */
    private val findTalentFragment by lazy {
        childFragmentManager.findFragmentByTag(TAG_TALENT) as? FindTalentFragment
                ?: FindTalentFragment.newInstance()
    }
    private val findJobFragment by lazy {
        childFragmentManager.findFragmentByTag(TAG_JOB) as? FindJobFragment
                ?: FindJobFragment.newInstance()
    }

    companion object {
        const val CONTAINER_ID = R.id.flContainer
        private const val TAG_TALENT = "talent_pool_find_talent"
        private const val TAG_JOB = "talent_pool_find_job"

        /**
         * 人脉人才集市
         */
        fun newInstance(): TalentPoolFragment {
            return TalentPoolFragment()
        }
    }

    override fun createPresenter(): TalentPoolPresenter {
        return TalentPoolPresenter(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_talent_pool
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Adds the children only when none were restored, which stops a second pair being added on
        // recreation. The check uses only TAG_TALENT, so both children are assumed to come and go
        // together.
        if (childFragmentManager.findFragmentByTag(TAG_TALENT) == null) {
            // Both go into CONTAINER_ID and the talent one is hidden, leaving FindJobFragment as
            // the first visible screen.
            childFragmentManager.beginTransaction()
                    .add(CONTAINER_ID, findTalentFragment, TAG_TALENT)
                    .add(CONTAINER_ID, findJobFragment, TAG_JOB)
                    .hide(findTalentFragment)
                    .commit()
        }
        setOnClickListener(etSearch, llChange) {
            when (this) {
                etSearch -> {
                    // isVisible is true only when the child is added, not hidden and has its view
                    // attached, so it tells which screen is showing.
                    if (findTalentFragment.isVisible) {
                        SearchActivity.start(activity, 10, null)
                    } else {
                        SearchActivity.start(activity, 9, null)
                    }
                }
                llChange -> {
                    val fragmentTransaction = childFragmentManager.beginTransaction()
                    if (findTalentFragment.isVisible) {
                        // Hide and show run in one transaction, so the swap happens as a single
                        // step.
                        fragmentTransaction.hide(findTalentFragment).show(findJobFragment)
                        tvTab.text = getString(R.string.find_connect)
                        fragmentTransaction.commit()
                        etSearch.hint = getString(R.string.search_position_hint)
                    } else {
                        // No swap happens here; the switch waits for isCompanyVerifie.
                        mPresenter.getCompanyInfo()
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    /**
     * The only place that shows findTalentFragment after start-up. It mirrors the llChange branch,
     * setting the matching tab label and search hint.
     */
    override fun isCompanyVerifie() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.hide(findJobFragment).show(findTalentFragment)
        tvTab.text = getString(R.string.find_job)
        fragmentTransaction.commit()
        etSearch.hint = getString(R.string.search_people_by_condition)
    }

}
