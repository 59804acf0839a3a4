/*
 * Drives the attachment-resume screen. It uploads a resume file through QiNiuYunUploadUtils,
 * records the resulting URL with the server, and then reloads the user's resume list. It also
 * deletes resumes and downloads them to external storage. The account id is read once at
 * construction and used by both the save and the list requests. Each server call runs through
 * RxHttp, is observed on the Android main thread and reports back to the view, and every success
 * and error handler dismisses the loading dialog.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.ResumeListBean;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.QiNiuYunUploadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AdjunctResumePresenter extends BasePresenter<AdjunctResumeView> {
    private Context context;
    /**
     * Loaded from shared preferences under "user_id" when the presenter is built, with an empty
     * string if nothing is stored. It is not re-read afterwards.
     */
    private String userId;
    public AdjunctResumePresenter(Context context) {
        this.context = context;
        userId = (String)
                new SharedPreferencesHelper(context).get("user_id", "");
    }

    //上传附件
    public void uploadFile(String resumePath , String resumeName, String suffix) {
        mRootView.showLoadingDialog();
        ArrayList<String> uploadPicture = new ArrayList<>();

        //上传文件到七牛云
        uploadPicture.add(resumePath);
        // The check lower-cases the suffix but keeps the caller's spelling. "PDF" passes through
        // as "PDF", while "txt" or an empty suffix becomes "doc".
        final String realSuffix;//文件后缀
        if (!"pdf".equals(suffix.toLowerCase())
                && !"doc".equals(suffix.toLowerCase())
                && !"docx".equals(suffix.toLowerCase())) {
            realSuffix = "doc";
        } else {
            realSuffix = suffix;
        }
        //如果没有文件后缀，我们在末尾拼接一个文件后缀上去
        final String finalFileName;
        // This is a case-insensitive substring test, not an extension check. "cv" becomes
        // "cv.doc", while "cv.pdf" and "Docs notes" stay as they are because they already contain
        // "pdf" or "doc".
        if (!resumeName.toLowerCase().contains("pdf")
                && !resumeName.toLowerCase().contains("doc")
                && !resumeName.toLowerCase().contains("docx")) {
            finalFileName = resumeName+".doc";
        }else{
            finalFileName = resumeName;
        }
        // Only one path is queued. The loading dialog opened above stays up through the upload and
        // is closed later, either by insertResume's handlers or by onFailed.
        QiNiuYunUploadUtils.putFile(uploadPicture, realSuffix, new QiNiuYunUploadUtils.UploadCallback() {
            @Override
            public void successful(ArrayList<String> imagePathList) {
                //七牛云上传成功
                ArrayList<String> uploadPictureUrls = new ArrayList<>();
                // Each returned key is prefixed with the file host to form a URL, and only the
                // first URL is saved below.
                for (String path : imagePathList) {
                    uploadPictureUrls.add("http://files.example/" + path);
                    Log.d("AAA", "upload success ! url : " + uploadPictureUrls.get(0));
                }
                //上传成功，调接口保存简历
                Map<String, Object> parameter = new HashMap<>();
                parameter.put("accountId",userId);
                parameter.put("resumeName",finalFileName);
                parameter.put("resumeUrl",uploadPictureUrls
                        .get(0));
                insertResume(parameter);
            }


            @Override
            public void onProgress(double percent) {

            }

            @Override
            public void onFailed(String msg) {
                mRootView.dissmissLoadingDialog();
                Log.d("AAA", "upload fail! message : " + msg);
                mRootView.showToast("上传失败，请重试！");
            }
        });
    }

    /**
     * 插入简历
     * @param parameter
     */
    private void insertResume(Map<String, Object> parameter) {
        // Posts the account id, the adjusted name and the URL as JSON. On success it closes the
        // dialog that uploadFile opened, then refreshes with false so that no second dialog
        // appears.
        RxHttp.postJson("api/user/insert/resume")
                .addAll(parameter)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("上传简历成功！");
                    //重新获取列表
                    getResumeList(false);
                }, (OnError) error -> {
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 获取简历列表
     * @param needDismissLoadingDialog
     */
    public void getResumeList(boolean needDismissLoadingDialog) {
        // When true, this request shows the loading dialog. The refresh after an upload passes
        // false because that flow's dialog has just been dismissed.
        if (needDismissLoadingDialog) {
            mRootView.showLoadingDialog();
        }
        RxHttp.get("api/user/query/resumeList")
                .add("accountId",userId)
                .asResponse(ResumeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    // A null or empty result goes to onEmptyData. onCompleteRequest follows either
                    // branch but is not reached on the error path.
                    if (result != null && result.size() != 0) {
                        mRootView.onGetData(result);
                    }else{
                        mRootView.onEmptyData();
                    }
                    mRootView.onCompleteRequest();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 删除简历
     * @param itemResumeId
     */
    public void delResume(String itemResumeId) {
        mRootView.showLoadingDialog();
        // Deletes by the item's id sent as a form field. The view is only told that deletion
        // succeeded and gets no new list from here.
        RxHttp.deleteForm("api/user/delete/resume")
                .add("id",itemResumeId)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.delResumeSuccess();
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: "+error.getErrorCode()+";message : "+error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }

    /**
     * 下载简历
     * @param itemResumeName
     * @param itemResumeUrl
     */
    public void downloadResume(String itemResumeName, String itemResumeUrl) {
        mRootView.showLoadingDialog();
        String resumeFileName;
        if (!itemResumeName.toLowerCase().contains("pdf")
                && !itemResumeName.toLowerCase().contains("doc")
                && !itemResumeName.toLowerCase().contains("docx")) {
            resumeFileName = itemResumeName+".doc";
        }else{
            resumeFileName = itemResumeName;
        }
        // Files are written directly into the external storage root. A name such as "../x.doc"
        // would resolve outside it, so the guard below rejects it before any request is made.
        File baseDir = Environment.getExternalStorageDirectory();
        if (!isInsideDirectory(baseDir, new File(baseDir, resumeFileName))) {
            mRootView.dissmissLoadingDialog();
            mRootView.showToast("查看简历失败！");
            return;
        }
        // Like the other requests in this class, the result is observed on the main thread.
        RxHttp.get(itemResumeUrl)
                .asDownload(baseDir.getPath()+"/"+resumeFileName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.downloadResumeSuccess(s);
                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    mRootView.showToast("查看简历失败！");
                });
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links before the comparison. The trailing
     * separator stops a sibling from matching on a prefix: without it, base "/sdcard" would accept
     * "/sdcard2/cv.doc". Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}
