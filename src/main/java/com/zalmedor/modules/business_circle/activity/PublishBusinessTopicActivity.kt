/*
 * Lets the user write a business-circle topic with a title, body text and up to nine pictures,
 * either as a new post or by editing a draft passed in through the intent. Publishing and saving
 * on back-press share one path. Only pictures not already in the draft go to the presenter for
 * upload, and once their URLs come back through upLoadPicSuccess, publishDynamic builds the
 * request with the draft's kept URLs appended. The isEdit and isDrafts flags, set before that path
 * starts, choose between the presenter's edit and publish calls and mark the result as a draft or
 * not. selectImageData, editImageUrls and selectPictureNum are shared by the picker, the delete
 * listener and the result handler, so they must change together.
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
import com.zalmedor.modules.business_circle.mvp.presenter.PublishBusinessTopicPresenter
import com.zalmedor.modules.business_circle.mvp.view.PublishBusinessTopicView
import com.zalmedor.modules.mine.adapter.SelectImageAdapter
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.checkImagesDiffent
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.NoEmojiEditText
import com.zalmedor.view.dialog.WaitDialog

/**
 * 发布商圈动态页面
 */
class PublishBusinessTopicActivity : BaseActivity<PublishBusinessTopicPresenter>(), PublishBusinessTopicView {
    /**
     * Read lazily, so the stored user id is fetched only when publishDynamic first builds a
     * request.
     */
    private val userId by lazy { SharedPreferencesHelper(this)["user_id", ""] }
    private val loadingView by lazy { WaitDialog(this) }
    /**
     * How many more pictures the selector may pick. It starts at nine and setSelectPictureNum
     * lowers it by the number of draft images still kept, so a draft with three images leaves six.
     */
    private var selectPictureNum = MAX_SELECT_PICTURE_NUMBER
    /**是否编辑*/
    private var isEdit = false

    /**是否保存草稿*/
    private var isDrafts = false

    /**编辑的数据*/
    private var draftsData: DraftsBean.ItemsBean? = null

    /**可选的最大图片数*/
    private val maxSelectPicture = MAX_SELECT_PICTURE_NUMBER

    /**发表商圈动态最大的长度*/
    private val MAX_TOPIC_LENGHT = 30

    /**我的草稿箱列表中传过来的需要编辑的图片路径集合*/
    private var editImageUrls: ArrayList<String> = arrayListOf()

    /**选择的图片路径*/
    private val selectImageData = arrayListOf<String>()

    /**需要上传服务器的图片路径*/
    private val uploadPictureUrl = arrayListOf<String>()

    /**图片选择适配器*/
    private val selectPictureAdapter by lazy {
        // Opens a multi-select picker with the camera enabled and the current list preselected.
        // selectPictureNum is read each time the lambda runs, so the limit follows later changes
        // to the draft-image count.
        SelectImageAdapter(this) {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(false)  //设置是否单选
                    .setMaxSelectCount(selectPictureNum) // 图片的最大选择数量
                    .setSelected(selectImageData) // 把已选的图片传入默认选中。
                    .start(this, RequestCodeConstants.IMAGE_SELECTOR)
        }
    }

    override fun showToast(msg: String?) {
        ToastUtil.showToast(this, msg)
    }

    override fun showLoadingDialog() {
        loadingView.showDialog("请稍后...")
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_publish_business_topic
    }

    override fun createPresenter(): PublishBusinessTopicPresenter {
        return PublishBusinessTopicPresenter(this)
    }

    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) loadingView.dismiss()
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.business_topic)
        findViewById<TextView>(R.id.tv_menu).apply {
            visibility = View.VISIBLE
            setTextColor(resources.getColor(R.color.text_gray))
            text = getString(R.string.publish)
        }

        //适配图片选择控件
        findViewById<RecyclerView>(R.id.rvPicture).apply {
            adapter = selectPictureAdapter
            layoutManager = GridLayoutManager(this@PublishBusinessTopicActivity, 3, RecyclerView.VERTICAL, false)
        }
        selectPictureAdapter.apply {
            setData(selectImageData)
            setAddImage(R.mipmap.add_image)
            setSelectMax(selectPictureNum)
            // Removes the picture at the tapped position. In edit mode the first equal draft URL
            // is also dropped, so it is neither sent again as a kept cover nor counted against the
            // limit; removing one of three draft images raises the limit from six to seven.
            setDelItemViewListener { position ->
                val deletePictureUrls = selectImageData[position]
                Log.d("AAA", "删除的图片 position :$position, 路径: $deletePictureUrls")
                selectImageData.removeAt(position)
                if (isEdit && editImageUrls.size != 0) {
                    if (editImageUrls.size != 0) {
                        var i = 0
                        while (i <= editImageUrls.size - 1) {
                            if (deletePictureUrls == editImageUrls[i]) {
                                editImageUrls.removeAt(i)
                                break
                            }
                            i++
                        }
                    }
                    setSelectPictureNum()
                }
            }
        }

        //设置点击事件
        setOnClickListener(findViewById<ImageView>(R.id.iv_back), findViewById<TextView>(R.id.tv_menu)) {
            when (it.id) {
                R.id.iv_back -> onBackPressed()
                // isDrafts is cleared so a publish from this button is not saved as a draft, even
                // after an earlier back-press prompt set it.
                com.tencent.qcloud.tim.uikit.R.id.tv_menu -> {
                    isDrafts = false
                    if (checkAllInfoFill()) {
                        // Subtracting the draft URLs leaves only locally picked images. If there
                        // are none, the request is sent at once; otherwise it is sent from
                        // upLoadPicSuccess after the upload returns.
                        val newPictures = ArrayList(selectImageData).apply { removeAll(editImageUrls) }
                        if (newPictures.size == 0) {
                            publishDynamic()
                        } else (mPresenter as PublishBusinessTopicPresenter).upLoadPic(newPictures)
                    }
                }
            }
        }

        /**长度监听*/
        findViewById<NoEmojiEditText>(R.id.etTitle).addTextChangedListener(object : TextWatcher {
            // Only updates the counter text, formatted as the current length against thirty;
            // nothing here trims input beyond that limit.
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

    override fun initData() {
        if (intent == null) return
        // A draft extra switches the page into edit mode. Its title, body and cover JSON list are
        // loaded into the views, and the draft's images become both the kept-cover list and the
        // head of the selection.
        intent.getParcelableExtra<DraftsBean.ItemsBean>(DRAFTS_DATA)?.apply {
            draftsData = this
            isEdit = true
            draftsData?.apply {
                if (title != null) {
                    findViewById<NoEmojiEditText>(R.id.etTitle).setText(title)
                }

                if (context != null) {
                    findViewById<NoEmojiEditText>(R.id.etContent).setText(context)
                }

                if (cover != null) {
                    editImageUrls = JsonUtil.JsonStr2List(cover, String::class.java) as ArrayList<String>
                    if (editImageUrls != null || editImageUrls.size != 0) {
                        selectImageData.addAll(editImageUrls)
                        selectPictureAdapter.setData(selectImageData)
                    }
                    // Runs after the draft images are loaded, so the picker only offers the
                    // remaining slots.
                    setSelectPictureNum()
                }
            }
        }
    }

    /**
     * 检测所有信息是否填完
     */
    private fun checkAllInfoFill(): Boolean {
        // Only the title is required; an empty body or no pictures still passes.
        if (TextUtils.isEmpty(findViewById<NoEmojiEditText>(R.id.etTitle).text.toString())) {
            showToast("请输入话题")
            return false
        }
        return true
    }

    /**
     * 图片上传成功后会回调这个方法
     */
    override fun upLoadPicSuccess(resultImagePath: ArrayList<String>) {
        // Cleared first so URLs from an earlier upload in this session are not sent twice.
        uploadPictureUrl.clear()
        uploadPictureUrl.addAll(resultImagePath)
        publishDynamic()
    }

    /**
     * 发布商圈动态或者保存草稿
     */
    private fun publishDynamic() {
        val requestParam = hashMapOf<String, Any?>()
        requestParam["authorId"] = userId
        requestParam["title"] = findViewById<NoEmojiEditText>(R.id.etTitle).text.toString()//标题
        requestParam["context"] = findViewById<NoEmojiEditText>(R.id.etContent).text.toString()//内容
        requestParam["atypeId"] = 4//类型 (4: 商圈话题)

        // Newly uploaded URLs come first and the kept draft URLs follow, so one new upload on a
        // two-image draft gives the cover [new, old1, old2], serialized as a JSON array string.
        val coverUrls = ArrayList(uploadPictureUrl)
        if (isEdit && editImageUrls.size != 0)//如果是编辑的情况下需要把原先的图片地址也加进去
            coverUrls.addAll(editImageUrls)
        requestParam["cover"] = JSON.toJSONString(coverUrls)//图片是 jsonArray

        if (isEdit) {
            // isEdit is only set together with draftsData in initData, so the draft is non-null
            // here.
            requestParam["id"] = draftsData!!.id//编辑草稿箱的动态需要有 id
            mPresenter.editDrafts(requestParam, isDrafts)
        } else mPresenter.publishDynamic(requestParam, isDrafts)
    }

    /**
     * 发布动态成功后的回调
     */
    override fun publishSuccess() {
        // The dialog can't be dismissed by an outside touch; confirming finishes the activity.
        XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(
                        null, "发布动态成功!",
                        "取消", "确定", { activity.finish() },
                        null, true
                ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code IMAGE_SELECTOR is the one the image selector is started with. A null result means
        // nothing was returned, and the current selection is kept.
        if (requestCode == RequestCodeConstants.IMAGE_SELECTOR && data != null) {
            val selectPictureResult = data.getStringArrayListExtra("select_result")
            selectPictureResult?.forEach { Log.d("AAA", "选择的图片路径 ： $it") }

            // The list is rebuilt rather than appended to, with kept draft URLs first and then the
            // picker's result, so each pick replaces the previous local choices.
            selectImageData.clear()
            if (isEdit) selectImageData.addAll(editImageUrls)
            selectImageData.addAll(selectPictureResult!!)
            selectPictureAdapter.setData(selectImageData)
            Log.d("AAA", "新增图片后 imagePaths   : $selectImageData")
        }
    }

    companion object {
        /**选择的最大图片数处理*/
        private const val MAX_SELECT_PICTURE_NUMBER = 9 //选择的最大图片数
        const val DRAFTS_DATA = "drafts_data"

        /**
         * 启动意图
         */
        fun start(context: Context, item: DraftsBean.ItemsBean) {
            // The draft item travels as a Parcelable extra under DRAFTS_DATA, which initData reads
            // to enter edit mode.
            context.startActivity(Intent(context, PublishBusinessTopicActivity::class.java)
                    .apply { putExtra(DRAFTS_DATA, item) })
        }
    }

    override fun onBackPressed() {
        // Prompts only when checkIsEdit reports changes. Saving sets isDrafts and runs the same
        // upload-then-request path as publishing, while the other button finishes without saving.
        if (checkIsEdit()) XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(
                        null, "是否保存为草稿？",
                        "取消", "保存", {
                    isDrafts = true
                    if (checkAllInfoFill()) {
                        val newPictures = ArrayList(selectImageData).apply { removeAll(editImageUrls) }
                        if (newPictures.size != 0) {
                            mPresenter.upLoadPic(newPictures)
                        } else publishDynamic()
                    }
                }, { finish() },
                        false
                ).show()
        else finish()
    }

    /**
     * 检测信息是否修改
     */
    private fun checkIsEdit(): Boolean {
        // For a draft, any change to the title, body or picture list counts as an edit, and a
        // draft with no cover counts any picked picture. For a new topic, any non-empty field
        // counts.
        if (draftsData != null) {
            if (draftsData!!.title != findViewById<NoEmojiEditText>(R.id.etTitle).text.toString())
                return true
            if (draftsData!!.context != findViewById<NoEmojiEditText>(R.id.etContent).text.toString())
                return true
            if (draftsData!!.cover != null) {
                val images = JsonUtil.JsonStr2List(draftsData!!.cover, String::class.java) as ArrayList<String>
                if (checkImagesDiffent(images, selectImageData)) return true
            } else if (selectImageData.size != 0) return true
        } else {
            if (findViewById<NoEmojiEditText>(R.id.etTitle).text.toString() != "" ||
                    findViewById<NoEmojiEditText>(R.id.etContent).text.toString() != "" ||
                    selectImageData.size != 0
            ) return true
        }
        return false
    }

    /**
     * 设置可选图片的数量
     */
    private fun setSelectPictureNum() {
        // Only draft images reduce the limit, because the picker's result replaces the locally
        // picked ones each time.
        selectPictureNum = MAX_SELECT_PICTURE_NUMBER - editImageUrls.size
    }

}
