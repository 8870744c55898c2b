/*
 * Four detected corner points plus the width and height of the image they were measured in.
 */
package com.obvedex.legacy.expenses.expense.capture

import org.opencv.core.Point

data class Polygon(
    val topLeftCorner: Point,
    val topRightCorner: Point,
    val bottomLeftCorner: Point,
    val bottomRightCorner: Point,
    val width: Double,
    val height: Double
)
