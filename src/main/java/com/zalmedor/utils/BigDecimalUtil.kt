/*
 * Rounds a numeric string half-up to scale places, e.g. "2.345" gives "2.35".
 */
package com.zalmedor.utils

import java.math.BigDecimal

object BigDecimalUtil {
    fun toPlainString(value : String,scale : Int = 2) : String {
        return BigDecimal(value).setScale(scale,BigDecimal.ROUND_HALF_UP).toPlainString()
    }
}
