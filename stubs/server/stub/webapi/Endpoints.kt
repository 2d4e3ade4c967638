// Stand-in for the member web API server: the work of each endpoint on the seeded data (see
// WebApiStub.kt).
package stub.webapi

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

private val USER_KEYS = listOf(
    "mb_no", "birth_ymd", "mb_nm_kn", "own_kgy_cd", "sp_cd", "sp_nm", "e_mail_adr", "role",
    "protein_score", "jki_otdk_ymd", "nk_ymd", "penname", "icon_no"
)

/** Calendar lists and the key of their items. */
private val CALENDAR_KEYS = mapOf(
    "exercise_schedule" to "yti_ymd", "sp_rtn_yti_ymd" to "tnb_yti_ymd", "ouchi_rtn_yti_ymd" to "tnb_yti_ymd",
    "sp_rtn_rrk" to "rtn_ymd", "ouchi_rtn_rrk" to "rtn_ymd", "protein" to "ymd", "memo" to "ymd",
    "sp_rtn_kisu_gt" to "kisu_ym", "ouchi_rtn_kisu_gt" to "kisu_ym", "mkhy_kisu_rrk" to "mkhy_ym",
    "ksk" to "ksk_tisy_ym", "ksk_term" to "ksk_tisy_ym"
)

private const val PAGE_SIZE = 10
private val ok get() = mutableMapOf<String, Any?>("result" to true)
private fun today() = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)

private fun badRequest(message: String): Nothing = throw ApiError(400, "4000", message)

@Suppress("UNCHECKED_CAST")
private val Req.jsonBody: JsonObject get() = (body as? JsonObject) ?: badRequest("no body")
private val Req.me: JsonObject get() = member!!
private fun Req.str(key: String): String = jsonBody[key] as? String ?: badRequest("$key missing")

internal fun WebApiStub.route(path: String, req: Req): Any? = when (path) {
    "chkVersion" -> ok + ("version" to settings["latest_version"])
    "login" -> login(req)
    "login/authCode" -> {
        if (req.str("auth_code") != req.me["auth_code"]) throw ApiError(401, "9902", "wrong auth code")
        ok
    }
    "login/authEmail", "user/email" -> ok.also { req.me["e_mail_adr"] = checkMail(req.str("e_mail_adr")) }
    "logout" -> ok.also { revokeToken(req.token) }
    "password/setting" -> ok.also {
        req.me["password"] = newPassword(req.str("mb_secret"), req.str("mb_secret_confirm"))
        req.me["is_first"] = false
        req.me["is_init"] = false
    }
    "password/change" -> ok.also {
        if (req.str("mb_secret") != req.me["password"]) throw ApiError(400, "2410", "current password differs")
        req.me["password"] = newPassword(req.str("new_mb_secret"), req.str("new_mb_secret_confirm"))
    }
    "password/forget" -> ok.also {
        val m = req.member ?: throw ApiError(404, "4010", "no such member")
        if (!req.str("e_mail_adr").equals(m["e_mail_adr"] as String?, true)) throw ApiError(404, "9903", "mail address differs")
        // The temporary password would go out by mail; the stand-in prints it.
        m["password"] = "tmp" + (100000..999999).random()
        m["is_init"] = true
        println("temporary password for ${m["mb_no"]}: ${m["password"]}")
    }
    "getUser" -> ok + user(req.me) + req.me.filterKeys { it in listOf("is_cancel", "cvcs_link_date") } +
        ("stats_map_url" to pageUrl(req.me["stats_map_url"] as String?))
    "user/objective" -> ok.also {
        val n = req.jsonBody.int("app_mkhy_kisu") ?: badRequest("app_mkhy_kisu missing")
        put(req.me, "mkhy_kisu_rrk", req.str("mkhy_ym"), false, mapOf("mkhy_kisu" to n.toString()))
    }
    "user/getMeasureData" -> mapOf("ksk" to calendar(req.me).list("ksk").filter { it["del_flg"] != true })
    "user/proteinContract" -> ok + ("prtkyk_list" to req.me.list("contracts")) + ("zn_point" to req.me["zn_point"])
    "user/proteinScore" -> ok.also {
        val scores = req.me.list("protein_scores")
        @Suppress("UNCHECKED_CAST")
        (req.jsonBody["protein_score"] as List<JsonObject>).forEach { s ->
            scores.removeAll { it["ymd"] == s["ymd"] && it["kbn"] == s["kbn"] }
            // gokei: the meal's total, the sum of its details
            val sum = s.filterKeys { it.startsWith("detail") }.values.sumOf { (it as? String)?.toDoubleOrNull() ?: 0.0 }
            scores += s.apply { put("gokei", sum.toBigDecimal().stripTrailingZeros().toPlainString()) }
        }
    }
    "user/getProteinScore" -> mapOf("protein_score" to req.me.list("protein_scores").filter { it["ymd"] == req.str("ymd") })
    "user/penname" -> ok.also {
        req.me["penname"] = req.str("penname")
        req.me["icon_no"] = req.jsonBody.int("icon_no") ?: badRequest("icon_no missing")
    }
    "user/postData" -> postData(req)
    "user/getPostData" -> getPostData(req)
    "user/postDataNice" -> ok.also {
        @Suppress("UNCHECKED_CAST")
        (req.body as? List<JsonObject> ?: badRequest("no body")).forEach { n ->
            val post = data.list("posts").firstOrNull { it["id"] == n["post_id"] } ?: badRequest("no post ${n["post_id"]}")
            @Suppress("UNCHECKED_CAST")
            val likes = post.getOrPut("likes") { mutableListOf<String>() } as MutableList<String>
            likes.remove(req.me["mb_no"] as String)
            if (n["nice"] == true) likes += req.me["mb_no"] as String
        }
    }
    "message/list" -> {
        val since = req.jsonBody["send_date_time"] as? String ?: ""
        val ym = req.jsonBody["year_month"] as? String ?: ""
        ok + ("message_list" to data.list("messages").filter {
            val sent = it["send_date_time"] as String
            sent.take(since.length) >= since && sent.startsWith(ym)
        })
    }
    "comment/list" -> ok + data.obj("comments")
    "schedule/getCalendar" -> getCalendar(req)
    "schedule/exercise" -> ok.also {
        put(req.me, "exercise_schedule", req.str("yti_ymd"), req.jsonBody["del_flg"] == true)
        putMemo(req.me, req.str("yti_ymd"), req.jsonBody["memo"] as String?)
    }
    "schedule/monthlyExercise" -> ok.also {
        @Suppress("UNCHECKED_CAST")
        (req.jsonBody["exercise"] as? List<JsonObject> ?: badRequest("exercise missing")).forEach {
            put(req.me, "exercise_schedule", it["yti_ymd"] as String, it["del_flg"] == true)
        }
    }
    "schedule/report" -> ok.also {
        put(req.me, "protein", req.str("ymd"), req.jsonBody["del_flg"] == true, mapOf("cups" to 1))
        putMemo(req.me, req.str("ymd"), req.jsonBody["memo"] as String?)
    }
    "schedule/history" -> ok.also { history(req) }
    else -> throw ApiError(404, "4000", "no endpoint $path")
}

private fun WebApiStub.login(req: Req): Any? {
    val memberNo = req.jsonBody["mb_no"] as? String
    val password = req.jsonBody["mb_secret"] as? String
    if (memberNo.isNullOrEmpty() || password.isNullOrEmpty()) badRequest("member number and password are required")
    val m = req.member ?: throw ApiError(404, "4010", "no such member")
    if (password != m["password"]) throw ApiError(401, "4019", "wrong password")
    return ok + mapOf(
        "token" to issueToken(memberNo), "user" to user(m), "is_first" to m["is_first"],
        "is_cancel" to m["is_cancel"], "cvcs_link_date" to m["cvcs_link_date"], "is_init" to m["is_init"],
        "stats_map_url" to pageUrl(m["stats_map_url"] as String?)
    )
}

/** The member's user fields; risk_zisk_tksu is the number of months since joining. */
private fun user(m: JsonObject): Map<String, Any?> = m.filterKeys { it in USER_KEYS } + ("risk_zisk_tksu" to
    ((m["nk_ymd"] as String?)?.let { ChronoUnit.MONTHS.between(LocalDate.parse(it, DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()) } ?: 0))

private fun checkMail(mail: String): String = mail.also { if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it)) badRequest("bad mail address") }

/** At least eight characters with letters and digits. */
private fun newPassword(password: String, confirm: String): String {
    if (password != confirm) throw ApiError(400, "2420", "confirmation differs")
    if (password.length < 8 || password.none { it.isDigit() } || password.none { it.isLetter() }) {
        throw ApiError(400, "2450", "password policy")
    }
    return password
}

private fun calendar(m: JsonObject): JsonObject = m.obj("calendar")

/** Sets or deletes the item of key in a calendar list and stamps it with today's date. */
private fun put(m: JsonObject, list: String, key: String, del: Boolean, fields: Map<String, Any?> = emptyMap()) {
    val items = calendar(m).list(list)
    val item = items.firstOrNull { it[CALENDAR_KEYS[list]] == key }
    if (item == null && del) return
    (item ?: linkedMapOf<String, Any?>(CALENDAR_KEYS[list]!! to key).also { items += it })
        .apply { putAll(fields); put("del_flg", del); put("upd", today()) }
}

private fun putMemo(m: JsonObject, ymd: String, memo: String?) {
    if (memo != null) put(m, "memo", ymd, memo.isEmpty(), mapOf("memo_text" to memo))
}

/** rtn_kbn 0 = visit to the shop, 1 = at home, 2 = both; the month's counts follow the history. */
private fun history(req: Req) {
    val ymd = req.str("rtn_ymd")
    val kbn = req.jsonBody.int("rtn_kbn")
    val del = req.jsonBody["del_flg"] == true
    put(req.me, "sp_rtn_rrk", ymd, del || kbn == 1)
    put(req.me, "ouchi_rtn_rrk", ymd, del || kbn == 0)
    putMemo(req.me, ymd, req.jsonBody["memo"] as String?)
    for ((rireki, count) in listOf("sp_rtn_rrk" to "sp_rtn_kisu_gt", "ouchi_rtn_rrk" to "ouchi_rtn_kisu_gt")) {
        val n = calendar(req.me).list(rireki).count { it["del_flg"] != true && (it["rtn_ymd"] as String).startsWith(ymd.take(6)) }
        put(req.me, count, ymd.take(6), false, mapOf("kisu_tgt" to n.toString()))
    }
}

/** A whole year ("year"), or every change since "last_update"; measurements only when "ksk". */
private fun getCalendar(req: Req): Any? {
    val year = req.jsonBody["year"] as? String ?: ""
    val since = req.jsonBody["last_update"] as? String ?: ""
    val cal = calendar(req.me)
    val res = ok
    for ((list, key) in CALENDAR_KEYS) {
        if (list == "ksk" && req.jsonBody["ksk"] != true) continue
        res[list] = cal.list(list).filter {
            (it[key] as String).startsWith(year) && (since.isEmpty() || (it["upd"] as String? ?: "") >= since)
        }
    }
    val visits = { list: String -> cal.list(list).count { it["del_flg"] != true } }
    return res + mapOf(
        "protein_score" to req.me["protein_score"], "jki_otdk_ymd" to req.me["jki_otdk_ymd"],
        "sp_rtn_kisu_riki" to visits("sp_rtn_rrk"), "ouchi_rtn_kisu_riki" to visits("ouchi_rtn_rrk")
    )
}

/** A new post (id "") or a change to one of the member's own posts; new posts are public once agreed to. */
private fun WebApiStub.postData(req: Req): Any? {
    val id = req.jsonBody["id"] as? String ?: ""
    if (req.str("comment").isBlank()) return mapOf("id" to id, "result" to false, "error_code" to "4000")
    val posts = data.list("posts")
    val post = if (id.isEmpty()) {
        val now = LocalDateTime.now()
        linkedMapOf<String, Any?>(
            "id" to ((posts.maxOfOrNull { (it["id"] as String).toInt() } ?: 0) + 1).toString(),
            "mb_no" to req.me["mb_no"], "post_date" to now.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")),
            "post_time" to now.format(DateTimeFormatter.ofPattern("HH:mm:ss")), "public" to (req.jsonBody["agreement"] == true)
        ).also { posts += it }
    } else {
        posts.firstOrNull { it["id"] == id && it["mb_no"] == req.me["mb_no"] } ?: badRequest("no post $id")
    }
    req.jsonBody.filterKeys { it in listOf("post_date", "post_time", "age", "history", "comment", "visible", "agreement") }
        .filterValues { it != null }.let { post.putAll(it) }
    return mapOf("id" to post["id"], "result" to true)
}

/**
 * Public, visible posts filtered by age band and months of membership, PAGE_SIZE a page, newest
 * first; the member's own posts too unless "self" is false (the first load sends no conditions).
 */
private fun WebApiStub.getPostData(req: Req): Any? {
    val age = req.jsonBody.int("age")?.takeIf { it > 0 }
    val history = req.jsonBody.int("history")?.takeIf { it > 0 }
    val page = (req.jsonBody.int("page") ?: 1).coerceAtLeast(1)
    val historyBands = listOf(3, 6, 12, 36, 60, 120)
    val all = data.list("posts").sortedByDescending { "${it["post_date"]}${it["post_time"]}" }
    val everyone = all.filter {
        it["public"] == true && it["visible"] == true &&
            (age == null || ((it.int("age") ?: 0) / 10 * 10).coerceIn(40, 70) == age) &&
            (history == null || (historyBands.firstOrNull { b -> (it.int("history") ?: 0) <= b } ?: 121) == history)
    }
    val self = all.filter { it["mb_no"] == req.me["mb_no"] }
    fun items(list: List<JsonObject>) = list.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { p ->
        val poster = member(p["mb_no"] as String?) ?: p
        @Suppress("UNCHECKED_CAST")
        val likes = p["likes"] as List<String>? ?: emptyList()
        p.filterKeys { it in listOf("id", "post_date", "post_time", "age", "history", "comment", "visible", "public", "agreement") } +
            mapOf("penname" to poster["penname"], "icon_no" to poster["icon_no"], "nice" to (req.me["mb_no"] in likes), "nice_cnt" to likes.size)
    }
    val pages = { n: Int -> (n + PAGE_SIZE - 1) / PAGE_SIZE }
    val res = mutableMapOf<String, Any?>(
        "everyone_cnt" to everyone.size, "everyone_page" to pages(everyone.size), "everyone" to items(everyone),
        "coach_comment" to settings["coach_comment"]
    )
    if (req.jsonBody["self"] != false) res += mapOf("self_cnt" to self.size, "self_page" to pages(self.size), "self" to items(self))
    return res
}

/** The congestion page of a store: how many of its members have visited it today. */
internal fun WebApiStub.statsPage(storeCode: String): String? {
    val members = data.list("members").filter { it["sp_cd"] == storeCode }
    if (members.isEmpty()) return null
    val visits = members.count { m -> calendar(m).list("sp_rtn_rrk").any { it["rtn_ymd"] == today() && it["del_flg"] != true } }
    return "<html><body><h1>${members.first()["sp_nm"]}</h1><p>Visits today: $visits</p></body></html>"
}
