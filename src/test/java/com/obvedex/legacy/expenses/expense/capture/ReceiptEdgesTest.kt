package com.obvedex.legacy.expenses.expense.capture

import android.app.Application
import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The receipt crop on real OpenCV, on a photo the test paints: a light, slightly skewed receipt on a dark table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptEdgesTest {
    @Test
    fun `the crop follows the receipt's four edges, upright after the camera's quarter turn, and a plain photo has none`() {
        // Corners TL, TR, BR, BL of a 1200x900 landscape photo.
        val receipt = listOf(300 to 200, 900 to 230, 880 to 720, 320 to 700)
        val crop = PolygonFinderUtils.findAndCropPolygon(photo(receipt))!!

        // Turned a quarter clockwise, the receipt's left edge (500 px) is the crop's width and its top edge (600 px) the height.
        assertEquals(500.0, crop.width.toDouble(), 6.0)
        assertEquals(601.0, crop.height.toDouble(), 6.0)
        // Corners found near the drawn ones leave no table in the crop, up to its outermost pixels.
        val inset = 6
        for ((x, y) in listOf(inset to inset, crop.width - inset to inset, inset to crop.height - inset, crop.width - inset to crop.height - inset)) {
            assertTrue("light at $x,$y", crop.getPixel(x, y) and 0xff > 0xc0)
        }

        assertNull(PolygonFinderUtils.findAndCropPolygon(photo(emptyList())))
    }

    /** A dark 1200x900 photo with the polygon [corners] filled light (Robolectric's bitmaps keep pixels, not canvas strokes). */
    private fun photo(corners: List<Pair<Int, Int>>): Bitmap {
        val (w, h) = 1200 to 900
        val pixels = IntArray(w * h) { i -> if (inside(corners, i % w + 0.5, i / w + 0.5)) LIGHT else DARK }
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, w, 0, 0, w, h) }
    }

    private fun inside(corners: List<Pair<Int, Int>>, x: Double, y: Double): Boolean = corners.indices.count { i ->
        val (x1, y1) = corners[i]
        val (x2, y2) = corners[(i + 1) % corners.size]
        (y1 > y) != (y2 > y) && x < x1 + (y - y1) * (x2 - x1) / (y2 - y1)
    } % 2 == 1

    companion object {
        const val LIGHT = 0xfff2f0ea.toInt()
        const val DARK = 0xff303030.toInt()

        /** The app loads OpenCV's native library when it starts; this test runs without the app. */
        @BeforeClass @JvmStatic
        fun loadOpenCv() = System.loadLibrary("opencv_java4")
    }
}
