/*
 * Scans UTF-8 bytes to count the UTF-16 chars needed by their first code points, refusing input
 * whose early code points are control characters, the replacement character or malformed
 * sequences, and offers small hex and buffer helpers. The scanner moves j from lead byte to lead
 * byte and decodes each sequence by XOR-ing shifted bytes. It checks continuation bytes, overlong
 * forms, surrogates and the Unicode ceiling before it counts the code point. Other code reaches
 * the private functions and the shared hex table only through the internal wrappers.
 */
package app.text

import okio.Buffer

/**
 * Lowercase and indexed by nibble value, so 10 maps to 'a'.
 */
private val HEX_DIGIT_CHARS =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/**
 * Returns the number of UTF-16 chars taken by the first [maxCodePointCount] code points of UTF-8 `input`,
 * or -1 if a control character, a replacement character or a malformed sequence comes first.
 */
private fun countValidCodePoints(input: ByteArray, maxCodePointCount: Int): Int {
    val length = input.size
    var j = 0
    var charCount = 0
    // Compared with the limit before each increment: with a limit of 2, "abc" passes a and b, then
    // the third code point finds 2 == 2 and the scan returns 2 chars without inspecting c.
    var codePointCount = 0
    // j always sits on the lead byte of a sequence.
    while (j < length) {
        val b0 = input[j].toInt()
        // Lead bytes are sorted by arithmetic shifts of the sign-extended value, for example C3 is
        // -61 and -61 shr 5 is -2. Continuation bytes 80..BF give -4 or -3, and F8..FF give -1 for
        // every shift, so they match no branch and end the scan.
        when {
            // The limit check runs before validation, so bytes past the limit are never rejected.
            b0 >= 0 -> {
                // 0xxxxxxx
                if (codePointCount++ == maxCodePointCount) return charCount

                // Control characters other than LF and CR, and the replacement character, are rejected.
                if (b0 != 10 && b0 != 13 && (b0 in 0..31 || b0 in 127..159) || b0 == 0xfffd) return -1
                charCount += if (b0 < 0x10000) 1 else 2
                j++

                // This loop favors 1-byte code points.
                while (j < length && input[j] >= 0) {
                    val b = input[j++].toInt()
                    if (codePointCount++ == maxCodePointCount) return charCount
                    if (b != 10 && b != 13 && (b in 0..31 || b in 127..159) || b == 0xfffd) return -1
                    charCount += if (b < 0x10000) 1 else 2
                }
            }
            b0 shr 5 == -0x2 -> { // 110xxxxx
                // A truncated or malformed sequence ends the scan, returning the count if the
                // limit was already reached and -1 otherwise.
                if (length <= j + 1) return if (codePointCount == maxCodePointCount) charCount else -1

                val b1 = input[j + 1].toInt()
                // Continuation bytes must match 10xxxxxx: A9 masked with 0xC0 gives 0x80 and
                // passes, while 0x41 gives 0x40 and ends the scan.
                if (b1 and 0xc0 != 0x80) return if (codePointCount == maxCodePointCount) charCount else -1

                // 0xf80 cancels the sign-extended lead bits, so C3 A9 gives 0xE9.
                val codePoint = b1 xor 0xf80 xor (b0 shl 6)
                // Below 0x80 is an overlong encoding; C0 80 decodes to 0.
                if (codePoint < 0x80) return if (codePointCount == maxCodePointCount) charCount else -1

                // Here the limit test comes after decoding, unlike the single-byte path. The
                // earlier returns already give charCount once the limit is reached, so a malformed
                // sequence just past the limit does not turn the result into -1.
                if (codePointCount++ == maxCodePointCount) return charCount
                if (codePoint != 10 && codePoint != 13 && (codePoint in 0..31 || codePoint in 127..159) ||
                        codePoint == 0xfffd) return -1
                charCount += if (codePoint < 0x10000) 1 else 2
                j += 2
            }
            b0 shr 4 == -0x2 -> { // 1110xxxx
                // Both following bytes must exist, so E2 82 at the very end of the input counts as
                // truncated.
                if (length <= j + 2) return if (codePointCount == maxCodePointCount) charCount else -1

                val b1 = input[j + 1].toInt()
                if (b1 and 0xc0 != 0x80) return if (codePointCount == maxCodePointCount) charCount else -1

                val b2 = input[j + 2].toInt()
                if (b2 and 0xc0 != 0x80) return if (codePointCount == maxCodePointCount) charCount else -1

                // E2 82 AC decodes to 0x20AC.
                val codePoint = b2 xor
                        0xfffe1f80.toInt() xor
                        (b1 shl 6) xor
                        (b0 shl 12)
                // Below 0x800 is overlong for three bytes.
                if (codePoint < 0x800) return if (codePointCount == maxCodePointCount) charCount else -1
                // Reject encoded surrogates.
                if (codePoint in 0xd800..0xdfff) return if (codePointCount == maxCodePointCount) charCount else -1

                if (codePointCount++ == maxCodePointCount) return charCount
                if (codePoint != 10 && codePoint != 13 && (codePoint in 0..31 || codePoint in 127..159) ||
                        codePoint == 0xfffd) return -1
                charCount += if (codePoint < 0x10000) 1 else 2
                j += 3
            }
            b0 shr 3 == -0x2 -> { // 11110xxx
                if (length <= j + 3) return if (codePointCount == maxCodePointCount) charCount else -1

                val b1 = input[j + 1].toInt()
                if (b1 and 0xc0 != 0x80) return if (codePointCount == maxCodePointCount) charCount else -1

                val b2 = input[j + 2].toInt()
                if (b2 and 0xc0 != 0x80) return if (codePointCount == maxCodePointCount) charCount else -1

                val b3 = input[j + 3].toInt()
                if (b3 and 0xc0 != 0x80) return if (codePointCount == maxCodePointCount) charCount else -1

                // F0 9F 98 80 decodes to 0x1F600.
                val codePoint = b3 xor
                        0x381f80 xor
                        (b2 shl 6) xor
                        (b1 shl 12) xor
                        (b0 shl 18)
                // Above 0x10FFFF lies outside Unicode, and below 0x10000 would be overlong.
                if (codePoint > 0x10ffff) return if (codePointCount == maxCodePointCount) charCount else -1
                if (codePoint in 0xd800..0xdfff) { // Reject encoded surrogates.
                    return if (codePointCount == maxCodePointCount) charCount else -1
                }
                if (codePoint < 0x10000) return if (codePointCount == maxCodePointCount) charCount else -1

                if (codePointCount++ == maxCodePointCount) return charCount
                if (codePoint != 10 && codePoint != 13 && (codePoint in 0..31 || codePoint in 127..159) ||
                        codePoint == 0xfffd) return -1
                // Only code points from 0x10000 reach this line, so each four-byte sequence adds a
                // surrogate pair, and F0 9F 98 80 raises charCount by 2.
                charCount += if (codePoint < 0x10000) 1 else 2
                j += 4
            }
            else -> return if (codePointCount == maxCodePointCount) charCount else -1 // Unexpected UTF-8 byte.
        }
    }
    // Input ended before the limit, so every char is counted and empty input gives 0.
    return charCount
}

/**
 * Both letter cases are accepted; any other char throws IllegalArgumentException.
 */
private fun decodeHexDigit(c: Char): Int {
    // 'B' gives 'B' - 'A' + 10 = 11, and '0' gives 0.
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

/**
 * limit counts code points, not bytes. The result counts UTF-16 chars or is -1.
 */
internal fun ByteArray.utf8CodePointCount(limit: Int)= countValidCodePoints(this, limit)

internal fun hexDigitValue(c: Char): Int = decodeHexDigit(c)

internal fun ByteString.commonWrite(buffer: Buffer, offset: Int, byteCount: Int) {
    // Copies byteCount bytes of data from offset on. okio checks the range and throws when offset
    // plus byteCount passes the array's end.
    buffer.write(data, offset, byteCount)
}

/**
 * Returns the shared private array itself, so writing to the result changes what every later
 * caller sees.
 */
internal fun hexDigitChars(): CharArray = HEX_DIGIT_CHARS
