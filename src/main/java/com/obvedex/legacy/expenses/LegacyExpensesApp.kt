/*
 * An application base that builds the Dagger graph lazily, initialises theming, loads the OpenCV
 * native library and gives CameraX its Camera2 configuration.
 */
package com.obvedex.legacy.expenses

import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.obvedex.legacy.expenses.di.DependencyInitializer
import com.obvedex.legacy.expenses.di.ExpensesComponent
import com.obvedex.legacy.expenses.view.ThemeManager
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication
import javax.inject.Inject

abstract class LegacyExpensesApp : DaggerApplication(), CameraXConfig.Provider {
    @Inject lateinit var themeManager: ThemeManager

    /**
     * The graph is built once, on first access. applicationInjector reads it during
     * DaggerApplication.onCreate.
     */
    val component: ExpensesComponent by lazy {
        DependencyInitializer.initAppDependencies(baseContext)
    }

    override fun onCreate() {
        super.onCreate()

        // themeManager is injected inside super.onCreate, so calling this any earlier would hit an
        // uninitialised lateinit.
        themeManager.init()

        System.loadLibrary("opencv_java4")
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = component

    /**
     * CameraX asks the application for this configuration through CameraXConfig.Provider.
     */
    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()
}
