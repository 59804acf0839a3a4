/*
 * Shows goods for one business type in a single-tab pager and lets the user narrow them by
 * keyword, city or filter conditions. start() supplies the business type, initParam reads it, and
 * initView builds the tab and wires the three inputs. Each input writes its values into the one
 * AllGoodsFragment, resets its pageIndex to 0 and calls loadData. The keyword comes back from
 * SearchBusinessActivity through startActivityForResult and onActivityResult.
 */
package com.zalmedor.modules.search.business.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivitySearchBusinessServiceresultBinding
import com.zalmedor.entity.City
import com.zalmedor.entity.County
import com.zalmedor.entity.Province
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter
import com.zalmedor.modules.search.business.fragment.AllGoodsFragment
import com.zalmedor.modules.search.business.viewmodel.SearchBusinessServiceResultViewModel
import com.zalmedor.utils.picker.AddressPickTask
import com.zalmedor.view.popupview.FilterXpopDialog

/**
 * 商家服务结果页面
 */
class SearchBusinessServiceResultActivity : BaseActivity<ActivitySearchBusinessServiceresultBinding, SearchBusinessServiceResultViewModel>() {
    /**
     * Filled from the "businessType" extra; used as the toolbar title and copied into the
     * fragment.
     */
    private var businessType: String = ""
    /**
     * The single fragment that every search, address and filter action updates; it stays null
     * until initView runs.
     */
    var allGoodsFragment: AllGoodsFragment? = null
    /**
     * Created on the first filter tap and reused on later taps.
     */
    private var filterXpopDialog: FilterXpopDialog? = null

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_business_serviceresult
    }

    override fun initParam() {
        // The !! throws if the screen is opened without the extra; start() always puts it.
        businessType = intent.getStringExtra("businessType")!!
    }

    override fun initData() {
    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = businessType
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val titles: MutableList<String> = ArrayList()
        titles.add("全部商品")
        val fragments: MutableList<Fragment> = ArrayList()
        // businessType is set before the fragment goes into the adapter, so its first load already
        // has it.
        allGoodsFragment = AllGoodsFragment().also {
            it.businessType = businessType
        }
        fragments.add(allGoodsFragment!!)
        val viewpager2WithFragmentAdapter = Viewpager2WithFragmentAdapter(this, fragments)
        // The limit equals the tab count, so every page is kept alive; with one title that is 1.
        binding.vp.setOffscreenPageLimit(titles.size)
        binding.vp.setAdapter(viewpager2WithFragmentAdapter)
        // titles and fragments are index-aligned, so position 0 gets the title "全部商品".
        var tabLayoutMediator = TabLayoutMediator(binding.tl, binding.vp) { tab, position -> tab.text = titles[position] }
        tabLayoutMediator.attach()

        // Request code 0 is the value onActivityResult tests for.
        binding.etSearch.setOnClickDebounceListener { startActivityForResult(Intent(this,SearchBusinessActivity::class.java),0) }

        binding.tvAddress.setOnClickDebounceListener {
            AddressPickTask(this).apply {
                hideProvince = false
                // County is hidden, so only province and city are chosen.
                hideCounty = true
                callback = object : AddressPickTask.Callback {
                    override fun onAddressInitFailed() {}
                    override fun onAddressPicked(province: Province?, city: City?, county: County?) {
                        binding.tvAddress.text = city?.name
                        // The area is built as "province-city", for example 广东-广州. The !! throws
                        // if the picker passes a null province or city, even though the label
                        // above tolerates a null city.
                        allGoodsFragment?.area =  "${province!!.name}-${city!!.name}"
                        // Resetting to page 0 before loadData makes the new area load from the
                        // first page.
                        allGoodsFragment?.pageIndex = 0
                        allGoodsFragment?.loadData()
                    }
                }
            }.execute("广东", "广州", "天河")
        }

        binding.llFilter.setOnClickDebounceListener {
            // location[1] is the top of the filter bar in window coordinates. Adding its height
            // gives the bottom edge, for example 200 + 48 = 248, which is passed to the dialog.
            val location = IntArray(2)
            binding.llFilter.getLocationInWindow(location)
            // The offset is measured on every tap but used only when the dialog is first built.
            if (filterXpopDialog == null) {
                filterXpopDialog = FilterXpopDialog(this, location[1] + binding.llFilter.height, true).apply {
                    setConfirmSelectConditionCallBack(object : FilterXpopDialog.ConfirmSelectConditionCallBack {
                        override fun onCallback(area: String, conditionCode: Int, priceStart: String, priceEnd: String) {
                            allGoodsFragment?.area = area
                            // The integer condition code is stored as its decimal string, for
                            // example 2 becomes "2".
                            allGoodsFragment?.selectConditionCode = "$conditionCode"
                            allGoodsFragment?.priceStart = priceStart
                            allGoodsFragment?.priceEnd = priceEnd
                            allGoodsFragment?.pageIndex = 0
                            allGoodsFragment?.loadData()
                        }
                    })
                }
            }
            XPopup.Builder(this)
                    .popupPosition(PopupPosition.Right) //右边
                    .asCustom(filterXpopDialog)
                    .show()
        }
    }

    override fun initViewObservable() {
    }

    companion object {
        /**
         * Puts only the business type; initParam requires it.
         */
        fun start(
            context: Context,
            businessType: String,
        ) {
            val intent = Intent(context, SearchBusinessServiceResultActivity::class.java)
            intent.putExtra("businessType", businessType)
            context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data leaves the text, the keyword and the list as they are.
        if(requestCode==0&&resultCode==0&&data!=null){
            binding.etSearch.setText(data?.getStringExtra("key"))
            // If the extra is missing, orEmpty makes the keyword an empty string.
            allGoodsFragment?.searchKeyword = data?.getStringExtra("key").orEmpty()
            allGoodsFragment?.pageIndex = 0
            allGoodsFragment?.loadData()
        }
    }
}
