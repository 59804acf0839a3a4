/*
 * Lists, deletes and downloads resumes from the receive-list endpoints and forwards the results to
 * a ReceiveResumeView. Listing and deletion are RxHttp calls whose callbacks run on the main
 * thread. The list call reports either empty data or items, and then completion. A download first
 * builds a file name under external storage and checks with isInsideDir that the resolved path
 * stays inside that directory. Only then does it fetch the file there and pass the result to
 * downloadResumeSuccess.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import android.os.Environment;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ReceiveResumeItemBean;
import com.zalmedor.entity.ReceiveResumeListBean;
import com.zalmedor.modules.findtalent.mvp.view.ReceiveResumeView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ReceiveResumePresenter extends BasePresenter<ReceiveResumeView> {

    public void getReceiveResumeList(Map<String, Object> paramsInfo, boolean showLoadingView) {
        // When showLoadingView is false the dialog is never shown, but dismiss is still called in
        // both callbacks.
        if (showLoadingView)
            mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/receiveList")
                .addAll(paramsInfo)
                .asResponse(ReceiveResumeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    mRootView.dissmissLoadingDialog();
                    ArrayList<ReceiveResumeItemBean> mData = bean.getItems();
                    // A null list and an empty list are both reported as empty data.
                    // onCompleteRequest follows either result, and it also runs on failure.
                    if (mData == null || mData.size() == 0) {
                        mRootView.onEmptyData();
                    } else {
                        mRootView.onGetData(mData);
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() +
                            ";message : " + throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());
                    mRootView.onCompleteRequest();
                });
    }

    public void delReceiveResume(Map<String, Object> paramsInfo) {
        mRootView.showLoadingDialog();
        // This is a form-encoded DELETE carrying every paramsInfo entry; a failure only logs and
        // shows a toast.
        RxHttp.deleteForm("api/user/delete/deliveryResume")
                .addAll(paramsInfo)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.delResumeSuccess();
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + throwable.getErrorCode() +
                            ";message : " + throwable.getErrorMsg());
                    mRootView.showToast(throwable.getErrorMsg());
                });
    }

    public void downloadResume(String resumeName, String resumeUrl) {
        mRootView.showLoadingDialog();
        // A name that contains pdf or doc anywhere is kept as is; any other name gets .doc
        // appended. So resume becomes resume.doc, while cv.pdf and pdfnotes stay unchanged.
        if (!resumeName.contains("pdf") && !resumeName.contains("doc") && !resumeName.contains("docx")) {
            resumeName += ".doc";
        }
        File baseDir = Environment.getExternalStorageDirectory();
        // The name may contain separators or .. segments, so the joined path is resolved before
        // anything is written.
        String targetPath = baseDir.getPath() + "/" + resumeName;
        // If the path falls outside the base directory or cannot be resolved, no request is made;
        // the dialog closes and the same fixed toast as a failed download is shown.
        if (!isInsideDir(baseDir, targetPath)) {
            mRootView.dissmissLoadingDialog();
            mRootView.showToast("查看简历失败！");
            return;
        }
        // resumeUrl is used as the full request address and the file is written to targetPath; s
        // is the saved file path that asDownload emits.
        RxHttp.get(resumeUrl)
                .asDownload(targetPath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.downloadResumeSuccess(s);
                }, (OnError) throwable -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("查看简历失败！");
                });
    }

    /**
     * Returns true only when path, after canonical resolution of .. segments and symbolic links,
     * lies strictly below baseDir. A path equal to baseDir itself returns false.
     */
    private static boolean isInsideDir(File baseDir, String path) {
        try {
            String base = baseDir.getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            // Adding the separator stops a sibling such as /storage/emulated/01/x from matching
            // the base /storage/emulated/0. A base that already ends in one, such as /, is used
            // unchanged.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // If either path cannot be resolved, the target is treated as outside and the download
            // is refused.
            return false;
        }
    }
}
