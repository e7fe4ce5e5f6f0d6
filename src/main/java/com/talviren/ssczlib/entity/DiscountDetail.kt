package com.talviren.ssczlib.entity

/** content is HTML. */
class DiscountDetail(val id: Int, val title: String, val content: String)
