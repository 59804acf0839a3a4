/*
 * Starts an in-app APK update from a server update record through the app-update library's
 * DownloadManager. The configuration styles the update dialog, shows notification progress, jumps
 * to the install page when the download finishes, and sets forced upgrade from the record. The
 * download listener sets the static MainActivity.isUpdating to true on start and progress, and to
 * false once the download finishes, is cancelled or fails.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.graphics.Color;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.zalmedor.R;
import com.zalmedor.entity.UpdateBean;
import com.zalmedor.modules.main.activity.MainActivity;

import java.io.File;

public class UpdateUtil {

    public static void update(UpdateBean.ItemsBean itemsBean, Context context) {
        UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置按钮的颜色
                .setDialogButtonColor(context.getResources().getColor(R.color.theme_color))
                //设置按钮字体颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否显示下载失败的提示
                .setShowBgdToast(false)
                .setButtonClickListener(new OnButtonClickListener() {
                    // Button clicks are received but ignored.
                    @Override
                    public void onButtonClick(int id) {
                    }
                }).setOnDownloadListener(new OnDownloadListener() {
                    @Override
                    public void start() {
                        MainActivity.isUpdating = true;
                    }

                    @Override
                    public void downloading(int max, int progress) {
                        MainActivity.isUpdating = true;
                    }

                    @Override
                    public void done(File apk) {
                        MainActivity.isUpdating = false;
                    }

                    @Override
                    public void cancel() {
                        MainActivity.isUpdating = false;
                    }

                    @Override
                    public void error(Exception e) {
                        MainActivity.isUpdating = false;
                    }
                });
        //forces为2时不是强制更新
        if(itemsBean.getForces()==2){
            configuration.setForcedUpgrade(false);
        }else {
            configuration.setForcedUpgrade(true);
        }

        DownloadManager manager = DownloadManager.getInstance(context);
        manager.setApkName("星禾.apk") //下载文件名
                .setApkUrl(itemsBean.getUrl())//下载地址
                .setSmallIcon(R.mipmap.logo) // 下载中通知栏图标
                .setShowNewerToast(false)
                .setConfiguration(configuration)//设置下载配置
                .setApkVersionCode(Integer.parseInt(itemsBean.getVersionCode()))//最新版本号
                .setApkVersionName(itemsBean.getVersion())
                .setApkSize(itemsBean.getApkSize())
                .setApkDescription(itemsBean.getContext())//设置下载详情
                .download();
    }
}
