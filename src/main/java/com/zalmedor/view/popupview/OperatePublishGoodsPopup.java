/*
 * Shows a popup menu attached beside an anchor view, with edit, shelf toggle and delete rows for a
 * published goods item. Each tapped row is reported as an int code to an optional listener.
 * ButterKnife.bind in onCreate assigns the view fields and routes clicks to onClick, so the shelf
 * setters are valid only after creation. The middle row's label and icon come from whichever of
 * setPutOnShelf or setRemoveShelf the caller last called.
 */
package com.zalmedor.view.popupview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.HorizontalAttachPopupView;
import com.zalmedor.R;

public class OperatePublishGoodsPopup extends HorizontalAttachPopupView {

    /**
     * Codes sent through onOperate: 1 edit, 2 shelf toggle, 3 delete.
     */
    public static final int EDIT = 1;
    public static final int OPERATE_SHELF = 2;
    public static final int DELETE = 3;

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_drop_off)
    LinearLayout llDropOff;
    @BindView(R.id.tv_drop_off)
    TextView tvDropOff;
    @BindView(R.id.iv_drop_off)
    ImageView ivDropOff;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    /**
     * Used to resolve the shelf strings and drawables for the middle row.
     */
    private Context context;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popuview_operate_publish_goods_item;
    }

    public OperatePublishGoodsPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Until this runs, llDelete, tvDropOff and ivDropOff are null and the setters below would
        // throw NullPointerException.
        ButterKnife.bind(this);
    }

    public void setDeleteMenuGone() {
        llDelete.setVisibility(GONE);
    }

    /**
     * Changes the display only; either state still reports OPERATE_SHELF, so the caller tracks the
     * item's real state itself.
     */
    public void setPutOnShelf() {
        tvDropOff.setText(context.getString(R.string.put_on_the_shelf));
        ivDropOff.setImageDrawable(context.getDrawable(R.mipmap.put_on_the_shelf));
    }

    public void setRemoveShelf() {
        tvDropOff.setText(context.getString(R.string.remove_the_shelf));
        ivDropOff.setImageDrawable(context.getDrawable(R.mipmap.remove_shelf));
    }

    @OnClick({R.id.ll_edit, R.id.ll_drop_off, R.id.ll_delete})
    public void onClick(View view) {
        // Only the three bound row ids map to a code; any other id is ignored.
        switch (view.getId()) {
            case R.id.ll_edit:
                onClickCallback(EDIT);
                break;
            case R.id.ll_drop_off:
                onClickCallback(OPERATE_SHELF);
                break;
            case R.id.ll_delete:
                onClickCallback(DELETE);
                break;
        }
    }

    /**
     * Taps are dropped when no listener has been set.
     */
    private void onClickCallback(int operateType) {
        if (onItemClickListener != null) {
            onItemClickListener.onOperate(operateType);
        }
    }

    /**
     * Set through setOnItemClickListener and replaceable at any time; the listener in place at tap
     * time receives the code.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onOperate(int operateType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
