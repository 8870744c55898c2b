// Stand-in for io.insert-koin:koin-android-viewmodel 2.2.2 (pre-AndroidX): the view-model look-ups the
// code calls, handed on to koin-androidx-viewmodel 2.2.2 with its default owners.
package org.koin.android.viewmodel.ext.android

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel as androidxGetViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as androidxSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as androidxViewModel

inline fun <reified T : ViewModel> ComponentActivity.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = androidxViewModel(qualifier, parameters = parameters)

inline fun <reified T : ViewModel> Fragment.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = androidxViewModel(qualifier, parameters = parameters)

inline fun <reified T : ViewModel> Fragment.sharedViewModel(
    qualifier: Qualifier? = null,
    noinline owner: (() -> ViewModelOwner)? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = if (owner == null) androidxSharedViewModel(qualifier, parameters = parameters)
else androidxSharedViewModel(qualifier, owner = owner, parameters = parameters)

inline fun <reified T : ViewModel> Fragment.getViewModel(
    qualifier: Qualifier? = null,
    noinline owner: (() -> ViewModelOwner)? = null,
    noinline parameters: ParametersDefinition? = null
): T = if (owner == null) androidxGetViewModel(qualifier, parameters = parameters)
else androidxGetViewModel(qualifier, owner = owner, parameters = parameters)
