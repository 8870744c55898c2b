package com.obvedex.legacy.expenses.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Receipt files in the app's cache: photos taken or picked are kept under images/, scaled copies
 * under scaled_receipts/, downloaded PDFs under receipts/ (where DataManager looks for them).
 */
public final class FileUtils {
    private static final String IMAGES_FOLDER = "images";
    private static final String SCALED_RECEIPTS_FOLDER = "scaled_receipts";
    private static final String RECEIPTS_FOLDER = "receipts";
    private static final String MIME_TYPE_PDF = "application/pdf";

    private FileUtils() {
        //empty constructor
    }

    /**
     * An empty JPEG file for the camera to write into; shared through the FileProvider.
     */
    public static File createTempFileForImageCapture(Context context) throws IOException {
        return File.createTempFile("receipt_", ".jpg", folder(context, IMAGES_FOLDER));
    }

    public static File createTempFileForImageScaling(Context context) throws IOException {
        return File.createTempFile("scaled_", ".jpg", folder(context, SCALED_RECEIPTS_FOLDER));
    }

    public static void deleteScaledReceiptsCache(Context context) {
        File[] files = new File(context.getCacheDir(), SCALED_RECEIPTS_FOLDER).listFiles();
        if (files != null) {
            for (File file : files) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    /**
     * Writes the bitmap as JPEG at the given quality (0-100) to path, replacing any file there.
     */
    public static File createFileFromBitmap(Bitmap bitmap, int quality, String path) throws IOException {
        File file = new File(path);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("Cannot write bitmap to " + path);
            }
        }
        return file;
    }

    /**
     * A file:// uri gives its own file. Any other uri (a picked document) is copied into the cache
     * so it can be read as a file, as .pdf or .jpg.
     */
    public static File getFileFromUri(Context context, Uri uri, boolean isPdf) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        File target = File.createTempFile("document_", isPdf ? ".pdf" : ".jpg", folder(context, IMAGES_FOLDER));
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try (InputStream source = in; OutputStream out = new FileOutputStream(target)) {
            copy(source, out);
        }
        return target;
    }

    /**
     * The name the provider shows for a document, or the last path segment of any other uri.
     */
    public static String getFileNameFromUri(Uri uri, Context context) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    /**
     * The type the provider reports for a content uri, else the one of the file extension; null
     * when neither is known.
     */
    public static String getMimeType(Uri uri, Context context) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return context.getContentResolver().getType(uri);
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
    }

    public static boolean isImageFile(Context context, Uri uri) {
        String mimeType = getMimeType(uri, context);
        return mimeType != null && mimeType.startsWith("image/");
    }

    public static boolean isPdfFile(String mimeType) {
        return MIME_TYPE_PDF.equals(mimeType);
    }

    /**
     * Tells the media scanner about a new file so gallery apps see it.
     */
    public static void refreshSystemMedia(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    /**
     * Saves a downloaded receipt PDF as receipts/{fileName}.pdf under baseDir, the path
     * DataManager.downloadReceiptPdf checks before downloading again.
     */
    public static File saveFile(InputStream in, File baseDir, String fileName) throws IOException {
        File file = new File(baseDir.getPath() + File.separator + RECEIPTS_FOLDER + File.separator + fileName + ".pdf");
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream source = in; OutputStream out = new FileOutputStream(file)) {
            copy(source, out);
        }
        return file;
    }

    private static File folder(Context context, String name) throws IOException {
        File folder = new File(context.getCacheDir(), name);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        return folder;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
