package com.talviren.ttzclib.entity.extension

/** Amounts are numeric strings. */
class MemberBetting(val username: String, val betAmount: String, val zjAmount: String, val thumb: String)
