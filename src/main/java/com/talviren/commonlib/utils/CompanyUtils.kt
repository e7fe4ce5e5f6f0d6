package com.talviren.commonlib.utils

import android.util.Base64
import com.google.gson.Gson

object CompanyUtils {
    /** The update answer's data is Base64 of a JSON object. */
    fun <T> toggle2Json(data: String, cls: Class<T>): T =
        Gson().fromJson(String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8), cls)
}
