/*
 * Binary search over a sorted IntArray range, and its use to find which segment of a
 * SegmentedByteString holds a byte position.
 */
package app.text

/**
 * start is inclusive and end is exclusive. An empty range, where start equals end, returns -start
 * - 1.
 */
internal fun IntArray.binarySearch(key: Int, start: Int, end: Int): Int {
    var left = start
    var right = end - 1

    while (left <= right) {
        // ushr treats an overflowed left + right as unsigned, which keeps the midpoint correct.
        val middle = left + right ushr 1
        val guess = this[middle]
        if (guess < key)
            left = middle + 1
        else if (guess > key)
            right = middle - 1
        else return middle
    }

    // Not found: encode the insertion point the same way as java.util.Arrays.binarySearch.
    return -left - 1
}

internal fun SegmentedByteString.segment(pos: Int): Int {
    // Example with a directory starting 3, 7, 10: pos 5 searches for 6, misses with insertion
    // point 1 and gives segment 1. pos 6 finds 7 at index 1. pos 7 searches for 8 and gives 2.
    val returnVal = directory.binarySearch(pos + 1, 0, segments.size)
    // A miss becomes the insertion point, so inv(-3) is 2.
    return if (returnVal < 0) returnVal.inv() else returnVal
}
