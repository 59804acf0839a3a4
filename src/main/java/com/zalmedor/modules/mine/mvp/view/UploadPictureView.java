/*
 * Minimal view contract for screens that receive the paths of uploaded pictures.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;

import java.util.ArrayList;

public interface UploadPictureView extends IView {
    void upLoadPicSuccess(ArrayList<String> paths);
}
