package com.talviren.ssczlib.entity

/** The update answer: data is Base64 of the UpdateInfo JSON. */
class UpdateInfoEncryp(val code: Int, val data: String)
