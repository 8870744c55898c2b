/*
 * Base for dialog fragments that use Dagger Android injection. It injects itself on attach and
 * exposes its injected injector for child fragments.
 */
package com.obvedex.legacy.expenses.di

import android.content.Context
import androidx.fragment.app.DialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class DaggerDialogFragment : DialogFragment(), HasAndroidInjector {
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills the @Inject fields before later lifecycle code
        // uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
