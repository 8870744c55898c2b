/*
 * Registers three capture-flow ViewModels in a Dagger map multibinding, each keyed by its own
 * class through ViewModelKey. It also has Dagger Android generate injectors for CameraFragment and
 * PhotoPreviewFragment. The @Binds methods stay abstract because Dagger reads only their
 * signatures to upcast each concrete ViewModel to ViewModel.
 */
package com.obvedex.legacy.expenses.di.capture

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.expense.capture.CameraFragment
import com.obvedex.legacy.expenses.expense.capture.CameraViewModel
import com.obvedex.legacy.expenses.expense.capture.CaptureReceiptViewModel
import com.obvedex.legacy.expenses.expense.capture.PhotoPreviewFragment
import com.obvedex.legacy.expenses.expense.capture.PhotoPreviewViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class CaptureReceiptModule {
    @Binds
    @IntoMap
    @ViewModelKey(CaptureReceiptViewModel::class)
    abstract fun bindCaptureReceiptViewModel(vm: CaptureReceiptViewModel): ViewModel

    /**
     * Dagger Android generates a subcomponent that injects CameraFragment, and that subcomponent
     * can use the bindings of the component installing this module.
     */
    @ContributesAndroidInjector
    abstract fun contributeCaptureReceiptFragment(): CameraFragment

    @Binds
    @IntoMap
    @ViewModelKey(CameraViewModel::class)
    abstract fun bindCameraViewModel(vm: CameraViewModel): ViewModel

    @ContributesAndroidInjector
    abstract fun contributePhotoPreviewFragment(): PhotoPreviewFragment

    @Binds
    @IntoMap
    @ViewModelKey(PhotoPreviewViewModel::class)
    abstract fun bindPhotoPreviewViewModel(vm: PhotoPreviewViewModel): ViewModel
}
