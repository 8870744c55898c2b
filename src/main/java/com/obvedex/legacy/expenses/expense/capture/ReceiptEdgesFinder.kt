/*
 * Runs corner detection on each camera frame from CameraX image analysis and hands the result,
 * which may be null, to every registered callback.
 */
package com.obvedex.legacy.expenses.expense.capture

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

import java.util.ArrayList

typealias OnPolygonFound = (Polygon?) -> Unit

class ReceiptEdgesFinder constructor(
  listener: OnPolygonFound? = null
) : ImageAnalysis.Analyzer {

  private val listeners = ArrayList<OnPolygonFound>()

  init {
    listener?.let(listeners::add)
  }

  override fun analyze(image: ImageProxy) {
    // Nobody is listening, so skip the detection work
    if (listeners.isEmpty()) {
      return image.close()
    }

    val polygon = PolygonFinderUtils.findPolygonCorners(image)

    listeners.forEach { it(polygon) }
    // Each frame must be closed, on both paths, or CameraX stops delivering new ones.
    image.close()
  }
}
