package app.text

/**
 * An immutable string of bytes, held in [data].
 */
class ByteString(val data: ByteArray)
