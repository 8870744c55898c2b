/*
 * Use case that returns the app's feature set by passing the call straight through to the
 * repository.
 */
package com.obvedex.expenses.domain

import com.obvedex.expenses.domain.models.AppFeatures
import com.obvedex.expenses.domain.repositories.AppFeaturesRepository

class GetAppFeatures(private val appFeaturesRepository: AppFeaturesRepository) {

    suspend fun execute(): AppFeatures {
        return appFeaturesRepository.getAppFeatures()
    }
}
