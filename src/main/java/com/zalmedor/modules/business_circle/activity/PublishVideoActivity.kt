/*
 * Screen for choosing or recording a short video, showing one of its frames as the cover, and
 * sending it through PublishVideoPresenter as a published post or a draft. A video comes from the
 * camera through onActivityResult, or from the album through checkPermission, where clips longer
 * than 15 seconds are cut by cutVideo first; setVideoInfo then stores the path and writes the
 * cover bitmap to a file. Publishing uploads the cover, then the video in uploadFileSuccess, then
 * sends everything in publishVideoDynamic. isUploadCover tells the two upload callbacks apart,
 * isDrafts picks publish or draft, and isEdit, set when started from a draft, routes to editDrafts
 * and skips uploading.
 */
package com.zalmedor.modules.business_circle.activity

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.UriUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.DraftsBean
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.extension.visible
import com.zalmedor.modules.business_circle.mvp.presenter.PublishVideoPresenter
import com.zalmedor.modules.business_circle.mvp.view.PublishVideoView
import com.zalmedor.modules.common.activity.PlayVideoActivity
import com.zalmedor.utils.EasyGlideEngine
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.VideoUtil
import com.zalmedor.utils.getBitmapFromVideo
import com.zalmedor.utils.getVideoDuration
import com.zalmedor.utils.saveBitmap2File
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.dialog.VideoSelectTypeDialog
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_publish_video.*

/**
 * @描述 : 发布视频
 */
class PublishVideoActivity : BaseActivity<PublishVideoPresenter>(), PublishVideoView {
    // Created on first use; the clipping step and the presenter's loading callbacks share it.
    val loadingView: WaitDialog by lazy { WaitDialog(this) }
    // Remote video URLs, filled from the draft's JSON in initData or replaced by the upload
    // result, then sent as a JSON array string.
    private val uploadVideoUrls = ArrayList<String>()
    private val coverUrls = ArrayList<String>()
    // True while the cover upload is pending; uploadFileSuccess sets it false after the cover so
    // the next success is handled as the video.
    private var isUploadCover: Boolean = true
    // Read from shared preferences under "user_id" on first access, defaulting to an empty string.
    private val userId by lazy {
        SharedPreferencesHelper(this).get(
            "user_id", ""
        )
    }

    // Set only when the screen is opened with DRAFTS_DATA; isEdit follows it, and isDrafts is true
    // for the back-press save and false for the publish button.
    private var draftsData: DraftsBean.ItemsBean? = null
    private var isDrafts: Boolean = false
    private var isEdit: Boolean = false
    override fun showToast(msg: String?) = ToastUtil.showToast(this, msg)

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_publish_video

    override fun createPresenter() = PublishVideoPresenter(this)

    override fun initView() {
        tv_title.text = getString(R.string.publish_video)
        tv_menu.apply {
            visibility = View.VISIBLE
            setTextColor(resources.getColor(R.color.text_gray))
            setText(R.string.publish)
        }
        setOnClickListener(
            iv_back,
            tv_menu,
            ivCover,ivPlayVideo
        ) {
            when (id) {
                R.id.iv_back -> onBackPressed()
                R.id.tv_menu -> {
                    isDrafts = false
                    // In edit mode the draft's stored remote URLs are sent as they are, with no
                    // upload.
                    if (checkAllInfoFill()) {
                        if (isEdit) {
                            publishVideoDynamic()
                        }else{
                            isUploadCover = true
                            // Starts the chained upload: cover first (flag true), video second
                            // (flag false) from uploadFileSuccess.
                            mPresenter.uploadFile(localVideoCoverPath, true)
                        }
                    }
                }
                R.id.ivCover -> {
                    // With no video chosen yet, tapping the cover opens the permission request and
                    // picker instead of playback.
                    if (localVideoPath == null) {
                        checkPermission()
                    }else{
                        PlayVideoActivity.start(
                            this@PublishVideoActivity,
                            "视频播放", localVideoPath
                        )
                    }
                }
                R.id.ivPlayVideo->{
                    PlayVideoActivity.start(
                        this@PublishVideoActivity,
                        "视频播放", localVideoPath
                    )
                }
            }
        }
    }


    // Requests storage and camera permissions; the camera/album dialog appears only when all of
    // them are granted.
    private fun checkPermission() {
        XXPermissions.with(this)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .permission(Permission.READ_EXTERNAL_STORAGE)
            .permission(Permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    if (all) {
                        val photoSelectDialog = VideoSelectTypeDialog(this@PublishVideoActivity)
                        photoSelectDialog.show()
                        val activity = this@PublishVideoActivity
                        photoSelectDialog.setBtCameraListener {
                            VideoUtil.takeVideo(activity)
                            photoSelectDialog.dismiss()
                        }
                        photoSelectDialog.setBtAlbumListener {
                            EasyPhotos.createAlbum(activity, false, EasyGlideEngine.getInstance())
                                .setCount(1)
                                .filter("video")
                                .start(object : SelectCallback() {
                                    override fun onResult(
                                        photos: java.util.ArrayList<Photo>,
                                        isOriginal: Boolean
                                    ) {
                                        // The album allows one item (setCount(1)), so the first
                                        // entry is the only pick.
                                        val path = photos[0].path
                                        // Videos longer than 15 seconds are clipped to the first 15 seconds
                                        if (getVideoDuration(path) > 15*1000){
                                            // This dialog is dismissed from cutVideo's success or
                                            // failure callback.
                                            activity.loadingView.showDialog("")
                                            val epVideo = EpVideo(path)
                                            epVideo.clip(0f, 15f)
                                            activity.cutVideo(epVideo)
                                        }else{
                                            activity.setVideoInfo(path)
                                        }

                                    }
                                })
                            photoSelectDialog.dismiss()
                        }

                    }
                }

                // Any denial, permanent or not, only shows the toast.
                override fun onDenied(permissions: List<String?>?, never: Boolean) {
                    showToast("录像功能需要权限！")
                }
            })
    }

    // Only the video is required; the text may be empty.
    private fun checkAllInfoFill() :Boolean{
        if (localVideoPath == null) {
            showToast("请添加视频")
            return false
        }
        return true
    }

    override fun initData() {
        if (intent != null) {
            // Restoring a draft: the first cover URL is shown and the first video URL becomes
            // localVideoPath, so in edit mode that field holds a remote URL while
            // localVideoCoverPath stays null.
            if (intent.getParcelableExtra<DraftsBean.ItemsBean>(DRAFTS_DATA) != null){
                draftsData = intent.getParcelableExtra<DraftsBean.ItemsBean>(DRAFTS_DATA)
                isEdit = true

                if (draftsData?.context != null){
                    etIdea.setText(draftsData?.context)
                }
                coverUrls.addAll(
                    JsonUtil.JsonStr2List(
                        draftsData!!.cover,
                        String::class.java
                    )
                )
                uploadVideoUrls.addAll(
                    JsonUtil.JsonStr2List(
                        draftsData!!.video,
                        String::class.java
                    )
                )
                GlideImageLoadUtils.loadImage(
                    this,
                    coverUrls[0],
                    ivCover,
                    R.drawable.default_pic
                )
                localVideoPath = uploadVideoUrls[0]
                ivPlayVideo.visible()
            }
        }

    }



    // Either a local file path or a draft's remote URL; null means no video yet, which blocks
    // publishing and makes the cover tap open the picker.
    private var localVideoPath: String? = null

    // Set only by setVideoInfo, so non-null means a new local video was chosen and its cover must
    // be uploaded.
    private var localVideoCoverPath: String? = null

    // Grabs a frame from the video, shows it, and saves it as a file that becomes the cover
    // upload; must run on the UI thread since it touches views.
    fun setVideoInfo(videoPath: String) {
        Log.d("AAA", "录像返回地址  : " + videoPath)

        localVideoPath = videoPath
        val bitmap = getBitmapFromVideo(videoPath)
        ivCover.setImageBitmap(bitmap)
        localVideoCoverPath = saveBitmap2File(this, bitmap)
        Log.d("AAA", "封面图片本地地址  : " + localVideoCoverPath)
        ivPlayVideo.visible()
    }

    // Relies on the cover upload finishing before the video upload starts, because the single flag
    // decides which list receives the URLs.
    override fun uploadFileSuccess(uploadUrl: ArrayList<String>) {
        if (isUploadCover){
           coverUrls.clear()
            coverUrls.addAll(uploadUrl)
            mPresenter.uploadFile(localVideoPath,false)
            isUploadCover = false
        }else{
            uploadVideoUrls.clear()
            uploadVideoUrls.addAll(uploadUrl)
            publishVideoDynamic()
        }
    }

    // Lists go out as JSON array strings, for example one URL u becomes ["u"]; isDrafts is passed
    // through so the presenter can save instead of publish.
    private fun publishVideoDynamic() {
        val parameter = HashMap<String, Any>().apply {
            put("authorId", userId)
            put("atypeId", 2)
            put("video", JSON.toJSONString(uploadVideoUrls))
            put("context", etIdea.text.toString())
            put("cover", JSON.toJSONString(coverUrls))
        }
        if (isEdit){
            // The draft's id makes the presenter update that draft rather than create a new post.
            parameter["id"] = draftsData!!.id
            (mPresenter as PublishVideoPresenter).editDrafts(parameter,isDrafts)
        }else{
            (mPresenter as PublishVideoPresenter).publishDynamic(parameter,isDrafts)
        }

    }

    // Only TAKE_VIDEO results with data are handled; if the URI can't be turned into a file,
    // nothing happens, and recorded videos are not length-checked.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == RequestCodeConstants.TAKE_VIDEO) {
                val vUri = data.data
                val videoFile = UriUtils.uri2File(vUri) ?: return
                Log.d("AAA", "录像返回地址  : " + videoFile.path)
                val path = videoFile.path
                setVideoInfo(path)
            }
        }
    }

    // Shown by the presenter around the upload and publish requests.
    override fun showLoadingDialog() {
        loadingView.showDialog("发布中...")
    }

    override fun dissmissLoadingDialog() {
        // Guarded so a second dismiss call, or one made without the dialog shown, does nothing.
        if (loadingView.isShowing) {
            loadingView.dismiss()
        }
    }

    // Outside touches are ignored; confirming closes the screen, while cancelling only closes the
    // popup.
    override fun publishSuccess() {
        XPopup.Builder(activity)
            .hasShadowBg(true)
            .hasBlurBg(true)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .setPopupCallback(SimpleCallback())
            .asConfirm(
                null,
                "发布动态成功!",
                "取消",
                "确定",
                {
                   activity.finish()
                },
                null,
                true
            )
            .show()
    }
    // Writes the clip to a fixed temp.mp4 in the external storage root, replacing any earlier
    // clip; setVideoInfo is posted to the UI thread because the editor reports from its own
    // callback.
    fun cutVideo(epVideo: EpVideo) {
        val out = Environment.getExternalStorageDirectory().path + "/temp.mp4"
        val outputOption = EpEditor.OutputOption(out)
        EpEditor.exec(epVideo, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                dissmissLoadingDialog()
                Log.d("AAA", "剪切成功 剪切视频地址 : " + out)
                this@PublishVideoActivity.runOnUiThread(Runnable { setVideoInfo(out) })

            }

            // On failure no video is set, so the user must choose again.
            override fun onFailure() {
                dissmissLoadingDialog()
                showToast("获取视频失败！请重新选择")
            }

            override fun onProgress(progress: Float) {

            }
        })

    }

    // Offers to save a draft only when checkIsEdit sees changes; "保存" sets isDrafts and either
    // runs the upload chain for a new local video or, for a draft without a new video, sends the
    // existing URLs directly.
    override fun onBackPressed() {
        if (checkIsEdit()) {
            XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(SimpleCallback())
                .asConfirm(null, "是否保存为草稿？", "取消", "保存", {
                    isDrafts = true
                    if (checkAllInfoFill()) {
                        if (localVideoCoverPath != null) {
                            isUploadCover = true
                            mPresenter.uploadFile(localVideoCoverPath, true)
                        }else{
                            publishVideoDynamic()
                        }
                    }
                }, {
                    finish()
                }, false)
                .show()
        } else {
            finish()
        }

    }

    // For a draft, a change means the text differs from the saved context; for a new post, any
    // chosen video counts, since localVideoCoverPath is set with it.
    private fun checkIsEdit(): Boolean {
        if (draftsData != null) {
            if (draftsData?.context !=etIdea.text.toString()) {
                return true
            }
        } else {
            localVideoCoverPath?.let {
                return true
            }
        }

        return false
    }


    companion object{
        const val DRAFTS_DATA = "drafts_data"

        /**
         * Opens the screen in edit mode with the draft passed as a parcelable extra under
         * DRAFTS_DATA.
         */
        fun start(context: Context, item: DraftsBean.ItemsBean) {
            val intent = Intent(context, PublishVideoActivity::class.java)
            intent.putExtra(DRAFTS_DATA, item)
            context.startActivity(intent)
        }
    }
}
