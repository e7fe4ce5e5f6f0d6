/*
 * Read-only holder of a date and two amount strings.
 */
package com.talviren.ttzclib.entity.extension

class Commission(val date: String, val yjAmount1: String, val yjAmount2: String)
