/*
 * Bundles user-expense and mileage-dialog bindings so one include installs both.
 */
package com.obvedex.legacy.expenses.di.setup

import com.obvedex.legacy.expenses.di.home.user.UserExpensesModule

import dagger.Module

@Module(includes = [UserExpensesModule::class, MileageSetupDialogModule::class])
interface FragmentsModule
