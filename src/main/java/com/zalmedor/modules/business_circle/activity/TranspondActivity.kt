/*
 * Reposts a business-circle item with the user's comment. The item arrives serialized in the
 * launching intent. initData shows its first image and its title or text, and stores it in
 * transpondData. The publish menu then reads transpondData, so publishing depends on initData
 * having found an item. The presenter sends the request and drives the loading dialog and toasts
 * through the TranspondView callbacks.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.BusinessBean
import com.zalmedor.extension.gone
import com.zalmedor.modules.business_circle.mvp.presenter.TranspondPresenter
import com.zalmedor.modules.business_circle.mvp.view.TranspondView
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_transpond.*
import java.io.Serializable
import java.util.HashMap

class TranspondActivity : BaseActivity<TranspondPresenter>(), TranspondView {
    private var transpondData: BusinessBean.ItemsBean? = null
    /**
     * The author id is read from shared preferences under "user_id" on first use, which is the
     * publish click, and defaults to an empty string.
     */
    private val userId by lazy {
        SharedPreferencesHelper(this).get("user_id", "") as String
    }
    private val loadingView by lazy {
        WaitDialog(this)
    }
    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_transpond

    override fun createPresenter(): TranspondPresenter = TranspondPresenter(this)

    override fun initView() {
        tv_title.text = getString(R.string.transpond)
        tv_menu.visibility = View.VISIBLE
        tv_menu.setTextColor(resources.getColor(R.color.theme_color))
        tv_menu.text = getString(R.string.publish)
        // One handler serves both views; inside the lambda `this` is the clicked view, which the
        // when compares against.
        setOnClickListener(iv_back, tv_menu) {
            when (this) {
                iv_back -> {
                    finish()
                }
                tv_menu -> {
                    // Request body: atypeId 1 and isDraft 0 are fixed values, aid is the reposted
                    // item's id, context is the typed comment and authorId is the stored user id.
                    val map = HashMap<String, Any>()
                    map["atypeId"] = 1
                    map["isDraft"] = 0
                    map["aid"] = transpondData!!.id
                    map["context"] = etTranspond.text.toString()
                    map["authorId"] = userId
                    mPresenter.transpond(map)
                }
            }
        }
    }

    override fun initData() {
        if (intent == null) return
        val data = (intent.getSerializableExtra(ITEM_DATA) as BusinessBean.ItemsBean?)
        transpondData = data
        if (transpondData != null) {
            Log.d("AAA",transpondData.toString())
            transpondData?.run {
                // img is preferred over cover; either is parsed as a JSON string list and only its
                // first entry is loaded with corner radius 20. An empty list leaves the image view
                // visible but unloaded; it is hidden only when both fields are null.
                if (this.img != null) {
                    val coverList = JsonUtil.JsonStr2List(img, String::class.java)
                    if (coverList.size != 0) {
                        GlideImageLoadUtils.loadRoundImage(this@TranspondActivity, coverList[0], 20, ivCover)
                    }
                } else if (this.cover != null) {
                    val coverList = JsonUtil.JsonStr2List(cover,String::class.java) as ArrayList<String>
                    if (coverList.size >= 1) {
                        GlideImageLoadUtils.loadRoundImage(this@TranspondActivity, coverList[0], 20, ivCover)
                    }
                } else {
                    ivCover.gone()
                }
                // The title is shown when present, otherwise the body text.
                tvContent.text = if(this.title==null)  this.context else this.title
            }
        }
    }


    companion object {
        const val ITEM_DATA = "item_data"
        fun start(context: Context, item: BusinessBean.ItemsBean) {
            val intent = Intent(context, TranspondActivity::class.java)
            // The cast selects the Serializable putExtra overload, matching getSerializableExtra
            // in initData.
            intent.putExtra(ITEM_DATA, item as Serializable)
            context.startActivity(intent)
        }
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        // Dismisses only when the dialog is currently showing.
        if (loadingView.isShowing) loadingView.dismiss()
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }
}
