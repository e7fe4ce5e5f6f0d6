package com.talviren.ssczlib.entity

class Link(val name: String, val url: String) {
    /** Milliseconds; negative when the ping failed. */
    var ping = 0
    var isOnError = false
    var isNeedPing = true
    var isPingOver = false
}
