/*
 * Lets the user write an article with a title, a body and up to three pictures, either from
 * scratch or by editing a draft passed in through the intent. initData fills the form from the
 * draft. The add-picture button opens ImageSelector, and onActivityResult rebuilds the grid's list
 * from the remaining draft URLs plus the picked paths. Publishing, or saving from the back dialog,
 * sends only the newly picked files to the presenter for upload. Its upLoadPicSuccess callback
 * stores the returned URLs and calls publishDynamic, which merges them with the kept draft URLs
 * and submits either an edit or a new post. The lists selectImageData, editImageUrls and
 * uploadPicImageData, and the flags isEdit and isDrafts, are shared across all these steps.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.donkingliang.imageselector.utils.ImageSelector
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.DraftsBean
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.modules.business_circle.mvp.presenter.PublishArticlePresenter
import com.zalmedor.modules.business_circle.mvp.view.PublishArticleView
import com.zalmedor.modules.mine.adapter.SelectImageAdapter
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.checkImagesDiffent
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.NoEmojiEditText
import com.zalmedor.view.dialog.WaitDialog

class PublishArticleActivity : BaseActivity<PublishArticlePresenter>(), PublishArticleView {


    companion object {
        private const val MAX_SELECT_PICTURE_NUMBER = 3
        const val DRAFTS_DATA = "drafts_data"

        /**
         * Passing the draft as a parcelable extra puts the screen in edit mode; opening it without
         * this extra gives a blank new article, because initData then returns early.
         */
        fun start(context: Context, item: DraftsBean.ItemsBean) {
            val intent = Intent(context, PublishArticleActivity::class.java)
            intent.putExtra(DRAFTS_DATA, item)
            context.startActivity(intent )
        }
    }


    private var draftsData: DraftsBean.ItemsBean? = null

    /**
     * Set to true by the back dialog's save button and to false by the publish menu, then passed
     * to the presenter with the request.
     */
    private var isDrafts = false //判断是否保存为草稿

    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }

    private val loadingView by lazy { WaitDialog(this) }

    private var isEdit = false

    /**
     * Server URLs from the draft that are still selected. An entry is removed when its picture is
     * deleted from the grid. These URLs are kept out of the upload and re-added to the cover in
     * publishDynamic.
     */
    private var editImageUrls = ArrayList<String>() //编辑传递进来的图片地址

    /**
     * How many pictures the selector may still return. setSelectPictureNum sets it to 3 minus the
     * remaining draft images; for a new article it stays 3.
     */
    private var selectPictureNum = MAX_SELECT_PICTURE_NUMBER //剩余选择的图片数

    private val maxSelectPicture = 3 //最大添加3张图片

    private val MAX_TOPIC_LENGHT = 30 //标题长度

    private val selectImageData = arrayListOf<String>() //已选择的文件

    /**
     * Replaced on every successful upload, so it only holds URLs from the latest upload.
     */
    private val uploadPicImageData = ArrayList<String>() //上传成功后返回的图片地址

    /** 选择图片*/
    private val selectPictureAdapter by lazy {
        // The selector receives the current selection as preselected items and limits picking to
        // selectPictureNum; its result comes back to onActivityResult under IMAGE_SELECTOR.
        SelectImageAdapter(this, SelectImageAdapter.onAddPicClickListener {
            ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(selectPictureNum)
                .setSelected(selectImageData)
                .start(this, RequestCodeConstants.IMAGE_SELECTOR)
        })
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_publish_article
    }

    override fun createPresenter(): PublishArticlePresenter {
        return PublishArticlePresenter(this)
    }

    override fun initData() {
        // Without a draft extra, isEdit stays false and the form stays empty.
        if (intent == null || intent.getParcelableExtra<DraftsBean.ItemsBean>(DRAFTS_DATA) == null) return
        draftsData = intent.getParcelableExtra(DRAFTS_DATA)
        isEdit = true

        // The title is only filled in when the draft has body text.
        if (draftsData!!.context != null) {
            findViewById<NoEmojiEditText>(R.id.etTitle).setText(draftsData!!.title)
            findViewById<NoEmojiEditText>(R.id.etContent).setText(draftsData!!.context)
        }

        if (draftsData!!.cover != null) {
            // cover holds a JSON array of URL strings, the same format publishDynamic writes.
            editImageUrls = JsonUtil.JsonStr2List(draftsData!!.cover,String::class.java) as ArrayList<String>
            if (editImageUrls != null || editImageUrls != null && editImageUrls?.size == 0) {
                if (editImageUrls != null) {
                    selectImageData.addAll(editImageUrls!!) //添加编辑的图片
                }
                selectPictureAdapter.setData(selectImageData) //添加到adapter
            }
            // For example, a draft with two cover images leaves 3 - 2 = 1 more picture to pick.
            setSelectPictureNum() //设置选择图片的数量
        }
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) loadingView.dismiss()
    }


    override fun initView() {

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.publish_article)

        findViewById<TextView>(R.id.tv_menu).apply {
            visibility = View.VISIBLE
            setTextColor(resources.getColor(R.color.text_gray))
            text = getString(R.string.publish)
        }

        //初始化选择的图片
        findViewById<RecyclerView>(R.id.rvPicture).apply {
            adapter = selectPictureAdapter
            layoutManager = GridLayoutManager(this@PublishArticleActivity, 3, RecyclerView.VERTICAL, false)
            selectPictureAdapter.apply {
                setData(selectImageData)
                setAddImage(R.mipmap.add_image) //添加图片
                setSelectMax(maxSelectPicture)
                setDelItemViewListener {
                    // Removes the picture at the tapped position. If that path was a draft URL,
                    // the first matching entry is also removed from editImageUrls and the
                    // allowance is recomputed. For example, deleting one of three draft images
                    // raises selectPictureNum from 0 to 1.
                    val deletePictureUrls = selectImageData[it]
                    Log.d("AAA", "删除的图片 position :${it}, 路径: $deletePictureUrls")
                    selectImageData.removeAt(it)
                    if (isEdit && editImageUrls.size != 0) {
                        if (editImageUrls.size != 0) {
                            for (i in 0..editImageUrls.size - 1) {
                                if (deletePictureUrls == editImageUrls[i]) {
                                    editImageUrls.removeAt(i)
                                    break;
                                }
                            }
                        }
                        setSelectPictureNum()
                    }
                }
            }
        }

        // A single handler serves both views; id is the id of the clicked view.
        setOnClickListener(findViewById<ImageView>(R.id.iv_back), findViewById<TextView>(R.id.tv_menu)) {
            when (id) {
                R.id.iv_back -> {
                    onBackPressed()
                }
                R.id.tv_menu -> {
                    if(checkAllInfoFill()){
                        isDrafts = false
                        // Draft images already hold server URLs, so they are dropped here and only
                        // newly picked local files get uploaded. publishDynamic adds the draft
                        // URLs back.
                        val newPictures = ArrayList(selectImageData).apply { removeAll(editImageUrls) }
                        if (newPictures.size != 0) {
                            mPresenter.upLoadPic(newPictures) //上传图片
                        } else {
                            publishDynamic()
                        }
                    }
                }
            }
        }

        //监听输入框长度
        findViewById<NoEmojiEditText>(R.id.etTitle).addTextChangedListener(object : TextWatcher {
            // Refreshes the counter with the current title length against MAX_TOPIC_LENGHT after
            // every edit.
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tvLengthLimit).text =
                    getString(R.string.length_limit, s.toString().length, MAX_TOPIC_LENGHT)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Checks the title first, then the body. The first empty field shows its toast and returns
     * false. TextUtils.isEmpty only tests length, so text made only of spaces passes.
     */
    private fun checkAllInfoFill(): Boolean {
        if (TextUtils.isEmpty(findViewById<NoEmojiEditText>(R.id.etTitle).text.toString())) {
            showToast(getString(R.string.fill_article_topic))
            return false
        }

        if (TextUtils.isEmpty(findViewById<NoEmojiEditText>(R.id.etContent).text.toString())) {
            showToast("请输入您的创业投资感想")
            return false
        }

        return true
    }

    /**
     * Clearing first means a repeated upload replaces the URLs instead of adding to them.
     */
    override fun upLoadPicSuccess(resultImagePath: ArrayList<String>) {
        uploadPicImageData.clear()
        uploadPicImageData.addAll(resultImagePath)
        publishDynamic()
    }

    /**
     * Touching outside cannot close the dialog; the confirm button finishes the activity.
     */
    override fun publishSuccess() {
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .hasBlurBg(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(SimpleCallback())
            .asConfirm(
                null,
                "发布动态成功!", "取消", "确定", { activity.finish() }, null, true
            )
            .show()
    }

    /**
     * 发布动态
     */
    fun publishDynamic() {
        // Builds the request map. Title and body are read from the fields at call time, not when
        // the upload started.
        val parameter = HashMap<String,Any?>()
        parameter["authorId"] = userId
        parameter["title"] = findViewById<NoEmojiEditText>(R.id.etTitle).text.toString()
        parameter["context"] = findViewById<NoEmojiEditText>(R.id.etContent).text.toString()
        parameter["atypeId"] = 3

        // Newly uploaded URLs come first, then the kept draft URLs. For example, draft [A, B] plus
        // upload [x] gives ["x","A","B"], which can differ from the grid order.
        val coverImages = ArrayList<String>(uploadPicImageData)
        if (isEdit && editImageUrls.size != 0) coverImages.addAll(editImageUrls)

        parameter["cover"] = JSON.toJSONString(coverImages)

        // isEdit is only set after draftsData is assigned in initData, so the draft id is
        // available here.
        if (isEdit) {
            parameter["id"] = draftsData!!.id
            mPresenter.editDrafts(parameter,isDrafts)

        } else {
            mPresenter.publishDynamic(parameter,isDrafts)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // IMAGE_SELECTOR is the request code passed to ImageSelector when the add-picture button starts
        // it.
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR && data != null) {
            // ImageSelector returns the chosen paths under the "select_result" key.
            val selectPictureResult = data.getStringArrayListExtra("select_result")
            if (selectPictureResult != null) {
                for (perPath in selectPictureResult) {
                    Log.d("AAA", "选择的图片路径 ： ${perPath}")
                }
            }

            // Rebuilds the list from scratch as the kept draft URLs followed by the selector
            // result. Draft images deleted earlier are gone from editImageUrls, so they do not
            // come back.
            selectImageData.clear()
            if (isEdit) {
                selectImageData.addAll(editImageUrls)
            }
            selectImageData.addAll(selectPictureResult!!)
            selectPictureAdapter.setData(selectImageData)

            Log.d("AAA", "新增图片后 imagePaths   : ${selectImageData}")
        }
    }

    /**
     * The save button runs the same upload-or-publish path as the publish menu but with isDrafts
     * set. If the title or body is empty, only a toast appears and the activity stays open. Cancel
     * finishes without saving.
     */
    override fun onBackPressed() {
        if(checkIsEdit()){
            XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "是否保存为草稿？", "取消", "保存",
                    {
                        isDrafts = true
                        if(checkAllInfoFill()){
                            val newPictures = ArrayList(selectImageData).apply { removeAll(editImageUrls) }
                            if (newPictures.size != 0) {
                                mPresenter.upLoadPic(newPictures) //上传图片
                            } else {
                                publishDynamic()
                            }
                        }
                    },
                    { finish() }, false)
                .show()
        }else{
            finish()
        }
    }

    /** 是否编辑过*/
    private fun checkIsEdit(): Boolean {
        // For a draft, a change in title, body or cover list counts as an edit; the cover list is
        // compared with checkImagesDiffent. For a new article, only a non-empty title triggers the
        // save prompt, so body text or pictures alone do not.
        if(draftsData != null){
            if(draftsData?.title != findViewById<NoEmojiEditText>(R.id.etTitle).text.toString()) return true

            if(draftsData?.context != findViewById<NoEmojiEditText>(R.id.etContent).text.toString()) return true

            if(draftsData?.cover!=null){
                val images =JsonUtil.JsonStr2List(draftsData!!.cover, String::class.java) as java.util.ArrayList<String>
                return checkImagesDiffent(images,selectImageData)
            }else{
                if (selectImageData.size >0) return true
            }
        }else{
            if (findViewById<NoEmojiEditText>(R.id.etTitle).text.toString() != "") return true
        }

        return false
    }

    private fun setSelectPictureNum() {
        // Only draft images reduce the allowance here. For example, 3 - 1 remaining draft URL
        // gives 2.
        selectPictureNum = MAX_SELECT_PICTURE_NUMBER - editImageUrls.size
    }
}
