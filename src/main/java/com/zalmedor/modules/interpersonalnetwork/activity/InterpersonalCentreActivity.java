/*
 * Shows an account's profile, which is either the user's own or someone else's, decided by
 * comparing the stored user id with the accountId extra. initView reads the extras written by
 * start and builds four tabs of the account's published content. initData asks the presenter for
 * business info, whose callback fills the counters and then either labels the auth button by
 * certification or starts a follow check. The two menu buttons either answer a friend request or
 * offer contact and add-friend. The photo helpers chain permission checks, picking, compression
 * and upload.
 */
package com.zalmedor.modules.interpersonalnetwork.activity;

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
import com.zalmedor.modules.interpersonalnetwork.mvp.presenter.InterpersonalCentrePresenter;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.InterpersonalCentreView;
import com.zalmedor.modules.mine.activity.IdentityAuthActivity;
import com.zalmedor.modules.mine.fragment.UserPublishArticleFragment;
import com.zalmedor.modules.mine.fragment.UserPublishDynamicFragment;
import com.zalmedor.modules.mine.fragment.UserPublishTopicFragment;
import com.zalmedor.modules.mine.fragment.UserPublishVideoFragment;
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
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InterpersonalCentreActivity extends BaseActivity<InterpersonalCentrePresenter> implements InterpersonalCentreView {


    @BindView(R.id.tvAttent)
    TextView tvAttent;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvPraise)
    TextView tvPraise;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.tv_verified)
    TextView tvVerified;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.tvMenu1)
    TextView tvMenu1;
    @BindView(R.id.tvMenu2)
    TextView tvMenu2;
    @BindView(R.id.bt_auth)
    Button bt;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Both lists are cleared and refilled on each pick, and imagePaths holds only the first picked
     * photo's path.
     */
    private ArrayList<Object> photos = new ArrayList<>();
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Holds the compressed output once compression succeeds.
     */
    private File file;
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private String upLoadPicUrl;
    private WaitDialog waitDialog;
    private static final String REQUEST_ID = "request_id";
    private static final String ACCOUNT_ID = "accountId";
    private String requestId;
    private static final String IS_REQUEST_FRIEND = "is_request_friend";
    private String accountId;
    /**
     * The logged-in user's id from shared preferences, defaulting to the empty string. Comparing
     * it with accountId decides own-profile behavior in every check below.
     */
    private String userId;
    /**
     * When true, the two menu buttons refuse or answer the request identified by requestId instead
     * of offering contact and add-friend.
     */
    private boolean isRequestFriend;
    @BindView(R.id.tl)
    TabLayout tl;
    @BindView(R.id.vp)
    ViewPager2 vp;
    /**
     * Stays null until getBusinessInfo arrives, so clicks that need the nickname or image do
     * nothing before then.
     */
    private UserBusinessInfo userBusinessInfo;
    /**
     * Starts false, so a tap on the button before the follow check returns sends a follow request.
     */
    private boolean isFollow = false;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_interpersonal_center;
    }

    @Override
    public InterpersonalCentrePresenter createPresenter() {
        return new InterpersonalCentrePresenter();
    }

    @Override
    public void initView() {
        // A missing ACCOUNT_ID leaves accountId null, and userId.equals(null) is false, so such a
        // screen never takes the own-profile branches.
        accountId = getIntent().getStringExtra(ACCOUNT_ID);
        requestId = getIntent().getStringExtra(REQUEST_ID);
        isRequestFriend = getIntent().getBooleanExtra(IS_REQUEST_FRIEND, false);
        userId = (String) new SharedPreferencesHelper(this).get("user_id", "");
        if (isRequestFriend) {
            tvMenu1.setText(getString(R.string.refuse_pass));
            tvMenu2.setText(getString(R.string.pass_friend_request));
        } else {
            tvMenu1.setText(getString(R.string.fast_contact));
            tvMenu2.setText(getString(R.string.add_friend));
        }

        // Titles are paired with fragments by index, so both lists must keep the same order and
        // length.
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
        // A limit equal to the page count (4) keeps every tab's fragment alive instead of
        // recreating it when it is swiped away.
        vp.setOffscreenPageLimit(titles.size());//缓存所有
        vp.setAdapter(new Viewpager2WithFragmentAdapter(this, fragments));

        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tl, vp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(titles.get(position));
            }
        });
        // attach needs the adapter already set. The mediator then creates one tab per adapter item
        // and names it from titles by position.
        tabLayoutMediator.attach();

    }

    @Override
    public void initData() {
        // The reply comes back through getBusinessInfo, which fills the header and decides the
        // role of the auth button.
        mPresenter.getBusinessInfo(accountId);

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and reused after that.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The showing check makes a call with no visible dialog do nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_back, R.id.ll_attention, R.id.ll_fans, R.id.ll_praised, R.id.ll_collection,
            R.id.tvMenu1, R.id.bt_auth, R.id.tvMenu2, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                // Opens the viewer on a one-image list at index 0. Before the profile loads, the
                // tap does nothing.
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
            case R.id.ll_collection:
                // Collections open only on the user's own profile.
                if (userId != null && userId.equals(accountId)) {
                    UserCollectArticleActivity.start(this, accountId);
                }
                break;
            case R.id.ll_praised:
                PraisePopupView praisePopupView = new PraisePopupView(this);
                // The popup is filled in onCreated with the nickname, if loaded, and whatever text
                // tvPraise shows at that moment, normally the likes count set by getBusinessInfo.
                new XPopup.Builder(activity)
                        .setPopupCallback(new SimpleCallback() {

                            @Override
                            public void onCreated(BasePopupView popupView) {
                                super.onCreated(popupView);
                                if (userBusinessInfo != null) {
                                    praisePopupView.setName(userBusinessInfo.getNickName());
                                }
                                praisePopupView.setPraiseAmount(tvPraise.getText().toString());
                            }
                        })
                        .asCustom(praisePopupView)
                        .show();
                break;

            case R.id.tvMenu1:
                // Refusing sends the request id and both account ids with state 2, and
                // refuseSuccess then closes the screen.
                if (isRequestFriend) {
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("id", requestId);
                    parameter.put("accountFirendId", accountId);
                    parameter.put("accountId", userId);
                    parameter.put("state", 2);
                    mPresenter.refuseRequest(parameter);
                } else {
                    FastContactActivity.start(this, accountId);
                }
                break;
            case R.id.bt_auth:
                // On the own profile the button opens identity authentication. On any other
                // profile it follows or unfollows depending on isFollow.
                if (userId != null && userId.equals(accountId)) {
                    startActivity(new Intent(this, IdentityAuthActivity.class));
                } else {
                    Map<String, Object> parameter = new HashMap<>();
                    parameter.put("accountId", userId);
                    // Unfollow sends the target under authorIds with type 2, while follow uses
                    // authorId. The result returns through attentOperate, which updates isFollow.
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

            case R.id.tvMenu2:
                // The nickname is passed on, so the tap is ignored until the profile has loaded.
                if (userBusinessInfo == null) {
                    break;
                }
                if (isRequestFriend) {
                    FriendApplyActivity.start(this, requestId, accountId, userBusinessInfo.getNickName());
                } else {
                    SendAddFriendRequestActivity.start(this, accountId, userBusinessInfo.getNickName());
                }
                break;

        }
    }

    /**
     * The camera and album buttons each run their own permission check, then close the dialog.
     */
    private void showSelectPhotoDialog() {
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

    /**
     * The camera opens here only when storage write and camera are both granted. If either is
     * missing, both are requested under TAKE_PHOTO_CAMERA and this call does not open the camera.
     */
    private void checkCameraPermissions() {
        int resultWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultCAMERA = ActivityCompat.checkSelfPermission(this, CAMERA);
        if (resultWrite != GRANTED || resultCAMERA != GRANTED) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, CAMERA};
            ActivityCompat.requestPermissions(this, permissions, RequestCodeConstants.TAKE_PHOTO_CAMERA);
        } else {
            getPhotoFromCamera();
        }
    }

    /**
     * The album opens only when read access is already granted. Otherwise access is requested
     * under READ_EXTERNAL_STORAGE.
     */
    private void checkReadExternalPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, RequestCodeConstants.READ_EXTERNAL_STORAGE);
        } else {
            getPhotoFromAblum();
        }
    }

    private void getPhotoFromCamera() {
        // The camera output is shared through a FileProvider whose authority is built from the
        // package name, so package x.y gives x.y.fileprovider.
        EasyPhotos.createCamera(this)
                .setFileProviderAuthority(getPackageName() + ".fileprovider")
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> pressPhotos, boolean isOriginal) {
                        // Only the first photo is compressed and recorded, and the lists are reset
                        // so they describe just this pick.
                        compressFile(pressPhotos.get(0).path);
                        photos.clear();
                        imagePaths.clear();
                        photos.addAll(pressPhotos);
                        imagePaths.add(pressPhotos.get(0).path);
                    }
                });
    }

    private void getPhotoFromAblum() {
        EasyPhotos.createAlbum(this, false, EasyGlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，Glide图片加载引擎
                .setPuzzleMenu(false)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> pressPhotos, boolean isOriginal) {
                        // The album result is handled like the camera result: the first photo is
                        // compressed and the lists are replaced.
                        compressFile(pressPhotos.get(0).path);
                        photos.clear();
                        imagePaths.clear();
                        photos.addAll(pressPhotos);
                        imagePaths.add(pressPhotos.get(0).path);
                    }
                });
    }

    /**
     * Compression runs asynchronously after launch. On success the output is stored in file and
     * the upload starts, while a failure is only logged.
     */
    private void compressFile(String img) {
        Luban.with(this)
                .load(img)
                .ignoreBy(1024)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returns false, so the file is not compressed, for an empty path or a
                        // GIF. The check ignores case: photo.GIF is lowercased to photo.gif and
                        // skipped.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File pressFile) {
                        file = pressFile;
                        upLoadImage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("AAA", "压缩失败: " + e.getMessage());
                    }
                })
                .launch();
    }

    private void upLoadImage() {
        // Sends imagePaths, the paths recorded by the pick callback.
        mPresenter.upLoadPic(imagePaths);
    }

    @Override
    public void getBusinessInfo(UserBusinessInfo data) {
        // Keeps the info for later clicks that need the nickname or image.
        userBusinessInfo = data;
        upLoadPicUrl = data.getImage();
        GlideImageLoadUtils.LoadCircleImage(this, data.getImage(), ivHead, R.mipmap.placeholder_icon);
        tvAttent.setText(data.getFollowNum());
        tvFans.setText(data.getFansNum());
        tvPraise.setText(data.getLikesNum());
        tvTitle.setText(data.getNickName());
        tvCollect.setText(data.getCollectionNum());
        // Certification 2 or 3 shows the company and industry line. Null is checked first, so the
        // comparisons never unbox null.
        if (data.getCertification() != null && (data.getCertification() == 3 || data.getCertification() == 2)) {
            tvVerified.setVisibility(View.VISIBLE);
            tvVerified.setText(getString(R.string.verified, data.getCompany(), data.getIndustry()));
        }
        tvSynopsis.setText(getString(R.string.synopsis, data.getDescription()));
        // On the own profile the label follows certification: null or 1 gives bt_auth, 2 gives
        // in_audit and 3 gives verified_success. Any other value leaves the label unchanged. On
        // other profiles the follow check sets the label instead.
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
    public void getUserInfoSuccess(UserInfoBean userInfoBean) {

    }

    @Override
    public void upLoadPicSuccess(ArrayList<String> picUrls) {
    }

    @Override
    public void modificationInfoSuccess() {
        finish();
    }

    @Override
    public void getAttentStatus(boolean isFollow) {
        // Both the initial follow check and each follow or unfollow result pass through
        // setBtStatus, which keeps isFollow and the label in step.
        setBtStatus(isFollow);
    }

    @Override
    public void attentOperate(boolean isFollow) {
        setBtStatus(isFollow);
    }

    private void setBtStatus(boolean isFollow) {
        // Storing the state first lets the next tap choose unfollow or follow correctly. The
        // followed state shows a gray button, and the not-followed state shows the theme color.
        this.isFollow = isFollow;
        if (isFollow) {
            bt.setText(getString(R.string.al_attention));
            bt.setTextColor(getResources().getColor(R.color.text_gray));
            bt.setBackground(getResources().getDrawable(R.drawable.rectangle_gray_color_24));
        } else {
            bt.setText(getString(R.string.attention));
            bt.setTextColor(getResources().getColor(R.color.white));
            bt.setBackground(getResources().getDrawable(R.drawable.rectangle_theme_color_24));
        }
    }

    /**
     * Writes the same keys that initView reads. isRequestAddFriend selects the friend-request mode
     * of the two menu buttons.
     */
    public static void start(Context context, String requestId, String accountId, boolean isRequestAddFriend) {
        Intent starter = new Intent(context, InterpersonalCentreActivity.class);
        starter.putExtra(REQUEST_ID, requestId);
        starter.putExtra(ACCOUNT_ID, accountId);
        starter.putExtra(IS_REQUEST_FRIEND, isRequestAddFriend);
        context.startActivity(starter);
    }

    @Override
    public void refuseSuccess() {
        // The toast is shown before the screen closes.
        showToast("已拒绝好友申请");
        finish();
    }
}
