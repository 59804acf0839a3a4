// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (library not served here).
//
// A popup is a full-window FrameLayout shown in its own Dialog over the activity. The content of the
// subclass (the layout of getImplLayoutId(), inflated with the popup's own context) sits in a
// container that the subclass kinds place: centred, at the bottom, as a side drawer, beside or below
// an anchor view. On the first show() the content is inflated, onCreate() runs and the callback's
// onCreated follows; every show() then calls onShow() and the callback's onShow, every dismiss()
// onDismiss() and the callback's onDismiss. The views are ordinary views of the popup, so
// findViewById, typing and clicks work as usual. There are no show/dismiss animations.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {

    /** Colour laid over the screen behind a popup when hasShadowBg is on. */
    static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();

    private final ContentFrame contentFrame;
    private Dialog dialog;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        contentFrame = new ContentFrame(context);
        contentFrame.setClickable(true);
    }

    /** The layout the subclass shows; 0 when the content is built in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Runs once, after the content has been inflated and before the popup is first shown. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Largest width of the content in pixels; 0 means no limit. */
    protected int getMaxWidth() {
        return 0;
    }

    /** Largest height of the content in pixels; 0 means no limit. */
    protected int getMaxHeight() {
        return popupInfo.maxHeight;
    }

    /** The container holding the subclass's content. */
    public View getPopupContentView() {
        return contentFrame;
    }

    /** The view built from getImplLayoutId(), or null before the first show. */
    public View getPopupImplView() {
        return contentFrame.getChildCount() > 0 ? contentFrame.getChildAt(0) : null;
    }

    public boolean isShow() {
        return showing;
    }

    public void toggle() {
        if (showing) dismiss();
        else show();
    }

    public BasePopupView show() {
        if (showing) return this;
        if (!created) {
            createContent();
            created = true;
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        Activity activity = findActivity(getContext());
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) return this;
        if (dialog == null) dialog = buildDialog();
        setBackgroundColor(popupInfo.hasShadowBg && !drawsOwnShadow() ? SHADOW_COLOR : 0);
        showing = true;
        dialog.show();
        if (popupInfo.autoOpenSoftInput) focusFirstEditText();
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        hideSoftInput();
        if (dialog != null) {
            dialog.dismiss();
            // A destroyed popup gets a fresh window if it is shown again.
            if (popupInfo.isDestroyOnDismiss) dialog = null;
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
    }

    /** Builds the content view; by default inflates getImplLayoutId(). */
    protected View createImplView(LayoutInflater inflater, ViewGroup container) {
        int layoutId = getImplLayoutId();
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    /** Where the content container sits in the popup window; the popup kinds override this. */
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Called after each layout pass, for kinds placed against the anchor view. */
    protected void positionContent(View content) {
    }

    /** True for kinds that draw their own partial shadow instead of the full-window one. */
    protected boolean drawsOwnShadow() {
        return false;
    }

    /** Position of the anchor view (popupInfo.atView) relative to this popup: left, top, right, bottom. */
    protected int[] getAnchorRect() {
        View anchor = popupInfo.atView;
        if (anchor == null) return null;
        int[] a = new int[2];
        int[] me = new int[2];
        anchor.getLocationOnScreen(a);
        getLocationOnScreen(me);
        int left = a[0] - me[0];
        int top = a[1] - me[1];
        return new int[]{left, top, left + anchor.getWidth(), top + anchor.getHeight()};
    }

    private void createContent() {
        View impl = createImplView(LayoutInflater.from(getContext()), contentFrame);
        if (impl != null) contentFrame.addView(impl);
        addView(contentFrame, createContentLayoutParams());
    }

    private Dialog buildDialog() {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(false);
        // Back press (or any other close of the window) runs the popup's own dismiss.
        d.setOnDismissListener(di -> dismiss());
        Window w = d.getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            w.setBackgroundDrawable(new ColorDrawable(0));
            int adjust = popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
            int state = popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
            w.setSoftInputMode(adjust | state);
        }
        return d;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        positionContent(contentFrame);
    }

    private boolean downOutside;

    /** Touches that reach this view fell outside the content (the content container is clickable). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (popupInfo.isClickThrough) passThrough(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOutside = true;
                return true;
            case MotionEvent.ACTION_UP:
                if (downOutside && popupInfo.dismissOnTouchOutside) {
                    // Posted so that a click passed through to the screen below runs first.
                    if (popupInfo.isClickThrough) post(this::dismiss);
                    else dismiss();
                }
                downOutside = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                downOutside = false;
                return true;
            default:
                return true;
        }
    }

    private void passThrough(MotionEvent event) {
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        View decor = activity.getWindow().getDecorView();
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationOnScreen(mine);
        decor.getLocationOnScreen(theirs);
        MotionEvent copy = MotionEvent.obtain(event);
        copy.offsetLocation(mine[0] - theirs[0], mine[1] - theirs[1]);
        activity.dispatchTouchEvent(copy);
        copy.recycle();
    }

    private void focusFirstEditText() {
        EditText et = findEditText(contentFrame);
        if (et == null) return;
        et.requestFocus();
        et.post(() -> {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText et = findEditText(g.getChildAt(i));
                if (et != null) return et;
            }
        }
        return null;
    }

    static Activity findActivity(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The content container: a FrameLayout held to getMaxWidth()/getMaxHeight(). */
    private final class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(limit(widthMeasureSpec, getMaxWidth()), limit(heightMeasureSpec, getMaxHeight()));
        }

        private int limit(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = MeasureSpec.getSize(spec);
            if (mode == MeasureSpec.UNSPECIFIED) return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            return MeasureSpec.makeMeasureSpec(Math.min(size, max), mode);
        }
    }
}
