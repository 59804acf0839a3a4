package com.zalmedor.view.dialog;

import android.content.Context;

/**
 * The same bottom sheet for a video: record one with the camera, or pick one from the album.
 */
public class VideoSelectTypeDialog extends PhotoSelectDialog {

    public VideoSelectTypeDialog(Context context) {
        super(context, "拍摄视频", "从相册选择");
    }
}
