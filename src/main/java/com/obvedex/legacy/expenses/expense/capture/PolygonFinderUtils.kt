/*
 * Finds the largest four-sided outline in an image and can warp that region into an upright,
 * rectangular bitmap. Both entry points rotate the image 90° clockwise, turn it into an edge map
 * with prepareImage and pass it to findCorners. findCorners walks the contours from largest area
 * down and returns the first four-point shape whose corner spans all exceed 60 pixels.
 * findPolygonCorners returns corners in the rotated frame's own coordinates. findAndCropPolygon
 * searches a small copy, rescales the corners in place to the full-size image and crops. Because
 * rescaling mutates the corner points, a Polygon should not be reused after cropping.
 */
package com.obvedex.legacy.expenses.expense.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage

import androidx.camera.core.ImageProxy

import java.io.ByteArrayOutputStream

import kotlin.math.pow
import kotlin.math.sqrt

import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc

object PolygonFinderUtils {

    /**
     * Returns null when no qualifying four-sided outline is found, otherwise the
     * perspective-corrected crop taken from the full-resolution image.
     */
    fun findAndCropPolygon(image: Bitmap): Bitmap? {
        // Corners are searched on a downscaled copy, then mapped back onto the full-size image
        val scaledBitmap = Bitmap.createScaledBitmap(image, 800, 600, false)
        val src = Mat()
        val forBitmap = Mat()
        Utils.bitmapToMat(scaledBitmap, src)
        Utils.bitmapToMat(image, forBitmap)

        // Both mats get the same rotation, so corners found in src map onto forBitmap by scaling
        // alone.
        Core.rotate(src, src, Core.ROTATE_90_CLOCKWISE)
        Core.rotate(forBitmap, forBitmap, Core.ROTATE_90_CLOCKWISE)

        val processedMat = prepareImage(src)
        val finalMat = Mat()
        processedMat.convertTo(finalMat, CvType.CV_8UC1)

        val polygon = findCorners(finalMat)
        polygon?.let {
            // Height is passed before width to match the parameter order. Example: a 4000x3000
            // image rotates to 3000 wide by 4000 tall, while the scaled copy becomes 600x800, so
            // both ratios are 0.2.
            val resizedPolygon = resizePolygonToGivenRatio(it, forBitmap.height(), forBitmap.width())
            return cropPolygonFromImage(forBitmap, resizedPolygon)
        }
        return null
    }

    /**
     * Divides the OpenCV Point's fields in place, so the Polygon holding it changes too.
     */
    internal fun Point.resizeCorner(ratioX: Double, ratioY: Double) {
        x /= ratioX
        y /= ratioY
    }

    /**
     * Each ratio is the searched image's size over the target size. Dividing by it maps a corner,
     * for example x = 120 with ratio 0.2 becomes 600. The same instance is returned with mutated
     * corners, while its width and height still describe the searched image.
     */
    private fun resizePolygonToGivenRatio(polygon: Polygon, height: Int, width: Int): Polygon {
        val widthRatio = polygon.width / width
        val heightRatio = (polygon.height) / height
        polygon.topLeftCorner.resizeCorner(widthRatio, heightRatio)
        polygon.topRightCorner.resizeCorner(widthRatio, heightRatio)
        polygon.bottomLeftCorner.resizeCorner(widthRatio, heightRatio)
        polygon.bottomRightCorner.resizeCorner(widthRatio, heightRatio)
        return polygon
    }

    /**
     * Corners come back in the rotated frame, so Polygon.width equals the frame's original height;
     * callers must scale them to any other surface themselves.
     */
    fun findPolygonCorners(image: ImageProxy): Polygon? {
        val bitmap = image.toBitmap()

        val src = Mat()
        Utils.bitmapToMat(bitmap, src)

        Core.rotate(src, src, Core.ROTATE_90_CLOCKWISE)

        val processedMat = prepareImage(src)
        val finalMat = Mat()
        processedMat.convertTo(finalMat, CvType.CV_8UC1)

        val corners = findCorners(finalMat)
        src.release()
        processedMat.release()
        finalMat.release()
        return corners
    }

    /**
     * Each output side is the longer of the two opposite edges. For example, a top edge of 300 and
     * a bottom edge of 320 give a width of 320.
     */
    private fun cropPolygonFromImage(mat: Mat, polygon: Polygon): Bitmap {
        val maxWidth = sqrt((polygon.bottomRightCorner.x - polygon.bottomLeftCorner.x).pow(2) + (polygon.bottomRightCorner.y - polygon.bottomLeftCorner.y).pow(2))
            .coerceAtLeast(sqrt((polygon.topRightCorner.x - polygon.topLeftCorner.x).pow(2) + (polygon.topRightCorner.y - polygon.topLeftCorner.y).pow(2)))
        val maxHeight = sqrt((polygon.topRightCorner.x - polygon.bottomRightCorner.x).pow(2) + (polygon.topRightCorner.y - polygon.bottomRightCorner.y).pow(2))
            .coerceAtLeast(sqrt((polygon.topLeftCorner.x - polygon.bottomLeftCorner.x).pow(2) + (polygon.topLeftCorner.y - polygon.bottomLeftCorner.y).pow(2)))

        // Rows are the height and columns the width; fractional sizes are truncated by toInt. Four
        // channels match the RGBA mat produced by bitmapToMat.
        val croppedMat = Mat(maxHeight.toInt(), maxWidth.toInt(), CvType.CV_8UC4)
        val srcPoints =
            Mat(4, 1, CvType.CV_32FC2)
        val dstPoints =
            Mat(4, 1, CvType.CV_32FC2)
        // The source order TL, TR, BR, BL must match the destination corners below, or the output
        // comes out mirrored or twisted.
        srcPoints.put(0, 0,
            polygon.topLeftCorner.x, polygon.topLeftCorner.y,
            polygon.topRightCorner.x, polygon.topRightCorner.y,
            polygon.bottomRightCorner.x, polygon.bottomRightCorner.y,
            polygon.bottomLeftCorner.x, polygon.bottomLeftCorner.y)

        dstPoints.put(0, 0,
            0.0, 0.0,
            maxWidth, 0.0,
            maxWidth, maxHeight,
            0.0, maxHeight)

        val perspectiveTransform = Imgproc.getPerspectiveTransform(srcPoints, dstPoints)
        Imgproc.warpPerspective(mat, croppedMat, perspectiveTransform, croppedMat.size())

        perspectiveTransform.release()
        srcPoints.release()
        dstPoints.release()

        // Uses ARGB_8888 because matToBitmap fills a four-channel bitmap from the four-channel
        // mat.
        val bitmap = Bitmap.createBitmap(croppedMat.width(), croppedMat.height(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(croppedMat, bitmap)
        return bitmap
    }

    /**
     * The frame passes through JPEG at quality 85 and is decoded again, so the bitmap is a lossy
     * copy of the frame.
     */
    private fun ImageProxy.toBitmap(): Bitmap {
        // Copies the Y plane, then the V and U planes, into one NV21 buffer
        val yBuffer = planes[0].buffer
        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer

        val ySize = yBuffer.remaining()
        val uSize = uBuffer.remaining()
        val vSize = vBuffer.remaining()

        val nv21 = ByteArray(ySize + uSize + vSize)

        // ByteBuffer.get advances each buffer's position, so a second conversion of the same
        // ImageProxy would find the planes consumed.
        yBuffer.get(nv21, 0, ySize)
        vBuffer.get(nv21, ySize, vSize)
        uBuffer.get(nv21, ySize + vSize, uSize)

        val yuvImage =
            YuvImage(nv21, ImageFormat.NV21, width, height, null)
        val out = ByteArrayOutputStream()

        yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 85, out)

        val imageBytes = out.toByteArray()
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * Grayscale, a 5x5 Gaussian blur to damp noise, then Canny edge detection. Gradients above 200
     * count as edges, and those between 75 and 200 are kept only when linked to a strong edge. The
     * caller owns and must release the returned mat.
     */
    private fun prepareImage(src: Mat): Mat {
        val gray = Mat()
        Imgproc.cvtColor(src, gray, Imgproc.COLOR_BGR2GRAY)

        Imgproc.GaussianBlur(gray, gray, Size(5.0, 5.0), 0.0)

        val edges = Mat()
        Imgproc.Canny(gray, edges, 75.0, 200.0)
        gray.release()

        return edges
    }

    private fun findCorners(src: Mat): Polygon? {
        val contours: MutableList<MatOfPoint> = mutableListOf()
        val hierarchy = Mat()
        // RETR_LIST returns every contour with no nesting, and CHAIN_APPROX_SIMPLE collapses
        // straight runs into their end points.
        Imgproc.findContours(src, contours, hierarchy, Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE)
        hierarchy.release()

        if (contours.size > 1) {
            // Sorting by area puts the largest outline first, so that outline wins when several
            // qualify.
            contours.sortByDescending { contour -> Imgproc.contourArea(contour) }
        }

        for (contour in contours) {
            val contour2f = MatOfPoint2f()
            contour.convertTo(contour2f, CvType.CV_32F)

            val perimeter = Imgproc.arcLength(contour2f, true)
            val approx = MatOfPoint2f()
            // Tolerance is 2% of the perimeter. For example, a contour 1000 px around may deviate
            // 20 px from its simplified polygon.
            Imgproc.approxPolyDP(contour2f, approx, 0.02 * perimeter, true)

            val approxPoints = approx.toList()
            contour2f.release()
            approx.release()
            // Only shapes that simplify to exactly four vertices are considered.
            if (approxPoints.size == 4) {
                val sortedPoints = sortPoints(approxPoints.map { Point(it.x, it.y) })
                sortedPoints?.let { corners ->
                    val topLeft = corners[0]
                    val topRight = corners[1]
                    val bottomRight = corners[2]
                    val bottomLeft = corners[3]

                    val heightLeftDifference = bottomLeft.y - topLeft.y
                    val heightRightDifference = bottomRight.y - topRight.y
                    val widthBottomDifference = bottomRight.x - bottomLeft.x
                    val widthTopDifference = topRight.x - topLeft.x
                    println("Left Height of Rectangle $heightLeftDifference, Right height of rectangle $heightRightDifference, bottom width $widthBottomDifference, top width $widthTopDifference")
                    // Spans are in pixels of the searched image. The left span is truncated first,
                    // so 60.9 fails while the others pass at anything above 60.
                    if (heightLeftDifference.toInt() > 60 && heightRightDifference > 60 && widthBottomDifference > 60 && widthTopDifference > 60) {
                        contours.forEach { it.release() }
                        // The arguments follow the Polygon field order, with bottomLeft before
                        // bottomRight. Width and height record the edge map's size for later
                        // rescaling.
                        return Polygon(
                            topLeft,
                            topRight,
                            bottomLeft,
                            bottomRight,
                            width = src.width().toDouble(),
                            height = src.height().toDouble()
                        )
                    }
                }
            }
        }
        contours.forEach { it.release() }
        return null
    }

    /**
     * The smallest x+y is top-left and the largest is bottom-right; the largest x−y is top-right
     * and the smallest is bottom-left. For example, with (10,10), (100,12), (98,150) and (8,148),
     * the sums give TL (10,10) and BR (98,150), and the differences 88 and −140 give TR (100,12)
     * and BL (8,148). The result is null only for an empty list; ties keep the first point found.
     */
    private fun sortPoints(points: List<Point>): List<Point>? {
        val topLeftPoint = points.minByOrNull { point ->
            point.x + point.y
        } ?: return null

        val topRightPoint = points.maxByOrNull { point ->
            point.x - point.y
        } ?: return null

        val bottomRightPoint = points.maxByOrNull { point ->
            point.x + point.y
        } ?: return null

        val bottomLeftPoint = points.minByOrNull { point ->
            point.x - point.y
        } ?: return null

        return listOf(topLeftPoint, topRightPoint, bottomRightPoint, bottomLeftPoint)
    }
}
