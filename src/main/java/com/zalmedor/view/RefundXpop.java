/*
 * Asks for a cancellation reason in a centered popup and passes the typed text to
 * OnPositiveItemClick. Commit with empty text shows a toast and keeps the popup open. With text it
 * calls the listener and then dismisses, but if no listener is set it only logs and stays open.
 */
package com.zalmedor.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.zalmedor.R;
import com.zalmedor.utils.ToastUtil;

public class RefundXpop extends CenterPopupView {

    /**
     * Kept from the constructor for the toast shown on empty input.
     */
    private final Context context;
    private OnPositiveItemClick positiveItemClick;
    @BindView(R.id.et_refund)
    EditText etRefund;

    public RefundXpop(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_refund_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_cancel, R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_commit:
                String content = etRefund.getText().toString();
                // Whitespace-only input passes this check, since TextUtils.isEmpty tests only for
                // null or zero length.
                if (!TextUtils.isEmpty(content)) {
                    if (positiveItemClick != null) {
                        positiveItemClick.onClick(content);
                        // Dismissal follows the callback, so the listener runs while the popup is
                        // still showing.
                        dismiss();
                    } else {
                        Log.d("AAA", "no PositiveItemClick implement");
                    }
                } else {
                    ToastUtil.showToast(context, "请输入取消订单原因");
                }
                break;
            default:
                break;
        }
    }

    public void setPositiveItemClick(OnPositiveItemClick itemClick) {
        this.positiveItemClick = itemClick;
    }

    public interface OnPositiveItemClick {
        void onClick(String msg);
    }
}
