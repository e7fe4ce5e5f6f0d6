package com.talviren.commonlib.utils

import android.content.Context
import com.talviren.commonlib.R
import com.talviren.commonlib.base.CommonLib

object ComLibSpUtils {
    private const val KEY_SERVER_URL = "base_server_url"

    private val sp get() = CommonLib.context.getSharedPreferences("commonlib", Context.MODE_PRIVATE)

    // commit: the line screen kills the process right after saving
    fun setBaseServerUrl(url: String) {
        sp.edit().putString(KEY_SERVER_URL, url).commit()
    }

    /** The saved line, else the default setting; always ends with "/". */
    fun getBaseServerUrl(): String {
        val url = sp.getString(KEY_SERVER_URL, null) ?: CommonLib.context.getString(R.string.default_server_url)
        return if (url.endsWith("/")) url else "$url/"
    }
}
