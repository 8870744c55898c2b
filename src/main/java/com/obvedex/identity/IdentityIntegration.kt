package com.obvedex.identity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.obvedex.identity.core.IdentityConfig
import com.obvedex.identity.core.IdentityCore
import com.obvedex.identity.core.android.IdentityAndroidRuntime
import com.obvedex.identity.core.android.SharedPreferencesStorage
import com.obvedex.identity.error.DefaultIdentityErrorHandler
import com.obvedex.identity.error.IdentityErrorHandler
import com.obvedex.identity.ui.main.IdentityRequest
import com.obvedex.identity.ui.main.IdentityResultContract
import java.lang.ref.WeakReference

/**
 * Entry point of the identity integration: [install] it once from Application.onCreate, then
 * launch [login], [lock] and [logout] as activity result contracts and read the user through
 * [repository].
 */
object IdentityIntegration {
    @JvmField
    internal val core = IdentityCore

    internal lateinit var internalRepository: IdentityRepositoryImpl

    @JvmStatic
    val repository: IdentityRepository get() = internalRepository

    /**
     * The application name from the config's string resource, shown on the lock and login screens.
     */
    lateinit var applicationName: String
        private set

    lateinit var productionEnvironment: IdentityEnvironment
        private set

    /**
     * Empty unless the config is debug, so the environment selector shows only in debug builds.
     */
    var debugEnvironments: List<IdentityEnvironment> = emptyList()
        private set

    val authListeners: MutableSet<IdentityAuthListener> = LinkedHashSet()

    internal lateinit var errorHandler: IdentityErrorHandler

    private var resumedActivity: WeakReference<Activity>? = null

    /**
     * The activity in the foreground, or null, for the error handler to start its screen from.
     */
    internal val currentActivity: Activity? get() = resumedActivity?.get()

    /**
     * The repository comes first, because the default environment reads the stored environment id.
     */
    fun install(application: Application, given: IdentityIntegrationConfig) {
        val config = given.copy(
            productionEnvironment = given.productionEnvironment.withHostSetting(),
            debugEnvironments = given.debugEnvironments.map { it.withHostSetting() }
        )
        internalRepository = IdentityRepositoryImpl(application)
        applicationName = application.getString(config.applicationName)
        productionEnvironment = config.productionEnvironment
        debugEnvironments = if (config.debug) config.debugEnvironments else emptyList()

        IdentityCore.install(
            IdentityAndroidRuntime(
                redirectScheme = config.redirectScheme,
                storage = SharedPreferencesStorage(application)
            ),
            IdentityConfig(selectedEnvironment = config.getDefaultEnvironment(), debug = config.debug)
        )

        config.lockStrategy?.let { LockWatcher(application, it) }
        errorHandler = config.identityErrorHandler ?: DefaultIdentityErrorHandler()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = WeakReference(activity)
            }

            override fun onActivityPaused(activity: Activity) {
                if (currentActivity === activity) resumedActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /**
     * The host's setting: the system properties identity.environment.identityUrl and
     * identity.environment.baseUrl, when set, point every environment at another server (the local
     * stand-in that the tests and the start command run); the configured hosts stay as given.
     */
    private fun IdentityEnvironment.withHostSetting() = copy(
        identityUrl = System.getProperty("identity.environment.identityUrl") ?: identityUrl,
        baseUrls = System.getProperty("identity.environment.baseUrl")?.let { url -> baseUrls.mapValues { url } } ?: baseUrls
    )

    internal fun login() = IdentityResultContract(IdentityRequest.LOGIN)

    internal fun lock() = IdentityResultContract(IdentityRequest.LOCK, internalRepository.isApplicationLocked())

    internal fun logout() = IdentityResultContract(IdentityRequest.LOGOUT)
}
