package com.obvedex.legacy.expenses.utils

import io.reactivex.Scheduler

/**
 * Where presenters run their Rx work and where they observe the results.
 */
interface SchedulersProvider {
    fun io(): Scheduler

    fun ui(): Scheduler
}
