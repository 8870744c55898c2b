/*
 * Overlays a detected four-corner outline on the screen. drawPolygon stores the ratio of the
 * analysed frame's size to this view's measured size, passes every corner with those ratios to
 * PolygonFinderUtils.resizeCorner, then rebuilds one closed path that onDraw strokes and fills;
 * clearPolygon empties that path.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.ColorUtils

import com.obvedex.legacy.expenses.view.resolveAttribute

class PolygonRenderView : View {

  constructor(context: Context) : super(context)

  constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

  constructor(context: Context, attributes: AttributeSet, defTheme: Int) : super(context, attributes, defTheme)

  private val path = Path()
  private val rectBorderPaint = Paint()
  private val rectFillPaint = Paint()
  private var ratioX: Double = 1.0
  private var ratioY: Double = 1.0

  private var polygon: Polygon? = null

  init {
    // Alpha 50 of 255 makes the fill a faint tint of the theme accent; this paint keeps its
    // default fill style.
    rectFillPaint.color =
      ColorUtils.setAlphaComponent(context.resolveAttribute(android.R.attr.colorAccent).data, 50)
    rectBorderPaint.color = context.resolveAttribute(android.R.attr.colorAccent).data
    rectBorderPaint.isAntiAlias = true
    rectBorderPaint.isDither = true
    rectBorderPaint.strokeWidth = 6f
    rectBorderPaint.style = Paint.Style.STROKE
    rectBorderPaint.strokeJoin = Paint.Join.ROUND
    rectBorderPaint.strokeCap = Paint.Cap.ROUND
    rectBorderPaint.pathEffect = CornerPathEffect(10f)
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    canvas?.drawPath(path, rectBorderPaint)
    // The translucent fill is painted after the border, so it lies over the inner half of the
    // stroke.
    canvas?.drawPath(path, rectFillPaint)
  }

  fun drawPolygon(polygon: Polygon) {
    // Scale factors between the analysed image and this view's measured size
    ratioX = polygon.width.toDouble() / this@PolygonRenderView.measuredWidth.toDouble()
    // For a 1280x720 frame in a 640x360 view both ratios are 2.0; before the view is measured its
    // size is 0 and the ratio comes out infinite.
    ratioY = polygon.height.toDouble() / this@PolygonRenderView.measuredHeight.toDouble()
    this.polygon = polygon
    // Corners must be resized before buildPath reads their coordinates.
    resizeAllCorners()
    buildPath()
  }

  fun clearPolygon() {
    path.reset()
    polygon = null
    invalidate()
  }

  private fun buildPath() {
    path.reset()
    polygon?.let { polygon ->
      path.moveTo(polygon.topLeftCorner.x.toFloat(), polygon.topLeftCorner.y.toFloat())
      path.lineTo(polygon.topRightCorner.x.toFloat(), polygon.topRightCorner.y.toFloat())
      path.lineTo(polygon.bottomRightCorner.x.toFloat(), polygon.bottomRightCorner.y.toFloat())
      path.lineTo(polygon.bottomLeftCorner.x.toFloat(), polygon.bottomLeftCorner.y.toFloat())
    }

    // With no polygon the path stays empty, so the next draw shows nothing.
    path.close()
    invalidate()
  }

  private fun resizeAllCorners() {
    polygon?.let { polygon ->
      with(PolygonFinderUtils) {
        polygon.topLeftCorner.resizeCorner(ratioX, ratioY)
        polygon.topRightCorner.resizeCorner(ratioX, ratioY)
        polygon.bottomLeftCorner.resizeCorner(ratioX, ratioY)
        polygon.bottomRightCorner.resizeCorner(ratioX, ratioY)
      }
    }
  }

}
