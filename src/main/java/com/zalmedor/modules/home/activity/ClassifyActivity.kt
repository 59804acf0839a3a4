/*
 * Shows a two-level classification screen whose categories are parsed from a bundled JSON asset. A
 * title list holds the top-level categories, and a content list shows the children of the selected
 * one. Both adapters are built when the activity is constructed and are shared by initView and
 * initData. onCreate wires the views first and only then loads the data. Tapping a title replaces
 * the content list's data with that title's children.
 */
package com.zalmedor.modules.home.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.gyf.immersionbar.ImmersionBar
import com.zalmedor.R
import com.zalmedor.entity.ClassificationBean
import com.zalmedor.modules.main.adapter.ServiceClassificationContentAdapter
import com.zalmedor.modules.main.adapter.ServiceClassificationFirstTitleAdapter
import com.zalmedor.utils.FileUtils

class ClassifyActivity:AppCompatActivity() {

    /**
     * Filled once in initData and then handed to both adapters.
     */
    private var classificationBeanList :List<ClassificationBean>?=null

    private val firstTitleAdapter: ServiceClassificationFirstTitleAdapter = ServiceClassificationFirstTitleAdapter(this)

    private val contentAdapter: ServiceClassificationContentAdapter = ServiceClassificationContentAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classify)
        initView()
        // Runs after initView, so both RecyclerViews already have their adapters when setData is
        // called.
        initData()
    }

    fun initData() {
        var jsonStr = FileUtils.getAssetsFile(this,"service_category.json")
        // fastjson maps each element of the JSON array onto one ClassificationBean, in array
        // order.
        classificationBeanList = JSON.parseArray(jsonStr,ClassificationBean::class.java)
        for (i in classificationBeanList!!.indices){
            Log.d("AAA","" + classificationBeanList!![i])
        }
        firstTitleAdapter.setData(classificationBeanList)
        // Before any tap, the content pane shows the children of the first top-level category.
        // This is the same data a click on the first title would load.
        var  list = classificationBeanList?.get(0)?.children
        contentAdapter.setData(list)
    }


    fun initView(){
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .init()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.classification)

        findViewById<RecyclerView>(R.id.rvTitle).apply {
            layoutManager = LinearLayoutManager(this@ClassifyActivity)
            adapter =  firstTitleAdapter
        }

        findViewById<RecyclerView>(R.id.rvServiceContent).apply {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(this@ClassifyActivity)
        }

        // Only the content adapter is updated here; the title list keeps its data.
        firstTitleAdapter.setOnItemClickListener { position, item ->
           contentAdapter.setData(item.children)
        }
    }

}
