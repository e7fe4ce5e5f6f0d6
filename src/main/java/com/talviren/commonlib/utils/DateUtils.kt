/*
 * Converts between Int timestamps in seconds and formatted text, using the device's default time
 * zone.
 */
package com.talviren.commonlib.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Times in seconds. */
object DateUtils {
    /**
     * 1000L widens to Long first, because 1700000000 * 1000 would overflow Int.
     */
    fun int2Str(seconds: Int, pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date(seconds * 1000L))

    fun str2int(text: String, pattern: String): Int = (SimpleDateFormat(pattern, Locale.CHINA).parse(text)!!.time / 1000).toInt()

    fun getCurrentTimeMillis10(): Int = (System.currentTimeMillis() / 1000).toInt()
}
