/*
 * Six lottery kinds that a LotteryInfo carries as its type.
 */
package com.talviren.ttzclib.entity.lotteryhistory

enum class LotteryType { PK, SSC, LEI28, HE6, FAST3, CHONGQING }
