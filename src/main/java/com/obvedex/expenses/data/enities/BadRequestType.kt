package com.obvedex.expenses.data.enities

/**
 * Reordering these constants changes their ordinal values; renaming one changes its name.
 */
enum class BadRequestType {
    MALFORMED_REQUEST,
    VALIDATION_FAILURE,
    INVALID_QUERY_PARAMETERS,
    SAVE_CONFLICT,
    // API version is not valid
    INVALID_API_VERSION_REQUEST
}
