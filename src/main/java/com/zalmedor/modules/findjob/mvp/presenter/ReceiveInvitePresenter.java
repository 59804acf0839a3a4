/*
 * Runs the network calls behind the received-invitations screen: loading the invitation list,
 * fetching the user's resumes, downloading and sending a resume, and deleting invitations. Each
 * method builds an RxHttp request, moves the result to the Android main thread, and reports back
 * only through mRootView, the view held by BasePresenter. Most methods open the loading dialog
 * before the request and dismiss it first thing in both the success and the error callbacks, so
 * the dialog does not stay up after a reply. On failure the error code and message are logged and
 * the message is shown as a toast.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.os.Environment;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ReceiveInviteListBean;
import com.zalmedor.entity.ReceiveInviteListItem;
import com.zalmedor.entity.ResumeListBean;
import com.zalmedor.modules.findjob.mvp.view.ReceiveInviteView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * @function 求职招聘  我的约聘  presenter
 */
public class ReceiveInvitePresenter extends BasePresenter<ReceiveInviteView> {

    /**
     * @function  获取约聘列表
     * @param bodyParams   参数
     * @param showLoadingDialog  是否显示加载框
     */
    public void getInviteList(Map<String, Object> bodyParams, boolean showLoadingDialog) {
        if (showLoadingDialog) {
            mRootView.showLoadingDialog();
        }
        // Every entry of bodyParams is added to the GET request, and the response is parsed into
        // ReceiveInviteListBean.
        RxHttp.get("api/user/query/list")
                .addAll(bodyParams)
                .asResponse(ReceiveInviteListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Dismissed whether or not this call showed the dialog, so passing false for
                    // showLoadingDialog still ends in a dismiss.
                    mRootView.dissmissLoadingDialog();
                    ArrayList<ReceiveInviteListItem> items = bean.getItems();
                    // A null or empty list both count as empty. onCompleteRequest runs after
                    // either branch, and on the error path too.
                    if (null != items && items.size() != 0) {
                        mRootView.onGetData(items);
                    } else {
                        mRootView.onEmptyData();
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) errorInfo -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                    mRootView.showToast(errorInfo.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }

    /**
     * @function 获取简历列表
     *
     */
    public void getResumeList(String accountId) {
        mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/resumeList")
                .add("accountId", accountId)
                .asResponse(ResumeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                            mRootView.dissmissLoadingDialog();
                            // An empty resume list never reaches the view; the user only gets a
                            // toast, and getResumeList is called only when at least one resume
                            // came back.
                            if (bean.size() == 0) {
                                mRootView.showToast("您还未上传简历,请前往我的简历添加");
                            } else {
                                mRootView.getResumeList(bean);
                            }
                        }
                        , (OnError) errorInfo -> {
                            mRootView.dissmissLoadingDialog();
                            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                            mRootView.showToast(errorInfo.getErrorMsg());
                        }
                );
    }

    /**
     * @function 下载简历
     *
     */
    public void downloadResume(String fileName, String url) {
        mRootView.showLoadingDialog();

        String newFileName;
        // The checks use contains, not endsWith: "cv" becomes "cv.doc", while "cv.pdf" or
        // "my_docs" pass unchanged because the text may appear anywhere in the name.
        if (!fileName.contains("pdf") && !fileName.contains("doc") && !fileName.contains("docx")) {
            newFileName = fileName + ".doc";
        } else {
            newFileName = fileName;
        }

        // The file name comes from the caller, so the resolved target is checked to stay under
        // external storage; a name like "../x.pdf" fails, and the method closes the dialog and
        // returns without starting a download or calling back the view.
        File baseDir = Environment.getExternalStorageDirectory();
        if (!isInsideDir(baseDir, new File(baseDir, newFileName))) {
            mRootView.dissmissLoadingDialog();
            return;
        }

        // The save path is built from the same baseDir and newFileName that were just validated.
        RxHttp.get(url).asDownload(baseDir.getPath() + "/" + newFileName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    // Passes the value emitted by asDownload together with the source url.
                    mRootView.downloadResumeSuccess(s,url);
                }, (OnError) errorInfo -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                    mRootView.showToast(errorInfo.getErrorMsg());
                });
    }

    /**
     * Canonical paths resolve ".", ".." and symbolic links before comparing. The trailing
     * separator stops a sibling directory from matching: with base "/storage/emulated/0" the
     * prefix is "/storage/emulated/0/", so "/storage/emulated/0/a.doc" passes while
     * "/storage/emulated/0x/a.doc" and the base directory itself fail. If either path cannot be
     * resolved, the IOException makes the result false, so the download is skipped.
     */
    private static boolean isInsideDir(File baseDir, File target) {
        try {
            String base = baseDir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }



    /**
     * @function 发送简历
     *
     */
    public void sendResume(Map<String, Object> map) {
        // The map is sent as a JSON body. No loading dialog is opened here, and on success the
        // response string is ignored and only a toast is shown.
        RxHttp.postJson("api/user/send/resume")
                .addAll(map)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> mRootView.showToast("简历发送成功！"), (OnError) errorInfo -> {
                    Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(errorInfo.getErrorMsg());
                });
    }



    /**
     * @function 删除约聘
     */
    public void delInvite(String ids) {
        mRootView.showLoadingDialog();
        // ids is sent as one form field of a DELETE request; the view hears of the deletion
        // through delSuccess only after the server replies.
        RxHttp.deleteForm("api/user/delReceivedInvitation")
                .add("ids", ids)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.delSuccess();
                }, (OnError) errorInfo -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                    mRootView.showToast(errorInfo.getErrorMsg());
                });
    }
}
