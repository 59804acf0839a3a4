/*
 * Shows a vertical preview of images given by path, each scaled to full screen width, above a
 * bottom navigation image sized the same way. It also offers back and save actions. start stores
 * the path list in the Intent, and initView reads it back and adds one ImageView per path to
 * llContainer. The save click passes the same list to the presenter. If the Intent carries no
 * list, the container stays empty.
 */
package com.zalmedor.modules.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.modules.mine.mvp.persenter.DecoratePreviewPresenter;
import com.zalmedor.modules.mine.mvp.view.DecoratePreviewView;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.ImageUtils;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.ArrayList;

public class DecoratePreviewActivity extends BaseActivity<DecoratePreviewPresenter> implements DecoratePreviewView {
  /**
   * Intent extra key; start writes it and initView reads it, so both must use this constant.
   */
  private static final String IMAGE_PATHS = "image_paths";
  @BindView(R.id.iv_navigation)
  ImageView ivNavigation;
  @BindView(R.id.ll_container)
  LinearLayout llContainer;
  private WaitDialog waitDialog;
  private ArrayList<String> imagePaths;

  public static void start(Context context, ArrayList<String> imagePaths) {
    Intent intent = new Intent(context, DecoratePreviewActivity.class);
    intent.putExtra(IMAGE_PATHS, imagePaths);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_decorate_preview;
  }

  @Override
  public DecoratePreviewPresenter createPresenter() {
    return new DecoratePreviewPresenter(this);
  }

  @Override
  public void initView() {
    float w = ImageUtils.getImageWidth(this, R.mipmap.bottom_navigation);
    float h = ImageUtils.getImageHeight(this, R.mipmap.bottom_navigation);
    int sw = ScreenUtils.getScreenWidth(activity);
    ViewGroup.LayoutParams layoutParams = ivNavigation.getLayoutParams();
    layoutParams.width = sw;
    // Keeps the drawable's aspect ratio at screen width. For example, a 1080x200 image on a
    // 720-pixel screen gets a height of 720*200/1080 = 133.3, truncated to 133.
    layoutParams.height = (int) (sw * h / w);
    ivNavigation.setLayoutParams(layoutParams);

    imagePaths = getIntent().getStringArrayListExtra(IMAGE_PATHS);
    if (imagePaths != null) {
      for (int i = 0; i < imagePaths.size(); i++) {
        ImageView imageView = new ImageView(this);
        float imageWidth = ImageUtils.getImageWidth(imagePaths.get(i));
        float imageHeight = ImageUtils.getImageHeight(imagePaths.get(i));
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        float requestIvHeight = screenWidth * imageHeight / imageWidth;
        // Each view gets its final size before loading starts, so the container's layout does not
        // depend on when the image arrives.
        LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(screenWidth, (int) requestIvHeight);
        imageView.setLayoutParams(ivLp);
        GlideImageLoadUtils.loadImage(this, imagePaths.get(i), imageView);
        llContainer.addView(imageView);
      }
    }
  }

  @Override
  public void initData() {

  }

  /**
   * The numeric ID and bt_back both just finish the activity; bt_save goes to the presenter.
   */
  @OnClick({2131362547, R.id.bt_back, R.id.bt_save})
  public void onClick(View view) {
    switch (view.getId()) {
      // imagePaths is whatever the Intent carried, possibly null, and is passed on unchanged.
      case R.id.bt_save:
        //保存图片
        mPresenter.saveDecoratePicture(imagePaths);
        break;
      case R.id.bt_back:
      case 2131362547:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void showToast(String msg) {
    ToastUtil.showToast(this, msg);
  }

  @Override
  public void showLoadingDialog() {
    // Created on first use and reused afterwards, so repeated calls show the same dialog.
    if (waitDialog == null) {
      waitDialog = new WaitDialog(this);
    }
    waitDialog.showDialog("请稍后...");
  }

  @Override
  public void dissmissLoadingDialog() {
    // Does nothing if the dialog was never created or is already hidden.
    if (waitDialog != null && waitDialog.isShowing()) {
      waitDialog.dismiss();
    }
  }
}
