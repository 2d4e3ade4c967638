// Stand-in for the member web API server (the endpoints of manager/ApplicationApi), which is not
// available here. It keeps the seeded data file (stubs/server/seed.json) in memory and does each
// endpoint's work on it: it checks the API key and the tokens it issued, rotates tokens through
// x-auth, and sets x-app-update and x-cancel from its data. The start and the tests run it on
// 127.0.0.1; it can also be started alone through main().
package stub.webapi

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

typealias JsonObject = MutableMap<String, Any?>

/** An answer with a non-2xx status; the body is the client's ErrorRes. */
class ApiError(val status: Int, val code: String, message: String) : Exception(message)

class Req(val body: Any?, val member: JsonObject?, val token: String?)

class WebApiStub(seedFile: File = File("stubs/server/seed.json")) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)

    @Suppress("UNCHECKED_CAST")
    val data: JsonObject = normalize(json.fromJson(seedFile.readText())) as JsonObject
    val settings: JsonObject get() = data.obj("settings")

    /** Every request that reached the server: path and parsed body; read while the server adds. */
    val received: MutableList<Pair<String, Any?>> = CopyOnWriteArrayList()

    private class Token(val memberNo: String, val issuedAt: Long)
    private val tokens = mutableMapOf<String, Token>()
    private var server: HttpServer? = null

    /** Starts on 127.0.0.1 (port 0 takes a free one) and returns the base URL. */
    fun start(port: Int = 0): String {
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        http.createContext("/") { handle(it) }
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    private var baseUrl = ""

    /** A page this server serves (seeded as a path such as "stats/0101") as an address. */
    internal fun pageUrl(path: String?): String? = if (path.isNullOrEmpty() || "://" in path) path else baseUrl + path

    fun stop() = server?.stop(0)

    fun member(memberNo: String?): JsonObject? = data.list("members").firstOrNull { it["mb_no"] == memberNo }

    internal fun issueToken(memberNo: String): String =
        UUID.randomUUID().toString().also { tokens[it] = Token(memberNo, System.currentTimeMillis()) }

    internal fun revokeToken(token: String?) {
        tokens.remove(token)
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val out = ex.responseHeaders
        if (ex.requestMethod == "GET") return servePage(ex, path)
        var status = 200
        val body: Any? = try {
            val text = ex.requestBody.readBytes().decodeToString()
            val req = if (text.isBlank()) null else normalize(json.fromJson(text))
            synchronized(this) {
                received += path to req
                if (ex.requestHeaders.getFirst("x-api-key") != settings["api_key"]) {
                    throw ApiError(403, "140", "invalid x-api-key")
                }
                val member = authorize(path, ex.requestHeaders.getFirst("Authorization"), req, out)
                member?.let { out.add("x-cancel", (it["is_cancel"] == true).toString()) }
                member?.let { registerDevice(it, ex.requestHeaders.getFirst("x-device"), ex.requestHeaders.getFirst("x-device-old")) }
                route(path, Req(req, member, ex.requestHeaders.getFirst("Authorization")))
            }
        } catch (e: ApiError) {
            status = e.status
            mapOf("result" to false, "errorCode" to e.code, "errorMessage" to e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            mapOf("result" to false, "errorCode" to "5000", "errorMessage" to e.toString())
        }
        if (settings["app_update_required"] == true) out.add("x-app-update", "true")
        val bytes = json.toJson(body).toByteArray()
        out.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The web pages that the app opens in a WebView: the congestion page of a store. */
    private fun servePage(ex: HttpExchange, path: String) {
        val page = synchronized(this) { if (path.startsWith("stats/")) statsPage(path.removePrefix("stats/")) else null }
        val bytes = (page ?: "not found").toByteArray()
        ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        ex.sendResponseHeaders(if (page == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Finds the member of the Authorization token. login and chkVersion need none; password/forget
     * names its member in the body. A token older than token_refresh_seconds is replaced by a new
     * one, which goes back in x-auth.
     */
    private fun authorize(path: String, auth: String?, req: Any?, out: com.sun.net.httpserver.Headers): JsonObject? {
        val member = when (path) {
            "chkVersion" -> return null
            "login", "password/forget" -> member((req as? Map<*, *>)?.get("mb_no") as? String)
            else -> {
                val token = tokens[auth] ?: throw ApiError(401, "110", "invalid access token")
                val refresh = (settings["token_refresh_seconds"] as Number).toLong() * 1000
                if (System.currentTimeMillis() - token.issuedAt >= refresh) {
                    revokeToken(auth)
                    out.add("x-auth", issueToken(token.memberNo))
                }
                member(token.memberNo) ?: throw ApiError(401, "110", "invalid access token")
            }
        }
        if (member?.get("withdrawn") == true) throw ApiError(404, "9999", "membership cancelled")
        return member
    }

    /** Push messages go to the member's device tokens: x-device joins them, replacing x-device-old. */
    private fun registerDevice(member: JsonObject, device: String?, old: String?) {
        if (device.isNullOrEmpty()) return
        member["devices"] = ((member["devices"] as? List<*>).orEmpty() - old + device).distinct()
    }

    companion object {
        /** JSON numbers come in as Double; whole ones become Long so they go out as integers. */
        fun normalize(v: Any?): Any? = when (v) {
            is Double -> if (v % 1.0 == 0.0) v.toLong() else v
            is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to normalize(it.value) }
            is List<*> -> v.mapTo(mutableListOf()) { normalize(it) }
            else -> v
        }

        /** Starts the stand-in alone: arguments [port (8080)] [seed file]. */
        @JvmStatic
        fun main(args: Array<String>) {
            val stub = WebApiStub(File(args.getOrElse(1) { "stubs/server/seed.json" }))
            println("web API stand-in at " + stub.start(args.getOrNull(0)?.toInt() ?: 8080))
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun JsonObject.obj(key: String): JsonObject = getOrPut(key) { LinkedHashMap<String, Any?>() } as JsonObject

@Suppress("UNCHECKED_CAST")
fun JsonObject.list(key: String): MutableList<JsonObject> = getOrPut(key) { mutableListOf<JsonObject>() } as MutableList<JsonObject>

fun JsonObject.int(key: String): Int? = (this[key] as? Number)?.toInt()
