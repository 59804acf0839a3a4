package com.zalmedor.modules.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.modules.common.adapter.PhotoViewVpAdapter;
import com.zalmedor.utils.ToastUtil;

import java.util.ArrayList;

/**
 * 查看大图：pages through the given image URLs, opening on the tapped one. Tapping a picture
 * closes the viewer (PhotoViewVpAdapter).
 */
public class MyPhotoViewActivity extends BaseActivity {
    private static final String IMAGE_URLS = "image_urls";
    private static final String POSITION = "position";

    @BindView(R.id.vp)
    ViewPager2 vp;

    @Override
    public IPersenter createPresenter() {
        // Only shows pictures it is given, so there is no presenter.
        return null;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_photo_view;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra(IMAGE_URLS);
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        vp.setAdapter(new PhotoViewVpAdapter(this, imageUrls));
        // Opens on the picture that was tapped; false skips the scroll animation.
        vp.setCurrentItem(getIntent().getIntExtra(POSITION, 0), false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dissmissLoadingDialog() {

    }

    /**
     * @param imageUrls 图片地址
     * @param position  首先显示第几张
     */
    public static void start(Context context, ArrayList<String> imageUrls, int position) {
        Intent intent = new Intent(context, MyPhotoViewActivity.class);
        intent.putStringArrayListExtra(IMAGE_URLS, imageUrls);
        intent.putExtra(POSITION, position);
        context.startActivity(intent);
    }
}
