package com.talviren.ssczlib.entity

/** content is HTML. */
class DiscountDetail(val title: String, val content: String)
