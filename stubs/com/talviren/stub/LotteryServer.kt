/*
 * Stands in for the app's backend (a lottery platform's server, which cannot be had): one small
 * in-process HTTP server on 127.0.0.1:18086 that answers every call of CommonApi, AccountApi and
 * GameApi, the captcha image, the game and kefu pages and the update/line info, computing each
 * answer from the request and in-memory state. Tests and the README's start run it.
 */
package com.talviren.stub

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object LotteryServer {
    const val URL = "http://127.0.0.1:18086/"

    class User(val id: Int, val username: String, val password: String, var balance: Double) {
        var sid: String? = null
        val platforms = HashMap<String, Double>()
    }

    class Deposit(val name: String)

    class UpdateInfo(var versionCode: Int = 1, var versionName: String = "1.0", var mustVersionCode: Int = 1,
                     var apkDownload: String = "${URL}app/ssc.apk", var updateMsg: String = "修复已知问题",
                     var baseUrls: String = "$URL;http://localhost:18086/", var webUrl: String = "${URL}web")

    private val gson = Gson()
    private var server: HttpServer? = null
    val users = LinkedHashMap<String, User>()
    private val captchas = HashMap<String, String>()
    val deposits = ArrayList<Deposit>()
    var updateInfo = UpdateInfo()
    /** Kept in this order: the app splits the map's toString on commas (title closes it). */
    val kefu = LinkedHashMap<String, String>()

    private val platforms = mapOf("ky" to "开元棋牌", "ly" to "乐游棋牌", "vg" to "VG棋牌")
    private val games = listOf("620" to "德州扑克", "720" to "二八杠", "830" to "抢庄牛牛", "220" to "炸金花")
    private val seededEvents = listOf(
            Triple(1, "新用户首存送18%", "<p>首次存款即送18%彩金，最高888元。</p>"),
            Triple(2, "每日签到领彩金", "<p>连续签到7天可领取58元彩金。</p>"),
            Triple(3, "推荐好友送好礼", "<p>每推荐一位有效会员奖励38元。</p>"))
    val events = ArrayList<Triple<Int, String, String>>()
    private val draws = listOf(
            draw("PK", "北京赛车", "20240601001", "3,5,1,8,10,2,7,4,9,6"),
            draw("SSC", "天津时时彩", "20240601023", "3,8,0,5,1"),
            draw("LEI28", "幸运28", "20240601105", "3,8,6"),
            draw("HE6", "香港六合彩", "2024061", "12,5,33,47,21,8,39"),
            draw("FAST3", "江苏快3", "20240601032", "2,4,6"),
            draw("CHONGQING", "重庆时时彩", "20240601048", "7,2,9,4,0"))
    private val payWays = listOf(
            way(1, "alipay", "支付宝转账", "10-50000", "pay@ttzc.example", "天天彩票"),
            way(2, "weixin", "微信转账", "10-20000", "ttzc_pay", "天天彩票"),
            way(3, "bank", "银行卡转账", "100-100000", "6222021001123456789", "天天彩票有限公司", "中国工商银行", "北京朝阳支行"))
    private val FONT = intArrayOf(0x7b6f, 0x2c97, 0x73e7, 0x73cf, 0x5bc9, 0x79cf, 0x79ef, 0x7249, 0x7bef, 0x7bcf)

    private fun draw(type: String, name: String, issue: String, numbers: String) =
            mapOf("type" to type, "name" to name, "issue" to issue, "numbers" to numbers)

    private fun way(id: Int, type: String, title: String, limit: String, account: String, name: String,
                    bank: String = "", branch: String = "") = mapOf("id" to id, "type" to type, "title" to title,
            "pay_limit" to limit, "pay_remark" to "转账后请填写存款人姓名、金额和时间", "account" to account,
            "account_name" to name, "bank_name" to bank, "bank_branch" to branch)

    @Synchronized
    fun start() {
        if (server != null) return
        // A server left by an earlier class loader (another Robolectric sandbox) holds the port.
        (System.getProperties()["lotteryServer"] as? HttpServer)?.stop(0)
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 18086), 0).apply {
            createContext("/") { ex -> synchronized(this@LotteryServer) { handle(ex) } }
            start()
        }
        System.getProperties()["lotteryServer"] = server
        reset()
    }

    @Synchronized
    fun reset() {
        users.clear()
        users["demo"] = User(1, "demo", "123456", 100.0)
        captchas.clear()
        deposits.clear()
        events.clear()
        events.addAll(seededEvents)
        updateInfo = UpdateInfo()
        kefu.clear()
        kefu.putAll(listOf("kefu_url" to "${URL}kefu", "qq" to "800123456", "wx" to "ttzc_kf", "title" to "在线客服"))
    }

    @Synchronized
    fun captchaCode(picToken: String): String? = captchas[picToken]

    @Synchronized
    fun balanceOf(username: String): Double = users.getValue(username).balance

    private fun handle(ex: HttpExchange) {
        val uri = ex.requestURI
        val p = form(uri.rawQuery) + form(ex.requestBody.readBytes().toString(Charsets.UTF_8))
        val u = p["sid"]?.let { sid -> users.values.find { it.sid == sid } }
        when (uri.path) {
            "/api/lottery/user/picImg" -> captchas[p["picToken"]]?.let { send(ex, 200, "image/png", png(it)) }
                    ?: send(ex, 404, "text/plain", "no picToken".toByteArray())
            "/app/toggle" -> json(ex, mapOf("code" to 1111,
                    "data" to Base64.getEncoder().encodeToString(gson.toJson(updateInfo).toByteArray())))
            "/game/play" -> html(ex, gamePage(p, u))
            "/kefu" -> html(ex, "<h3>在线客服</h3><p>您好，请问有什么可以帮您？</p>")
            "/web" -> html(ex, "<h3>天天彩票网页版</h3>")
            else -> api(uri.path.removePrefix("/api/lottery/"), p, u)?.let { json(ex, it) } ?: send(ex, 404, "text/plain", "not found".toByteArray())
        }
    }

    private fun api(path: String, p: Map<String, String>, u: User?): Map<String, Any?>? {
        if (u == null && path in setOf("user/balance", "user/applyProxy", "game/score", "bet/play", "recharge/deposit"))
            return fail(10, "登录已失效，请重新登录")
        return when (path) {
            "index/downApp" -> ok(mapOf("url" to "${URL}app/ssc.apk"))
            "index/events" -> ok(mapOf("events" to events.map { mapOf("id" to it.first, "title" to it.second) }))
            "announcement/getOne" -> events.find { it.first.toString() == p["id"] }
                    ?.let { ok(mapOf("id" to it.first, "title" to it.second, "content" to it.third)) } ?: fail(1, "活动不存在")
            "index/kefu" -> ok(mapOf("kefu" to kefu))
            "user/picToken" -> UUID.randomUUID().toString().let {
                captchas[it] = (1000..9999).random().toString()
                ok(mapOf("picToken" to it))
            }
            "user/login" -> login(p)
            "user/register" -> register(p)
            "user/balance" -> ok(u!!.balance)
            "user/applyProxy" -> if (listOf("realName", "phone", "qq").any { p[it].isNullOrBlank() }) fail(1, "请填写完整信息")
                else ok(emptyMap<String, Any>(), "申请已提交，请等待审核")
            "game/list" -> if (p["service"] in platforms) ok(mapOf("games" to games.map { mapOf("id" to it.first, "name" to it.second) }))
                else fail(1, "未知平台")
            "game/score" -> score(u!!, p)
            "bet/play" -> if (p["numbers"].isNullOrBlank()) fail(1, "请选择号码") else pay(u!!, p["money"], "投注成功")
            "history/list" -> ok(draws)
            "recharge/payWays" -> ok(payWays)
            "recharge/deposit" -> deposit(u!!, p)
            else -> null
        }
    }

    private fun ok(data: Any, msg: String = "成功") = mapOf("code" to 0, "msg" to msg, "data" to data)

    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg)

    private fun userJson(u: User) = mapOf("id" to u.id, "username" to u.username, "sid" to u.sid)

    private fun login(p: Map<String, String>): Map<String, Any?> {
        val code = captchas.remove(p["picToken"])
        if (code == null || code != p["imgCode"]) return fail(502, "验证码错误")
        val u = users[p["username"]]
        if (u == null || u.password != p["password"]) return fail(1, "用户名或密码错误")
        u.sid = UUID.randomUUID().toString().replace("-", "")
        return ok(userJson(u), "登录成功")
    }

    private fun register(p: Map<String, String>): Map<String, Any?> {
        val name = p["username"].orEmpty()
        val pwd = p["password"].orEmpty()
        return when {
            name.length !in 4..16 -> fail(1, "用户名须为4-16位")
            pwd.length < 6 -> fail(1, "密码至少6位")
            name in users -> fail(1, "用户名已存在")
            else -> User(users.size + 1, name, pwd, 0.0).let {
                it.sid = UUID.randomUUID().toString().replace("-", "")
                users[name] = it
                ok(userJson(it), "注册成功")
            }
        }
    }

    /** Takes money off the balance (a bet); 20 when it is not enough. */
    private fun pay(u: User, money: String?, okMsg: String): Map<String, Any?> {
        val m = money?.toDoubleOrNull() ?: 0.0
        return when {
            m <= 0 -> fail(1, "请输入正确的金额")
            m > u.balance -> fail(20, "余额不足")
            else -> { u.balance -= m; ok(u.balance, okMsg) }
        }
    }

    private fun score(u: User, p: Map<String, String>): Map<String, Any?> {
        val s = p["service"].orEmpty()
        val inGame = u.platforms[s] ?: 0.0
        val coin = p["coin"]?.toDoubleOrNull() ?: 0.0
        return when {
            s !in platforms -> fail(1, "未知平台")
            p["type"] == "in" -> pay(u, p["coin"], "上分成功").also { if (it["code"] == 0) u.platforms[s] = inGame + coin }
            p["type"] != "out" -> fail(1, "未知操作")
            coin <= 0 -> fail(1, "请输入正确的金额")
            coin > inGame -> fail(20, "平台余额不足")
            else -> { u.platforms[s] = inGame - coin; u.balance += coin; ok(u.balance, "退分成功") }
        }
    }

    private fun deposit(u: User, p: Map<String, String>): Map<String, Any?> {
        val money = p["money"]?.toDoubleOrNull() ?: 0.0
        return when {
            payWays.none { it["id"].toString() == p["payId"] } -> fail(1, "支付方式不存在")
            p["name"].isNullOrBlank() -> fail(1, "请输入存款人姓名")
            money <= 0 -> fail(1, "请输入正确的金额")
            p["time"].isNullOrBlank() -> fail(1, "请选择存款时间")
            else -> {
                deposits.add(Deposit(p.getValue("name")))
                u.balance += money
                ok(u.balance, "充值成功")
            }
        }
    }

    private fun gamePage(p: Map<String, String>, u: User?): String {
        if (u == null) return "<p>登录已失效，请重新登录(10)</p>"
        val plat = platforms[p["service"]]
        val game = games.find { it.first == p["id"] }
        if (plat == null || game == null) return "<p>游戏不存在</p>"
        return "<h3>$plat - ${game.second}</h3><p>玩家：${u.username}</p><p>游戏余额：${u.platforms[p["service"]] ?: 0.0}</p>"
    }

    private fun form(s: String?) = s.orEmpty().split('&').filter { '=' in it }.associate {
        val (k, v) = it.split('=', limit = 2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun json(ex: HttpExchange, body: Any) = send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).toByteArray())

    private fun html(ex: HttpExchange, body: String) = send(ex, 200, "text/html; charset=utf-8",
            "<html><head><meta charset=\"utf-8\"></head><body>$body</body></html>".toByteArray())

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /** The code's digits in a 3x5 pixel font, each pixel s x s, as a grey PNG. */
    private fun png(code: String): ByteArray {
        val s = 6
        val w = s + code.length * 4 * s
        val h = 7 * s
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            for (x in 0 until w) {
                val c = (x - s) / (4 * s)
                val cx = (x - s) % (4 * s) / s
                val cy = (y - s) / s
                val on = x >= s && y >= s && cx < 3 && cy < 5 && FONT[code[c] - '0'] shr (14 - cy * 3 - cx) and 1 == 1
                raw.write(if (on) 0x30 else 0xF0)
            }
        }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            val td = type.toByteArray() + data
            DataOutputStream(out).apply { writeInt(data.size); write(td); writeInt(CRC32().apply { update(td) }.value.toInt()) }
        }
        chunk("IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(8).put(0).put(0).put(0).put(0).array())
        chunk("IDAT", ByteArrayOutputStream().also { z -> DeflaterOutputStream(z).use { it.write(raw.toByteArray()) } }.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}
