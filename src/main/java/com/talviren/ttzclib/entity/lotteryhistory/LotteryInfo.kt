package com.talviren.ttzclib.entity.lotteryhistory

import com.talviren.commonlib.widget.recycleview.multitype.MultiType

/** One draw; numbers are comma-separated, e.g. "3,5,1". */
class LotteryInfo(val type: LotteryType, val name: String, val issue: String, val numbers: String) : MultiType
