/*
 * Lets the user write a text post with images and either publish it or save it as a draft,
 * optionally starting from an existing draft passed in through the intent. When a draft is given,
 * its text and its JSON list of already-uploaded image URLs are loaded, and those URLs are tracked
 * in editImageUrls so they are not uploaded again. The publish button and the save-as-draft dialog
 * shown on back follow one path: only locally selected images go to the presenter's upLoadPic, and
 * upLoadPicSuccess (or the branch with nothing to upload) calls publishDynamic. publishDynamic
 * merges the new server URLs with the kept draft URLs and sends either a publish or an edit
 * request. The isDrafts flag, set just before that path starts, tells the presenter whether the
 * request saves a draft.
 */
package com.zalmedor.modules.business_circle.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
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
import com.zalmedor.modules.business_circle.mvp.presenter.PublishDynamicPresenter
import com.zalmedor.modules.business_circle.mvp.view.PublishDynamicView
import com.zalmedor.modules.mine.adapter.SelectImageAdapter
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.checkImagesDiffent
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.NoEmojiEditText
import com.zalmedor.view.dialog.WaitDialog

class PublishDynamicActivity : BaseActivity<PublishDynamicPresenter>(), PublishDynamicView {

    /**
     * Number of images the picker may still return; it starts at the limit and setSelectPictureNum
     * lowers it to the limit minus the kept draft images.
     */
    private var selectPictureNum = MAX_SELECT_PICTURE_NUMBER

    /**
     * Draft passed in via start; it stays null for a new post, which is how checkIsEdit tells the
     * two cases apart.
     */
    private var draftsData: DraftsBean.ItemsBean? = null
    /**
     * Set only in initData when a draft is present; it makes publishDynamic send the draft id
     * through editDrafts and keeps draft URLs in the selection after picking.
     */
    private var isEdit = false
    //true 代表保存草稿  false 代表直接发布
    private var isDrafts = false

    /**
     * 编辑时 保存无需上传的图片路径（已上传图片）
     */
    private var editImageUrls = ArrayList<String>()

    override fun showLoadingDialog() {
        waitDialog.showDialog("请稍后...")
    }

    companion object {
        const val DRAFTS_DATA = "drafts_data"
        //限制选择图片数量
        private const val MAX_SELECT_PICTURE_NUMBER = 9
        /**
         * Opens the screen in draft-editing mode; initData reads the item back with
         * getParcelableExtra under DRAFTS_DATA.
         */
        fun start(context: Context, item: DraftsBean.ItemsBean) {
            val intent = Intent(context, PublishDynamicActivity::class.java)
            intent.putExtra(DRAFTS_DATA, item)
            context.startActivity(intent)
        }
    }

    //当前登录用户 id
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }

    private val waitDialog :WaitDialog by lazy { WaitDialog(this) }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_public_dynamic
    }

    override fun createPresenter(): PublishDynamicPresenter {
       return PublishDynamicPresenter(this)
    }

    override fun initData() {
        // Editing mode is chosen only when the extra is present; otherwise every field keeps its
        // new-post default.
        if (intent != null && null != intent.getParcelableExtra(DRAFTS_DATA)) {
            this.isEdit = true
            this.draftsData = intent.getParcelableExtra(DRAFTS_DATA)
            if (draftsData!!.context != null) {
                this.findViewById<NoEmojiEditText>(R.id.etIdea).setText(draftsData!!.context)
            }
            if (draftsData!!.img != null) {
                // The draft's img is a JSON array of URLs already on the server; they seed both
                // the kept list and the visible selection, so two stored URLs leave seven more
                // selectable.
                editImageUrls = JsonUtil.JsonStr2List(draftsData!!.img, String::class.java) as ArrayList<String>
                selectImageData.addAll(editImageUrls)
                adapter.setData(selectImageData)
                //根据当前已选图片数量 计算 需要再选图片的总数量
                setSelectPictureNum()
            }
        }
    }

    override fun initView() {
        this.findViewById<TextView>(R.id.tv_title).text = getString(R.string.publish_dynamic)
        this.findViewById<TextView>(R.id.tv_menu).apply {
            this.visibility = View.VISIBLE
            this.setTextColor(resources.getColor(R.color.text_gray))
            this.text = getString(R.string.publish)
        }
        findViewById<RecyclerView>(R.id.rv).run {
            this.adapter = this@PublishDynamicActivity.adapter
            // Three-column vertical grid holding the selected images plus the add tile.
            this.layoutManager = GridLayoutManager(this@PublishDynamicActivity, 3, GridLayoutManager.VERTICAL, false)
        }
        adapter.run {
            this.setAddImage(R.mipmap.add_image)
            this.selectMax = selectPictureNum
            this.setData(selectImageData)
            // Removes the tapped image from the selection; if it was a kept draft URL, its first
            // match is also dropped from editImageUrls, so it is not re-sent in img and no longer
            // counts against the limit. For example, deleting one of three kept URLs raises the
            // pick count from 6 to 7.
            this.setDelItemViewListener { position ->
                val deletePictureUrls = selectImageData[position]
                Log.d(TAG, "删除的图片 position :$position, 路径: $deletePictureUrls")
                selectImageData.removeAt(position)
                if (isEdit && editImageUrls.size != 0) {
                    if (editImageUrls.size != 0) {
                        for (i in editImageUrls.indices) {
                            if (deletePictureUrls.equals(editImageUrls[i])) {
                                editImageUrls.removeAt(i)
                                break
                            }
                        }
                    }
                    // 重新设置 可选图片数量
                    //根据当前已选图片数量 计算 需要再选图片的总数量
                    setSelectPictureNum()
                }
            }
        }
        //添加 点击事件
        setOnClickListener(findViewById(R.id.iv_back),
                                   findViewById(R.id.tv_menu)){view ->
                when(view.id){
                    R.id.iv_back ->onBackPressed()
                    R.id.tv_menu -> {
                        // Publishing directly rather than saving a draft; publishDynamic reads
                        // this flag later.
                        isDrafts = false
                        if(checkAllInfoFill()){
                            //只上传本地已选 剔除已上传的
                            val localImages = ArrayList(selectImageData)
                            localImages.removeAll(editImageUrls)
                            if(localImages.size != 0){
                                mPresenter.upLoadPic(localImages)
                            }else{
                                //没有需要上传的本地图片 直接发布
                                uploadPictureUrl.clear()
                                // With nothing to upload, results from an earlier upload are
                                // cleared, so img holds only the kept URLs.
                                publishDynamic()
                            }
                        }
                    }
                }
        }
    }

    /**
     * 检测所有信息是否填写完整 return true 填写完整/false 填写不完整
     */
    private fun checkAllInfoFill():Boolean{
        // Only the text is required; a post with images but empty text is rejected.
        if (TextUtils.isEmpty(this.findViewById<NoEmojiEditText>(R.id.etIdea).text.toString())) {
            showToast("输入你此刻的想法吧~")
            return false
        }
        return true
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this@PublishDynamicActivity, msg)
    }

    override fun dissmissLoadingDialog() {
        // Dismiss is only called on a dialog that is showing.
        if(waitDialog.isShowing){
            waitDialog.dismiss()
        }
    }

    /**
     * Log tag for the selection and deletion messages.
     */
    private val TAG = "AAA"

    //已选图片 路径集合
    private val selectImageData = ArrayList<String>()

    private val adapter by lazy {
        // Tapping the add tile opens the multi-select picker with the camera enabled, capped at
        // selectPictureNum and preselecting the current list; the result arrives in
        // onActivityResult under REQUEST_SELECT_PICTURE_CODE.
        SelectImageAdapter(this@PublishDynamicActivity, SelectImageAdapter.onAddPicClickListener {
            ImageSelector.builder()
                //设置是否使用拍照
                .useCamera(true)
                //设置是否单选
                .setSingle(false)
                //设置图片点击之前最大可选中的图片数量
                .setMaxSelectCount(selectPictureNum)
                //添加已选中的图片路径 （可选）
                .setSelected(selectImageData)
                .start(this@PublishDynamicActivity, REQUEST_SELECT_PICTURE_CODE)
        })
    }

    //已经上传服务器 需要发布动态的 图片集
    override  fun upLoadPicSuccess(resultImagePath: ArrayList<String>) {
        //先清除集合  准备存放 刚刚上传的 图片集
        uploadPictureUrl.clear()
        // The server paths come first in img; publishDynamic appends the kept draft URLs after
        // them.
        uploadPictureUrl.addAll(resultImagePath)
        publishDynamic()
    }

    /**
     * Builds the request map; with kept [a, b] and uploaded [u], img becomes the JSON array
     * ["u","a","b"]. uploadPictureUrl must hold only this round's uploads, and every call site
     * clears it before calling.
     */
    private fun publishDynamic() {
        val parameter = HashMap<String, Any>()
        //话题代号
        parameter["atypeId"] = 1
        //内容
        parameter["context"] = this.findViewById<NoEmojiEditText>(R.id.etIdea).text.toString()
        if (isEdit && editImageUrls.size != 0) {
            //拿到 不需上传图片集 添加到 已经上传的 已上传图片集
            uploadPictureUrl.addAll(editImageUrls)
        }
        //图片集
        parameter["img"] = JSON.toJSONString(uploadPictureUrl )
        //作者 id
        parameter["authorId"] = userId as Any
        // Editing sends the draft id through editDrafts, while a new post goes to publishDynamic;
        // both receive isDrafts.
        if(isEdit){
            //草稿箱id
            parameter["id"] = draftsData!!.id
            //编辑 草稿
            mPresenter.editDrafts(parameter,isDrafts)
        }else{
            //发布动态 或 保存草稿
            mPresenter.publishDynamic(parameter,isDrafts)
        }

    }

    /**
     * 已上传服务器图片的 路径
     */
    private var uploadPictureUrl = ArrayList<String>()

    //请求选择图片 的 请求码
    private val REQUEST_SELECT_PICTURE_CODE = 8

    /**
     * 发布动态成功 回调此方法
     */
    override  fun  publishSuccess(){
        // Success popup with a shadowed, blurred background that is destroyed once dismissed.
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .hasBlurBg(true)
            //默认点击对话框外部会销毁对话框  false代表点击外部 不会销毁对话框
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(SimpleCallback())
            .asConfirm(null, "发布动态成功!",
                "取消", "确定", { //成功发布动态 关闭此界面
                    activity.finish()
                }, null, true)
            .show()
    }

    /**
     * The selection is rebuilt rather than appended to: it is cleared, refilled with the kept
     * draft URLs when editing, then with the picker result, so each pick replaces the earlier
     * local picks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //获取选择的图片路径
        if (REQUEST_SELECT_PICTURE_CODE == requestCode && null != data) {
            val selectPictureResult = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
            if (null != selectPictureResult) {
                // Logs each returned path.
                for (path in selectPictureResult) {
                    Log.d(TAG, "选择的图片路径 ： $path")
                }
            }
            selectImageData.clear()
            if (isEdit) {
                selectImageData.addAll(editImageUrls)
            }
            selectImageData.addAll(selectPictureResult!!)
            adapter.setData(selectImageData)
            Log.d(TAG, "新增图片后 imagePaths   : $selectImageData")
        }
    }

    /**
     * 返回键 回调
     */
    override fun onBackPressed() {
        //判断是否 更改过 （进入前草稿 和 退出时草稿 不一致）
        if(checkIsEdit()){
            // Shown only when checkIsEdit reports a change; save runs the same upload-then-submit
            // path as the publish button, but with isDrafts true.
            XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "是否保存为草稿？",
                    "取消", "保存", {
                        //点击 两种可能：
                        //编辑首发后  直接 返回首页 选择保存 ， 编辑草稿箱 内容 后点击 选择保存
                        isDrafts = true
                        // Empty text blocks saving too, so nothing is sent and the activity stays
                        // open with the toast.
                        if(checkAllInfoFill()){
                            //只上传本地已选 剔除已上传的
                            val localImages = ArrayList(selectImageData)
                            localImages.removeAll(editImageUrls)
                            if(localImages.size != 0){
                                mPresenter.upLoadPic(localImages)
                            }else{
                                //没有需要上传的本地图片 直接保存
                                uploadPictureUrl.clear()
                                publishDynamic()
                            }
                        }
                    }, {
                        //点击 代表 直接结束界面 无论 是 首发 还是 编辑草稿 都不保存
                        finish()
                    }, false)
                .show()
        }else{
            // Nothing changed, so the screen closes without a prompt.
            finish()
        }
    }

    /**
     * 检测是否修改过
     * true 代表 信息有过编辑或者第一次录入文字和图片
     * false 代表 信息无变化
     */
    private fun checkIsEdit():Boolean{
        // With a draft, a text change counts first; otherwise the stored image list is compared
        // with the current selection through checkImagesDiffent, and a draft without images counts
        // as changed if anything is selected.
        if(null != draftsData){
            if( draftsData!!.context != this.findViewById<NoEmojiEditText>(R.id.etIdea).text.toString()){
                return true
            }else if(null != draftsData!!.img){
                val paths = JsonUtil.JsonStr2List(draftsData!!.img, String::class.java) as ArrayList<String>
                return checkImagesDiffent(paths,selectImageData)
            }else if(selectImageData.size != 0){
                return true
            }
        }else{
            // Without a draft, any typed text or any selected image is offered for saving.
            if(this.findViewById<NoEmojiEditText>(R.id.etIdea).text.toString() != "" || selectImageData.size != 0){
                return true
            }
        }
        return false
    }

    /**
     * 根据当前已选图片数量 计算 需要再选图片的总数量
     */
    private fun setSelectPictureNum(){
        // Only kept draft URLs are subtracted: 3 kept URLs leave 6. Local picks are not counted,
        // because each pick replaces the previous local set.
        selectPictureNum = MAX_SELECT_PICTURE_NUMBER - editImageUrls.size
    }


}
