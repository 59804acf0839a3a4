// Stand-in for TextBannerView's com.superluo.textbannerlibrary.TextBannerView (library not served
// here): shows the lines given to setDatas one at a time, moving to the next every 3 seconds between
// startViewAnimator and stopViewAnimator. A tap reports the line showing and its index to the
// ITextBannerItemClickListener.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class TextBannerView extends FlipperBanner {

    private List<String> datas;
    private ITextBannerItemClickListener itemClickListener;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            int position = flipper.getDisplayedChild();
            if (itemClickListener != null && datas != null && position >= 0 && position < datas.size()) {
                itemClickListener.onItemClick(datas.get(position), position);
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        setLines(datas);
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
