/*
 * Shows a grid of regions built from the bundled city.json and returns the user's choice to the
 * caller as one underscore-joined string under the "area" extra. The lazy cityData flattens the
 * provinces into a single list: two leading entries, then for each province a province entry, a
 * summary entry whose areaId joins all its city names, and one entry per city. The adapter
 * receives this list and keeps the chosen indexes in selectPosition. The menu button maps those
 * indexes back to areaId values in cityData, so the two must stay in the same order.
 */
package com.zalmedor.modules.demand.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.databinding.ActivityDemandRegionBinding
import com.zalmedor.entity.City
import com.zalmedor.entity.Province
import com.zalmedor.modules.demand.adapter.DemandRegionContentAdapter
import com.zalmedor.modules.demand.viewmodel.DemandRegionViewModel
import com.zalmedor.utils.ConvertUtils

class DemandRegionActivity : BaseActivity<ActivityDemandRegionBinding, DemandRegionViewModel>() {

    private var regionAdapter: DemandRegionContentAdapter? = null
    /**
     * Built on first access, which happens in initView when the adapter receives the list or the
     * grid asks for a span size.
     */
    private val cityData by lazy {
        val provinceData = JSON.parseArray<Province>(
            ConvertUtils.toString(assets.open("city.json")),
            Province::class.java
        ).toCollection(ArrayList<Province>())
        val data = ArrayList<City>().apply {
            this.add(City().apply {
                provinceId = ""
                areaId = ""
                areaName = ""
            })
            this.add(City().apply {
                provinceId = ""
                areaId = ""
                areaName = ""
            })
        }
        // Collects every city name of every province, each followed by an underscore, for the
        // second leading entry.
        val area = StringBuilder()
        provinceData.forEachIndexed { _, province ->
            data.add(City().apply {
                provinceId = province.areaId
                areaId = province.areaId
                areaName = province.areaName
            })
            // Summary entry for the province: its areaId holds all of that province's city names,
            // each followed by an underscore.
            val city = City().apply {
                var allCity = StringBuilder()
                province.cities.forEachIndexed { _, city ->
                    allCity.append(city.areaName + "_")
                }
                provinceId = ""
                areaId = allCity.toString().trimEnd(*charArrayOf())
                areaName = ""
            }
            data.add(city)
            province.cities.forEachIndexed { _, city ->
                val city2 = City().apply {
                    provinceId = ""
                    areaId = city.areaName
                    areaName = city.areaName
                }
                data.add(city2)

                area.append(city2.areaName + "_")
            }
        }
        // Index 1 thus stands for all cities of all provinces, and the menu handler checks for
        // that index.
        data[1].areaId = area.toString()
        data
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_region
    }

    override fun initParam() {

    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = ""
        binding.toolbar.findViewById<TextView>(R.id.tv_menu).visibility = View.VISIBLE
        binding.toolbar.findViewById<TextView>(R.id.tv_menu).setTextColor(resources.getColor(R.color.theme_color))
        binding.toolbar.findViewById<TextView>(R.id.tv_menu).setOnClickListener { }
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        binding.toolbar.findViewById<TextView>(R.id.tv_menu).setOnClickListener {
            // Sorting puts each province's summary entry before its own cities, so the substring
            // check below can drop a city its summary already covers.
            regionAdapter?.selectPosition?.sortBy { it }
            if (regionAdapter?.selectPosition?.isEmpty()!!) {
                showToast("")
            } else {
                val area = StringBuilder()
                // When index 1 is chosen, all other selections are ignored.
                if (regionAdapter?.selectPosition?.contains(1)!!) {
                    area.append("")
                } else {
                    regionAdapter?.selectPosition?.distinct()?.forEachIndexed { _, item ->
                        if (!area.contains(cityData[item].areaId)) {
                            area.append(cityData[item].areaId + "_")
                        }
                    }
                    area.trimEnd(*charArrayOf())
                }
                // Returns result code 0 with the joined areas under "area", then closes the
                // screen.
                setResult(0, Intent(this, AddDemandCommitActivity::class.java).putExtra(
                    "area",
                    area.toString().trimEnd(*charArrayOf())))
                finish()
            }
        }

        binding.rvContent.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Entries whose provinceId is null or empty take a whole row of four spans;
                    // the rest fill single cells, four per row.
                    return if (cityData[position].provinceId.isNullOrEmpty()) 4 else 1
                }

            }
        }
        regionAdapter = DemandRegionContentAdapter(this)
        binding.rvContent.adapter = regionAdapter
        regionAdapter?.setData(cityData)
    }


    override fun initData() {

    }

    override fun initViewObservable() {

    }
}
