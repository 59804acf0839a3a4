/*
 * Shows demand categories as a vertical list of top-level titles beside a three-column grid of
 * their subcategories. initData asks the view model for the categories. The observer stores the
 * list, marks the entry at categoryId as selected in the title adapter and fills the grid with
 * that entry's categoryList. Tapping a title refills the grid from the entry at the same position.
 * Tapping a grid item opens SearchDemandFilterActivity with that subcategory string.
 */
package com.zalmedor.modules.demand.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalmedor.R
import com.zalmedor.base.mvvm.BaseActivity
import com.zalmedor.databinding.ActivityDemandCategoryBinding
import com.zalmedor.entity.DemandCategoryBean
import com.zalmedor.modules.demand.adapter.DemandCategoryContentAdapter
import com.zalmedor.modules.demand.adapter.DemandCategoryTitleAdapter
import com.zalmedor.modules.demand.viewmodel.DemandCategoryViewModel

/**
 * 需求分类
 */
class DemandCategoryActivity : BaseActivity<ActivityDemandCategoryBinding, DemandCategoryViewModel>() {

    /**
     * Assigned only by the observer. Title clicks can only reach it after the titles have been
     * filled from this same list.
     */
    private lateinit var demandCategoryBean: List<DemandCategoryBean>

    private var titleAdapter: DemandCategoryTitleAdapter? = null

    private var contentAdapter: DemandCategoryContentAdapter? = null

    private var layoutManager: LinearLayoutManager? = null

    private var area = ""

    /**
     * Index into the category list used as the first selection. It defaults to 0 when the extra is
     * missing.
     */
    private var categoryId = 0

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_demand_category
    }

    override fun initParam() {
        intent.getStringExtra("area").also { area = it ?: "" }
        categoryId = intent.getIntExtra("categoryId", 0)
    }

    override fun initView() {
        binding.toolbar.findViewById<TextView>(R.id.tv_title).text = "分类"
        binding.toolbar.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        titleAdapter = DemandCategoryTitleAdapter(this)
        layoutManager = LinearLayoutManager(this)
        binding.rvTitle.layoutManager = layoutManager
        binding.rvTitle.adapter = titleAdapter
        titleAdapter?.setOnItemClickListener(object : DemandCategoryTitleAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, categoryBean: DemandCategoryBean) {
                // The grid is looked up by position in the stored list, not from the categoryBean
                // argument.
                contentAdapter!!.setData(demandCategoryBean[position].categoryList)
            }
        })
        contentAdapter = DemandCategoryContentAdapter(this)
        binding.rvServiceContent.adapter = contentAdapter
        binding.rvServiceContent.layoutManager = GridLayoutManager(this, 3)
        contentAdapter?.setOnItemClickListener(object : DemandCategoryContentAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, category: String) {
                // Only the subcategory string is passed; the first two arguments are empty
                // strings.
                SearchDemandFilterActivity.start(this@DemandCategoryActivity, "", "", category)
            }
        })
    }

    override fun initData() {
        viewModel.getDemandCategory()
    }

    override fun initViewObservable() {
        viewModel.demandCategoryList.observe(this) {
            demandCategoryBean = it
            // categoryId must be below the list size, because the next line indexes the list
            // directly. For example, categoryId 3 with three categories throws
            // IndexOutOfBoundsException, and an empty list fails even at 0.
            titleAdapter!!.setData(demandCategoryBean, categoryId)
            contentAdapter!!.setData(demandCategoryBean[categoryId].categoryList)
        }
    }

    companion object {
        /**
         * 启动本界面
         *
         * @param context 上下文
         */
        fun start(context: Context, area: String, categoryId: Int) {
            // The extras are read back in initParam under the same keys.
            val starter = Intent(context, DemandCategoryActivity::class.java)
            starter.putExtra("area", area)
            starter.putExtra("categoryId", categoryId)
            context.startActivity(starter)
        }
    }

}
