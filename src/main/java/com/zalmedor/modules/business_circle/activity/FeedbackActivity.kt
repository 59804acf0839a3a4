/*
 * Lets the user report an article by choosing one or more reasons, typing optional text and
 * attaching up to three images. The article id arrives in the intent extra that start sets.
 * Submitting with images first uploads them through the presenter, and upLoadPicSuccess stores the
 * returned URLs and then calls report; without images, report runs directly. report sends the
 * chosen reasons and the image URLs as JSON strings. Images come from ImageSelector, whose result
 * in onActivityResult replaces the selection that the picture grid shows.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.donkingliang.imageselector.utils.ImageSelector
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.modules.business_circle.adapter.FeedbackAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.FeedbackPresenter
import com.zalmedor.modules.business_circle.mvp.view.FeedbackView
import com.zalmedor.modules.mine.adapter.SelectImageAdapter
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.entity.RequestCodeConstants
import kotlinx.android.synthetic.main.activity_feedback.*

/**
 * 举报反馈页面
 */

class FeedbackActivity : BaseActivity<FeedbackPresenter>(), FeedbackView {
    // Remote URLs returned by the upload; cleared and refilled on each successful upload and sent
    // as the img field.
    private var uploadPictureUrl = arrayListOf<String>()
    // The same cap is given to the image selector and to the picture adapter.
    private val maxSelectPicture = 3
    // Local paths of the chosen images: onActivityResult replaces its contents, and the grid's
    // delete listener removes entries by position.
    private var selectImageData: ArrayList<String> = arrayListOf()
    private val feedbackAdapter by lazy { FeedbackAdapter(this) }

    private val selectPictureAdapter by lazy {
        SelectImageAdapter(this, SelectImageAdapter.onAddPicClickListener {
            // Request code IMAGE_SELECTOR must match the check in onActivityResult. The current selection is
            // passed in so it appears preselected.
            ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(maxSelectPicture)
                .setSelected(selectImageData)
                .start(this@FeedbackActivity, RequestCodeConstants.IMAGE_SELECTOR)
        })
    }
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }
    // Article id from the ARTICLE_ID extra, sent as reportId.
    private val itemId by lazy { intent.getStringExtra(ARTICLE_ID) }

    // This screen shows no loading dialog of its own.
    override fun showLoadingDialog() {

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_feedback

    override fun createPresenter(): FeedbackPresenter = FeedbackPresenter()

    override fun dissmissLoadingDialog() {

    }

    override fun initView() {
        tv_title.text = getString(R.string.report_feedback)
        setOnClickListener(iv_back, btComplete) {
            when (this) {
                iv_back -> {
                    finish()
                }
                // At least one reason must be chosen; if images are selected they are uploaded
                // first and report is called from upLoadPicSuccess.
                btComplete -> {
                    val selectItem = feedbackAdapter.getSelectItem()
                    if (selectItem.size == 0) {
                        showToast("请选择您要举报的内容")
                    } else {
                        if (selectImageData.size != 0) {
                            mPresenter.upLoadPic(selectImageData)
                        } else {
                            report()
                        }
                    }
                }
            }
        }
        initRv()

    }


    override fun initData() {

    }

    companion object {
        const val ARTICLE_ID = "articleId"
        /**
         * Entry point that puts the article id under ARTICLE_ID for itemId to read.
         */
        fun start(context: Context, articleId: String) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra(ARTICLE_ID, articleId)
            context.startActivity(intent)
        }
    }

    // Second half of a submit with images: keeps the uploaded URLs and then sends the report.
    override fun upLoadPicSuccess(uploadPictureUrls: ArrayList<String>) {
        uploadPictureUrl.clear()
        uploadPictureUrl.addAll(uploadPictureUrls)
        report()
    }

    private fun report() {
        val params: MutableMap<String, Any?> = HashMap()
        params["accountId"] = userId
        // Reasons are serialized with fastjson, and img is added only when at least one URL was
        // uploaded.
        params["checkContext"] = JSON.toJSONString(feedbackAdapter.getSelectItem())
        params["context"] = etProblem.text.toString()
        if (uploadPictureUrl.size != 0) {
            params["img"] = JSON.toJSONString(uploadPictureUrl)
        }
        params["reportId"] = itemId
        params["type"] = 1
        mPresenter.report(params)
    }

    fun initRv() {
        rvFeedBackContent.adapter = feedbackAdapter
        rvFeedBackContent.layoutManager = LinearLayoutManager(this)
        val selectPictureAdapter = selectPictureAdapter
        selectPictureAdapter.setAddImage(R.mipmap.add_image)
        selectPictureAdapter.setSelectMax(maxSelectPicture)
        selectPictureAdapter.setData(selectImageData)
        // Removing from selectImageData keeps the next selector launch and the next upload in step
        // with the grid.
        selectPictureAdapter.setDelItemViewListener { position ->
            selectImageData.removeAt(position)
        }

        rvSelectPicture.adapter = selectPictureAdapter
        // Three-column grid for the selected images.
        rvSelectPicture.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    // Confirms with a toast and closes the page.
    override fun feedbackSuccess() {
        showToast("已反馈")
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the image selector result is handled; the list under select_result replaces the
        // selection instead of adding to it, since the selector was started with the current
        // selection preselected.
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR && data != null) {
            val images = data.getStringArrayListExtra("select_result")
            if (images != null) {
                for (image in images) {
                    // Logs each chosen path under the tag AAA.
                    Log.d("AAA", "选择的图片路径 ： $image")
                }
            }
            selectImageData.clear()
            selectImageData.addAll(images!!)
            selectPictureAdapter.setData(selectImageData)
        }
    }
}
