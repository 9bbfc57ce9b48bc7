/*
 * Stand-in for the messenger's app server and for the licence host, for tests and tries on this
 * machine. It is not the real server: it keeps users, sessions, chats, messages and files in memory
 * and speaks the REST and WebSocket protocol that the app's data/network layer uses, over TLS on
 * 127.0.0.1:443. The licence host refuses every server lookup and keeps support tickets.
 */
package dalvirex.wewe.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.security.KeyFactory
import java.security.KeyStore
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import javax.crypto.Cipher

class StandInServer private constructor() : Dispatcher() {

    class User(
        val id: Int, val login: String, var password: String, var publicKey: String,
        var nickname: String, var role: String = "user", var accountValidDate: String? = null,
        var avatar: String? = null
    ) {
        val weweId get() = (100000 + id).toString()
    }

    val gson = Gson()
    val users = mutableListOf<User>()
    val accessTokens = mutableMapOf<String, Int>()
    val refreshTokens = mutableMapOf<String, Int>()
    val sessions = mutableMapOf<String, JsonObject>()
    val privateKeyHandovers = mutableMapOf<Int, String>()
    val activationCodes = mutableMapOf<String, Int>()
    val supportTickets = mutableListOf<JsonObject>()
    val requests = mutableListOf<String>()
    /** The headers of each request in [requests], in the same order. */
    val requestHeaders = mutableListOf<okhttp3.Headers>()

    /** A test's own call: every app-server request answers with this status (402, 403) while set. */
    @Volatile var forcedStatus: Int? = null

    private val mockWebServer = MockWebServer().apply { dispatcher = this@StandInServer }

    fun reset() = synchronized(this) {
        users.clear(); accessTokens.clear(); refreshTokens.clear(); sessions.clear()
        privateKeyHandovers.clear(); activationCodes.clear(); supportTickets.clear(); requests.clear(); requestHeaders.clear()
        forcedStatus = null
        extensions.forEach { it.reset() }
    }

    /** The ServerInfo JSON that a session stores to talk to this stand-in. */
    fun serverInfoJson(): String = """{"createdAt":"${now()}","code":"LOCAL1","activityDate":"${now()}",
        |"updateAt":"${now()}","id":"1","url":"$HOST","name":"Local stand-in","turnUrl":"$HOST"}""".trimMargin()

    fun addUser(login: String, password: String, publicKey: String, role: String = "user"): User =
        synchronized(this) { User(users.size + 1, login, password, publicKey, login, role).also { users += it } }

    /** A test's own call: the subscription of [user] runs until [date] (ISO, UTC), or is unpaid (null). */
    fun setAccountValidDate(user: User, date: String?) { user.accountValidDate = date }

    /** Further protocol parts (chats, messages, calls) plug in here. */
    interface Extension {
        fun reset()
        fun handle(request: RecordedRequest, user: User, path: String, body: JsonObject?): MockResponse?
    }
    val extensions = mutableListOf<Extension>()

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val host = (request.getHeader("Host") ?: request.getHeader(":authority"))?.substringBefore(':') // HTTP/2 has no Host
        val path = request.requestUrl!!.encodedPath
        requests += "${request.method} $path"
        requestHeaders += request.headers
        val body = request.body.clone().readUtf8().takeIf { it.startsWith("{") }?.let { JsonParser.parseString(it).asJsonObject }
        return if (host == LICENSE_HOST) licence(request, path, body) else app(request, path, body)
    }

    private fun licence(request: RecordedRequest, path: String, body: JsonObject?): MockResponse = when {
        request.method == "GET" && path.startsWith("/api/server/") ->
            json(200, """{"url":"","code":"${path.substringAfterLast('/')}","message":"Server not found","statusCode":404}""")
        request.method == "POST" && path == "/api/support" -> {
            supportTickets += body!!
            json(200, """{"summary":${body.getAsJsonObject("description")?.get("Topic")},"created":${System.currentTimeMillis()},"idReadable":"SUP-${supportTickets.size}","type":"issue"}""")
        }
        else -> error(404, "Not found", "path")
    }

    private fun app(request: RecordedRequest, path: String, body: JsonObject?): MockResponse {
        if (path == "/" && request.getHeader("Upgrade") != null) return socketUpgrade(request)
        forcedStatus?.let { return error(it, "Refused", "status") }
        val method = request.method
        when {
            method == "POST" && path == "/api/v1/auth/register" -> {
                val login = body!!.get("login").asString
                if (users.any { it.login == login }) return error(400, "Login is taken", "login")
                val user = addUser(login, body.get("password").asString, body.get("publicKey").asString)
                body.get("nickname")?.takeIf { !it.isJsonNull }?.let { user.nickname = it.asString }
                return loginResponse(user, body)
            }
            method == "POST" && path == "/api/v1/auth/login" -> {
                val user = users.find { it.login == body!!.get("login").asString }
                    ?: return error(400, "User not found", "login")
                if (user.password != body!!.get("password").asString) return error(400, "Wrong password", "password")
                return loginResponse(user, body)
            }
            method == "GET" && path == "/api/v1/user/user-exist" -> {
                val login = request.requestUrl!!.queryParameter("login")
                return ok("""{"userExist":${users.any { it.login == login }}}""")
            }
            method == "POST" && path == "/api/v1/auth/receive-private-key" -> {
                val user = users.find { it.login == body!!.get("login").asString && it.password == body.get("password").asString }
                    ?: return error(401, "Wrong login or password", "password")
                val key = privateKeyHandovers.remove(user.id) ?: return error(404, "No key", "key")
                return ok("""{"key":${gson.toJson(key)}}""")
            }
            method == "POST" && path == "/api/v1/auth/refresh" -> {
                val userId = refreshTokens.remove(body!!.get("refreshToken").asString)
                    ?: return error(401, "Unauthorized", "token")
                return ok(tokens(users.first { it.id == userId }))
            }
        }
        val user = authorized(request) ?: return error(401, "Unauthorized", "token")
        when {
            path == "/api/v1/auth/ping" -> return ok("{}")
            path == "/api/v1/auth/logout" -> {
                accessTokens.remove(request.getHeader("Authorization")!!.removePrefix("Bearer "))
                return ok("{}")
            }
            path == "/api/v1/auth/send-private-key" -> {
                privateKeyHandovers[user.id] = body!!.get("key").asString
                return ok("{}")
            }
            method == "GET" && path == "/api/v1/user/get" -> {
                val id = request.requestUrl!!.queryParameter("id")?.toIntOrNull() ?: user.id
                return ok(userJson(users.firstOrNull { it.id == id } ?: return error(404, "Not found", "id")).toString())
            }
            method == "DELETE" && path == "/api/v1/user" -> {
                users.remove(user); accessTokens.values.removeAll { it == user.id }
                return ok("{}")
            }
            path == "/api/v1/user/recreate-turn-user" -> return ok("""{"turnPassword":"${turnPassword(user)}"}""")
            method == "GET" && path.startsWith("/api/v1/user-session") ->
                return ok(JsonArray().apply { sessions.values.filter { it.get("userId").asInt == user.id }.forEach { add(it) } }.toString())
            method == "PATCH" && path.startsWith("/api/v1/user-session") -> {
                val session = sessions.values.first { it.get("accessToken").asString == token(request) }
                session.addProperty("pushToken", body!!.get("pushToken")?.asString)
                return ok(session.toString())
            }
            path == "/api/v1/activation-code/create-subscription" -> {
                if (user.role != "admin" && user.role != "privileged") return error(403, "Forbidden", "role")
                val code = UUID.randomUUID().toString().take(8).uppercase()
                activationCodes[code] = body!!.get("quantityDay").asInt
                return ok("""{"code":"$code","quantityDay":${activationCodes[code]},"isActive":true,"type":"subscription"}""")
            }
            path == "/api/v1/activation-code/activate-code" -> {
                val days = activationCodes.remove(body!!.get("code").asString) ?: return error(400, "Code not valid", "code")
                val from = user.accountValidDate?.let { parse(it) }?.takeIf { it.time > System.currentTimeMillis() } ?: Date()
                user.accountValidDate = iso(Date(from.time + days * 86_400_000L))
                return ok("{}")
            }
        }
        extensions.forEach { extension -> extension.handle(request, user, path, body)?.let { return it } }
        return error(404, "Not found", "path")
    }

    private fun loginResponse(user: User, body: JsonObject): MockResponse {
        val data = JsonParser.parseString(tokens(user)).asJsonObject
        data.add("payload", userJson(user).apply { addProperty("turnPassword", turnPassword(user)) })
        sessions[data.get("accessToken").asString] = JsonObject().apply {
            addProperty("id", sessions.size + 1); addProperty("userId", user.id)
            addProperty("accessToken", data.get("accessToken").asString)
            addProperty("deviceId", body.get("deviceId")?.takeIf { !it.isJsonNull }?.asString)
            addProperty("agent", "ANDROID"); addProperty("operatingSystem", "ANDROID")
            addProperty("createdAt", now()); addProperty("lastConnection", now())
        }
        return ok(data.toString())
    }

    /** The user's TURN password ("turn-" and the id), sent encrypted with the user's public key (RSA, PKCS#1, Base64). */
    private fun turnPassword(user: User): String = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
        init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getDecoder().decode(user.publicKey))))
        Base64.getEncoder().encodeToString(doFinal("turn-${user.id}".toByteArray()))
    }

    private fun tokens(user: User): String {
        val access = UUID.randomUUID().toString(); val refresh = UUID.randomUUID().toString()
        accessTokens[access] = user.id; refreshTokens[refresh] = user.id
        return """{"accessToken":"$access","refreshToken":"$refresh"}"""
    }

    /** A test's own call: every access token given so far is no longer valid (401 → refresh). */
    fun expireAccessTokens() = synchronized(this) { accessTokens.clear() }

    fun userJson(user: User) = JsonObject().apply {
        addProperty("id", user.id); addProperty("weweId", user.weweId); addProperty("login", user.login)
        addProperty("nickname", user.nickname); addProperty("publicKey", user.publicKey)
        addProperty("role", user.role); addProperty("accountValidDate", user.accountValidDate)
        addProperty("avatar", user.avatar); addProperty("language", "en")
        addProperty("createdAt", now()); addProperty("updateAt", now())
    }

    private fun token(request: RecordedRequest) = request.getHeader("Authorization")?.removePrefix("Bearer ")
        ?: request.requestUrl!!.queryParameter("token")

    fun authorized(request: RecordedRequest): User? =
        accessTokens[token(request)]?.let { id -> users.firstOrNull { it.id == id } }

    /** WebSocket upgrades are answered by the socket part, once it is plugged in. */
    var socketUpgrade: (RecordedRequest) -> MockResponse = { error(404, "No socket", "path") }

    fun ok(data: String) = json(200, """{"data":$data,"status":"success"}""")

    fun json(code: Int, body: String) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json").setBody(body)

    fun error(code: Int, message: String, param: String) =
        json(code, """{"message":${gson.toJson(message)},"errors":[{"msg":${gson.toJson(message)},"param":"$param"}],"statusCode":$code}""")

    fun now(): String = iso(Date())

    companion object {
        const val HOST = "localhost"
        const val LICENSE_HOST = "license.app-vendor.example"

        private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
        fun iso(date: Date): String = format().format(date)
        fun parse(date: String): Date? = format().parse(date)

        /** One server per JVM (port 443 is fixed); the JVM trusts its certificate from the start. */
        val instance: StandInServer by lazy {
            val certificate = HeldCertificate.Builder().commonName(HOST).addSubjectAlternativeName(HOST)
                .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName(LICENSE_HOST).build()
            val trustStore = File.createTempFile("stand-in", ".p12").apply { deleteOnExit() }
            KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("stand-in", certificate.certificate)
                trustStore.outputStream().use { store(it, "stand-in".toCharArray()) }
            }
            System.setProperty("javax.net.ssl.trustStore", trustStore.path)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in")
            StandInServer().apply {
                val chats = ChatsPart(this).also { extensions += it }
                SocketPart(this, chats).also { extensions += it; socketUpgrade = it::upgrade }
                val tls = HandshakeCertificates.Builder().heldCertificate(certificate).build()
                mockWebServer.useHttps(tls.sslSocketFactory(), false)
                mockWebServer.start(InetAddress.getByName("127.0.0.1"), 443)
            }
        }
    }
}
