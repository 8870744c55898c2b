/*
 * Gives the receipt-analysis setup step a fragment injector and a ViewModel map entry inside
 * whichever activity subcomponent installs this module.
 */
package com.obvedex.legacy.expenses.di.setup

import androidx.lifecycle.ViewModel

import com.obvedex.legacy.expenses.di.ViewModelKey
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisFragment
import com.obvedex.legacy.expenses.startup.setup.receiptanalysis.ReceiptAnalysisViewModel

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SetupReceiptAnalysisModule {
    /**
     * Among these modules it is installed only for SetupExpensesActivity, so
     * ReceiptAnalysisFragment is injected under that activity.
     */
    @ContributesAndroidInjector
    abstract fun contributeReceiptAnalysisFragment(): ReceiptAnalysisFragment

    @Binds
    @IntoMap
    @ViewModelKey(ReceiptAnalysisViewModel::class)
    abstract fun bindViewModel(vm: ReceiptAnalysisViewModel): ViewModel
}
