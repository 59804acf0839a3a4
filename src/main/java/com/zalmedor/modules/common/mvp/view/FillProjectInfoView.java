package com.zalmedor.modules.common.mvp.view;

import com.zalmedor.base.IView;

import java.util.List;

/**
 * Callbacks for the project appointment / delivery form.
 */
public interface FillProjectInfoView extends IView {
    //图片上传成功，返回图片完整地址
    void uploadPicSuccess(List<String> imageUrls);
}
