package app.text

/**
 * A byte string kept as segments; the directory holds the cumulative segment sizes, then each
 * segment's start position.
 */
class SegmentedByteString(val segments: Array<ByteArray>, val directory: IntArray)
