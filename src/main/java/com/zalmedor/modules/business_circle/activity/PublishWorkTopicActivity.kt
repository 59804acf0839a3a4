/*
 * Screen for writing a workplace topic (title, body, up to nine pictures and labels), either new
 * or reopened from a draft passed in through start(). All pictures shown live in selectImageData.
 * In draft mode the draft's already-uploaded cover URLs are also kept in editImageUrls, so only
 * newly picked local paths go to the presenter's upLoadPic. Publishing and saving a draft share
 * one path: title check, optional upload, upLoadPicSuccess, then publish(), which builds the
 * request map. The isDrafts flag, set just before that path starts, tells the presenter which kind
 * of save it is. Back press compares the screen with its starting state and offers to save a draft
 * if anything changed.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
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
import com.zalmedor.modules.business_circle.adapter.PublishWorkTopicLabelAdapter
import com.zalmedor.modules.business_circle.mvp.presenter.PublishWorkTopicPresenter
import com.zalmedor.modules.business_circle.mvp.view.PublishWorkTopicView
import com.zalmedor.modules.mine.adapter.SelectImageAdapter
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.LabelGridItemDecoration
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.checkImagesDiffent
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.NoEmojiEditText
import com.zalmedor.view.dialog.WaitDialog

class PublishWorkTopicActivity : BaseActivity<PublishWorkTopicPresenter>(),
    PublishWorkTopicView {


    override fun showToast(msg: String?) = ToastUtil.showToast(this, msg)
    override fun showLoadingDialog() = loadingView.showDialog("请稍后...")

    override fun getLayoutId(savedInstanceState: Bundle?) =
        R.layout.activity_publish_work_topic


    override fun createPresenter(): PublishWorkTopicPresenter = PublishWorkTopicPresenter(this)

    /**
     * Dismisses only when the dialog is actually showing, so a second call after a finished
     * request does nothing.
     */
    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    /**
     * Only feeds the counter text under the title; nothing here stops longer input.
     */
    private val MAX_TOPIC_LENGHT = 30
    /**
     * Read once, on first access in publish(), from the stored user_id preference.
     */
    private val userId by lazy {
        SharedPreferencesHelper(this)["user_id", ""]
    }

    //    是否是编辑
    private var isEdit = false

    //    草稿箱字段
    private var draftsData: DraftsBean.ItemsBean? = null

    //        要编辑时的已u有的数据
    private var editImageUrls = arrayListOf<String>()


    companion object {
        private const val MAX_SELECT_PICTURE_NUMBER = 9
        // Launching through here puts the screen into edit mode, because initData finds the draft
        // under DRAFTS_DATA; an Intent without that extra opens a blank topic.
        fun start(context: Context, item: DraftsBean.ItemsBean) {
            val starter = Intent(context, PublishWorkTopicActivity::class.java)
            starter.putExtra(DRAFTS_DATA, item as Parcelable)
            context.startActivity(starter)
        }
        //    草稿箱字段
        const val DRAFTS_DATA = "drafts_data"
    }

    /**
     * Wires the picture grid, label grid, title bar buttons and title counter; initData runs after
     * this and fills the same views for a draft.
     */
    override fun initView() {

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.work_place_topic)
        val tvMenu = findViewById<TextView>(R.id.tv_menu)
        tvMenu.visibility = View.VISIBLE
        tvMenu.setTextColor(resources.getColor(R.color.text_gray))
        tvMenu.text = getString(R.string.publish)

        val rvPicture = findViewById<RecyclerView>(R.id.rvPicture)
        rvPicture.adapter = selectPictureAdapter
        rvPicture.layoutManager =
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)

        selectPictureAdapter.run {
            setData(selectImageData)
            setAddImage(R.mipmap.add_image)
            setSelectMax(maxSelectPicture)
            // Deleting a picture also drops it from editImageUrls when it was one of the draft's
            // uploaded URLs, so it is neither re-sent as a cover nor counted against the picker
            // limit.
            setDelItemViewListener {
                val deletePictureUrls = selectImageData[it]
                Log.d("AAA", "删除的图片 position :$it, 路径: $deletePictureUrls")
                selectImageData.removeAt(it)
                if (isEdit && editImageUrls.isNotEmpty()) {
                    if (editImageUrls.size != 0) {
                        // Walk backwards so removals don't shift the indices still to be visited
                        for (j in editImageUrls.indices.reversed()) {
                            if (deletePictureUrls == editImageUrls[j]) {
                                editImageUrls.removeAt(j)
                            }
                        }
                    }
                    // Recomputes the picker limit after the draft list shrinks, e.g. from 3 kept
                    // URLs (limit 6) to 2 (limit 7).
                    setSelectPictureNum()
                }
            }
        }

        val rvLabel = findViewById<RecyclerView>(R.id.rvLabel)
        rvLabel.adapter = labelAdapter
        rvLabel.layoutManager =
            GridLayoutManager(this, 4)
        rvLabel.addItemDecoration(
            LabelGridItemDecoration(
                this
            )
        )

        // Both the back icon and the menu text are handled here; back goes through the same draft
        // prompt as the system back button.
        setOnClickListener(findViewById<ImageView>(R.id.iv_back), findViewById<TextView>(R.id.tv_menu)) {
            when (id) {
                R.id.iv_back -> {
                    onBackPressed()
                }
                R.id.tv_menu -> {
                    // Reset because an earlier draft-save attempt from the back dialog may have
                    // left it true; this click is a real publish.
                    isDrafts = false
                    if (checkAllInfoFill()) {
                        // Already-uploaded URLs are left out so that only newly picked local paths
                        // get uploaded. publish() adds editImageUrls back into the cover list
                        // afterwards.
                        val newPictures = ArrayList(selectImageData.filter { it !in editImageUrls })
                        // With nothing new to upload (only draft URLs, or no pictures), the
                        // request is sent straight away without an upload round trip.
                        if (newPictures.size <= 0) {
                            publish()
                        } else {
                            mPresenter.upLoadPic(newPictures)
                        }
                    }
                }
            }
        }

        findViewById<NoEmojiEditText>(R.id.etTitle).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Refreshes the counter on every edit, showing current length against
            // MAX_TOPIC_LENGHT.
            override fun afterTextChanged(s: Editable?) {
                findViewById<TextView>(R.id.tvLengthLimit).text =
                    this@PublishWorkTopicActivity.getString(
                        R.string.length_limit,
                        s.toString().length,
                        MAX_TOPIC_LENGHT
                    )
            }

        })
    }

    /**
     * Turns on edit mode only when a draft extra is present, then copies its title, body and cover
     * into the views and lists.
     */
    override fun initData() {
        if (intent != null && intent.getParcelableExtra<DraftsBean.ItemsBean>(DRAFTS_DATA) != null) {
            draftsData = intent.getParcelableExtra(DRAFTS_DATA)
            isEdit = true
            draftsData?.run {
                if (title != null) findViewById<NoEmojiEditText>(R.id.etTitle).setText(title)
                if (context != null) findViewById<NoEmojiEditText>(R.id.etContent).setText(context)
                if (cover != null) {
                    // The draft's cover is a JSON array of picture URLs; it replaces editImageUrls
                    // and is also appended to the displayed selection.
                    editImageUrls = JsonUtil.JsonStr2List(cover, String::class.java) as ArrayList<String>
                    if (editImageUrls != null || editImageUrls.size != 0) {
                        selectImageData.addAll(editImageUrls)
                        selectPictureAdapter.setData(selectImageData)
                    }
                    // Lowers the picker limit by the number of draft URLs, e.g. 4 existing covers
                    // leave 5 new picks.
                    setSelectPictureNum()
                }
            }
        }
    }


    //    最多选择数
    private val maxSelectPicture = 9

    /**
     * Everything shown in the grid, both draft URLs and newly picked local paths, in display
     * order.
     */
    private val selectImageData = arrayListOf<String>()
    /**
     * Server paths returned by the last successful upload; publish() puts them first in the cover
     * list.
     */
    private val uploadPictureUrl = arrayListOf<String>()

    /**
     * Builds the request for both publishing and draft saving. Covers are uploaded paths followed
     * by kept draft URLs, e.g. upload result [u] with draft [a, b] gives cover ["u","a","b"].
     */
    private fun publish() {
        val map = hashMapOf<String, Any?>()
        map["authorId"] = userId
        map["atypeId"] = 5
        val coverUrls = ArrayList(uploadPictureUrl)
        if (isEdit && editImageUrls.isNotEmpty()) coverUrls.addAll(editImageUrls)
        map["cover"] = JSON.toJSONString(coverUrls)
        map["title"] = findViewById<NoEmojiEditText>(R.id.etTitle).text.toString()
        map["context"] = findViewById<NoEmojiEditText>(R.id.etContent).text.toString()
        map["label"] = labelAdapter.selectLabel


        // Editing sends the draft's id through editDrafts; a new topic goes to publishDynamic.
        // isDrafts is passed on unchanged in both cases.
        if (isEdit) {
            map["id"] = draftsData!!.id
            mPresenter.editDrafts(map, isDrafts)
        } else {
            mPresenter.publishDynamic(map, isDrafts)
        }
    }


    /**
     * Only the title is required; body, pictures and labels may be empty.
     */
    private fun checkAllInfoFill(): Boolean {
        if (TextUtils.isEmpty(findViewById<NoEmojiEditText>(R.id.etTitle).text.toString())) {
            showToast("请输入话题")
            return false
        }
        return true
    }

    /**
     * Both publish and draft save end up here after an upload; isDrafts still holds whichever
     * action started the flow.
     */
    override fun upLoadPicSuccess(resultImagePath: ArrayList<String>) {
        uploadPictureUrl.clear()
        uploadPictureUrl.addAll(resultImagePath)
        publish()
    }

    /**
     * The popup can't be closed by touching outside, and the final argument hides its cancel
     * button, so confirming (which finishes the screen) is the only way out.
     */
    override fun publishSuccess() {
        XPopup.Builder(activity).hasShadowBg(true).hasBlurBg(true).dismissOnTouchOutside(false).isDestroyOnDismiss(
            true
        ).setPopupCallback(SimpleCallback()).asConfirm(
            null,
            "发布动态成功!",
            "取消",
            "确定",
            {
                //	确定
                activity.finish()
            },
            null, true
        ).show()
    }

    /**
     * Built on first access in initView. The add-picture callback reads selectPictureNum at click
     * time, so the limit follows the current count of draft URLs.
     */
    private val selectPictureAdapter by lazy {
        SelectImageAdapter(this, SelectImageAdapter.onAddPicClickListener {
            val actionParam = ImageSelector.builder()
                .useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(selectPictureNum)
                .setSelected(selectImageData)
            // Request code IMAGE_SELECTOR must match the check in onActivityResult.
            actionParam.start(this, RequestCodeConstants.IMAGE_SELECTOR)
        })
    }

    /**
     * Its selectLabel is read in publish() as the label value.
     */
    private val labelAdapter by lazy {
        PublishWorkTopicLabelAdapter(this)
    }

    /**
     * Reacts only to the image selector request code and ignores a null Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR && data != null) {
            val selectPictureResult = data.getStringArrayListExtra("select_result")
            selectPictureResult?.forEach {
                Log.d("AAA", "选择的图片路径 ： $it")
            }
            // The picker's result replaces earlier local picks while draft URLs stay in front,
            // e.g. draft [a, b] plus picked [x, y] gives [a, b, x, y].
            selectImageData.clear()
            if (isEdit) {
                selectImageData.addAll(editImageUrls)
            }
            selectImageData.addAll(selectPictureResult!!)
            selectPictureAdapter.setData(selectImageData)
            Log.d("AAA", "新增图片后 imagePaths   : $selectImageData")
        }
    }

    /**
     * Set true by the back dialog's save button and false by the publish button, just before each
     * starts the shared upload and publish flow.
     */
    private var isDrafts = false  //是否保存为草稿

    /**
     * Asks whether to save a draft only when checkIsEdit sees a change; declining closes the
     * screen without saving.
     */
    override fun onBackPressed() {
        if (checkIsEdit()) {
            XPopup.Builder(activity).hasShadowBg(true).hasBlurBg(true).isDestroyOnDismiss(true).setPopupCallback(
                SimpleCallback()
            ).asConfirm(
                null,
                "是否保存为草稿？",
                "取消",
                "保存",
                {
                    //	确定
                    isDrafts = true
                    if (checkAllInfoFill()) {
                        // Same split as publishing: upload only local paths not already among the
                        // draft URLs, otherwise save directly.
                        val newPictures = ArrayList(selectImageData.filter { it !in editImageUrls })
                        if (newPictures.size != 0) {
                            mPresenter.upLoadPic(newPictures)
                        } else {
                            publish()
                        }
                    }
                },
                {
                    finish()
                },
                false
            ).show()
        } else {
            finish()
        }
    }

    /**
     * For a draft, compares title, body and pictures with the stored values. For a new topic, any
     * non-empty title, body or picture counts as a change. Labels are not compared.
     */
    private fun checkIsEdit(): Boolean {
        if (draftsData != null) {
            if (draftsData!!.title != findViewById<NoEmojiEditText>(R.id.etTitle).text.toString()) return true
            if (draftsData!!.context != findViewById<NoEmojiEditText>(R.id.etContent).text.toString()) return true
            // When the draft had a cover, the result is whatever checkImagesDiffent reports for
            // the stored list against the current selection.
            if (draftsData!!.cover != null) {
                val list = JsonUtil.JsonStr2List(draftsData!!.cover, String::class.java) as ArrayList<String>
                return checkImagesDiffent(list, selectImageData)
            } else {
                if (selectImageData.size != 0) return true
            }
        } else {
            if (findViewById<NoEmojiEditText>(R.id.etTitle).text.toString() != "") return true
            if (findViewById<NoEmojiEditText>(R.id.etContent).text.toString() != "") return true
            if (selectImageData.size != 0) return true
        }
        return false
    }

    /**
     * Upper bound handed to the image picker; it starts at 9 and drops by one for each draft URL
     * kept.
     */
    private var selectPictureNum = MAX_SELECT_PICTURE_NUMBER
    private fun setSelectPictureNum() {
        selectPictureNum = MAX_SELECT_PICTURE_NUMBER - editImageUrls.size
    }

    /**
     * Created on first use, so the dialog exists only once a request shows it.
     */
    private val loadingView by lazy { WaitDialog(this) }
}
