/*
 * Turns underscore-separated strings into arrays or display text by splitting them or swapping the
 * separator, and returns a fallback for null or empty input.
 */
package com.zalmedor.utils;

import android.text.TextUtils;

public class GetValueFromStringUtil {

    public static String[] getInvestment(String investment){
        if (TextUtils.isEmpty(investment)){
            return new String[]{"0"};
        }else {
            // "10_50" gives ["10","50"]; String.split drops trailing empty parts, so "10_" gives
            // ["10"].
            return investment.split("_");
        }
    }

    public static String getInvestmentFund(String investment){
        if (TextUtils.isEmpty(investment)){
            return "";
        }else {
            // "10_50" becomes "10-50".
            return investment.replace("_", "-");
        }
    }

    public static String getAddress(String addressRes){
        if (!TextUtils.isEmpty(addressRes))
            return addressRes.replace("_", "");
        else
            return "";
    }

    public static String getBusinessScope(String res){
        if (TextUtils.isEmpty(res))
            return "";
        else
            return res.replace("_", ";");
    }

    public static String getFindCapitalDetail(String res){
        if (TextUtils.isEmpty(res))
            return "";
        else
            return res.replace("_", "、");
    }
}
