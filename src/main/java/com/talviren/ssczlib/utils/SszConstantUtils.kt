package com.talviren.ssczlib.utils

import com.talviren.commonlib.base.CommonLib

object SszConstantUtils {
    // Read on each use, so a changed line is followed.
    val SSZ_VERIFICATION_PIC_URL: String
        get() = CommonLib.MODEL.serverUrl + "api/lottery/user/picImg?picToken="
}
