/*
 * Covers a session's lifetime. The socket follows the app between foreground and background.
 * Logout revokes the token, clears the session and server info, and returns to AuthActivity. An
 * expired access token is refreshed and the call retried, and a server address with an explicit
 * port still works. A last test checks that Koin can build every definition, including each
 * ViewModel class found among the compiled classes.
 */
package dalvirex.wewe.account

import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import dalvirex.wewe.JobTest
import dalvirex.wewe.R
import dalvirex.wewe.data.network.model.server.ServerInfo
import dalvirex.wewe.data.repository.sesion.MobileApiSessionRepository
import dalvirex.wewe.data.useCase.user.UserUseCase
import dalvirex.wewe.stubs.StandInServer
import dalvirex.wewe.stubs.socket
import dalvirex.wewe.ui.aplication.Application
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Date

class SessionTest : JobTest() {
    private val session get() = get<MobileApiSessionRepository>()
    /**
     * An exact request match, read while holding the server's lock.
     */
    private fun requested(request: String) = synchronized(server) { request in server.requests }

    @Test
    fun foregroundOpensTheSocketBackgroundClosesItAndLogoutEndsTheSession() {
        registered("alice")
        val alice = server.users.single()
        // The account is kept valid for 30 days so the subscription gate does not open over the
        // main screen.
        server.setAccountValidDate(alice, StandInServer.iso(Date(System.currentTimeMillis() + 30 * 86_400_000L)))
        val controller = openMain()
        waitUntil("socket") { server.socket.isOnline(alice.id) }
        assertTrue(requested("GET /api/v1/auth/ping"))
        controller.pause().stop()
        // A second of looper time passes after stop before the background flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Application.isAppBackgrounded)
        waitUntil("socket closed") { !server.socket.isOnline(alice.id) }
        val main = controller.start().resume().get()
        waitUntil("socket again") { server.socket.isOnline(alice.id) }

        val token = session.loadSessionInfo().accessToken()
        tap(main.findViewById(R.id.navHomeSettings)!!)
        tap(main.findViewById(R.id.tvLogoutAction)!!)
        waitUntil("log out") { main.isFinishing }
        assertTrue(requested("POST /api/v1/auth/logout") && token !in server.accessTokens)
        waitUntil("socket closed") { !server.socket.isOnline(alice.id) }
        assertFalse(session.isLogin())
        assertNull(session.getServerInfo())
        // Drains every start the main activity recorded, looking for AuthActivity among them.
        assertTrue(AuthActivity::class.java.name in generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className })
    }

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() {
        registered("alice")
        val before = session.loadSessionInfo()
        server.expireAccessTokens()
        val user = runBlocking { get<UserUseCase>().getUser(session.getCurrentUser()) }
        assertEquals("alice", user?.data?.login)
        // Traced: user/get is refused with the expired token, refresh runs, and user/get is sent
        // again. Those are the last three requests.
        assertEquals(listOf("GET /api/v1/user/get", "POST /api/v1/auth/refresh", "GET /api/v1/user/get"), server.requests.takeLast(3))
        val after = session.loadSessionInfo()
        assertTrue(after.accessToken() in server.accessTokens && after.refreshToken() in server.refreshTokens)
        // Both tokens rotate: the new access token differs from the old one, and the old refresh
        // token is no longer known to the server.
        assertFalse(before.accessToken() == after.accessToken() || before.refreshToken() in server.refreshTokens)
    }

    @Test
    fun serverAddressWithItsPortIsStillReached() {
        registered("alice")
        // The server info goes through JSON with the host "localhost" rewritten to
        // "localhost:443", so the stored address carries a port.
        val info = Gson().toJson(session.getServerInfo()).replace("\"localhost\"", "\"localhost:443\"")
        session.setServerInfo(Gson().fromJson(info, ServerInfo::class.java))
        val user = runBlocking { get<UserUseCase>().getUser(session.getCurrentUser()) }
        assertEquals("alice", user?.data?.login)
    }

    @OptIn(KoinInternalApi::class)
    @Test
    fun koinResolvesEveryDefinitionAndHasEveryViewModel() {
        val koin = GlobalContext.get()
        // distinct is needed because one definition can sit under several keys in the registry,
        // for example when bound to extra types.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Each definition is fetched by its primary type and qualifier, and any failure to build
        // throws and fails the test.
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
        val main = File(MainActivity::class.java.getResource("MainActivity.class")!!.toURI())
        // Walks up from MainActivity.class to the directory that holds the dalvirex package
        // folder. This works only when classes are plain files, not packed in a jar.
        val root = generateSequence(main) { it.parentFile }.first { File(it, "dalvirex").isDirectory }
        val viewModels = File(root, "dalvirex").walk().filter { it.path.endsWith("ViewModel.class") }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace('/', '.')) }
            .filter { ViewModel::class.java.isAssignableFrom(it) }.toList()
        // The lower bound stops the test from passing when the scan finds no classes at all.
        assertTrue(viewModels.size > 20)
        viewModels.forEach { vm -> assertTrue(vm.name, definitions.any { it.primaryType.java == vm }) }
    }
}
