/*
 * Drives the position detail screen by sending RxHttp requests and passing the results to the
 * PositionDetailView held in mRootView, which comes from BasePresenter. Every method except
 * sendResume opens the view's loading dialog first, and each of its callbacks closes it again.
 * Results are observed on the Android main thread, so the view callbacks run on the UI thread. On
 * failure, every method logs the error code and message and shows the message as a toast.
 * changeCollectStatus chains two requests, checking the collect status first and then either
 * inserting or deleting the favorite.
 */
package com.zalmedor.modules.findjob.mvp.presenter;

import android.os.Environment;
import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.PositionCollectStatusBean;
import com.zalmedor.entity.PositionDetailInfoBean;
import com.zalmedor.entity.ResumeListBean;
import com.zalmedor.modules.findjob.mvp.view.PositionDetailView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class PositionDetailPresenter extends BasePresenter<PositionDetailView> {
    /**
     * Fetches the detail by positionId and hands the parsed bean to the view. Both callbacks close
     * the dialog first, so it never stays open once the single request ends.
     */
    public void getPositionInfo(String positionId) {
        this.mRootView.showLoadingDialog();
        RxHttp.get("api/user/selectPositionDetail").add("positionId", positionId).asResponse(PositionDetailInfoBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(positionDetailInfoBean -> {
            this.mRootView.dissmissLoadingDialog();
            this.mRootView.getPositionInfoSuccess(positionDetailInfoBean);
        }, (OnError) errorInfo -> {
            this.mRootView.dissmissLoadingDialog();
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }

    /**
     * Only reports the collect status to the view. changeCollectStatus repeats this same query
     * itself before it decides whether to insert or delete.
     */
    public void getCollectPositionStatus(String accountId, String positionId) {
        this.mRootView.showLoadingDialog();
        RxHttp.get("api/user/isCollect/position").add("accountId", accountId).add("positionId", positionId).asResponse(PositionCollectStatusBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(positionCollectStatusBean -> {
            this.mRootView.dissmissLoadingDialog();
            this.mRootView.getPositionCollectStatus(positionCollectStatusBean);
        }, (OnError) errorInfo -> {
            this.mRootView.dissmissLoadingDialog();
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }

    /**
     * Posts the map unchanged as the JSON body, whereas changeCollectStatus adds deliveryStatus
     * first. On success the dialog closes and the view gets no other callback.
     */
    public void operationCollectStatus(Map<String, Object> map) {
        this.mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/insert/favorites").addAll(map).asResponse(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            this.mRootView.dissmissLoadingDialog();
        }, (OnError) errorInfo -> {
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.dissmissLoadingDialog();
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }

    // Collects the position when it is not collected yet, otherwise removes it from the favorites.
    public void changeCollectStatus(Map<String, Object> map) {
        // The dialog opened here stays up across both chained requests. It closes only in the
        // inner callbacks or in the outer error handler.
        this.mRootView.showLoadingDialog();
        RxHttp.get("api/user/isCollect/position").add("accountId", map.get("accountId")).add("positionId", map.get("positionId")).asResponse(PositionCollectStatusBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(positionCollectStatusBean -> {
            // Only the value 0 leads to the insert; any other value falls through to the delete
            // branch.
            if (positionCollectStatusBean.isCllect() == 0) {
                // Writes into the caller's map, so the caller still sees this key after the call
                // returns.
                map.put("deliveryStatus", "1");
                RxHttp.postJson("api/user/insert/favorites").addAll(map).asResponse(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    this.mRootView.dissmissLoadingDialog();
                    this.mRootView.showToast("收藏职位成功");
                    this.mRootView.collectPosition();
                }, (OnError) errorInfo -> {
                    Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                    this.mRootView.dissmissLoadingDialog();
                    this.mRootView.showToast(errorInfo.getErrorMsg());
                });
                // Without this return, the delete below would also run right after the insert
                // request starts.
                return;
            }
            // This key is also written into the caller's map. On this path the map sent carries
            // type but not deliveryStatus.
            map.put("type", "1");
            RxHttp.deleteForm("api/user/delete/favorites").addAll(map).asResponse(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                this.mRootView.dissmissLoadingDialog();
                this.mRootView.delSuccess();
            }, (OnError) errorInfo -> {
                this.mRootView.dissmissLoadingDialog();
                Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
                this.mRootView.showToast(errorInfo.getErrorMsg());
            });
        }, (OnError) errorInfo -> {
            this.mRootView.dissmissLoadingDialog();
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }

    /**
     * The view's getResumeList is called only with a non-empty list. An empty list ends with a
     * toast instead.
     */
    public void getResumeList(String userId) {
        this.mRootView.showLoadingDialog();
        RxHttp.get("api/user/query/resumeList").add("accountId", userId).asResponse(ResumeListBean.class).observeOn(AndroidSchedulers.mainThread()).subscribe(resumeListBean -> {
            this.mRootView.dissmissLoadingDialog();
            if (resumeListBean.size() == 0) {
                this.mRootView.showToast("您还未上传简历,请前往我的简历添加");
            } else {
                this.mRootView.getResumeList(resumeListBean);
            }
        }, (OnError) errorInfo -> {
            this.mRootView.dissmissLoadingDialog();
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }

    public void downloadResume(String resumeName, String resumeUrl) {
        this.mRootView.showLoadingDialog();
        // This is a substring test, not a suffix test. For example, "cv" becomes "cv.doc", while
        // "mypdfnotes" is kept as it is because it contains "pdf".
        if (!resumeName.contains("pdf") && !resumeName.contains("doc") && !resumeName.contains("docx")) {
            resumeName = resumeName + ".doc";
        }
        // The name is checked before any request is made. A name that resolves outside external
        // storage, such as "../cv.doc", closes the dialog and returns without a toast.
        if (!isInsideDirectory(Environment.getExternalStorageDirectory(), resumeName)) {
            this.mRootView.dissmissLoadingDialog();
            return;
        }
        // Saves the file directly under the external storage root, using the name checked above.
        // The view receives both the saved path and the source URL.
        RxHttp.get(resumeUrl).asDownload(Environment.getExternalStorageDirectory().getPath() + "/" + resumeName).observeOn(AndroidSchedulers.mainThread()).subscribe(filePath -> {
            this.mRootView.dissmissLoadingDialog();
            this.mRootView.downloadResumeSuccess(filePath, resumeUrl);
        }, (OnError) errorInfo -> {
            this.mRootView.dissmissLoadingDialog();
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }

    /**
     * Resolves both paths canonically, so "..", "." and symbolic links are evaluated before the
     * comparison. Adding the separator stops a sibling such as "/sdcard2/x" from matching the base
     * "/sdcard", and a name that resolves to the base itself also fails. Returns false if
     * canonical resolution throws.
     */
    private static boolean isInsideDirectory(File baseDir, String name) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = new File(baseDir, name).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Same shape as operationCollectStatus: it posts the map as JSON, and success only closes the
     * dialog.
     */
    public void addPositionInteraction(Map<String, Object> map) {
        this.mRootView.showLoadingDialog();
        RxHttp.postJson("api/user/add/positionInteractive").addAll(map).asResponse(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            this.mRootView.dissmissLoadingDialog();
        }, (OnError) errorInfo -> {
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.dissmissLoadingDialog();
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }

    /**
     * Opens no loading dialog, so neither callback closes one. On success it just shows a fixed
     * toast.
     */
    public void sendResume(Map<String, Object> map) {
        RxHttp.postJson("api/user/send/resume").addAll(map).asResponse(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            this.mRootView.showToast("简历已发送！");
        }, (OnError) errorInfo -> {
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }

    /**
     * Sends the map as given in a form DELETE. changeCollectStatus uses the same endpoint but adds
     * the type key itself.
     */
    public void delPosition(Map<String, Object> map) {
        this.mRootView.showLoadingDialog();
        RxHttp.deleteForm("api/user/delete/favorites").addAll(map).asResponse(String.class).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            this.mRootView.dissmissLoadingDialog();
            this.mRootView.delSuccess();
        }, (OnError) errorInfo -> {
            this.mRootView.dissmissLoadingDialog();
            Log.d("AAA", "失败信息: code: " + errorInfo.getErrorCode() + ";message : " + errorInfo.getErrorMsg());
            this.mRootView.showToast(errorInfo.getErrorMsg());
        });
    }
}
