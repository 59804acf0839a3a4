/*
 * Shows a popup menu attached beside an anchor view, with edit, online/offline and delete rows.
 * Each tapped row is reported as an int code to an optional listener. ButterKnife.bind in onCreate
 * fills the view fields and routes row clicks to onClick. Because the fields stay null until then,
 * the row setters can only be called after the popup has been created. The caller chooses which
 * label and icon the middle row shows.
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

public class OperatePositionPopup extends HorizontalAttachPopupView {

    /**
     * Codes passed to OnItemClickListener.onOperate: 1 edit, 2 the online/offline row, 3 delete.
     */
    public static final int EDIT = 1;
    public static final int OPERATE_LINE = 2;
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
     * Kept to load the strings and drawables that setOnline and setOffline put on the middle row.
     */
    private Context context;

    @Override
    protected int getImplLayoutId() {
        return R.layout.popuview_operate_position_item;
    }

    public OperatePositionPopup(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Assigns the @BindView fields and click handling; before this runs, the setters below
        // would hit null fields.
        ButterKnife.bind(this);

    }

    /**
     * Hides the delete row entirely (GONE takes no layout space), leaving edit and the middle row.
     */
    public void setDeleteMenuGone() {
        llDelete.setVisibility(GONE);
    }

    /**
     * Only the label and icon change; a tap still reports OPERATE_LINE, so the listener must know
     * which state it set.
     */
    public void setOnline() {
        tvDropOff.setText(context.getString(R.string.online));
        ivDropOff.setImageDrawable(context.getDrawable(R.mipmap.put_on_the_shelf));
    }

    public void setOffline() {
        tvDropOff.setText(context.getString(R.string.offline));
        ivDropOff.setImageDrawable(context.getDrawable(R.mipmap.remove_shelf));
    }

    @OnClick({R.id.ll_edit, R.id.ll_drop_off, R.id.ll_delete})
    public void onClick(View view) {
        // Ids outside the three bound rows match no case and produce no callback.
        switch (view.getId()) {
            case R.id.ll_edit:
                onClickCallback(EDIT);
                break;
            case R.id.ll_drop_off:
                onClickCallback(OPERATE_LINE);
                break;
            case R.id.ll_delete:
                onClickCallback(DELETE);
                break;
        }
    }

    /**
     * With no listener set, taps are silently ignored.
     */
    private void onClickCallback(int operateType) {
        if (onItemClickListener != null) {
            onItemClickListener.onOperate(operateType);
        }
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onOperate(int operateType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
