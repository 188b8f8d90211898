/*
 * Converts bytes to Base64 text through a chosen 64-entry symbol table and back. encode maps each
 * three-byte group to four symbols; decode gathers six bits per symbol, emits three bytes per four
 * symbols and returns null on any character outside both alphabets.
 */
package app.codec

@JvmField
val STANDARD_ALPHABET: ByteArray =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeToByteArray()
@JvmField
val URL_SAFE_ALPHABET: ByteArray =
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeToByteArray()

fun encode(src: ByteArray, table: ByteArray = STANDARD_ALPHABET): String {
    // Output length rounds up to whole four-symbol groups, e.g. 4 input bytes give 8 symbols and 0
    // give an empty string.
    val dst = ByteArray(((src.size + 2) / 3) * 4)
    // This is the largest multiple of three not above the input size, and the loop covers only
    // these full groups.
    val blockCount = (src.size / 3) * 3
    var j = 0
    var i = 0
    while (i < blockCount) {
        val b0 = src[i].toInt() and 0xFF
        val b1 = src[i + 1].toInt() and 0xFF
        val b2 = src[i + 2].toInt() and 0xFF
        dst[j] = table[b0 shr 2]
        dst[j + 1] = table[(b0 and 0x03 shl 4) or (b1 shr 4)]
        dst[j + 2] = table[(b1 and 0x0F shl 2) or (b2 shr 6)]
        dst[j + 3] = table[b2 and 0x3F]
        j += 4
        i += 3
    }
    // Pad the last group with '=' when the input is not a multiple of three bytes.
    if (src.size - blockCount == 1) {
        val b0 = src[i].toInt() and 0xFF
        dst[j] = table[b0 shr 2]
        // Example: one byte 77 gives indexes 77 shr 2 = 19 and (77 and 3) shl 4 = 16, then two
        // '='.
        dst[j + 1] = table[(b0 and 0x03 shl 4)]
        dst[j + 2] = '='.code.toByte()
        dst[j + 3] = '='.code.toByte()
    } else if (src.size - blockCount == 2) {
        val b0 = src[i].toInt() and 0xFF
        val b1 = src[i + 1].toInt() and 0xFF
        dst[j] = table[b0 shr 2]
        dst[j + 1] = table[(b0 and 0x03 shl 4) or (b1 shr 4)]
        dst[j + 2] = table[(b1 and 0x0F shl 2)]
        dst[j + 3] = '='.code.toByte()
    }
    return dst.decodeToString()
}

fun decode(src: String): ByteArray? {
    // Ignore trailing padding and whitespace.
    var end = src.length
    while (end > 0 && (src[end - 1] == '=' || src[end - 1] == '\n' || src[end - 1] == '\r' || src[end - 1] == ' ' || src[end - 1] == '\t')) {
        end--
    }
    // Six bits per remaining character, rounded down; whitespace inside the text adds no bytes, so
    // this can overshoot and is trimmed at the end.
    val dst = ByteArray((end * 6L / 8L).toInt())
    var acc = 0
    var bits = 0
    var j = 0
    for (i in 0 until end) {
        val c = src[i]
        // Both the standard and the URL-safe alphabet are accepted; whitespace is skipped.
        val sym = when (c) {
            in 'A'..'Z' -> c.code - 'A'.code
            in 'a'..'z' -> c.code - 'a'.code + 26
            in '0'..'9' -> c.code - '0'.code + 52
            '+', '-' -> 62
            '/', '_' -> 63
            '\n', '\r', ' ', '\t' -> continue
            else -> return null
        }
        acc = (acc shl 6) or sym
        bits++
        if (bits % 4 == 0) {
            dst[j++] = (acc shr 16).toByte()
            dst[j++] = (acc shr 8).toByte()
            dst[j++] = acc.toByte()
        }
    }
    // A single leftover symbol cannot form a byte.
    when (bits % 4) {
        1 -> return null
        // Two symbols hold 12 bits, and shifting by 12 puts one byte at the top, e.g. indexes 19
        // and 16 give 1232, then byte 77.
        2 -> { acc = acc shl 12; dst[j++] = (acc shr 16).toByte() }
        // Three symbols hold 18 bits; shifting by 6 fills 24 and yields two bytes.
        3 -> { acc = acc shl 6; dst[j++] = (acc shr 16).toByte(); dst[j++] = (acc shr 8).toByte() }
    }
    if (j == dst.size) return dst
    return dst.copyOf(j)
}
