/*
 * Draws the 26 letters evenly spaced down the view's height, highlighting the touched one. It also
 * turns touch positions into letter indices. choose is the only state shared by drawing and touch
 * handling: touch sets it and invalidates, and onDraw reads it to pick each letter's colour. Every
 * touch event is consumed here.
 */
package com.zalmedor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A–Z index bar of the city list. Touching or dragging over it reports the letter under
 * the finger, once per change.
 */
public class LetterListView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Index into LETTERS of the highlighted letter. -1 means no letter is touched, so none is
     * highlighted.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public LetterListView(Context context) {
        super(context);
        init();
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // 12 is scaled by scaledDensity, so the text follows the user's font size setting the way
        // a 12sp size would.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Skips drawing until the view has been laid out with a real height.
        if (height == 0) {
            return;
        }
        // Each letter gets an equal slot. For example, a height of 520 px gives 20 px per letter.
        float singleHeight = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#8c8c8c"));
            float xPos = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The text baseline sits at the bottom of its slot. With 20 px slots, "A" is drawn at
            // y 20 and "C" at y 60.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // Maps the touch y to a slot. For example, y 45 on a 520 px view gives 45/520*26 = 2.25,
        // truncated to 2, which is "C". Touches at or below the bottom give 26 or more, and the
        // bounds check below drops them.
        final int c = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener fires only when the finger enters a different slot. Dragging within
                // one letter reports it once.
                if (c != choose && c >= 0 && c < LETTERS.length) {
                    choose = c;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[c]);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling the touch clears the highlight, so the next press on the
                // same letter reports it again.
                choose = -1;
                invalidate();
                break;
            default:
                break;
        }
        // Returning true without calling super consumes every event. This keeps MOVE and UP events
        // coming here after DOWN.
        return true;
    }
}
