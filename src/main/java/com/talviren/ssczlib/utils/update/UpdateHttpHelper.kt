package com.talviren.ssczlib.utils.update

import com.talviren.ssczlib.http.HttpHelper

/**
 * Like HttpHelper but without LoggingInterceptor (no sid): the update call gives its full @Url.
 */
object UpdateHttpHelper {

    fun <T> create(cls: Class<T>): T = HttpHelper.create(cls, HttpHelper.plainClient)
}
