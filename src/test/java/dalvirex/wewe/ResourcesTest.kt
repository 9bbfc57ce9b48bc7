/*
 * Checks that the app's generated code and its resources agree. It inflates every ViewBinding,
 * matches every Directions action against the navigation graphs, and looks up each concrete
 * component in the manifest and each manifest entry in the classes. appClasses finds the app's
 * compiled output on the class path and loads classes without initialising them. AuthActivity and
 * MainActivity are started for real, both as hosts and as the checks of their own layouts.
 */
package dalvirex.wewe

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import dalvirex.wewe.ui.auth.AuthActivity
import dalvirex.wewe.ui.main.MainActivity
import dalvirex.wewe.ui.splash.SplashActivity
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The app's resources and manifest meet what its bindings, directions and components name. */
class ResourcesTest : JobTest() {

    /** The app's own compiled classes under [pkg] (dots), by name. */
    private fun appClasses(pkg: String): List<Class<*>> {
        // The class-path entry that holds the app's R.class is its compiled output; first() throws
        // if no entry does.
        val root = System.getProperty("java.class.path").split(File.pathSeparator).map(::File)
            .first { it.resolve("dalvirex/wewe/R.class").isFile }
        // Names containing '$' (nested, anonymous and companion classes) are skipped, and
        // forName(…, false, …) loads each class without running its static initialisers.
        return root.resolve(pkg.replace('.', '/')).walk()
            .filter { it.isFile && it.name.endsWith(".class") && '$' !in it.name }
            .map { Class.forName(it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.'), false, javaClass.classLoader) }
            .toList()
    }

    /**
     * Throws ClassCastException if the fragment at that id is not a NavHostFragment.
     */
    private fun FragmentActivity.nav(host: Int): NavController =
        (supportFragmentManager.findFragmentById(host) as NavHostFragment).navController

    @Test
    fun everyBindingBindsItsLayout() {
        // Starting AuthActivity inflates activity_auth and provides a themed inflater for the
        // other bindings.
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get() // activity_auth
        assertEquals(R.id.mainAuthFragment, auth.nav(R.id.navAuth).currentDestination?.id)
        // The two activity bindings are left out here because starting their activities covers
        // them.
        val failed = appClasses("dalvirex.wewe.databinding")
            .filter { it.simpleName != "ActivityAuthBinding" && it.simpleName != "ActivityMainBinding" }
            .mapNotNull { binding ->
                try {
                    // Every generated binding has the static inflate(LayoutInflater, ViewGroup,
                    // boolean), so it is invoked with a null receiver; the FrameLayout supplies
                    // layout params without the view being attached.
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                        .invoke(null, auth.layoutInflater, FrameLayout(auth), false)
                    null
                } catch (e: InvocationTargetException) { "${binding.simpleName}: ${e.targetException}" }
            }
        // Comparing the joined list with "" prints every failing binding in a single assertion
        // message.
        assertEquals("", failed.joinToString("\n"))
        // MainActivity needs a signed-in session, so an account is registered first; the main
        // graph should then open at navHomeChats.
        registered("res")
        val main = openMain().get() // activity_main
        assertEquals(R.id.navHomeChats, main.nav(R.id.navMainHost).currentDestination?.id)
    }

    @Test
    fun graphsHoldEveryDirectionsAction() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val inflater = auth.nav(R.id.navAuth).navInflater
        val nodes = listOf(R.navigation.auth_navigation, R.navigation.main_navigation)
            .map { inflater.inflate(it) }.flatMap { graph -> graph.map { it } }
        val directions = appClasses("dalvirex.wewe.ui").filter { it.simpleName.endsWith("FragmentDirections") }
        // FooFragmentDirections is matched to the destination whose class is FooFragment; no
        // match, or more than one, reports the fragment as missing from the graphs.
        val faults = directions.flatMap { cls ->
            val source = nodes.singleOrNull { (it as? FragmentNavigator.Destination)?.className == cls.name.removeSuffix("Directions") }
                ?: return@flatMap listOf("${cls.simpleName}: its fragment is in no graph")
            // The generated action factories sit on the Directions class's Companion object.
            val companion = cls.getDeclaredField("Companion").get(null)
            companion.javaClass.declaredMethods.filter { NavDirections::class.java.isAssignableFrom(it.returnType) }
                .mapNotNull { m ->
                    val d = m.invoke(companion, *m.parameterTypes.map { "x" }.toTypedArray()) as NavDirections
                    // getAction searches the source destination's actions and then its enclosing
                    // graph's, so a global action counts as well.
                    val action = source.getAction(d.actionId) ?: return@mapNotNull "${m.name}: no action in graph"
                    // Arguments that the directions pass but the target does not declare are
                    // reported, for example "toChat: [chatId]".
                    val target = source.parent!!.findNode(action.destinationId)!!
                    (d.arguments.keySet() - target.arguments.keys).takeIf { it.isNotEmpty() }?.let { "${m.name}: $it" }
                }
        }
        // Pinned at 21: adding or removing a Directions class fails this until the number is
        // updated.
        assertEquals(21, directions.size)
        assertEquals("", faults.joinToString("\n"))
    }

    @Test
    fun manifestNamesEveryComponent() {
        val app = RuntimeEnvironment.getApplication()
        val pm = app.packageManager
        val kinds = listOf(Activity::class.java, Service::class.java, BroadcastReceiver::class.java, ContentProvider::class.java)
        // For each concrete class of one of the four component kinds, the package manager is asked
        // for the matching entry; a thrown NameNotFoundException marks it missing.
        val missing = appClasses("dalvirex.wewe").filter { c ->
            !Modifier.isAbstract(c.modifiers) && kinds.any { it.isAssignableFrom(c) } && runCatching {
                val cn = ComponentName(app, c)
                when {
                    Activity::class.java.isAssignableFrom(c) -> pm.getActivityInfo(cn, 0)
                    Service::class.java.isAssignableFrom(c) -> pm.getServiceInfo(cn, 0)
                    BroadcastReceiver::class.java.isAssignableFrom(c) -> pm.getReceiverInfo(cn, 0)
                    else -> pm.getProviderInfo(cn, 0)
                }
            }.isFailure
        }
        assertEquals(listOf<Class<*>>(), missing)
        val info = pm.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or
            PackageManager.GET_RECEIVERS or PackageManager.GET_PROVIDERS)
        // Each component named in the manifest must load as a class, or Class.forName throws
        // ClassNotFoundException.
        listOf<Array<out android.content.pm.ComponentInfo>?>(info.activities, info.services, info.receivers, info.providers).flatMap { it.orEmpty().toList() }.forEach { Class.forName(it.name) }
        val launcher = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(app.packageName), 0)
        // SplashActivity must be the only activity answering the launcher intent.
        assertEquals(listOf(SplashActivity::class.java.name), launcher.map { it.activityInfo.name })
    }
}
