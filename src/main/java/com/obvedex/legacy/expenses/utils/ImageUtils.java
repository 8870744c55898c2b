package com.obvedex.legacy.expenses.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class ImageUtils {
    /**
     * Largest side decoded at all; bigger photos are subsampled while decoding.
     */
    private static final int MAX_DECODE_SIDE = 4096;

    private ImageUtils() {
        //empty constructor
    }

    /**
     * Decodes the image upright (following its EXIF orientation) and shrinks it until it fits in
     * maxFileSize bytes as a full-quality JPEG.
     */
    public static Bitmap getScaledBitmap(File file, long maxFileSize, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + file);
        }
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + file);
        }
        bitmap = rotateUpright(bitmap, new ExifInterface(file.getPath()).getRotationDegrees());

        long size = jpegSize(bitmap);
        while (size > maxFileSize && bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
            // JPEG size grows roughly with the pixel count, so each side shrinks by the square
            // root of the excess, a little more to converge quickly.
            double factor = Math.sqrt((double) maxFileSize / size) * 0.9;
            int width = Math.max(1, (int) (bitmap.getWidth() * factor));
            int height = Math.max(1, (int) (bitmap.getHeight() * factor));
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            size = jpegSize(bitmap);
        }
        return bitmap;
    }

    private static Bitmap rotateUpright(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static long jpegSize(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.size();
    }
}
