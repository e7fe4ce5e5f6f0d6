package com.talviren.ttzclib.entity.extension

class MemberResp {
    /** regTime in seconds, updateTime as "yyyy-MM-dd HH:mm:ss", tjyxzh the referrer, icoin the stars. */
    class Member(val username: String, val regTime: Int, val updateTime: String, val tjyxzh: String, val icoin: Int, val thumb: String)
}
