package com.obvedex.expenses.domain.sources

/**
 * Nullable, so having no current org is a state callers must handle.
 */
interface PlatformCacheDataSource {
    /**
     * get the organisation ID for the current org
     */
    fun getCurrentOrgId(): String?
}
