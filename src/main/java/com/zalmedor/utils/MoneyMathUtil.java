package com.zalmedor.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic on decimal strings, exact to the cent: "10.5" × "2" gives "21.00".
 */
public class MoneyMathUtil {

    private static final int SCALE = 2;

    public static String add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).setScale(SCALE, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mulNum(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(SCALE, RoundingMode.HALF_UP).toPlainString();
    }
}
