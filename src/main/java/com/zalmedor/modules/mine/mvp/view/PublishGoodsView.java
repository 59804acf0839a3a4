/*
 * Takes its only callback, upLoadPicSuccess, from UploadPictureView and adds nothing.
 */
package com.zalmedor.modules.mine.mvp.view;

public interface PublishGoodsView extends UploadPictureView {
}
