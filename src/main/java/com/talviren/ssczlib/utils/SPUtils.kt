/*
 * Wraps one private SharedPreferences file with typed getters and setters, and uses two of its
 * keys to limit network-error prompts: an error counter and the time its counting window started.
 * Every put goes through apply, so the value can be read back at once and is saved to disk in the
 * background.
 */
package com.talviren.ssczlib.utils

import android.content.Context
import android.content.SharedPreferences

import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.kotlin.log

/**
 * @ClassName SPUtils
 * @Description sp 工具类
 */
object SPUtils {

    /**
     * mFileName is declared before this initializer, which reads it.
     */
    private const val mFileName = "t_common"
    private val mSp: SharedPreferences = CommonLib.context.getSharedPreferences(mFileName, Context.MODE_PRIVATE)
    //记录网络访问错误的相关key
    private const val KEY_NET_ERROR = "error"
    private const val KEY_NET_ERROR_TIME = "error_net"
    var isShowingChangeNetDialog = false

    /**
     * Returns false for the first three errors in a window and counts each one. For example, with
     * no data yet the stored time is 0, so the window counts as expired: the time is saved, the
     * count becomes 1 and the method returns false. Calls within five minutes raise the count to 2
     * and then 3. After that the count is above 2, so the method returns true and changes nothing.
     */
    fun isNeedShowNetErrorMsg(): Boolean {
        val count = getInt(KEY_NET_ERROR, 0)
        //前三次错误不弹出提示, 之后才弹出.
        log("= isNeedShowNetErrorMsg=  $count")
        // The true branch does not reset the counter, so within this object only removeErrorCount
        // clears it.
        if (count <0||2<count) {
            return true
        }
        val time = System.currentTimeMillis()
        //上次离现在相距 5分钟，那么又刷新计数
        if (time - mSp.getLong(KEY_NET_ERROR_TIME, 0L) > 1000 * 5 * 60) {
            putLong(KEY_NET_ERROR_TIME, time)
            //重新计数
            putInt(KEY_NET_ERROR, 1)
        } else {
            putInt(KEY_NET_ERROR, count + 1)
        }
        return false
    }

    fun removeErrorCount() {
        mSp.edit().remove(KEY_NET_ERROR).remove(KEY_NET_ERROR_TIME).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mSp.getBoolean(key, defValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        mSp.edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String) {
        mSp.edit().putString(key, value).apply()
    }

    fun getString(key: String, defValue: String): String {
        return mSp.getString(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        mSp.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        return mSp.getInt(key, defValue)
    }

    fun putLong(key: String, value: Long) {
        mSp.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long {
        return mSp.getLong(key, defValue)
    }


}
