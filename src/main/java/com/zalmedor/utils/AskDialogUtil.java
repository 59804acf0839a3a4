/*
 * Builds an AskDialog with the given title and content, whose cancel button dismisses it. The
 * dialog is returned without show being called here.
 */
package com.zalmedor.utils;

import android.content.Context;

import com.zalmedor.view.dialog.AskDialog;

public class AskDialogUtil {
    public static AskDialog getAskDialog(Context context, String title, String content){
        AskDialog askDialog = new AskDialog(context);
        askDialog.setTvTitle(title);
        askDialog.setTvContent(content);
        askDialog.setOnCancelOnclickListener(new AskDialog.OnCancelOnclickListener() {
            @Override
            public void onCancelClick() {
                // askDialog is an effectively final local, so the anonymous listener can capture
                // the dialog it belongs to.
                askDialog.dismiss();
            }
        });
        return askDialog;
    }
}
