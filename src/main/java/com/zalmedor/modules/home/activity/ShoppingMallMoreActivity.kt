/*
 * Shows a fixed set of shopping category rows, and each row opens
 * SearchBusinessServiceResultActivity with its own category label. The screen is built on the
 * project's BaseActivity, with a generated binding and a view model type. Of the overrides, only
 * initView does any work: it wires the toolbar back button and one click listener per row. The
 * layout holds no state of its own, and nothing is loaded before the user taps.
 */
package com.zalmedor.modules.home.activity

import android.os.Bundle
import android.widget.ImageView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityHomeShoppingMailMoreBinding
import com.zalmedor.modules.home.viewmodel.ShoppingMallMoreViewModel
import com.zalmedor.modules.search.business.activity.SearchBusinessServiceResultActivity

class ShoppingMallMoreActivity : BaseActivity<ActivityHomeShoppingMailMoreBinding, ShoppingMallMoreViewModel>() {

    /**
     * The returned layout must be activity_home_shopping_mail_more, because
     * ActivityHomeShoppingMailMoreBinding is the binding class generated from that layout.
     * Pointing this at another layout would break the binding fields that initView uses.
     */
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_home_shopping_mail_more
    }

    /**
     * Left empty because this screen reads no intent extras.
     */
    override fun initParam() {

    }

    /**
     * Left empty because nothing is fetched up front; every row only launches another screen.
     */
    override fun initData() {

    }

    /**
     * Left empty because no view model data is observed here.
     */
    override fun initViewObservable() {

    }

    override fun initView() {
        // The back icon is looked up inside the toolbar view by id rather than through a binding
        // field.
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Every row follows the same pattern: it passes this activity and a literal label to
        // start, and only the view and the label differ. Adding a category means adding a row view
        // to the layout and one matching block here.
        binding.llEntertainment.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"图像文娱")
        }
        binding.llMobile.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"手机")
        }
        binding.llHousehold.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"家用电器")
        }
        binding.llDigital.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"数码")
        }
        binding.llFurniture.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"家居家装")
        }
        binding.llComputer.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"电脑办公")
        }
        binding.llKitchenware.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"厨具")
        }
        binding.llPersonalprotection.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"个护化妆")
        }
        binding.llClothingunderwear.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"服饰内衣")
        }
        binding.llClocksandwatches.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"钟表")
        }
        binding.llBoots.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"鞋靴")
        }
        binding.llBaby.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"母婴")
        }
        binding.llHomegift.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"礼品箱包")
        }
        binding.llHealthcare.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"食品/保健")
        }
        binding.llJewellery.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"珠宝")
        }
        binding.llAutomobile.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"汽车用品")
        }
        binding.llSportshealth.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"运动健康")
        }
        binding.llMusicalinstruments.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"玩具乐器")
        }
        binding.llTravel.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"票务/旅行")
        }
        binding.llFresh.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"生鲜")
        }
        binding.llRecharge.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"充值/运营商")
        }
        binding.llVehicle.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"整车")
        }
        // The last row passes a catch-all label, so items outside the named categories can still
        // be searched.
        binding.llOther.setOnClickDebounceListener {
            SearchBusinessServiceResultActivity.start(this,"其他")
        }
    }
}
