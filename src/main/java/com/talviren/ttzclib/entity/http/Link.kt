package com.talviren.ttzclib.entity.http

class Link(val name: String, val url: String, var ping: Int = 0, var isOnError: Boolean = false, var isNeedPing: Boolean = true)
