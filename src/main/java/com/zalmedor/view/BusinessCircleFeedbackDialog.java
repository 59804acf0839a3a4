/*
 * Shows a centered popup with three feedback actions on a business-circle post and reports the
 * chosen one as an int code. onClick maps each of the three bound views to a code and passes it to
 * callBack, which forwards it to the listener set by setOnItemClickListener. With no listener a
 * tap does nothing, and this class never dismisses the popup after a tap.
 */
package com.zalmedor.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalmedor.R;

/**
 * 生意圈反馈class
 */
public class BusinessCircleFeedbackDialog extends CenterPopupView {

    /**
     * These are the codes passed to onClickType, and each one belongs to exactly one clickable
     * view in onClick.
     */
    public static final int LOST_INTEREST = 0x01;
    public static final int DO_NOT_SEE_AUTHOR = 0x02;
    public static final int FEEDBACK = 0x03;
    private final Context context;
    private OnItemClickListener onItemClickListener;
    @BindView(R.id.tv_author)
    TextView tvAuthor;

    public BusinessCircleFeedbackDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.business_circle_feedback_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }
    @Override
    protected int getMaxWidth() {
        // Caps the popup at 90% of the window width, so a 1080 px window gives 972 px after the
        // int cast.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }
    @OnClick({R.id.ll_lose_interest,R.id.ll_do_not_see_author,R.id.cl_feedback})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_lose_interest:
                callBack(LOST_INTEREST);
                break;

            case R.id.ll_do_not_see_author:
                callBack(DO_NOT_SEE_AUTHOR);
                break;

            case R.id.cl_feedback:
                callBack(FEEDBACK);
                break;
        }
    }

    private void callBack(int type) {
        if (onItemClickListener != null){
            onItemClickListener.onClickType(type);
        }
    }

    /**
     * tvAuthor is bound only in onCreate, so this must be called after the popup has been created;
     * name is the format argument of the do_not_see_author string.
     */
    public void setAuthor(String name){
        tvAuthor.setText(context.getString(R.string.do_not_see_author,name));
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onClickType(int type);
    }
}
