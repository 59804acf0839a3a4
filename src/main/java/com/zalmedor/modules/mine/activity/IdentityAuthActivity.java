/*
 * Lets the user edit the profile details sent for identity authentication. initData reads the user
 * id and phone from SharedPreferences and asks the presenter for the profile, and
 * getUserInfoSuccess fills the form and marks industry, address and labels as already chosen. The
 * pickers update their views and the three flags: industry and labels come back through
 * onActivityResult, while the address, sex and photo choices come back through dialog callbacks. A
 * picked avatar goes through Luban, then the presenter uploads it, and upLoadPicSuccess keeps the
 * returned URL. Both the save and apply buttons validate with checkAllInfoFIll, then send one
 * parameter map to modificationUserInfo.
 */
package com.zalmedor.modules.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.IndustryBean;
import com.zalmedor.entity.Province;
import com.zalmedor.entity.UserBusinessInfo;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.mine.mvp.persenter.ChangeUserInfoPresenter;
import com.zalmedor.modules.mine.mvp.view.ChangeUserInfoView;
import com.zalmedor.modules.user.activity.IdentifyLabelActivity;
import com.zalmedor.modules.user.activity.IndustryActivity;
import com.zalmedor.utils.EasyGlideEngine;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.utils.picker.AddressPickTask;
import com.zalmedor.view.buttommenuview.BottomMenuView;
import com.zalmedor.view.dialog.PhotoSelectDialog;
import com.zalmedor.view.dialog.WaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The presenter reports back through the ChangeUserInfoView callbacks near the end of the class.
 * getBusinessInfo, getAttentStatus and attentOperate are left empty here.
 */
public class IdentityAuthActivity extends BaseActivity<ChangeUserInfoPresenter>
        implements ChangeUserInfoView {

    /**
     * The id comes from the xpopupext R class, and the binding class looks up tv_title through
     * that same class. The two must keep the same R, or the required-view lookup fails when the
     * binding runs.
     */
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.et_nickname)
    EditText etNickName;

    @BindView(R.id.et_intro)
    EditText etIntro;

    @BindView(R.id.tv_text_length)
    TextView tvLength;

    @BindView(R.id.et_post)
    EditText etPost;

    @BindView(R.id.et_company_unit)
    EditText etCompanyUnit;

    @BindView(R.id.tv_region)
    TextView tvRegion;

    @BindView(R.id.tv_sex)
    TextView tvSex;


    @BindView(R.id.tv_industry)
    TextView tvIndustry;

    @BindView(R.id.tv_identity_label)
    TextView tvIdentityLabel;


    private WaitDialog waitDialog;
    /**
     * Holds the Photo list from the latest camera or album pick. Each pick replaces the whole
     * list.
     */
    private ArrayList<Object> photos = new ArrayList<>();
    /**
     * Holds at most one entry, the path of the latest picked image. upLoadImage sends this list,
     * and upLoadPicSuccess loads its first entry into the avatar view.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Set to Luban's output file when compression succeeds.
     */
    private File file;
    private int currentSexType = WOMAN;
    /**
     * Starts as the profile's image URL and is replaced by the first URL from a successful upload.
     * Saving sends "" when it is null.
     */
    private String upLoadPicUrl;
    /**
     * The code sent as "sex": WOMAN is 1 and MAN is 2. It starts as MAN and is replaced by the
     * loaded profile's value or by the bottom menu choice.
     */
    private int sexCode = MAN;
    private static final int MAX_INTRO_LENGTH = 300;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int WOMAN = 1;
    private static final int MAN = 2;

    /**
     * These three flags gate checkAllInfoFIll. They turn true after a pick or after a profile
     * loads, and nothing in this class sets them back to false.
     */
    private boolean isSelectIndustry = false;
    private boolean isSelectAddress = false;
    private boolean isSelectIdentityLabel = false;

    /**
     * Read from the "user_id" preference, with "" when absent. It is used for getUserInfo and sent
     * as "accountId".
     */
    private String userId;

    /**
     * Read from the "phone" preference and sent unchanged as "phone". The form has no field for
     * it.
     */
    private String phone;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_identity_auth;
    }

    @Override
    public ChangeUserInfoPresenter createPresenter() {
        return new ChangeUserInfoPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.identity_authentication));

        // The LengthFilter stops input past 300 characters, so the counter never shows more than
        // the maximum.
        etIntro.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INTRO_LENGTH)});
        etIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every text change, including setText when the profile loads. For
                // example, a 12-character intro formats length_limit with 12 and 300.
                tvLength.setText(getString(R.string.length_limit, s.toString().length(), MAX_INTRO_LENGTH));
            }
        });

    }

    /**
     * Labels chosen in IdentifyLabelActivity (request 11), or those of the loaded profile (split
     * on ","). Saving joins it with "," (["a","b"] sends "a,b"),
     * while the screen shows "a/b".
     */
    private List<String> identifyLabels = new ArrayList<>();

    @Override
    public void initData() {
        userId = (String) new SharedPreferencesHelper(this).get("user_id", "");
        phone = (String) new SharedPreferencesHelper(this).get("phone", "");
        // getUserInfoSuccess is the view callback that fills the form with the returned profile.
        mPresenter.getUserInfo(userId);
    }

    @OnClick({R.id.iv_back, R.id.iv_avatar, R.id.cl_sex, R.id.cl_industry, R.id.cl_region, R.id.bt_save,
            R.id.bt_apply_verified, R.id.cl_identity_label})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_avatar:
                showSelectPhotoDialog();
                break;

            case R.id.cl_sex:
                showBottomMenuDialog();
                break;

            case R.id.cl_region:
                showSelectDialog();
                break;

            case R.id.cl_industry:
                startActivityForResult(new Intent(this, IndustryActivity.class), RequestCodeConstants.SELECT_INDUSTRY);
                break;

            case R.id.cl_identity_label:
                startActivityForResult(new Intent(this, IdentifyLabelActivity.class), RequestCodeConstants.SELECT_IDENTIFY_LABEL);
                break;

            // Both buttons take exactly the same path and build the same request.
            case R.id.bt_apply_verified:
            case R.id.bt_save:
                // If any check fails, a toast names the missing item and nothing is sent.
                if (!checkAllInfoFIll()) {
                    return;
                }
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("accountId", userId);
                parameter.put("area", tvRegion.getText().toString());
                // Joins the labels with "," and adds no trailing separator. An empty list gives
                // "", and ["a"] gives "a".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < identifyLabels.size(); i++) {
                    sb.append(identifyLabels.get(i));
                    if (i != identifyLabels.size() - 1) {
                        sb.append(",");
                    }
                }
                parameter.put("certificatSign", sb.toString());
                parameter.put("company", etCompanyUnit.getText().toString().trim());
                parameter.put("description", etIntro.getText().toString().trim());
                parameter.put("image", upLoadPicUrl == null ? "" : upLoadPicUrl);
                parameter.put("industry", tvIndustry.getText().toString().trim());
                parameter.put("nickName", etNickName.getText().toString().trim());
                parameter.put("phone", phone);
                parameter.put("position", etPost.getText().toString().trim());
                // Sends the numeric code (1 or 2), not the text shown in tvSex.
                parameter.put("sex", sexCode);
                mPresenter.modificationUserInfo(parameter);
                break;
        }
    }

    /**
     * Runs the checks in order and stops at the first failure with its toast. Text fields are
     * trimmed, so a field holding only spaces counts as empty. Industry, address and labels are
     * checked through their flags, not through the text on screen.
     */
    private boolean checkAllInfoFIll() {
        if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
            showToast("请输入昵称");
            return false;
        }
        if (TextUtils.isEmpty(etIntro.getText().toString().trim())) {
            showToast("请在简介中简单的介绍自己吧~");
            return false;
        }
        if (TextUtils.isEmpty(etCompanyUnit.getText().toString().trim())) {
            showToast("请填写您所在的公司/单位");
            return false;
        }
        if (TextUtils.isEmpty(etCompanyUnit.getText().toString().trim())) {
            showToast("请填写您所在的公司/单位");
            return false;
        }
        if (!isSelectIndustry) {
            showToast("请选择所在行业");
            return false;
        }
        if (TextUtils.isEmpty(etPost.getText().toString().trim())) {
            showToast("请填写您的职业/岗位");
            return false;
        }

        if (!isSelectAddress) {
            showToast("请选择地址");
            return false;
        }
        if (!isSelectIdentityLabel) {
            showToast("请选择身份标识");
            return false;
        }

        return true;

    }

    /**
     * Shows province and city columns with the county column hidden. The picker opens on the
     * province and city strings passed to execute.
     */
    private void showSelectDialog() {
        AddressPickTask execute = new AddressPickTask(this);
        execute.setHideProvince(false);
        execute.setHideCounty(true);
        execute.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                showToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // With no county, the text is "Province-City". With a county it gets a third part,
                // such as "P-C-X".
                if (county == null) {
                    String area = province.getName() + "-" + city.getName();
                    tvRegion.setText(area);
                } else {
                    String area = province.getName() + "-" + city.getName() + "-" + county.getName();
                    tvRegion.setText(area);
                }
                isSelectAddress = true;

            }
        });

        execute.execute("广东省","广州市");
    }


    /**
     * Stores any code in sexCode. Only 1 and 2 change tvSex, so any other value leaves the
     * previous text on screen while sexCode still takes the new value.
     */
    public void setSexStatus(int type) {
        sexCode = type;
        switch (type) {
            case MAN:
                tvSex.setText("男");
                break;
            case WOMAN:
                tvSex.setText("女");
                break;
        }
    }

    private void showBottomMenuDialog() {
        // The first menu item maps to MAN and the second to WOMAN, matching the two listeners
        // below.
        BottomMenuView bottomMenuView = new BottomMenuView(activity, "男", "女");
        bottomMenuView.show();
        bottomMenuView.setFirstMenuListener(v -> {
            setSexStatus(MAN);
            bottomMenuView.dismiss();
        });

        bottomMenuView.setSecondMenuListener(v -> {
            setSexStatus(WOMAN);
            bottomMenuView.dismiss();
        });
    }


    private void showSelectPhotoDialog() {
        PhotoSelectDialog dialog = new PhotoSelectDialog(this);
        dialog.show();

        dialog.setBtCameraListener(v -> {
            checkCameraPermissions();
            dialog.dismiss();
        });

        dialog.setBtAlbumListener(v -> {
            checkReadExternalPermission();
            dialog.dismiss();
        });
    }



    /**
     * If storage write or camera permission is missing, both are requested under
     * TAKE_PHOTO_CAMERA, and the camera is not opened in this call.
     */
    private void checkCameraPermissions() {
        int resultWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultCAMERA = ActivityCompat.checkSelfPermission(this, CAMERA);
        if (resultWrite != GRANTED || resultCAMERA != GRANTED) {

            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    CAMERA};
            ActivityCompat.requestPermissions(this, permissions, RequestCodeConstants.TAKE_PHOTO_CAMERA);
            return;
        }
        getPhotoFromCamera();
    }

    /**
     * If read permission is missing, it is requested under READ_EXTERNAL_STORAGE and the album is
     * not opened in this call.
     */
    private void checkReadExternalPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RequestCodeConstants.READ_EXTERNAL_STORAGE);
            return;
        }
        getPhotoFromAblum();
    }

    private void getPhotoFromCamera() {
        // The authority, package name plus ".fileprovider", must match a FileProvider declared in
        // the manifest, or the camera intent cannot get a file Uri.
        EasyPhotos.createCamera(this)
                .setFileProviderAuthority(getPackageName() + ".fileprovider")
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Only the first returned photo is used. photos and imagePaths are cleared
                        // and refilled, so they hold just this pick.
                        compressFile(photos.get(0).path);
                        IdentityAuthActivity.this.photos.clear();
                        imagePaths.clear();
                        IdentityAuthActivity.this.photos.addAll(photos);
                        imagePaths.add(photos.get(0).path);
                    }
                });
    }

    /**
     * 压缩文件
     *
     * @param imagePath 文件位置
     */
    private void compressFile(String imagePath) {
        // ignoreBy(1024) makes Luban leave files under 1024 KB uncompressed. The filter also
        // passes empty paths and ".gif" files through untouched. On error the failure is logged
        // and the picked file is uploaded as it is.
        Luban.with(this).load(imagePath).
                ignoreBy(1024).
                filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).
                setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        IdentityAuthActivity.this.file = file;
                        upLoadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("AAA", "压缩失败: " + e.getMessage());
                        upLoadImage();
                    }
                }).launch();
    }


    /**
     * Uploads the paths in imagePaths. The resulting URLs come back through upLoadPicSuccess.
     */
    private void upLoadImage() {
        mPresenter.upLoadPic(imagePaths);
    }

    private void getPhotoFromAblum() {
        EasyPhotos.createAlbum(this, false, EasyGlideEngine.getInstance())
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // Handles the result like the camera path: the first photo is compressed
                        // and replaces any earlier pick.
                        compressFile(photos.get(0).path);
                        IdentityAuthActivity.this.photos.clear();
                        imagePaths.clear();
                        IdentityAuthActivity.this.photos.addAll(photos);
                        imagePaths.add(photos.get(0).path);
                    }
                });
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // Created on first use and then reused, so repeated calls show the same dialog.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Safe to call before any dialog exists or after it has closed.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. Request codes SELECT_INDUSTRY and
        // SELECT_IDENTIFY_LABEL must match the startActivityForResult calls.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RequestCodeConstants.SELECT_INDUSTRY:
                //行业选择
                IndustryBean.ItemsBean industry = data.getParcelableExtra("select_industry");
                if (industry != null) {
                    // A null main name shows as an empty text, but the industry still counts as
                    // chosen.
                    tvIndustry.setText(industry.getMain() == null ? "" : industry.getMain());
                    isSelectIndustry = true;
                }
                break;

            case RequestCodeConstants.SELECT_IDENTIFY_LABEL:
                //身份标识
                ArrayList<String> strings = data.getStringArrayListExtra("select_identify_label1");
                if (strings != null) {
                    identifyLabels.clear();
                    identifyLabels.addAll(strings);
                    // Labels are joined with "/" for display only. An empty list shows "" but
                    // still sets the flag to true.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < strings.size(); i++) {
                        String label = strings.get(i);
                        sb.append(label);
                        if (i != strings.size() - 1) {
                            sb.append("/");
                        }
                    }
                    tvIdentityLabel.setText(sb.toString());
                    isSelectIdentityLabel = true;
                }

                break;
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean data) {
        // Keeping the existing URL means saving without picking a new avatar resends the current
        // image.
        upLoadPicUrl = data.getImage();
        GlideImageLoadUtils.LoadCircleImage(this, data.getImage(), ivAvatar, R.mipmap.placeholder_icon);
        etNickName.setText(data.getNickName());
        sexCode = data.getSex();
        setSexStatus(data.getSex());
        etIntro.setText(data.getDescription());
        etCompanyUnit.setText(data.getCompany());
        tvIndustry.setText(data.getIndustry());
        // A loaded profile counts as a completed pick, even when the field it loaded is empty.
        isSelectIndustry = true;
        etPost.setText(data.getPosition());
        tvRegion.setText(data.getArea());
        isSelectAddress = true;
        // Shows the stored comma-separated string as it is. The "/" form appears only after a new
        // pick.
        tvIdentityLabel.setText(data.getCertificatSign());
        identifyLabels.clear();
        if (!TextUtils.isEmpty(data.getCertificatSign())) {
            // For example, "x,y" becomes ["x","y"], so saving without a new pick sends "x,y" back.
            identifyLabels.addAll(Arrays.asList(data.getCertificatSign().split(",")));
        }
        isSelectIdentityLabel = true;
    }

    @Override
    public void getBusinessInfo(UserBusinessInfo data) {

    }

    @Override
    public void upLoadPicSuccess(ArrayList<String> picUrls) {
        // Only the first URL is kept. The avatar is then drawn from the local path in imagePaths,
        // not from the URL.
        upLoadPicUrl = picUrls.get(0);
        GlideImageLoadUtils.LoadCircleImage(this, imagePaths.get(0), ivAvatar, R.mipmap.placeholder_icon);
    }


    @Override
    public void modificationInfoSuccess() {
        // Only a toast is shown; the screen stays open.
        showToast("操作成功");
    }

    @Override
    public void getAttentStatus(boolean isAttent) {

    }

    @Override

    public void attentOperate(boolean isAttentOperation) {

    }
}
