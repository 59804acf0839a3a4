/*
 * Shows a centered dial-phone prompt with a contact's name, phone and round avatar. Each setter
 * stores its value in a field and, once onCreate has found the views, also updates the view, so
 * the setters work before and after creation. onCreate applies whatever values were stored. The
 * dial button dismisses the popup and then calls OnDialButtonClickListener, while cancel only
 * dismisses.
 */
package com.zalmedor.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.zalmedor.R;
import com.zalmedor.utils.GlideImageLoadUtils;

/**
 * 资讯拨打电话框
 */
public class NewsDialPhoneDialog extends CenterPopupView {
    public OnDialButtonClickListener onDialButtonClickListener;
    /**
     * Empty defaults keep the formatted labels from showing null when no setter ran before
     * onCreate.
     */
    private String contactName = "";
    private String contactPhone = "";

    private TextView tvContactName, tvContactPhone;
    private ImageView ivAvatar;
    /**
     * This field has no default, so onCreate passes null to LoadCircleImage when setImage was not
     * called first.
     */
    private String imageUrl;

    public NewsDialPhoneDialog(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.news_dial_phone_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvContactName = findViewById(R.id.tv_contact_name);
        tvContactPhone = findViewById(R.id.tv_contact_phone);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvContactName.setText(getResources().getString(R.string.news_contact_name,contactName));
        tvContactPhone.setText(getResources().getString(R.string.news_contact_phone,contactPhone));
        GlideImageLoadUtils.LoadCircleImage(getContext(),imageUrl,ivAvatar);

        findViewById(R.id.tv_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.tv_dial_phone).setOnClickListener(v -> {
            // The popup is dismissed before the listener is notified, and with no listener set a
            // tap only closes the popup.
            dismiss();
            if (onDialButtonClickListener != null){
                onDialButtonClickListener.onClick();
            }
        });

    }

    public void setTvContactNameValue(String contactName){
        this.contactName = contactName;
        // tvContactName is null until onCreate runs; before that, the value is kept for onCreate
        // to apply.
        if (tvContactName != null){
            tvContactName.setText(getResources().getString(R.string.news_contact_name,contactName));
        }

    }

    public void setTvContactPhoneValue(String contactPhone){
        this.contactPhone = contactPhone;
        if (tvContactPhone != null){
            tvContactPhone.setText(getResources().getString(R.string.news_contact_phone,contactPhone));
        }
    }

    public void setImage(String imageUrl){
        this.imageUrl = imageUrl;
        if (ivAvatar != null){
            GlideImageLoadUtils.LoadCircleImage(getContext(),imageUrl,ivAvatar);
        }
    }

    public void setOnDialButtonClickListener(OnDialButtonClickListener onDialButtonClickListener){
        this.onDialButtonClickListener = onDialButtonClickListener;
    }

    public interface OnDialButtonClickListener{
        void onClick();
    }
}
