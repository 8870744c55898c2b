package com.obvedex.testing

import android.graphics.ImageDecoder
import java.io.FileDescriptor
import java.io.FileInputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowImageDecoder

/**
 * Test helper: Robolectric 4.18's legacy ImageDecoder shadow lacks SDK 35's nCreate(FileDescriptor, long, ...), so
 * ImageView.setImageURI of a file or content uri finds no decoder; this reads the descriptor as a stream.
 */
@Implements(ImageDecoder::class, isInAndroidSdk = false)
class ShadowFdImageDecoder : ShadowImageDecoder() {
    companion object {
        private const val BUFFER = 16 * 1024

        @JvmStatic
        @Implementation
        protected fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, src: ImageDecoder.Source): ImageDecoder =
            ImageDecoder_nCreateInputStream(FileInputStream(fd), ByteArray(BUFFER), src)
    }
}
