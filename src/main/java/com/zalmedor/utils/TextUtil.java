package com.zalmedor.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class TextUtil {

    /**
     * Colour of the digits in an order-status text (the app's red).
     */
    private static final int NUM_COLOR = Color.parseColor("#f74646");

    /**
     * "￥50万" with the amount between the first and the last character set at size px; the
     * currency sign and the unit keep the view's text size.
     */
    public static SpannableString setDifferentTextSize(String text, int size) {
        SpannableString spannableString = new SpannableString(text);
        if (text.length() > 2) {
            spannableString.setSpan(new AbsoluteSizeSpan(size), 1, text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Colours every run of digits, e.g. the remaining days, hours, minutes and seconds.
     */
    public static SpannableString setNumStrColor(String text) {
        SpannableString spannableString = new SpannableString(text);
        int i = 0;
        while (i < text.length()) {
            if (Character.isDigit(text.charAt(i))) {
                int start = i;
                while (i < text.length() && Character.isDigit(text.charAt(i))) {
                    i++;
                }
                spannableString.setSpan(new ForegroundColorSpan(NUM_COLOR), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                i++;
            }
        }
        return spannableString;
    }
}
