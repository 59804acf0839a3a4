/*
 * Handles the contact screen for a job posting. Each public method starts one request, either an
 * RxHttp call to the backend or a blacklist call through the IM SDK's friendship manager, and
 * reports the outcome to the attached view on the Android main thread. The class keeps no fields
 * of its own, so callers pass account, position and resume data in on each call. Both favorite
 * methods look up the current collect status first and only then post an insert or delete. Resume
 * downloads are kept inside external storage by a canonical-path check that runs before any
 * request is sent.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.os.Environment;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PositionCollectStatusBean;
import com.zalmedor.entity.ResumeListBean;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.modules.findjob.mvp.view.FindJobContactView;
import com.zalmedor.net.rxhttp.ErrorInfo;
import com.zalmedor.net.rxhttp.OnError;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FindJobContactPresenter extends BasePresenter<FindJobContactView> {

    public FindJobContactPresenter(){}

    /**
     * Looks up the user by account id and builds a one-to-one chat target from the reply. The
     * conversation id is the user's phone number, not the account id passed in, and the chat name
     * is the user's name.
     */
    public void getUserInfo(String accountId) {
        RxHttp.get("api/user/detail")
                .add("uid", accountId)
                .asResponse(UserInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setType(TIMConversationType.C2C);
                            chatInfo.setId(result.getPhone());
                            chatInfo.setChatName(result.getName());
                            mRootView.createChatInfo(chatInfo);
                        },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                // The server's error message is shown to the user as is, while the
                                // log also records the error code.
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    /**
     * The blacklist API takes a list, so the single id is wrapped in a one-element list. On
     * success the view's shield flag becomes true. On failure the SDK code and description are
     * toasted and the flag is left as it was.
     */
    public void shieldAccount(String accountId) {
        List<String> accountIds = new ArrayList<>();
        accountIds.add(accountId);
        TIMFriendshipManager.getInstance().addBlackList(accountIds, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int code, String s) {
                mRootView.showToast("Error code = " + code + ", desc = " + s);
            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                mRootView.showToast("屏蔽成功");
                mRootView.setShieldStatus(true);
            }
        });
    }

    /**
     * This mirrors shieldAccount by wrapping the id in a one-element list. A successful removal
     * sets the view's shield flag to false, and a failure only shows the SDK code and description.
     */
    public void delBlackList(String delId) {
        List<String> accountIds = new ArrayList<>();
                accountIds.add(delId);
        TIMFriendshipManager.getInstance()
                .deleteBlackList(
                        accountIds,
                        new TIMValueCallBack<List<TIMFriendResult>>() {
                            @Override
                            public void onError(int i, String s) {
                                mRootView.showToast("Error code = " + i + ", desc = " + s);
                            }

                            @Override
                            public void onSuccess(List<TIMFriendResult> timFriendResults) {
                                mRootView.showToast("已解除屏蔽");
                                mRootView.setShieldStatus(false);
                            }
                        }
                );

    }

    /**
     * Fetches the whole blacklist and scans it for the chat id. A match sets the shield flag to
     * true. If nothing matches or the call fails, the view is never called, so whatever flag it
     * already holds stays.
     */
    public void getBlackList(String chatId) {
        TIMFriendshipManager.getInstance()
                .getBlackList(new TIMValueCallBack<List<TIMFriend>>() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess(List<TIMFriend> timFriends) {
                        if (timFriends.size() != 0) {
                            for (TIMFriend item : timFriends) {
                                // The match is an exact string comparison against each entry's
                                // identifier. The loop keeps going after a hit, so each matching
                                // entry triggers another setShieldStatus(true).
                                if (item.getIdentifier().equals(chatId)) {
                                    mRootView.setShieldStatus(true);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Chains two requests. The status lookup must emit before the favorite insert is built, and
     * the value it returns becomes part of the insert body. The loading dialog is dismissed on
     * both outcomes but is not shown by this method.
     */
    public void collectPosition(Map<String, Object> parameter) {
        RxHttp.get("api/user/isCollect/position")
                .add("accountId", parameter.get("accountId"))
                .add("positionId", parameter.get("positionId"))
                .asResponse(PositionCollectStatusBean.class)
                .flatMap(
                        new Function<PositionCollectStatusBean, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(PositionCollectStatusBean collectResult) throws Exception {

                                    // Writes into the caller's map in place. The insert body is
                                    // therefore accountId, positionId, deliveryStatus and every
                                    // other entry the caller supplied, and the caller's map keeps
                                    // deliveryStatus after the call.
                                    parameter.put("deliveryStatus",collectResult.isCllect());

                                    // Runs only if the lookup succeeds. A failed lookup skips the
                                    // insert and goes straight to the OnError handler below.
                                    return RxHttp.postJson("api/user/insert/favorites")
                                            .addAll(parameter)
                                            .asResponse(String.class);
                            }
                        }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.dissmissLoadingDialog();
                            mRootView.showToast("收藏职位成功");
                            mRootView.collectPosition();
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                mRootView.dissmissLoadingDialog();
                                Log.d("AAA", "请求失败信息: code=" + error.getErrorCode() + " errorMsg: " + error.getErrorMsg());
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    /**
     * Toggles the favorite. It shows the loading dialog, reads the current status, then inserts
     * when the status is 0 and deletes otherwise. Both success paths and all three error handlers
     * dismiss the dialog, so it closes whichever request fails.
     */
    public void changeCollectStatus(Map<String, Object> parameter) {
        mRootView.showLoadingDialog();
        RxHttp
                .get("api/user/isCollect/position")
                .add("accountId",parameter.get("accountId"))
                .add("positionId",parameter.get("positionId"))
                .asResponse(PositionCollectStatusBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        collectResult -> {
                            // Only 0 counts as not collected. For example, 0 leads to the insert
                            // with deliveryStatus "1", while 1 or any other non-zero value leads
                            // to the delete.
                            if(collectResult.isCllect()==0){
                                //新增收藏
                                parameter.put("deliveryStatus","1");
                                // The insert is a nested subscription started from the outer
                                // callback. Its body is the caller's map plus the string "1" as
                                // deliveryStatus, and it too delivers its result on the main
                                // thread.
                                RxHttp.postJson("api/user/insert/favorites")
                                        .addAll(parameter)
                                        .asResponse(String.class)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                result -> {
                                                    mRootView.dissmissLoadingDialog();
                                                    mRootView.showToast("收藏职位成功");
                                                    mRootView.collectPosition();
                                                }, new OnError() {
                                                    @Override
                                                    public void onError(ErrorInfo error) throws Exception {
                                                        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                                        mRootView.dissmissLoadingDialog();
                                                        mRootView.showToast(error.getErrorMsg());
                                                    }
                                                }
                                        );
                            }else {
                                //取消收藏
                                parameter.put("type","1");
                                // The delete sends the map as form fields with type "1" added.
                                // Success is reported through delSuccess with no toast.
                                RxHttp.deleteForm("api/user/delete/favorites")
                                        .addAll(parameter)
                                        .asResponse(String.class)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                result -> {
                                                    mRootView.dissmissLoadingDialog();
                                                    mRootView.delSuccess();
                                                }, new OnError() {
                                                    @Override
                                                    public void onError(ErrorInfo error) throws Exception {
                                                        mRootView.dissmissLoadingDialog();
                                                        Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                                        mRootView.showToast(error.getErrorMsg());
                                                    }
                                                }
                                        );
                            }
                        },new OnError(){
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                mRootView.dissmissLoadingDialog();
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    /**
     * Shows the loading dialog only when isRefresh is true, yet dismisses it on every outcome.
     */
    public void getResumeList(String userId,boolean isRefresh) {
        if(isRefresh){
            mRootView.showLoadingDialog();
        }
        //用户简历列表
        RxHttp
                .get("api/user/query/resumeList")
                .add("accountId",userId)
                .asResponse(ResumeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            mRootView.dissmissLoadingDialog();
                            // An empty list produces a toast asking the user to add a resume, and
                            // the view's list callback is not called, so any list already on
                            // screen stays as it was.
                            if(result.size()==0){
                                //展示
                                mRootView.showToast("您还未上传简历，请前往我的简历添加");
                            }else {
                                mRootView.getResumeList(result);
                            }
                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                mRootView.dissmissLoadingDialog();
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    /**
     * Shows the loading dialog, then downloads the resume into the root of external storage under
     * the resume's name.
     */
    public void downloadResume(String resumeName, String resumeUrl) {
        //开始下载简历
        mRootView.showLoadingDialog();
        String resumeFileName = resumeName;

        // The check is a substring test on the whole name, not an extension test. For example,
        // "cv.pdf" and "docs_final" keep their names, while "resume" becomes "resume.doc".
        if(!resumeName.contains("pdf")&&!resumeName.contains("doc")&&!resumeName.contains("docx")){
            resumeFileName = resumeName+".doc";
        }


        // The file name is appended straight to the storage root. A name containing path segments
        // such as "../" could therefore point elsewhere, and the next check catches that.
        String downloadPath = Environment.getExternalStorageDirectory().getPath() + "/" + resumeFileName;
        // When the target resolves outside external storage, the dialog is closed and nothing is
        // downloaded, with no message to the user.
        if (!isInsideDirectory(Environment.getExternalStorageDirectory(), downloadPath)) {
            mRootView.dissmissLoadingDialog();
            return;
        }

        // resumeUrl is used as the complete request URL. On success, s is the saved file path, and
        // it is passed to the view together with the original URL.
        RxHttp.get(resumeUrl)
                .asDownload(downloadPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            mRootView.downloadResumeSuccess(s,resumeUrl);
                        },
                        new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                mRootView.dissmissLoadingDialog();
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );
    }

    /**
     * Compares canonical paths, so "..", "." and symbolic links are resolved before the prefix
     * test. A separator is appended to the base first, so a sibling such as "/sdcard0x" does not
     * pass for base "/sdcard0", and the base directory itself does not count as inside. For
     * example, "/sdcard0/../x" resolves to "/x" and fails.
     */
    private static boolean isInsideDirectory(File baseDir, String path) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            // If either path cannot be resolved, the target is treated as outside, so the download
            // is skipped.
            return false;
        }
    }

    /**
     * Posts the caller's map as a JSON body. The success callback does nothing, and only a failure
     * reaches the view, as a toast of the server message.
     */
    public void sendResume(Map<String, Object> parameter) {
        RxHttp.postJson("api/user/send/resume")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {

                        }, new OnError() {
                            @Override
                            public void onError(ErrorInfo error) throws Exception {
                                Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                                mRootView.showToast(error.getErrorMsg());
                            }
                        }
                );

    }
}
