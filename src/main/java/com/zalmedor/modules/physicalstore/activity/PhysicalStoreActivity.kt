/*
 * Hosts a screen with a back button and two tab headers above a ViewPager2 that holds one
 * PhysicalStoreFragment. Tapping a header enlarges its label to 17sp and shows its indicator view,
 * while the other header's label shrinks to 15sp and its indicator is hidden. The tab index is
 * then passed to that fragment through selectPage, so the fragment switches content itself instead
 * of the ViewPager2 paging. The fragment reference is stored in initView, and the click handlers
 * read it only when tapped, which is after initView has finished.
 */
package com.zalmedor.modules.physicalstore.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityPhysicalStoreBinding
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.physicalstore.fragment.PhysicalStoreFragment
import com.zalmedor.modules.physicalstore.viewmodel.PhysicalStoreViewModel

class PhysicalStoreActivity : BaseActivity<ActivityPhysicalStoreBinding, PhysicalStoreViewModel>() {

    /**
     * Kept so the tab handlers reach the same fragment instance the adapter displays; it stays
     * null until initView creates it.
     */
    private var physicalStoreFragment: PhysicalStoreFragment? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_physical_store
    }

    override fun initParam() {}

    override fun initView() {
        binding.ivBack.setOnClickDebounceListener {
            finish()
        }
        binding.rlShopSale.setOnClickDebounceListener {
            binding.tvShopSale.textSize = 17f
            binding.tvShopSale.setTextColor(Color.parseColor(""))
            binding.viewShopSale.visibility = View.VISIBLE
            binding.tvShopTransfer.textSize = 15f
            binding.tvShopTransfer.setTextColor(Color.parseColor(""))
            binding.viewShopTransfer.visibility = View.GONE
            // Index 0 belongs to the first header; the other handler passes 1 for the second.
            physicalStoreFragment?.selectPage(0)
        }
        binding.rlShopTransfer.setOnClickDebounceListener {
            binding.tvShopTransfer.textSize = 17f
            binding.tvShopTransfer.setTextColor(Color.parseColor(""))
            binding.viewShopTransfer.visibility = View.VISIBLE
            binding.tvShopSale.textSize = 15f
            binding.tvShopSale.setTextColor(Color.parseColor(""))
            binding.viewShopSale.visibility = View.GONE
            physicalStoreFragment?.selectPage(1)
        }
        // The adapter gets a one-element list, so the pager has a single page and tab changes go
        // through selectPage instead.
        val fragments = ArrayList<PhysicalStoreFragment>()
        physicalStoreFragment = PhysicalStoreFragment()
        fragments.add(physicalStoreFragment!!)
        binding.vp.adapter = Viewpager2WithFragmentAdapter(this, fragments)
    }

    override fun initData() {}

    override fun initViewObservable() {}
}
