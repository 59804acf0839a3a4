/*
 * Shows a fixed set of shopping-platform entries under the title 更多类目. Tapping any entry opens
 * SearchDemandFilterActivity with that platform's Chinese name as the only argument. All taps go
 * through setOnClickDebounceListener, and the data, parameter and observer hooks are empty, so all
 * of the behaviour lives in initView.
 */
package com.zalmedor.modules.onlineshop.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.base.mvvm.ext.setOnClickDebounceListener
import com.zalmedor.databinding.ActivityOnlineshopCategoryBinding
import com.zalmedor.modules.onlineshop.viewmodel.CategoryViewModel

class CategoryActivity : BaseActivity<ActivityOnlineshopCategoryBinding,CategoryViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_onlineshop_category;
    }

    override fun initParam() {
    }

    override fun initView() {
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this@CategoryActivity.finish()
        }
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "更多类目"
        // Each entry passes a fixed label literal; adding a platform means adding a view to the
        // layout and a matching listener here.
        binding.llTmall.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"天猫")
        }
        binding.llJd.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"京东")
        }
        binding.llTaobao.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"淘宝")
        }
        binding.llPdd.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"拼多多")
        }
        binding.llSuning.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"苏宁易购")
        }
        binding.llDandan.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"当当网")
        }
        binding.llAmazon.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"亚马逊")
        }
        binding.llYhd.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"1号店")
        }
        binding.llVip.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"唯品会")
        }
        binding.llJumei.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"聚美优品")
        }
        binding.llYanxuan.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"网易严选")
        }
        // The catch-all entry passes the label 其他 rather than an empty value.
        binding.llOther.setOnClickDebounceListener {
            SearchDemandFilterActivity.start(this,"其他")
        }
    }

    /**
     * No data is loaded, because the platform list is fixed by the layout and by initView.
     */
    override fun initData() {
    }

    override fun initViewObservable() {
    }
}
