/*
 * Builds a bottom publish menu in an AlertDialog with the user's avatar, a drafts label, three
 * publish icons, two topic rows and a cancel button. The constructor inflates the layout, loads
 * the avatar and routes clicks on all six tappable items through one shared listener. That
 * listener hands the clicked View to the OnViewClickListener, so the caller can tell the items
 * apart by view id. show() creates a new dialog, binds cancel to it and places the view full-width
 * at the bottom. Item clicks leave the dialog open, so callers use dismiss() after show().
 */
package com.zalmedor.view.buttommenuview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalmedor.R;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.SharedPreferencesHelper;

public class PublishBottomMenuView {
    /**
     * Int codes 1 to 5 for the publish targets, exposed for callers.
     */
    public static final int DYNAMIC = 1;
    public static final int VIDEO = 2;
    public static final int ARTICLE = 3;
    public static final int BUSINESS = 4;
    public static final int WORK_PLACE = 5;
    private Context context;
    private OnViewClickListener onViewClickListener;
    private AlertDialog.Builder builder;
    // 要申明AlertDialog对话框
    private AlertDialog dialog;

    private final TextView tvDrafts;
    private final ImageView ivDynamic;
    private final ImageView ivVideo;
    private final ImageView ivArticle;
    private final ConstraintLayout clBusinessTopic;
    private final ConstraintLayout clWorkPlaceTopic;
    private final TextView tvCancel;
    private final View view;
    private ImageView ivAvatar;
    private TextView tvName;

    public PublishBottomMenuView(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        view = LayoutInflater.from(context).inflate(R.layout.publish_dynamic_bottom_view, null);
        ivAvatar = view.findViewById(R.id.ivAvatar);
        tvName = view.findViewById(R.id.tvName);

        tvDrafts = view.findViewById(R.id.tvDrafts);
        ivDynamic = view.findViewById(R.id.ivDynamic);
        ivVideo = view.findViewById(R.id.ivVideo);
        ivArticle = view.findViewById(R.id.ivArticle);
        clBusinessTopic = view.findViewById(R.id.cl_business_topic);
        clWorkPlaceTopic = view.findViewById(R.id.cl_work_place_topic);
        tvCancel = view.findViewById(R.id.tv_cancel);

        // mOnClickListener is declared further down, but field initializers run before the
        // constructor body, so it is already set here.
        tvDrafts.setOnClickListener(mOnClickListener);
        ivDynamic.setOnClickListener(mOnClickListener);
        ivVideo.setOnClickListener(mOnClickListener);
        ivArticle.setOnClickListener(mOnClickListener);
        clBusinessTopic.setOnClickListener(mOnClickListener);
        clWorkPlaceTopic.setOnClickListener(mOnClickListener);

        // The stored avatar value is read from preferences under the key avatar and passed to
        // GlideImageLoadUtils to load as a circular image.
        String userIcon = (String) new SharedPreferencesHelper(context).get("avatar", "");
        GlideImageLoadUtils.LoadCircleImage(context, userIcon, ivAvatar);
    }

    public void show() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();

        //设置确认取消按钮的点击事件
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        //设置弹出框背景透明
        window.setContentView(view);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //设置弹出框位置
        window.setGravity(Gravity.BOTTOM);
        //弹出框的动画
        window.setWindowAnimations(R.style.animation_bottom_menu);

        //设置弹出框获取任何属性值
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置弹出框的宽度/高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(lp.width, lp.height);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setDraftsNum(String num) {
        // num fills the placeholder in the drafts_num string resource, so a value such as "3"
        // appears wherever that format places its argument.
        tvDrafts.setText(context.getString(R.string.drafts_num, num));
    }

    public void setOnViewClickListener(OnViewClickListener onClickListener) {
        this.onViewClickListener = onClickListener;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks made before a listener is set are dropped.
            if (onViewClickListener != null) {
                onViewClickListener.onClickView(v);
            }
        }
    };

    public interface OnViewClickListener {
        void onClickView(View v);
    }
}
