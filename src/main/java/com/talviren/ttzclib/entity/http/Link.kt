/*
 * Named URL; ping defaults to 0, isOnError to false and isNeedPing to true.
 */
package com.talviren.ttzclib.entity.http

class Link(val name: String, val url: String, val ping: Int = 0, val isOnError: Boolean = false, val isNeedPing: Boolean = true)
