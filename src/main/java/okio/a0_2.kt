package okio

/**
 * A byte string kept as segments; the directory holds the cumulative segment sizes, then each
 * segment's start position.
 */
class a0_2(private val segments: Array<ByteArray>, private val directory: IntArray) {
    fun x(): IntArray = directory

    fun y(): Array<ByteArray> = segments
}
