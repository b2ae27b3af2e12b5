package okio

import java.io.ByteArrayOutputStream

/**
 * A growable buffer of bytes; [c] appends part of an array.
 */
class f_2 {
    private val bytes = ByteArrayOutputStream()

    fun c(source: ByteArray, offset: Int, byteCount: Int): f_2 {
        bytes.write(source, offset, byteCount)
        return this
    }
}
