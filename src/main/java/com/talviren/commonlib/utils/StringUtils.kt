/*
 * Provides null-safe emptiness checks and money formatting; Locale.US keeps a "." decimal point
 * whatever the device locale.
 */
package com.talviren.commonlib.utils

import java.util.Locale

object StringUtils {
    fun isEmpty(s: String?) = s.isNullOrEmpty()

    fun isNotEmpty(s: String?) = !s.isNullOrEmpty()

    /** Two decimals: 12.5 -> "12.50". */
    fun formatMoney(money: Double) = String.format(Locale.US, "%.2f", money)
}
