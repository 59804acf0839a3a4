/*
 * Hosts two tabs of saved alternative items in a ViewPager2 with one shared bottom bar, which
 * holds a select-all checkbox, a total price and an action button. The start tab comes from the
 * "index" extra. initView wires everything, and each handler sends the action to whichever
 * fragment is on the current page. The fragments report back through their OnViewCallback to set
 * the checkbox and total. The toolbar menu switches between settle and delete modes, and the label
 * texts alone record which mode is active.
 */
package com.zalmedor.modules.goods.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityAlternativeManagementBinding
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.goods.fragment.EnterpriseServiceAlternativeFragment
import com.zalmedor.modules.goods.fragment.OnlineShopAlternativeFragment
import com.zalmedor.modules.goods.viewmodel.AlternativeManagementViewModel
import com.zalmedor.utils.BigDecimalUtil
import com.zalmedor.utils.ScreenUtils

class AlternativeManagementActivity : BaseActivity<ActivityAlternativeManagementBinding, AlternativeManagementViewModel>() {

    private var pageIndex = 0

    /**
     * Held as fields so the page, checkbox and button handlers can reach the fragment for each
     * position.
     */
    private var enterpriseServiceAlternativeFragment: EnterpriseServiceAlternativeFragment? = null
    private var onlineShopAlternativeFragment: OnlineShopAlternativeFragment? = null
    companion object {
        /**
         * index 0 opens the first tab and 1 the second.
         */
        fun start(context: Context, index: Int) {
            val intent = Intent(context, AlternativeManagementActivity::class.java)
            intent.putExtra("index", index)
            context.startActivity(intent)
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_alternative_management
    }

    override fun initParam() {
        // The currentItem assignment in initView uses this value, so it has to be set before
        // initView runs.
        pageIndex = intent.getIntExtra("index", 0)
    }

    override fun initView() {
        binding.toolBar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        binding.toolBar.findViewById<TextView>(R.id.tv_title).text = "备选"
        binding.toolBar.findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        binding.toolBar.findViewById<TextView>(R.id.tv_menu).text = "管理"

        val titles = ArrayList<String>()
        titles.add("企业服务")
        titles.add("网店转让")

        // The add order fixes positions: 0 is the enterprise fragment and 1 the online shop one.
        // Every `when` on position or currentItem below depends on this matching the titles list.
        val fragments = java.util.ArrayList<Fragment>()
        enterpriseServiceAlternativeFragment = EnterpriseServiceAlternativeFragment()
        fragments.add(enterpriseServiceAlternativeFragment!!)
        onlineShopAlternativeFragment = OnlineShopAlternativeFragment()
        fragments.add(onlineShopAlternativeFragment!!)

        // With two pages and a limit of 2, both fragments are created up front, so calls from the
        // bottom bar reach a live fragment.
        binding.vp.offscreenPageLimit = titles.size
        binding.vp.adapter = Viewpager2WithFragmentAdapter(this, fragments)

        // The adapter is set first because TabLayoutMediator needs one when attach is called.
        TabLayoutMediator(binding.tl, binding.vp) { tab, position -> tab.text = titles[position] }.attach()

        binding.vp.currentItem = pageIndex

        // The label text is the only mode state. Flipping the toolbar text and the button text
        // together keeps the comparison in the button handler below in step.
        binding.toolBar.findViewById<TextView>(R.id.tv_menu).setOnClickDebounceListener {
            if (binding.toolBar.findViewById<TextView>(R.id.tv_menu).text.toString() == "管理") {
                binding.toolBar.findViewById<TextView>(R.id.tv_menu).text = "完成"
                binding.btClearing.text = "删除"
            } else {
                binding.toolBar.findViewById<TextView>(R.id.tv_menu).text = "管理"
                binding.btClearing.text = "结算"
            }
        }

        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Asks the newly shown page to report its own checked total, since both pages share
            // one total view.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> enterpriseServiceAlternativeFragment?.getCheckedPrice()
                    1 -> onlineShopAlternativeFragment?.getCheckedPrice()
                }
            }
        })

        setCustomCheckDrawable(binding.cbSelect)

        // The isPressed guard also stops the onChecked callbacks below, which set isChecked in
        // code, from calling selectAll back into the fragment.
        binding.cbSelect.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to changes made by the user's tap, not programmatic ones
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            when (binding.vp.currentItem) {
                0 -> enterpriseServiceAlternativeFragment?.selectAll(isChecked)
                1 -> onlineShopAlternativeFragment?.selectAll(isChecked)
            }
        }

        // A button text of "结算" means settle mode, so it creates an order. Otherwise delete mode
        // is active and it deletes carts on the current page.
        binding.btClearing.setOnClickDebounceListener {
            if (binding.btClearing.text.toString() == "结算") {
                when (binding.vp.currentItem) {
                    0 -> enterpriseServiceAlternativeFragment?.createOrder()
                    1 -> onlineShopAlternativeFragment?.createOrder()
                }
            } else {
                when (binding.vp.currentItem) {
                    0 -> enterpriseServiceAlternativeFragment?.deleteCarts()
                    1 -> onlineShopAlternativeFragment?.deleteCarts()
                }
            }
        }

        enterpriseServiceAlternativeFragment?.setOnViewCallback(object :
            EnterpriseServiceAlternativeFragment.OnViewCallback {
            // Mirrors the fragment's all-selected state without starting selectAll, thanks to the
            // isPressed guard.
            override fun onChecked(isChecked: Boolean) {
                binding.cbSelect.isChecked = isChecked
            }

            // Both fragments write to the same total view, so the last page to report wins. The
            // refresh on page change keeps it showing the visible page.
            override fun onPrice(price: String) {
                binding.tvTotalMoney.text = "￥${BigDecimalUtil.toPlainString(price)}"
            }
        })

        onlineShopAlternativeFragment?.setOnViewCallback(object :
            OnlineShopAlternativeFragment.OnViewCallback {
            override fun onChecked(isChecked: Boolean) {
                binding.cbSelect.isChecked = isChecked
            }

            override fun onPrice(price: String) {
                binding.tvTotalMoney.text = "￥${BigDecimalUtil.toPlainString(price)}"
            }
        })
    }

    private fun setCustomCheckDrawable(cb: CheckBox) {
        val drawable = resources.getDrawable(R.drawable.checkbox_selector)
        // setCompoundDrawables uses the drawable's bounds as given, so explicit 20dp by 20dp
        // bounds are needed for the icon to show at that size.
        drawable.setBounds(0, 0, ScreenUtils.dip2px(this, 20f), ScreenUtils.dip2px(this, 20f))
        cb.setCompoundDrawables(drawable, null, null, null)
    }


    override fun initData() {
    }

    override fun initViewObservable() {
    }
}
