/*
 * Loads images into ImageView widgets through Glide, and reads the pixel size of a drawable
 * resource without decoding its pixels. Each loader starts from Glide.with(context) and loads a
 * URL, path or resource id. It shows a default drawable while loading and on failure, and may
 * apply a bitmap transformation before placing the result into the view. Overloads differ only in
 * source type, transformation, and whether the default drawable is the app's own or one passed in.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalmedor.R;

public class GlideImageLoadUtils {
    /**
     * 获取图片资源的宽度
     * @param context 上下文
     * @param imgId 图片资源id
     */
    public static float getImageWidth(Context context, int imgId){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With only bounds decoded, decodeResource fills just outWidth and outHeight and allocates
        // no pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), imgId, options);
        // Android sets outWidth to -1 when the resource cannot be decoded, so callers get -1.0
        // rather than an exception.
        return options.outWidth;
    }

    /**
     * 获取图片资源的高度
     * @param context 上下文
     * @param imgId 图片资源id
     */
    public static float getImageHeight(Context context, int imgId){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), imgId, options);
        return options.outHeight;
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImage(Context context, String url, int cornerRadius, ImageView iv){
        // RoundedCorners takes its radius in pixels, not dp.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));
        // One drawable serves as both placeholder and error image, so a failed load looks the same
        // as one still in progress.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .apply(requestOptions)
                .into(iv);
    }
    /**
     * Same as the overload above, but default_pic is a drawable resource id chosen by the caller.
     */
    public static void loadRoundImage(Context context, String url, int cornerRadius, ImageView iv,int default_pic){
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));
        Glide.with(context)
                .load(url)
                .placeholder(default_pic)
                .error(default_pic)
                .apply(requestOptions)
                .into(iv);
    }
    /**
     * The Integer type makes Glide treat the value as a drawable resource id rather than a URL
     * string.
     */
    public static void loadRoundImage(Context context, Integer imageResId, int cornerRadius, ImageView iv){
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius));
        Glide.with(context)
                .load(imageResId)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .apply(requestOptions)
                .into(iv);
    }

    /**
     * 直接显示图片
     */
    public static void loadImage(Context context, String url, ImageView iv){
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(iv);
    }
    public static void loadImage(Context context, Integer imageResId, ImageView iv){
        Glide.with(context)
                .load(imageResId)
                .placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic)
                .into(iv);
    }
    public static void loadImage(Context context, String url, ImageView iv,int default_pic){
        Glide.with(context)
                .load(url)
                .placeholder(default_pic)
                .error(default_pic)
                .into(iv);
    }

    public static void LoadCircleImage(Context context, String path, ImageView iv) {
        // Glide shows fallback when path is null, placeholder while loading and error when the
        // load fails; all three use one icon here.
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new BitmapTransformation())
                .fallback(R.mipmap.placeholder_icon)
                .placeholder(R.mipmap.placeholder_icon)
                .error(R.mipmap.placeholder_icon);
        Glide.with(context)
                .load(path)
                .apply(mRequestOptions)
                .into(iv);
    }
    /**
     * Same as the overload above, with the caller's drawable id for the fallback, placeholder and
     * error images.
     */
    public static void LoadCircleImage(Context context, String path, ImageView iv,int default_pic) {
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new BitmapTransformation())
                .fallback(default_pic)
                .placeholder(default_pic)
                .error(default_pic);
        Glide.with(context)
                .load(path)
                .apply(mRequestOptions)
                .into(iv);
    }
}
