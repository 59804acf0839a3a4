package com.zalmedor.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class StringUtil {

    /**
     * A price with two decimals: "12" gives "12.00", "9.9" gives "9.90". An empty price gives
     * "0.00".
     */
    public static String formatPriceString(String price) {
        if (TextUtils.isEmpty(price)) {
            return "0.00";
        }
        return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Makes every image of an HTML body fit the WebView width (width 100%, height auto).
     */
    public static String getNewContent(String htmltext) {
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }
}
