/*
 * Lets the user fill in and save a company profile: logo, welfare, scale, funding stage, hours,
 * days off, address, industry, environment photos, email and introduction. initData asks the
 * presenter for existing info, and getCompanyInfo fills the form and switches to edit mode. Save
 * runs a chain through the presenter: an optional logo compression and upload, then an upload of
 * environment photos not yet on the server, then saveCompanyInfo. The flags isUploadLogo and
 * isUploadEnvirPic tell upLoadPicSuccess which step just finished. imagePaths holds what the grid
 * shows, while uploadImagePaths holds photo URLs already on the server.
 */
package com.zalmedor.modules.findtalent.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.donkingliang.imageselector.utils.ImageSelector
import com.gyf.immersionbar.ImmersionBar
import com.huantansheng.easyphotos.EasyPhotos
import com.huantansheng.easyphotos.callback.SelectCallback
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zalmedor.R
import com.zalmedor.base.BaseActivity
import com.zalmedor.entity.City
import com.zalmedor.entity.CompanyProfileBean
import com.zalmedor.entity.County
import com.zalmedor.entity.IndustryBean
import com.zalmedor.entity.Province
import com.zalmedor.entity.RequestCodeConstants
import com.zalmedor.modules.findtalent.mvp.presenter.CompanyProfilePresenter
import com.zalmedor.modules.findtalent.mvp.view.CompanyProfileView
import com.zalmedor.modules.mine.adapter.GridImageAdapter
import com.zalmedor.modules.user.activity.IndustryActivity
import com.zalmedor.utils.EasyGlideEngine
import com.zalmedor.utils.GlideImageLoadUtils
import com.zalmedor.utils.JsonUtil
import com.zalmedor.utils.SharedPreferencesHelper
import com.zalmedor.utils.ToastUtil
import com.zalmedor.utils.picker.AddressPickTask
import com.zalmedor.utils.setOnClickListener
import com.zalmedor.view.decoration.SpaceItemDecoration
import com.zalmedor.view.dialog.PhotoSelectDialog
import com.zalmedor.view.dialog.WaitDialog
import kotlinx.android.synthetic.main.activity_company_introduct.*
import java.io.File
import java.util.Locale
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as the MVP view for CompanyProfilePresenter, which calls back into getCompanyInfo,
 * upLoadPicSuccess and the loading and toast methods.
 */
class CompanyProfileActivity : BaseActivity<CompanyProfilePresenter>(), CompanyProfileView {
    /**
     * Set only by getCompanyInfo, so it is true once existing data has loaded; it gates removal
     * from uploadImagePaths when a photo is deleted.
     */
    private var isEdit: Boolean = false
    /**
     * Non-null means editing: the save sends an id and calls editCompanyInfo, and a new logo
     * becomes optional.
     */
    private var companyInfo: CompanyProfileBean? = null
    /**
     * Marks that the upload in flight holds environment photos, so its result is appended to
     * uploadImagePaths and the save follows.
     */
    private var isUploadEnvirPic = false
    /**
     * Resolved on first use from the "user_id" preference, with an empty string as the default.
     */
    private val userId by lazy { SharedPreferencesHelper(this).get("user_id", "") }
    /**
     * Set by the save button before the logo is compressed again; upLoadPicSuccess reads it to
     * treat the first result as the logo URL.
     */
    private var isUploadLogo: Boolean = false
    /**
     * Server URL of the logo, taken from loaded data or from an upload result; sent as "logo" when
     * saving.
     */
    private var uploadLogoPath: String? = null
    private lateinit var imageAdapter: GridImageAdapter
    /**
     * Caps both the grid adapter and the ImageSelector multi-select.
     */
    private val SELECT_MAX_PIC_NUM = 5
    private val photos = ArrayList<Any>()
    /**
     * Holds at most one entry, the latest compressed logo file, because compressFile clears it
     * before adding.
     */
    private val logoPaths = ArrayList<String>()
    /**
     * Backs the photo grid and mixes server URLs from loaded data with local paths picked by the
     * user.
     */
    private val imagePaths = ArrayList<String>()
    /**
     * Server URLs of environment photos already uploaded; it is serialised to JSON as
     * "surroundingsImage" on save.
     */
    private var uploadImagePaths = ArrayList<String>()

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_company_introduct

    override fun createPresenter() = CompanyProfilePresenter(this)

    /**
     * Wires the photo grid, its delete handling and one shared click handler for every tappable
     * row and the save button.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .keyboardMode(18)
            .init()
        tv_title.text = getString(R.string.company_profile)
        // The add-photo lambda is passed here, so onAddPicClickListener must already be
        // initialised when initView runs.
        imageAdapter = GridImageAdapter(this, onAddPicClickListener)
        imageAdapter.setData(imagePaths)
        imageAdapter.setSelectMax(SELECT_MAX_PIC_NUM)
        imageAdapter.addImage = R.mipmap.add_image
        imageAdapter.itemLayoutId = R.layout.recyclerview_photo_item_80

        // For example, with imagePaths [urlA, /sd/x.jpg] and uploadImagePaths [urlA], deleting
        // position 0 leaves [/sd/x.jpg] and, in edit mode, an empty uploadImagePaths, so urlA is
        // no longer saved.
        imageAdapter.setDelItemViewListener { position ->
            val deletePictureUrls = imagePaths[position]
            Log.d("AAA", "删除的图片 position :$position, 路径: $deletePictureUrls")
            imagePaths.removeAt(position)
            if (isEdit) {
                if (uploadImagePaths.size != 0) {
                    // Walk backwards so removals don't shift the indices still to be visited
                    for (i in uploadImagePaths.size - 1 downTo 0) {
                        if (deletePictureUrls == uploadImagePaths[i]) {
                            uploadImagePaths.removeAt(i)
                        }
                    }
                }
            }
        }

        rv.adapter = imageAdapter
        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv.addItemDecoration(SpaceItemDecoration(10))
        // The block runs with the clicked view as receiver, which is why the when below compares
        // this against each view.
        setOnClickListener(
            iv_back,
            clUploadLogo,
            llCompanyWelfare,
            clCompanyScale,
            clCompanyDevPhase,
            clCommuterTime,
            clDayOff,
            clCompanyAddress,
            clIndustry,
            clCompanyProfile,
            btSave
        ) {
            when (this) {
                iv_back -> finish()
                clUploadLogo -> {
                    showSelectPhotoDialog()
                }

                llCompanyWelfare -> {
                    this@CompanyProfileActivity.startActivityForResult(Intent(this@CompanyProfileActivity, CompanyWelfareActivity::class.java), RequestCodeConstants.COMPANY_WELFARE)
                }

                clCompanyScale -> {
                    // The picker returns an index, and options1 maps back to the display string
                    // stored in the text view.
                    val datas = listOf("其他", "10-30人以上", "30-60人以上", "60-100人以上", "100-300人以上")
                    val listener =
                        OnOptionsSelectListener { options1, option2, options3, v ->
                            tvCompanyScale.text = datas.get(options1)
                        }
                    val pickerView = OptionsPickerBuilder(this@CompanyProfileActivity, listener).build<String>()
                    pickerView.setTitleText(getString(R.string.company_scale))
                    pickerView.setPicker(datas)
                    pickerView.show()
                }

                clCompanyDevPhase -> {
                    val datas =
                        listOf("不需要融资", "未融资", "天使轮", "A轮", "B轮", "C轮")
                    val listener =
                        OnOptionsSelectListener { options1, option2, options3, v ->
                            tvCompanyDevPhase.text = datas.get(options1)
                        }
                    val pickerView = OptionsPickerBuilder(this@CompanyProfileActivity, listener).build<String>()
                    pickerView.setTitleText(getString(R.string.company_development_phase))
                    pickerView.setPicker(datas)
                    pickerView.show()
                }

                clCommuterTime -> {
                    val datas =
                        listOf("早上9:00-下午6:00")
                    val listener =
                        OnOptionsSelectListener { options1, option2, options3, v ->
                            tvCommuterTime.text = datas.get(options1)
                        }
                    val pickerView = OptionsPickerBuilder(this@CompanyProfileActivity, listener).build<String>()
                    pickerView.setTitleText(getString(R.string.commuter_time))
                    pickerView.setPicker(datas)
                    pickerView.show()
                }

                clDayOff -> {
                    val datas =
                        listOf("双休", "大小周", "单休")
                    val listener =
                        OnOptionsSelectListener { options1, option2, options3, v ->
                            tvDayOff.text = datas.get(options1)
                        }
                    val pickerView = OptionsPickerBuilder(this@CompanyProfileActivity, listener).build<String>()
                    pickerView.setTitleText(getString(R.string.day_off))
                    pickerView.setPicker(datas)
                    pickerView.show()
                }

                clCompanyAddress -> {
                    val task = AddressPickTask(this@CompanyProfileActivity)
                    task.setHideProvince(false)
                    task.setHideCounty(false)
                    task.setCallback(object : AddressPickTask.Callback {
                        override fun onAddressInitFailed() {
                            showToast("数据初始化失败")
                        }

                        override fun onAddressPicked(
                            province: Province,
                            city: City,
                            county: County?
                        ) {
                            // A null county gives "province-city"; otherwise the text is
                            // "province-city-county".
                            if (county == null) {
                                val selectAddress = province.name + "-" + city.name
                                tvAddress.text = selectAddress
                            } else {
                                val selectAddress =
                                    province.name + "-" + city.name + "-" + county.name
                                tvAddress.text = selectAddress
                            }
                            // Turns the address text black once a real choice replaces the
                            // placeholder styling.
                            tvAddress.setTextColor(this@setOnClickListener.resources.getColor(R.color.black))
                        }
                    })
                    // These three names are passed as the picker's starting selection.
                    task.execute("广东省", "广州市", "天河区")
                }

                clIndustry -> {
                    this@CompanyProfileActivity.startActivityForResult(Intent(this@CompanyProfileActivity, IndustryActivity::class.java), RequestCodeConstants.SELECT_INDUSTRY)
                }

                clCompanyProfile -> this@CompanyProfileActivity.startActivityForResult(
                    Intent(this@CompanyProfileActivity, CompanyProfileInfoFillActivity::class.java),
                    RequestCodeConstants.COMPANY_PROFILE
                )

                // Save order: validate, then upload the logo if one was picked, then upload new
                // environment photos, then submit. Each later step continues from
                // upLoadPicSuccess.
                btSave -> if (isAllInfoFull()) {
                    // A picked logo is compressed again, and its upload result resumes the chain
                    // in upLoadPicSuccess with isUploadLogo set.
                    if (logoPaths.size != 0) {
                        isUploadLogo = true
                        compressFile(logoPaths[0])
                    } else {
                        // Dropping server URLs leaves only local files to upload. For example,
                        // [urlA, /sd/x.jpg] minus [urlA] gives [/sd/x.jpg]. This also shrinks the
                        // list the grid is bound to.
                        imagePaths.removeAll(uploadImagePaths)
                        // The flag is set after the call; upLoadPicSuccess relies on it being true
                        // when the result arrives.
                        if (imagePaths.size != 0) {
                            mPresenter.upLoadPic(imagePaths)
                            isUploadEnvirPic = true
                        } else {
                            saveCompanyInfo()
                        }
                    }
                }
            }
        }
    }


    /**
     * Fetches any saved profile; if the presenter finds one, it calls getCompanyInfo to switch the
     * screen into edit mode.
     */
    override fun initData() {
        mPresenter.getCompanyInfo()
    }

    /**
     * Each button first closes the dialog's flow by checking permissions, then dismisses the
     * dialog.
     */
    private fun showSelectPhotoDialog() {
        val photoSelectDialog = PhotoSelectDialog(this)
        photoSelectDialog.show()
        photoSelectDialog.setBtCameraListener {
            checkCameraPermissions()//从相机选取
            photoSelectDialog.dismiss()
        }
        photoSelectDialog.setBtAlbumListener {
            checkReadExternalPermission()//从相册选取
            photoSelectDialog.dismiss()
        }
    }

    /**
     * The camera path needs both storage write and camera permissions; if either is missing, both
     * are requested under TAKE_PHOTO_CAMERA and the camera does not open.
     */
    private fun checkCameraPermissions() {
        val resultWrite =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val resultCAMERA =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        if (resultWrite == PackageManager.PERMISSION_GRANTED
            &&
            resultCAMERA == PackageManager.PERMISSION_GRANTED
        ) {
            getPhotoFromCamera()
        } else {
            val permissions = arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            ActivityCompat.requestPermissions(this, permissions, RequestCodeConstants.TAKE_PHOTO_CAMERA)
        }
    }

    /**
     * Opens the album only when read storage is already granted; otherwise it requests that
     * permission under READ_EXTERNAL_STORAGE.
     */
    private fun checkReadExternalPermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                RequestCodeConstants.READ_EXTERNAL_STORAGE
            )
        } else {
            getPhotoFromAblum()
        }
    }

    /**
     * The FileProvider authority is packageName plus ".fileprovider", so it must match a provider
     * declared in the manifest for the camera capture to work.
     */
    private fun getPhotoFromCamera() {
        EasyPhotos.createCamera(this)
            .setFileProviderAuthority(packageName + ".fileprovider")
            .setPuzzleMenu(false)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    // Only the first returned photo is used, because the logo is a single image.
                    val photo = photos[0]
                    val path = photo.path
                    compressFile(path)
                }
            })
    }

    private fun getPhotoFromAblum() {
        EasyPhotos.createAlbum(this, false, EasyGlideEngine.getInstance())
            .setPuzzleMenu(false)
            .start(object : SelectCallback() {
                override fun onResult(photos: ArrayList<Photo>, isOriginal: Boolean) {
                    val photo = photos[0]
                    val path = photo.path
                    compressFile(path)
                }
            })
    }

    /**
     * Compresses a logo image with Luban. Per Luban's ignoreBy, files under 1024 KB are passed
     * through uncompressed, and the filter skips empty paths and GIFs. On success the file
     * replaces the current logo, is shown in ivLogo and is uploaded at once.
     */
    private fun compressFile(imagePath: String) {
        Luban.with(this)
            .load(imagePath)
            .ignoreBy(1024)
            .filter { path ->
                return@filter !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault())
                    .endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                // Both lists are cleared first, so the logo stays a single entry even after
                // repeated picks.
                override fun onSuccess(file: File) {
                    photos.clear()
                    logoPaths.clear()
                    photos.add(file.path)
                    logoPaths.add(file.path)
                    Log.d("AAA", "压缩后的图片：" + file.path)
                    GlideImageLoadUtils.LoadCircleImage(
                        this@CompanyProfileActivity,
                        file.path,
                        ivLogo
                    )
                    // If isUploadLogo is false, as after a fresh pick from the dialog,
                    // upLoadPicSuccess matches neither branch and ignores this result.
                    mPresenter.upLoadPic(logoPaths)
                }

                // Resetting isUploadLogo stops a later unrelated upload result from being read as
                // the logo.
                override fun onError(e: Throwable) {
                    Log.d("AAA", "压缩失败: " + e.message)
                    isUploadLogo = false
                    showToast("图片压缩失败，请重试")
                }
            }).launch()
    }

    /**
     * Checks fields in a fixed order and stops at the first empty one, showing its toast. A logo
     * is required only when no profile has been loaded.
     */
    private fun isAllInfoFull(): Boolean {
        if (companyInfo == null) {
            if (logoPaths.size == 0) {
                showToast("请选择公司的logo照片")
                return false
            }
        }
        // Edit fields are converted with toString before comparison, while text views compare
        // their text directly with the empty string.
        if (etCompanyName.text.toString() == "") {
            showToast("请输入公司名称")
            return false
        }
        if (tvCompanyWelfare.text == "") {
            showToast("请添加公司的福利")
            return false
        }
        if (tvCompanyScale.text == "") {
            showToast("请选择公司的规模")
            return false
        }
        if (tvCompanyDevPhase.text == "") {
            showToast("请选择公司发展阶段")
            return false
        }
        if (tvIndustry.text == "") {
            showToast("请选择公司所属行业")
            return false
        }
        if (tvCommuterTime.text == "") {
            showToast("请选择上下班时间")
            return false
        }
        if (tvDayOff.text == "") {
            showToast("请选择休息日安排")
            return false
        }
        if (tvAddress.text == "") {
            showToast("请选择公司地址")
            return false
        }
        if (etDetailAddress.text.toString() == "") {
            showToast("请输入公司详细地址")
            return false
        }
        if (imagePaths.size == 0) {
            showToast("请选择公司环境的照片")
            return false
        }
        if (etCompanyEmail.text.toString() == "") {
            showToast("请输入公司邮箱")
            return false
        }
        if (tvCompanyProfile.text == "") {
            showToast("请添加公司公司简介")
            return false
        }
        return true
    }

    override fun showToast(msg: String) {
        ToastUtil.showToast(this, msg)
    }

    /**
     * Created on first use, so no dialog is built until the presenter asks for one.
     */
    private val loadingView by lazy { WaitDialog(this) }

    override fun showLoadingDialog() = loadingView.showDialog("请稍后...")

    /**
     * Guarded by isShowing, so it can be called when the dialog never appeared.
     */
    override fun dissmissLoadingDialog() {
        if (loadingView.isShowing) loadingView.dismiss()
    }

    /**
     * Handles the end of each upload step: after the logo, it takes the first URL and moves on to
     * the photos; after the photos, it appends the URLs and submits the profile.
     */
    override fun upLoadPicSuccess(resultPics: java.util.ArrayList<String>) {
        if (isUploadLogo) {
            uploadLogoPath = resultPics.get(0)
            isUploadLogo = false
            // Repeats the save-button branch for the case with no logo, so new local photos upload
            // before saving.
            imagePaths.removeAll(uploadImagePaths)
            if (imagePaths.size != 0) {
                mPresenter.upLoadPic(imagePaths)
                isUploadEnvirPic = true
            } else {
                saveCompanyInfo()
            }
        } else if (isUploadEnvirPic) {
            // For example, uploadImagePaths [urlA] plus a result [urlB] gives [urlA, urlB], which
            // is what gets serialised on save.
            isUploadEnvirPic = false
            uploadImagePaths.addAll(resultPics)
            saveCompanyInfo()
        }
    }

    /**
     * 保存公司信息
     */
    private fun saveCompanyInfo() {
        // Values are read from the form at call time, so every upload step must have finished
        // before this runs.
        val parameter = HashMap<String, Any?>()
        //accountId（用户id）
        parameter["accountId"] = userId
        //address（公司地址）
        parameter["address"] = tvAddress.text
        //commutingTime（上下班时间）
        parameter["commutingTime"] = tvCommuterTime.text
        //detailedAddress（详细地址）
        parameter["detailedAddress"] = etDetailAddress.text.toString()
        //developmentStage（发展阶段）
        parameter["developmentStage"] = tvCompanyDevPhase.text
        //id（公司信息id）编辑公司信息时需要
        if (companyInfo != null) parameter["id"] = companyInfo!!.id
        //introduction（公司总体介绍介绍）
        parameter["introduction"] = tvCompanyProfile.text
        //industry（所属行业）
        parameter["industry"] = tvIndustry.text
        //logo（公司logo）
        parameter["logo"] = uploadLogoPath
        //malibox（公司邮箱）
        parameter["malibox"] = etCompanyEmail.text.toString()
        //name（公司名字）
        parameter["name"] = etCompanyName.text.toString()
        //offDay（休息日安排）
        parameter["offDay"] = tvDayOff.text
        //scale（公司规模）
        parameter["scale"] = tvCompanyScale.text
        //surroundingsImage（公司环境照片）
        parameter["surroundingsImage"] = JSON.toJSONString(uploadImagePaths)
        //welfare（福利）
        parameter["welfare"] = tvCompanyWelfare.text

        // An existing profile is updated; otherwise a new one is created, and the "id" key above
        // is sent only in the edit case.
        if (companyInfo != null) {
            mPresenter.editCompanyInfo(parameter)
        } else {
            mPresenter.uploadCompanyInfo(parameter)
        }
    }

    /**
     * 增加图片
     */
    private val onAddPicClickListener = {
        ImageSelector.builder()
            .useCamera(true) // 设置是否使用拍照
            .setSingle(false)  //设置是否单选
            .canPreview(true) //是否可以预览图片
            .setMaxSelectCount(SELECT_MAX_PIC_NUM) // 图片的最大选择数量
            .setSelected(imagePaths) // 把已选的图片传入默认选中。
            .start(this, RequestCodeConstants.IMAGE_SELECTOR)
    }

    /**
     * Results without an Intent are ignored for every request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            when (requestCode) {
                // ImageSelector was seeded with the current imagePaths, so its result is the full
                // new selection and replaces the list rather than adding to it.
                RequestCodeConstants.IMAGE_SELECTOR -> {
                    val images = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
                    if (images != null) {
                        for (imagePath in images) {
                            Log.d("AAA", "选择的图片 imagePath  路径 : $imagePath")
                        }
                        imagePaths.clear()
                        imagePaths.addAll(images)
                        imageAdapter.setData(imagePaths)
                        Log.d("AAA", "新增图片后 imagePaths   : $imagePaths")
                    }
                }

                // IndustryActivity must return a "select_industry" parcelable; otherwise the !!
                // throws. Only its main field is shown.
                RequestCodeConstants.SELECT_INDUSTRY -> {
                    val selectIndustry: IndustryBean.ItemsBean =
                        data.getParcelableExtra("select_industry")!!
                    tvIndustry.text = selectIndustry.main
                }

                // A missing extra sets the text to null, which then fails the empty check on save.
                RequestCodeConstants.COMPANY_WELFARE -> {
                    val companyWelfareDescri = data.getStringExtra("companyWelfare")
                    tvCompanyWelfare.text = companyWelfareDescri
                }

                RequestCodeConstants.COMPANY_PROFILE -> {
                    val companyProfileDescri = data.getStringExtra("companyProfile")
                    tvCompanyProfile.text = companyProfileDescri
                }
            }
        }
    }

    /**
     * Fills the form from the loaded profile and switches to edit mode, so later saves update it
     * by id.
     */
    override fun getCompanyInfo(data: CompanyProfileBean) {
        isEdit = true
        companyInfo = data
        // Keeping the stored logo URL lets a save without a new logo resend the existing one.
        uploadLogoPath = data.logo
        GlideImageLoadUtils.LoadCircleImage(this, uploadLogoPath, ivLogo)
        etCompanyName.setText(data.name)
        tvCompanyWelfare.setText(data.welfare)
        tvCompanyScale.setText(data.scale)
        tvIndustry.setText(data.industry)
        tvCompanyDevPhase.setText(data.developmentStage)
        tvCommuterTime.setText(data.commutingTime)
        tvDayOff.setText(data.offDay)
        tvAddress.setText(data.address)
        etDetailAddress.setText(data.detailedAddress)
        // The stored JSON array of photo URLs becomes uploadImagePaths, and the same URLs are
        // copied into imagePaths so removeAll on save leaves only new local files.
        if (data.surroundingsImage != null) {
            uploadImagePaths =
                JsonUtil.JsonStr2List(
                    data.surroundingsImage,
                    String::class.java
                ) as ArrayList<String>
            imagePaths.addAll(uploadImagePaths)
            imageAdapter.setData(uploadImagePaths)
        }
        etCompanyEmail.setText(data.malibox)
        tvCompanyProfile.setText(data.introduction)
    }

}
