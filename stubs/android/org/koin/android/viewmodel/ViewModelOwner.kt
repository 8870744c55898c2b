// Stand-in for io.insert-koin:koin-android-viewmodel 2.2.2, which is built against the pre-AndroidX
// lifecycle: the same names, handed on to koin-androidx-viewmodel 2.2.2.
package org.koin.android.viewmodel

typealias ViewModelOwner = org.koin.androidx.viewmodel.ViewModelOwner
