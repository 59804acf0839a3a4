// Stand-in for TextBannerView's com.superluo.textbannerlibrary.SpanTextBannerView (library not served
// here): like TextBannerView, for styled lines (Spanned, e.g. from Html.fromHtml), shown one at a time
// and moving to the next every 3 seconds between startViewAnimator and stopViewAnimator.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;

import java.util.List;

public class SpanTextBannerView extends FlipperBanner {

    public SpanTextBannerView(Context context) {
        this(context, null);
    }

    public SpanTextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDatas(List<Spanned> datas) {
        setLines(datas);
    }
}
