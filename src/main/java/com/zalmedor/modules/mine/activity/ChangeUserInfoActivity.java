/*
 * Shows a user's profile page for the account id passed in the launching intent. initView builds
 * four tabbed content pages for that account, and initData asks the presenter for the account's
 * business info, which comes back through getBusinessInfo to fill the header counters and decide
 * what the action button does. When the logged-in user id (read from shared preferences under
 * "user_id") equals the account id, the button opens identity verification. Otherwise
 * getBusinessInfo asks the presenter for the follow state, and getAttentStatus and attentOperate
 * keep isFollow and the button label in step so each click follows or unfollows. A photo path
 * takes a camera or album image, compresses it with Luban and then hands the picked path to the
 * presenter for upload.
 */
package com.zalmedor.modules.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.entity.UserBusinessInfo;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.entity.RequestCodeConstants;
import com.zalmedor.modules.common.activity.MyPhotoViewActivity;
import com.zalmedor.modules.common.adapter.Viewpager2WithFragmentAdapter;
import com.zalmedor.modules.mine.fragment.UserPublishArticleFragment;
import com.zalmedor.modules.mine.fragment.UserPublishDynamicFragment;
import com.zalmedor.modules.mine.fragment.UserPublishTopicFragment;
import com.zalmedor.modules.mine.fragment.UserPublishVideoFragment;
import com.zalmedor.modules.mine.mvp.persenter.ChangeUserInfoPresenter;
import com.zalmedor.modules.mine.mvp.view.ChangeUserInfoView;
import com.zalmedor.modules.user.activity.AttentFansActivity;
import com.zalmedor.modules.user.activity.UserCollectArticleActivity;
import com.zalmedor.utils.EasyGlideEngine;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.PhotoSelectDialog;
import com.zalmedor.view.dialog.WaitDialog;
import com.zalmedor.view.popupview.PraisePopupView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 用户主页
 */
public class ChangeUserInfoActivity extends BaseActivity<ChangeUserInfoPresenter> implements ChangeUserInfoView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tvAttent)
    TextView tvAttent;
    @BindView(R.id.bt_auth)
    Button bt;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tv_priase)
    TextView tvPraise;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tv_verified)
    TextView tvVerified;//认证
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;//简介
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager2 vp;

    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * Set by compressFile's success callback to the compressed output file.
     */
    private File file;
    private static final int MAN = 2;
    private static final int WOMAN = 1;
    private int sexCode = MAN;
    private static final String ACCOUNT_ID = "accountId";
    /**
     * Account whose profile is shown, read from the ACCOUNT_ID extra in initView; it is compared
     * with userId to decide whether the viewer owns this profile.
     */
    private String accountId;
    private String phone;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Logged-in user's id; it defaults to "" when nothing is stored, so the owner checks fail
     * unless accountId is also "".
     */
    private String userId;
    /**
     * photos keeps every Photo from the latest pick and imagePaths only the first path; both are
     * cleared and refilled on each pick, so entries from different picks never mix.
     */
    private ArrayList<Object> photos = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    private WaitDialog waitDialog;
    private String upLoadPicUrl;
    private String nickName;
    /**
     * Null until getBusinessInfo runs; the head and praise click cases check it, so taps before
     * the data arrives do nothing.
     */
    private UserBusinessInfo userBusinessInfo;
    /**
     * Viewer's follow state toward accountId; it starts false, so a click before checkIsFollow
     * answers sends a follow request.
     */
    private boolean isFollow = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    @Override
    public ChangeUserInfoPresenter createPresenter() {
        return new ChangeUserInfoPresenter();
    }

    @Override
    public void initView() {
        // Read before the fragments are built because each tab fragment is created with this
        // account id.
        accountId = getIntent().getStringExtra(ACCOUNT_ID);
        // The stored value is cast to String, so "user_id" must have been saved as a String.
        userId = (String) new SharedPreferencesHelper(this).get("user_id", "");

        List<String> titles = new ArrayList<>();
        titles.add("动态");
        titles.add("视频");
        titles.add("文章");
        titles.add("话题");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(UserPublishDynamicFragment.newInstance(accountId));
        fragments.add(UserPublishVideoFragment.newInstance(accountId));
        fragments.add(UserPublishArticleFragment.newInstance(accountId));
        fragments.add(UserPublishTopicFragment.newInstance(accountId));

        // The offscreen limit equals the page count (4), so all four fragments stay alive and are
        // not recreated when switching tabs.
        vp.setOffscreenPageLimit(titles.size());
        vp.setAdapter(new Viewpager2WithFragmentAdapter(this, fragments));
        // Tab position indexes titles while the adapter indexes fragments, so both lists must keep
        // the same order and length; for example position 2 gets "文章" and
        // UserPublishArticleFragment.
        new TabLayoutMediator(tl, vp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        }).attach();
    }

    @Override
    public void initData() {
        // The only initial request; the whole header and the button role wait for getBusinessInfo.
        mPresenter.getBusinessInfo(accountId);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused on later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The null check covers a dismiss request that arrives before any dialog was shown.
        if (waitDialog != null) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_head, R.id.ll_attention, R.id.ll_fans, R.id.ll_praised, R.id.ll_collection, R.id.bt_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_auth:
                // Owner check: userId is tested for null first, and equal ids turn the button into
                // the entry to identity verification.
                if (userId != null && userId.equals(accountId)) {
                    startActivity(new Intent(this, IdentityAuthActivity.class));
                } else {
                    // The "accountId" key carries the viewer's userId, not the viewed account;
                    // unfollow sends "authorIds" with type 2, while follow sends "authorId", and
                    // the outcome returns through attentOperate.
                    HashMap<String, Object> parameter = new HashMap<>();
                    parameter.put("accountId", userId);
                    if (isFollow) {
                        parameter.put("authorIds", accountId);
                        parameter.put("type", 2);
                        mPresenter.deleteFollow(parameter);
                    } else {
                        parameter.put("authorId", accountId);
                        mPresenter.follow(parameter);
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                // Opens the image viewer at index 0 with a one-item list holding the current
                // profile image.
                if (userBusinessInfo != null) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(userBusinessInfo.getImage());
                    MyPhotoViewActivity.start(this, imgs, 0);
                }
                break;
            case R.id.ll_attention:
                AttentFansActivity.start(this, accountId, AttentFansActivity.ATTENT);
                break;
            case R.id.ll_fans:
                AttentFansActivity.start(this, accountId, AttentFansActivity.FANS);
                break;
            case R.id.ll_praised:
                if (userBusinessInfo == null) {
                    break;
                }
                PraisePopupView praisePopupView = new PraisePopupView(this);
                // Name and count are set in onCreated, after the popup's views exist; the count is
                // copied from tvPraise exactly as displayed.
                new XPopup.Builder(activity).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        praisePopupView.setName(userBusinessInfo.getNickName());
                        praisePopupView.setPraiseAmount(tvPraise.getText().toString());
                    }
                }).asCustom(praisePopupView).show();
                break;
            case R.id.ll_collection:
                // Only the owner can open the collection list; for other viewers this tap does
                // nothing.
                if (userId != null && userId.equals(accountId))
                    UserCollectArticleActivity.start(this, accountId);
                break;
        }
    }

    /**
     * 显示选择图片的弹窗
     */
    private void showSelectPhotoDialog() {
        // The dialog is shown before its listeners are set; each button starts its permission
        // check and then dismisses the dialog.
        PhotoSelectDialog photoSelectDialog = new PhotoSelectDialog(this);
        photoSelectDialog.show();
        photoSelectDialog.setBtCameraListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermissions();
                photoSelectDialog.dismiss();
            }
        });

        photoSelectDialog.setBtAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkReadExternalPermission();
                photoSelectDialog.dismiss();
            }
        });
    }

    //检查相机权限
    private void checkCameraPermissions() {
        // The camera path needs both write storage and camera permission; if either is missing,
        // both are requested together under TAKE_PHOTO_CAMERA and the camera is not opened here.
        int resultWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultCAMERA = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (resultWrite == GRANTED && resultCAMERA == GRANTED) {
            //获取相机权限
            getPhotoFromCamera();
        } else {
            //动态申请相机权限
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, permissions, RequestCodeConstants.TAKE_PHOTO_CAMERA);
        }
    }

    //检查相册权限
    private void checkReadExternalPermission() {
        int resultRead = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (resultRead != GRANTED) {
            //动态申请相册权限
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
            // Request code READ_EXTERNAL_STORAGE identifies the album permission request. Without the permission, the
            // album is not opened here.
            ActivityCompat.requestPermissions(this, permissions, RequestCodeConstants.READ_EXTERNAL_STORAGE);
        } else {
            //获取相册权限
            getPhotoFromAblum();
        }
    }

    /**
     * Only the first returned photo is compressed and uploaded; index 0 assumes the callback
     * delivers at least one photo.
     */
    private void getPhotoFromCamera() {
        EasyPhotos.createCamera(this)
                .setFileProviderAuthority(getPackageName() + ".fileprovider")
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        compressFile(photos.get(0).path);
                        // The outer photos list is named through ChangeUserInfoActivity.this
                        // because the callback parameter of the same name hides it.
                        ChangeUserInfoActivity.this.photos.clear();
                        imagePaths.clear();
                        ChangeUserInfoActivity.this.photos.addAll(photos);
                        imagePaths.add(photos.get(0).path);
                    }
                });
    }

    private void getPhotoFromAblum() {
        // Album pick mirrors the camera path: the first photo starts compression and replaces the
        // contents of both lists.
        EasyPhotos.createAlbum(this, false, EasyGlideEngine.getInstance())
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        compressFile(photos.get(0).path);
                        ChangeUserInfoActivity.this.photos.clear();
                        imagePaths.clear();
                        ChangeUserInfoActivity.this.photos.addAll(photos);
                        imagePaths.add(photos.get(0).path);
                    }
                });
    }

    /**
     * Compresses one image with Luban; on success it stores the output file and starts the upload,
     * and on failure it only logs, so nothing is uploaded.
     */
    private void compressFile(String imagePath) {
        Luban.with(this)
                .load(imagePath)                                   // 传入要压缩的图片路径
                .ignoreBy(1024)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression; lowercasing makes
                        // the match case-insensitive, so "A.GIF" is also skipped.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        ChangeUserInfoActivity.this.file = file;
                        upLoadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("AAA", "压缩失败: " + e.getMessage());
                    }
                }).launch();
    }

    private void upLoadImage() {
        // Sends the picked original paths held in imagePaths, not the compressed file; the
        // presenter's answer comes back through upLoadPicSuccess.
        mPresenter.upLoadPic(imagePaths);
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean disClosureBean) {
    }

    @Override
    public void upLoadPicSuccess(ArrayList<String> picUrls) {
    }

    @Override
    public void modificationInfoSuccess() {
        // A successful info change closes this screen.
        finish();
    }


    @Override
    public void getBusinessInfo(UserBusinessInfo data) {
        // Keeps the data for the head and praise click cases and copies the image URL into
        // upLoadPicUrl.
        userBusinessInfo = data;
        upLoadPicUrl = data.getImage();
        GlideImageLoadUtils.LoadCircleImage(this, data.getImage(), ivHead, R.mipmap.placeholder_icon);
        tvAttent.setText(data.getFollowNum());
        tvFans.setText(data.getFansNum());
        tvPraise.setText(data.getLikesNum());
        tvTitle.setText(data.getNickName());
        tvCollect.setText(data.getCollectionNum());
        // getCertification is checked for null before comparing; values 2 and 3 show the verified
        // line with company and industry, and this code only ever makes that line visible, never
        // hides it.
        if (data.getCertification() != null && (data.getCertification() == 3 || data.getCertification() == 2)) {
            tvVerified.setVisibility(View.VISIBLE);
            tvVerified.setText(getString(R.string.verified, data.getCompany(), data.getIndustry()));
        }
        tvSynopsis.setText(getString(R.string.synopsis, data.getDescription()));

        // For the owner, a null or 1 certification shows the verify label, 2 shows in-audit, 3
        // shows verified, and any other value leaves the label unchanged; for other viewers the
        // follow state is requested instead.
        if (userId != null && userId.equals(accountId)) {
            if (data.getCertification() == null || data.getCertification() == 1) {
                bt.setText(getString(R.string.bt_auth));
            } else if (data.getCertification() == 2) {
                bt.setText(getString(R.string.in_audit));
            } else if (data.getCertification() == 3) {
                bt.setText(getString(R.string.verified_success));
            }
        } else {
            mPresenter.checkIsFollow(accountId);
        }
    }

    @Override
    public void getAttentStatus(boolean attentStatus) {
        // Sets the flag and label from the server's answer, so the next bt_auth click sends the
        // opposite request.
        isFollow = attentStatus;
        if (attentStatus) {
            bt.setText(getString(R.string.al_attention));
        } else {
            bt.setText(getString(R.string.attention));
        }
    }

    @Override
    public void attentOperate(boolean isFollowOperation) {
        // true reports a completed follow and false a completed unfollow; flipping isFollow here
        // makes the next click do the reverse.
        if (isFollowOperation){
            isFollow = true;
            bt.setText(getString(R.string.al_attention));
        }else {
            isFollow = false;
            bt.setText(getString(R.string.attention));
        }
    }

    /**
     * Launcher that stores the account id under ACCOUNT_ID, the key initView reads back.
     */
    public static void start(Context context, String accountId) {
        Intent intent = new Intent(context, ChangeUserInfoActivity.class);
        intent.putExtra(ACCOUNT_ID, accountId);
        context.startActivity(intent);
    }
}
