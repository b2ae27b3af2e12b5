package okio

/**
 * An immutable string of bytes; [e] gives its bytes.
 */
class i_2(private val data: ByteArray) {
    fun e(): ByteArray = data
}
