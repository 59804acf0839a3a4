/*
 * Shows a centered XPopup dialog with two choices and marks the current choice with a check image.
 * When a choice is tapped, it reports that choice through OnSelectCallback as a SexBean and then
 * dismisses itself. Callers set the starting choice with setCurrentSexType and the callback with
 * setOnSelectCallback before the popup is first shown. This order matters because onCreate binds
 * the views with ButterKnife and reads currentSexType only once, through initView.
 */
package com.zalmedor.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.zalmedor.R;

public class SelectSexDialog extends CenterPopupView {
    @BindView(R.id.iv_select_man)
    ImageView ivSelectMan;
    @BindView(R.id.iv_select_woman)
    ImageView ivSelectWoman;

    /**
     * Holds SexBean.MAN (1) or SexBean.WOMAN (2), and the default of 1 marks the first choice.
     * Only initView reads it, and tapping a choice does not update it.
     */
    private int currentSexType = 1;//当前选中的是什么类型

    public SelectSexDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_sex_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Any value other than 1 or 2 matches neither branch, so both check images keep the visibility
     * given by the layout.
     */
    private void initView() {
        if (currentSexType == SexBean.MAN) {
            ivSelectMan.setVisibility(View.VISIBLE);
            ivSelectWoman.setVisibility(View.GONE);
        } else if (currentSexType == SexBean.WOMAN) {
            ivSelectWoman.setVisibility(View.VISIBLE);
            ivSelectMan.setVisibility(View.GONE);
        }
    }

    public void setCurrentSexType(int currentSexType) {
        this.currentSexType = currentSexType;
    }

    @OnClick({R.id.cl_man, R.id.cl_woman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_man:
                callbackType(SexBean.MAN);
                break;
            case R.id.cl_woman:
                callbackType(SexBean.WOMAN);
                break;
        }
        dismiss();
    }

    /**
     * SexBean is an inner, non-static class, so each result object is created through this dialog
     * instance. With no callback set, a tap only dismisses the dialog.
     */
    private void callbackType(int type) {
        if (onSelectCallback != null) {
            if (type == SexBean.MAN) {
                onSelectCallback.onSelectType(new SexBean(SexBean.MAN, "男"));
            } else if (type == SexBean.WOMAN) {
                onSelectCallback.onSelectType(new SexBean(SexBean.WOMAN, "女"));
            }
        }
    }

    private OnSelectCallback onSelectCallback;

    public void setOnSelectCallback(OnSelectCallback onSelectCallback) {
        this.onSelectCallback = onSelectCallback;
    }

    public interface OnSelectCallback {
        void onSelectType(SexBean sexBean);
    }

    public class SexBean {
        public static final int MAN = 1;
        public static final int WOMAN = 2;

        private int sexType;
        private String sex;

        public SexBean(int sexType, String sex) {
            this.sexType = sexType;
            this.sex = sex;
        }

        public int getSexType() {
            return sexType;
        }

        public void setSexType(int sexType) {
            this.sexType = sexType;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
