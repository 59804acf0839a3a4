// Stand-in for TextBannerView's com.superluo.textbannerlibrary.ITextBannerItemClickListener (library
// not served here): told the text and index of the line showing when the banner is tapped.
package com.superluo.textbannerlibrary;

public interface ITextBannerItemClickListener {
    void onItemClick(String data, int position);
}
