/*
 * Limits an EditText to amount input by vetting the text each edit would produce.
 */
package com.zalmedor.utils;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtil {

    /**
     * Turns the field into an amount field: decimal keyboard, at most decimalDigits digits after
     * the point, and no leading point (typing "." first gives "0.").
     */
    public static void setPriceMode(EditText editText, final int decimalDigits) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString()
                        + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                String prefix = "";
                if (result.startsWith(".")) {
                    // Only a point typed at position 0 may start the text; any other edit that
                    // would do so is undone by returning the replaced text, e.g. deleting the 0 of
                    // "0.5" puts it back.
                    if (dstart != 0 || end <= start || source.charAt(start) != '.') {
                        return dest.subSequence(dstart, dend);
                    }
                    prefix = "0";
                    result = prefix + result;
                }
                int point = result.indexOf('.');
                if (point >= 0) {
                    // A second point refuses the edit.
                    if (result.indexOf('.', point + 1) >= 0) {
                        return "";
                    }
                    // Counts the digits after the point: with decimalDigits 2, "1.25" plus "5"
                    // gives 3 and is refused.
                    if (result.length() - point - 1 > decimalDigits) {
                        return "";
                    }
                }
                // Returning null keeps the input as typed; with a prefix, the typed text goes in
                // after the added 0.
                return prefix.isEmpty() ? null : prefix + source.subSequence(start, end);
            }
        }});
    }
}
