/*
 * Keeps the logged-in user, the balance and a few app settings across restarts in two
 * SharedPreferences files. The first holds the encrypted user JSON and the balance and is wiped on
 * logout; the second holds the last login name, the website and an error counter and is kept. Once
 * set, the user is held in memory and written encrypted on a background thread, and reads fall
 * back to decrypting and parsing the stored copy. Flag setters read the user, change it and pass
 * it back through resetLoginUser so both copies agree. Line links parsed from a string live only
 * in memory.
 */
package com.talviren.ssczlib.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.talviren.commonlib.base.CommonLib
import com.talviren.commonlib.utils.AESUtils
import com.talviren.commonlib.utils.StringUtils
import com.talviren.ssczlib.BuildConfig
import com.talviren.ssczlib.entity.Link
import com.talviren.ssczlib.entity.SszUser
import com.talviren.ssczlib.listener.OnAlreadyLoginoutListener

import kotlin.concurrent.thread

/**
 * @ClassName SszUserSupport
 * @Description 该类用于： 缓存信息标记，会员账号，会员余额
 */
object SszUserSupport {

    //本地存储文件命名
    private const val mFileName = "sac"
    private const val mNormalSpName = "sac_n"


    private const val KEY_USER = "er"
    private const val KEY_BALANCE = "ba"

    //保存到一般存储里面
    private const val KEY_PHONE = "phone"
    private const val KEY_WEB_URL = "webUrl"

    /**
     * Null after a restart or logout. getLoginUser does not fill it, so until resetLoginUser runs,
     * each read decrypts and parses again and returns a new instance.
     */
    private var mLoginUser: SszUser? = null

    //本次进程内有效余额
    private var mBalance = -1.0

    val links = ArrayList<Link>()

    /**
     * Clears only mSp. The phone, website and error count in mSpNormal survive logout.
     */
    private fun clearUserInfo() = synchronized(this) {
        mLoginUser = null
        mBalance = -1.0
        mSp.edit().clear().apply()
    }

    fun getMemoryBalance(): Double {
        // After a restart mBalance is -1, so the stored float is used, and it is 0 if none was
        // saved. A stored 0 is also read back from mSp.
        if (mBalance > 0) return mBalance
        return mSp.getFloat(KEY_BALANCE, 0f).toDouble()
    }

    fun setMemoryBalance(balance: Double) {
        // Negative amounts are ignored and leave both the memory and the stored balance unchanged.
        if (balance < 0) return
        mBalance = balance
        mSp.edit().putFloat(KEY_BALANCE, balance.toFloat()).apply()
    }

    /**
     * Passing null removes the key, so getLastLoginUserName then returns "".
     */
    fun setLastLoginUserName(user: String?) {
        mSpNormal.edit()
                .putString(KEY_PHONE, user)
                .apply()
    }

    private val mSp: SharedPreferences = CommonLib.context.getSharedPreferences(mFileName, Context.MODE_PRIVATE)
    private val mSpNormal: SharedPreferences = CommonLib.context.getSharedPreferences(mNormalSpName, Context.MODE_PRIVATE)

    fun getLoginUser(): SszUser? {
        if (mLoginUser != null) return mLoginUser
        val userStr = mSp.getString(KEY_USER, "")
        if (StringUtils.isEmpty(userStr)) return null
        val clearText = AESUtils.decrypt("AES_KEY_PLACEHOLDER", userStr)
        if (StringUtils.isEmpty(clearText)) return null
        return Gson().fromJson(clearText, SszUser::class.java)
    }

    fun resetLoginUser(user: SszUser) {
        // The in-memory user is set first, so readers see it before the background write ends. A
        // failed write keeps the old stored copy; a user replaced or logged out meanwhile is not written.
        mLoginUser = user
        // 加密后在后台线程写入本地
        thread {
            try {
                val str = Gson().toJson(user)
                val b64Str = AESUtils.encrypt("AES_KEY_PLACEHOLDER", str)
                // `this` is the object itself, which is the same lock clearUserInfo takes, so a
                // logout cannot run between the identity check and the write.
                synchronized(this) { if (mLoginUser === user) mSp.edit().putString(KEY_USER, b64Str).apply() }
            } catch (e: Exception) {
                if (BuildConfig.DEBUG)
                    e.printStackTrace()
            }
        }
    }


    fun doLoginOut(listener: OnAlreadyLoginoutListener? = null) {
        clearUserInfo()
        listener?.onAlreadyOut()
    }

    fun isLogin(): Boolean {
        val user = getLoginUser()
        return user != null
    }

    fun getSid(): String {
        return getLoginUser()?.sid ?: ""
    }

    fun getLastLoginUserName(): String {
        // With the "" default, the value is non-null unless null was stored directly.
        return mSpNormal.getString(KEY_PHONE, "")!!
    }

    fun getUserNumber(): String {
        // With no user this is the string "null", not an empty string.
        return "${getLoginUser()?.id}"
    }

    fun getUserName(): String {
        // Calling toString on a null username gives "null".
        return getLoginUser()?.username.toString()
    }

    /**
     * The phone is null when no user is logged in, so the result is whatever StringUtils.isEmpty
     * returns for null.
     */
    fun isBindingPhone() = StringUtils.isEmpty(getLoginUser()?.phone)

    /**
     * Does nothing when no user is logged in, and likewise in the two setters below.
     */
    fun setBindingPhone(phone: String) {
        val user = getLoginUser()
        if (user != null) {
            user.phone = phone
            resetLoginUser(user)
        }
    }

    fun isSetWithdrawalPwd(): Boolean {
        return getLoginUser()?.getIsSetPinCode() ?: false
    }

    fun hasSetWithdrawalPwd(isHasSet: Boolean) {
        val user = getLoginUser()
        if (user != null) {
            user.setIsSetPinCode(if (isHasSet) 1 else 0)
            resetLoginUser(user)
        }
    }

    fun isApplyProxy(): Boolean {
        return getLoginUser()?.getIsApplyProxy() ?: false
    }

    fun setApplyProxy(isApplyProxy: Boolean) {
        val user = getLoginUser()
        if (user != null) {
            user.setIsApplyProxy(if (isApplyProxy) 1 else 0)
            resetLoginUser(user)
        }
    }

    fun getWebSite(): String {
        return mSpNormal.getString(KEY_WEB_URL, "")!!
    }

    fun setWebSite(webSite: String) {
        mSpNormal.edit()
                .putString(KEY_WEB_URL, webSite)
                .apply()
    }

    fun getErrCount(): Int {
        return mSpNormal.getInt("errCount", 0)
    }

    fun increaseErr() {
        var errCount = mSpNormal.getInt("errCount", 0)
        errCount += 1
        mSpNormal.edit().putInt("errCount", errCount).apply()
    }

    fun setLinks(string: String) {
        if (string.isNotEmpty() && string.contains("http")) {
            val split = string.split(";")
            links.clear()
            split.forEachIndexed { index, s ->
                links.add(Link("线路${index + 1}", s))
            }
        }
    }

    private fun putBoolean(key: String, value: Boolean) {
        mSp.edit().putBoolean(key, value).apply()
    }

    private fun putString(key: String, value: String) {
        mSp.edit().putString(key, value).apply()
    }

}
