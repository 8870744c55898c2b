/*
 * Lists the image variants, original or cropped, each with a lowercase string value.
 */
package com.obvedex.legacy.expenses.analytics

enum class ImageType(val value: String) {
    ORIGINAL("original"),
    CROPPED("cropped")
}
