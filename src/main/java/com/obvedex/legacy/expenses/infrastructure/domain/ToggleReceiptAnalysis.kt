/*
 * Turns receipt transcription on or off for the organisation. It loads the initial data, edits the
 * organisation settings held there and sends them back, all on the I/O dispatcher.
 */
package com.obvedex.legacy.expenses.infrastructure.domain

import com.obvedex.legacy.expenses.data.DataManager
import com.obvedex.legacy.expenses.utils.DispatcherProvider
import com.obvedex.legacy.expenses.utils.await
import javax.inject.Inject
import kotlinx.coroutines.withContext

class ToggleReceiptAnalysis @Inject constructor(
    private val dataManager: DataManager,
    private val dispatcherProvider: DispatcherProvider
) {

    suspend fun execute(active: Boolean) {
        withContext(dispatcherProvider.ioDispatcher) {
            val initialData = dataManager.initialData.await()
            val orgSettings = initialData.orgSettings
            // Only the transcription flag is changed. The other settings are sent back as they
            // were loaded.
            orgSettings.setHasTranscriptionsEnabled(active)
            dataManager.changeOrgSettings(orgSettings).await()
        }
    }
}
