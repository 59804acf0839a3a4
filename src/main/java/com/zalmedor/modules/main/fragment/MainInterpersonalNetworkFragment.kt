/*
 * Hosts two pages, the interpersonal network and the talent pool, in one container and switches
 * between them with show and hide rather than replace, so each page keeps its state. Both pages
 * are first looked up by tag in fragmentManager, so existing instances are reused instead of added
 * twice. Two text tabs are restyled on each click, with v1 or v2 marking the selected one.
 * initData is empty.
 */
package com.zalmedor.modules.main.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import com.zalmedor.R
import com.zalmedor.base.BaseFragment
import com.zalmedor.extension.gone
import com.zalmedor.extension.visible
import com.zalmedor.modules.interpersonalnetwork.fragment.NewInterPersonalNetworkFragment
import com.zalmedor.modules.interpersonalnetwork.fragment.TalentPoolFragment
import com.zalmedor.modules.main.mvp.presenter.InterpersonalNetworkPresenter
import com.zalmedor.utils.setOnClickListener

class MainInterpersonalNetworkFragment : BaseFragment<InterpersonalNetworkPresenter>() {

    /**
     * CONTAINER_ID is exposed as a static field through JvmField; the two tags identify the pages
     * in fragmentManager.
     */
    companion object {
        @JvmField
        val CONTAINER_ID = R.id.flContainer
        private const val TAG_NETWORK = "interpersonal_network_page"
        private const val TAG_TALENT_POOL = "talent_pool_page"
        fun newInstance() = MainInterpersonalNetworkFragment()
    }

    private val tvInterpersonalTab by lazy { rootView.findViewById<TextView>(R.id.tvInterpersonalTab) }
    private val tvTalentPoolTab by lazy { rootView.findViewById<TextView>(R.id.tvTalentPoolTab) }
    private val v1 by lazy { rootView.findViewById<View>(R.id.v1) }
    private val v2 by lazy { rootView.findViewById<View>(R.id.v2) }
    /**
     * If a fragment with the tag already exists, for example after the screen is recreated, it is
     * reused; as? gives null when it is missing or of another type, and then a new page is made.
     */
    private val interPersonalNetworkFragment by lazy { fragmentManager?.findFragmentByTag(TAG_NETWORK) as? NewInterPersonalNetworkFragment ?: NewInterPersonalNetworkFragment() }
    private val talentPoolFragment by lazy { fragmentManager?.findFragmentByTag(TAG_TALENT_POOL) as? TalentPoolFragment ?: TalentPoolFragment.newInstance() }

    override fun getLayoutId(): Int = R.layout.fragment_main_interpersonal_network

    override fun initView(savedInstanceState: Bundle?) {
        // Both pages are added once up front unless already present, and the talent pool is
        // hidden, so the network page shows first.
        val initTransaction = fragmentManager!!.beginTransaction()
        if (!interPersonalNetworkFragment.isAdded) {
            initTransaction.add(R.id.flContainer, interPersonalNetworkFragment, TAG_NETWORK)
        }
        if (!talentPoolFragment.isAdded) {
            initTransaction.add(R.id.flContainer, talentPoolFragment, TAG_TALENT_POOL)
        }
        initTransaction.hide(talentPoolFragment).show(interPersonalNetworkFragment).commit()
        // One transaction is built per click. Tapping the already visible page leaves it empty and
        // only reapplies the styling. Example: tapping the talent pool tab while the network page
        // shows hides the network page and shows the talent pool. It sets the talent tab to 20sp
        // bold select_text and the network tab to 15sp normal minor_text, then hides v1 and shows
        // v2.
        setOnClickListener(tvInterpersonalTab, tvTalentPoolTab) {
            val transaction = fragmentManager!!.beginTransaction()
            when (this) {
                tvInterpersonalTab -> {
                    if (!interPersonalNetworkFragment.isVisible) {
                        // If the page about to be hidden is not in the manager, it is added under
                        // its tag first, so later tag lookups still find it.
                        if (!talentPoolFragment.isAdded) {
                            transaction.add(R.id.flContainer, talentPoolFragment, TAG_TALENT_POOL)
                        }
                        transaction.hide(talentPoolFragment).show(interPersonalNetworkFragment)
                    }
                    tvInterpersonalTab.setTextColor(activity.resources.getColor(R.color.select_text))
                    tvInterpersonalTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    tvInterpersonalTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    tvTalentPoolTab.setTextColor(activity.resources.getColor(R.color.minor_text))
                    tvTalentPoolTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    tvTalentPoolTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    // v1 is shown while the network tab is selected, and v2 while the talent pool
                    // tab is selected.
                    visible(v1)
                    gone(v2)
                }
                tvTalentPoolTab -> {
                    if (!talentPoolFragment.isVisible) {
                        if (!interPersonalNetworkFragment.isAdded) {
                            transaction.add(R.id.flContainer, interPersonalNetworkFragment, TAG_NETWORK)
                        }
                        transaction.hide(interPersonalNetworkFragment).show(talentPoolFragment)
                    }
                    tvInterpersonalTab.setTextColor(activity.resources.getColor(R.color.minor_text))
                    tvInterpersonalTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    tvInterpersonalTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    tvTalentPoolTab.setTextColor(activity.resources.getColor(R.color.select_text))
                    tvTalentPoolTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    tvTalentPoolTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    gone(v1)
                    visible(v2)
                }
            }
            // The commit is shared by both branches and runs even when nothing was queued.
            transaction.commit()
        }
    }

    override fun initData() {
    }

    /**
     * The presenter is built with no arguments.
     */
    override fun createPresenter(): InterpersonalNetworkPresenter = InterpersonalNetworkPresenter()


}
