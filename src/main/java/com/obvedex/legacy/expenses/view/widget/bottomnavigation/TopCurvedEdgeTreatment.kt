/*
 * Draws a straight top edge with a circular cradle cut into it around a button, as a Material
 * EdgeTreatment. Callers set fabDiameter and horizontalOffset; while fabDiameter is zero the edge
 * stays a plain line. getEdgePath walks left to right: a line, a small corner arc, the cradle arc,
 * a mirrored corner arc, then a line to the end.
 */
package com.obvedex.legacy.expenses.view.widget.bottomnavigation

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import kotlin.math.atan
import kotlin.math.sqrt

@Suppress("NestedBlockDepth")
class TopCurvedEdgeTreatment : EdgeTreatment, Cloneable {

	var fabCradleMargin = 0.0f
	var fabCradleRoundedCornerRadius = 0.0f
	var cradleVerticalOffset = 0.0f
	var horizontalOffset = 0.0f
	var fabDiameter = 0.0f

	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any = super.clone()

	constructor(
		fabCradleMargin: Float,
		fabCradleRoundedCornerRadius: Float,
		cradleVerticalOffset: Float
	) : super() {
		this.fabCradleMargin = fabCradleMargin
		this.fabCradleRoundedCornerRadius = fabCradleRoundedCornerRadius
		this.cradleVerticalOffset = cradleVerticalOffset
	}

	override fun getEdgePath(
		length: Float,
		center: Float,
		interpolation: Float,
		shapePath: ShapePath
	) {
		if (fabDiameter == 0.0f) {
			shapePath.lineTo(length, 0.0f)
			return
		}
		// For example, diameter 56 with margin 8 gives a cradle of 72, radius 36.
		val cradleDiameter = 2.0f * fabCradleMargin + fabDiameter
		val cornerRadius = interpolation * fabCradleRoundedCornerRadius
		val absoluteCenter = center + horizontalOffset
		// At interpolation 1 this is cradleVerticalOffset; at 0 it equals the cradle radius, so
		// the check below draws a straight edge.
		val verticalOffset = cradleVerticalOffset * interpolation + (1 - interpolation) * (cradleDiameter / 2.0f)
		// The cradle lies entirely below the edge, so the edge stays straight
		if (verticalOffset / (cradleDiameter / 2.0f) >= 1.0f) {
			shapePath.lineTo(length, 0.0f)
			return
		}
		val distanceY = verticalOffset + cornerRadius
		// Corner-circle and cradle centres lie radius plus cornerRadius apart; with radius 36,
		// cornerRadius 4 and offset 0, distanceY is 4 and distanceX is sqrt(1600 - 16), about
		// 39.8.
		val distanceX = sqrt(((cradleDiameter / 2.0f + cornerRadius) * (cradleDiameter / 2.0f + cornerRadius)).toDouble() - distanceY * distanceY).toFloat()
		val left = absoluteCenter - distanceX
		val right = absoluteCenter + distanceX
		// This angle is the sweep of each corner arc, where it meets the cradle.
		val cornerArcSectionAngle =
			Math.toDegrees(atan(distanceX.toDouble() / distanceY)).toFloat()
		val fabAngleSize = ARC_QUARTER - cornerArcSectionAngle
		shapePath.lineTo(left, 0.0f)
		shapePath.addArc(
			left - cornerRadius,
			0.0f,
			left + cornerRadius,
			cornerRadius * 2.0f,
			ANGLE_UP.toFloat(),
			cornerArcSectionAngle
		)
		// The sweep is negative because fabAngleSize is under 90.
		shapePath.addArc(
			absoluteCenter - cradleDiameter / 2.0f,
			-(cradleDiameter / 2.0f) - verticalOffset,
			absoluteCenter + cradleDiameter / 2.0f,
			cradleDiameter / 2.0f - verticalOffset,
			ANGLE_LEFT - fabAngleSize,
			(fabAngleSize * 2.0f) - ARC_HALF
		)
		shapePath.addArc(
			right - cornerRadius,
			0.0f,
			right + cornerRadius,
			cornerRadius * 2.0f,
			ANGLE_UP - cornerArcSectionAngle,
			cornerArcSectionAngle
		)
		shapePath.lineTo(length, 0.0f)
	}

	companion object {
		private const val ANGLE_LEFT = 180
		private const val ANGLE_UP = 270
		private const val ARC_HALF = 180
		private const val ARC_QUARTER = 90
	}
}
