// Stand-in for OpenCV's org.opencv.android.Utils, used because that class ships only in OpenCV's Android SDK (no
// Maven Central OpenCV jar has it). It converts for real through the OpenCV core Mat: bitmapToMat fills an RGBA
// CV_8UC4 Mat from the bitmap's pixels; matToBitmap writes a CV_8UC1 (grey), CV_8UC3 (RGB) or CV_8UC4 (RGBA) Mat
// of the bitmap's size into the bitmap.
package org.opencv.android;

import android.graphics.Bitmap;
import org.opencv.core.CvException;
import org.opencv.core.CvType;
import org.opencv.core.Mat;

public final class Utils {
    private Utils() {
    }

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        if (bmp == null) {
            throw new IllegalArgumentException("bmp == null");
        }
        if (mat == null) {
            throw new IllegalArgumentException("mat == null");
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            rgba[i * 4] = (byte) (pixels[i] >> 16);
            rgba[i * 4 + 1] = (byte) (pixels[i] >> 8);
            rgba[i * 4 + 2] = (byte) pixels[i];
            rgba[i * 4 + 3] = (byte) (pixels[i] >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    public static void matToBitmap(Mat mat, Bitmap bmp) {
        if (mat == null) {
            throw new IllegalArgumentException("mat == null");
        }
        if (bmp == null) {
            throw new IllegalArgumentException("bmp == null");
        }
        int type = mat.type();
        if (mat.dims() != 2 || mat.rows() != bmp.getHeight() || mat.cols() != bmp.getWidth()
                || (type != CvType.CV_8UC1 && type != CvType.CV_8UC3 && type != CvType.CV_8UC4)) {
            throw new CvException("matToBitmap: needs a CV_8UC1/3/4 Mat of the bitmap's size, got " + mat);
        }
        int channels = mat.channels();
        byte[] data = new byte[mat.rows() * mat.cols() * channels];
        mat.get(0, 0, data);
        int[] pixels = new int[mat.rows() * mat.cols()];
        for (int i = 0; i < pixels.length; i++) {
            int at = i * channels;
            int red = data[at] & 0xff;
            int green = channels == 1 ? red : data[at + 1] & 0xff;
            int blue = channels == 1 ? red : data[at + 2] & 0xff;
            int alpha = channels == 4 ? data[at + 3] & 0xff : 0xff;
            pixels[i] = alpha << 24 | red << 16 | green << 8 | blue;
        }
        bmp.setPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
    }
}
