/*
 * Adds one extra InputFilter to the ones the widget already has. Each time text is typed or
 * pasted, the filter walks the inserted text one code point at a time and drops the code points
 * isEmoji accepts.
 */
package com.zalmedor.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that drops emoji (and other symbols outside the basic multilingual plane or in the
 * pictograph blocks) as they are typed or pasted.
 */
public class NoEmojiEditText extends AppCompatEditText {

    public NoEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public NoEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        // Existing filters, such as a length limit set in XML, are kept and the emoji filter runs
        // after them.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // sb stays null while nothing has been removed. A null return tells the framework
                // to accept the source text as it is.
                StringBuilder sb = null;
                for (int i = start; i < end; ) {
                    // Reading whole code points keeps the two chars of a surrogate pair together,
                    // so a supplementary character is dropped as one unit.
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (isEmoji(codePoint)) {
                        if (sb == null) {
                            // At the first rejected code point, the clean text before it is
                            // copied. For example, "ab😀c" copies "ab", skips the emoji, then
                            // appends "c" to give "abc".
                            sb = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (sb != null) {
                        sb.appendCodePoint(codePoint);
                    }
                    i += count;
                }
                return sb;
            }
        };
        setFilters(filters);
    }

    private static boolean isEmoji(int codePoint) {
        // Rejects every code point above the basic multilingual plane. It also rejects the
        // Miscellaneous Symbols, Dingbats, and Miscellaneous Symbols and Arrows ranges, the emoji
        // variation selector U+FE0F and the zero-width joiner U+200D.
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0xFE0F
                || codePoint == 0x200D;
    }
}
