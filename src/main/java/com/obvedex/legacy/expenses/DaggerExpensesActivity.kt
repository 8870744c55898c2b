/*
 * An activity base that performs Dagger Android injection on top of BaseExpensesActivity's own
 * injection step, then serves its injector to child components.
 */
package com.obvedex.legacy.expenses

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class DaggerExpensesActivity : BaseExpensesActivity(), HasAndroidInjector {
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onInjectDependencies() {
        super.onInjectDependencies()
        // Fills androidInjector and other @Inject fields from the application's injector.
        // androidInjector() hands that field on, so fragments can only be injected after this has
        // run.
        AndroidInjection.inject(this)
    }

    override fun getActivityName(): String = javaClass.simpleName
}
