/*
 * Lets the signed-in user edit their profile: nickname, sex, avatar and self-description. User id
 * and phone come from shared preferences in initData, and the other fields are filled when the
 * presenter delivers getUserInfoSuccess. A new avatar goes through a chooser dialog, a permission
 * check, an EasyPhotos camera or album pick, Luban compression and a presenter upload. The
 * upload's returned URL lands in upLoadPicUrl, which the save button later reads. sexCode is
 * shared by the sex toggles, setSexStatus and the save map, and the screen closes once the
 * presenter reports the save succeeded.
 */
package com.zalmedor.modules.mine.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalmedor.entity.UserBusinessInfo;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.mine.mvp.persenter.ChangeUserInfoPresenter;
import com.zalmedor.modules.mine.mvp.view.ChangeUserInfoView;
import com.zalmedor.utils.EasyGlideEngine;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.PhotoSelectDialog;
import com.zalmedor.view.dialog.WaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 个人信息维护
 */
public class ChangeUserInfoV1Activity extends BaseActivity<ChangeUserInfoPresenter> implements ChangeUserInfoView {

    private SharedPreferencesHelper sharedPreferencesHelper;
    private WaitDialog waitDialog;
    /**
     * 用户id
     */
    private String userId;
    /**
     * Read once in initData and sent back unchanged in the save map; it is not editable on this
     * screen.
     */
    private String phone;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_introductory)
    EditText etIntroductory;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    /**
     * 1女，2 男
     */
    private int sexCode = 2;
    private File file;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int WOMAN = 1;
    private static final int MAN = 2;
    /**
     * Stays null until the profile loads or an upload succeeds; while it is null, saving leaves
     * out the "image" key.
     */
    private String upLoadPicUrl;
    /**
     * Both lists are cleared and refilled on every pick, so they hold one selection at most;
     * imagePaths.get(0) is what gets uploaded and shown.
     */
    private ArrayList<Object> photos = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_info_v1;
    }

    @Override
    public ChangeUserInfoPresenter createPresenter() {
        return new ChangeUserInfoPresenter();
    }


    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.user_info));
    }

    @Override
    public void initData() {
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        // A missing key falls back to the default given here, and that value is later sent as
        // accountId.
        userId = (String) sharedPreferencesHelper.get("user_id", "");
        phone = (String) sharedPreferencesHelper.get("phone", "");
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused after that, so repeated loads do not stack
        // dialogs.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The guard makes dismissing safe when no dialog was ever shown or it is already hidden.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }


    @OnClick({R.id.iv_back, R.id.ll_man, R.id.ll_woman, R.id.bt_save, R.id.ll_header})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_man:
                // Only sexCode and the two icons change here; nothing reaches the server until
                // save is tapped.
                sexCode = MAN;
                setSexStatus();
                break;
            case R.id.ll_woman:
                sexCode = WOMAN;
                setSexStatus();
                break;
            case R.id.ll_header:
                showSelectPhotoDialog();
                break;
            case R.id.bt_save:
                // A fresh map is built on each tap; "sex" goes as the int in sexCode (1 woman, 2
                // man, or whatever the server last sent).
                Map<String, Object> map = new HashMap<>();
                map.put("accountId", userId);
                map.put("phone", phone);
                map.put("nickName", etUserName.getText().toString());
                map.put("sex", sexCode);
                // The image field joins a fixed host prefix with upLoadPicUrl unless it is already
                // a full address, and is omitted when no image is known. Nickname and
                // description are sent exactly as typed, empty strings included.
                if (upLoadPicUrl != null) {
                    map.put("image", upLoadPicUrl.startsWith("http") ? upLoadPicUrl : "http://images.example/" + upLoadPicUrl);
                }
                map.put("description", etIntroductory.getText().toString());
                // On success the presenter calls modificationInfoSuccess, which closes the screen.
                mPresenter.modificationUserInfo(map);
                break;
        }
    }


    private void showSelectPhotoDialog() {
        // A new dialog is built on each tap. Each button closes it after starting its flow, and
        // the flow may continue later in onRequestPermissionsResult.
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(this);
        photoSelectDialog.show();
        photoSelectDialog.setBtCameraListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCameraPermissions();
                photoSelectDialog.dismiss();
            }
        });
        photoSelectDialog.setBtAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkReadExternalPermission();
                photoSelectDialog.dismiss();
            }
        });
    }

    public void setSexStatus() {

        // A sexCode other than 1 or 2, for example one from the server, leaves both icons as they
        // were.
        if (sexCode == MAN) {
            ivMan.setImageDrawable(getResources().getDrawable(R.drawable.select));
            ivWoman.setImageDrawable(getResources().getDrawable(R.drawable.unselect));
        } else if (sexCode == WOMAN) {
            ivMan.setImageDrawable(getResources().getDrawable(R.drawable.unselect));
            ivWoman.setImageDrawable(getResources().getDrawable(R.drawable.select));
        }
    }

    /**
     * 检测是否有写存储和访问摄像头的权限，有则拍照，否则申请权限
     */
    private void checkCameraPermissions() {
        //检查权限
        int resultWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultCAMERA = ActivityCompat.checkSelfPermission(this, CAMERA);
        // The camera starts only when both write-storage and camera are granted; otherwise both
        // are requested together under the TAKE_PHOTO_CAMERA code.
        if (resultWrite == GRANTED && resultCAMERA == GRANTED) {
            //已有权限
            getPhotoFromCamera();
        } else {
            //未获取权限，申请权限
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, CAMERA};
            ActivityCompat.requestPermissions(this, permissions, RequestCodeConstants.TAKE_PHOTO_CAMERA);
        }
    }

    private void checkReadExternalPermission() {
        // The album needs read access only; once granted, the flow resumes through the
        // READ_EXTERNAL_STORAGE request code.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //未获取读取存储权限，申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RequestCodeConstants.READ_EXTERNAL_STORAGE);
        } else {
            getPhotoFromAblum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as from a cancelled request, counts as denied, and so does any single
        // denied entry. For example, [GRANTED, DENIED] leaves granted false and nothing starts
        // until the user taps again.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != GRANTED) {
                granted = false;
            }
        }
        if (!granted) {
            return;
        }
        // The request code decides which picker to resume, so each check method must use its
        // matching code.
        if (requestCode == RequestCodeConstants.TAKE_PHOTO_CAMERA) {
            getPhotoFromCamera();
        } else if (requestCode == RequestCodeConstants.READ_EXTERNAL_STORAGE) {
            getPhotoFromAblum();
        }
    }

    private void getPhotoFromCamera() {
        // The FileProvider authority is the app's package name plus ".fileprovider".
        EasyPhotos.createCamera(this).setFileProviderAuthority(getPackageName() + ".fileprovider").setPuzzleMenu(false).start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // Only the first photo is used. imagePaths must hold the new path by the time
                // compression reports success, because upLoadImage reads that list.
                compressFile(photos.get(0).path);
                ChangeUserInfoV1Activity.this.photos.clear();
                imagePaths.clear();
                ChangeUserInfoV1Activity.this.photos.addAll(photos);
                imagePaths.add(photos.get(0).path);
            }
        });
    }

    private void getPhotoFromAblum() {
        EasyPhotos.createAlbum(this, false, EasyGlideEngine.getInstance()).setPuzzleMenu(false).start(new SelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // Same handling as the camera result: compress the first pick, then replace both
                // lists with this selection.
                compressFile(photos.get(0).path);
                ChangeUserInfoV1Activity.this.photos.clear();
                imagePaths.clear();
                ChangeUserInfoV1Activity.this.photos.addAll(photos);
                imagePaths.add(photos.get(0).path);
            }
        });
    }

    private void compressFile(String imagePath) {
        Luban.with(this)
                .load(imagePath)                                   // 传入要压缩的图片
                .ignoreBy(1024)                                  // 忽略不压缩图片的大小
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false skips compression: empty paths and GIFs are excluded,
                        // matched case-insensitively, so "A.GIF" is skipped too.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file1) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        file = file1;
                        // Upload starts only after compression succeeds; a failed compression
                        // never reaches the server.
                        upLoadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        Log.d("AAA", "压缩失败: " + e.getMessage());
                        // Only a toast is shown; upLoadPicUrl keeps its earlier value, so saving
                        // still sends the previous image.
                        showToast("图片压缩失败");
                    }
                }).launch();    //启动压缩
    }

    private void upLoadImage() {
        // Uploads the paths held in imagePaths; the URLs come back through upLoadPicSuccess.
        mPresenter.upLoadPic(imagePaths);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean userInfo) {
        // Keeps the server's image so that saving without picking a new avatar sends it back; a
        // relative value gets the host prefix at save time.
        upLoadPicUrl = userInfo.getImage();
        GlideImageLoadUtils.LoadCircleImage(this, userInfo.getImage(), ivHeader, R.mipmap.placeholder_icon);
        etUserName.setText(userInfo.getNickName());
        // The server value replaces the default of 2, and setSexStatus redraws the icons to match.
        sexCode = userInfo.getSex();
        setSexStatus();
        etIntroductory.setText(userInfo.getDescription());
    }

    @Override
    public void getBusinessInfo(UserBusinessInfo data) {

    }

    @Override
    public void upLoadPicSuccess(ArrayList<String> picUrls) {
        Log.d("AAA", picUrls.get(0));
        // The first returned URL becomes the image sent on save, while the header shows the
        // locally picked file at imagePaths.get(0).
        upLoadPicUrl = picUrls.get(0);
        Log.d("AAA", upLoadPicUrl);
        GlideImageLoadUtils.LoadCircleImage(this, imagePaths.get(0), ivHeader, R.mipmap.placeholder_icon);

    }

    @Override
    public void modificationInfoSuccess() {
        // Closes the screen only after the presenter confirms the save; on failure the user stays
        // on it with the edits intact.
        finish();
    }

    @Override
    public void getAttentStatus(boolean attentStatus) {

    }

    @Override
    public void attentOperate(boolean isFollowOperation) {

    }
}
