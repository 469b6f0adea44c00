@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buffer

import kotlin.math.absoluteValue
import kotlin.text.Charsets

import okio.Buffer
import okio.Options
import okio.Segment

@Suppress("NOTHING_TO_INLINE")
internal inline fun String.asUtf8ToByteArray(): ByteArray = toByteArray(Charsets.UTF_8)

/**
 * newline is the index of a '\n' in this buffer. A '\r' just before it is dropped too: "ab\r\n"
 * with newline 3 reads "ab" and skips 2.
 */
internal fun Buffer.readUtf8Line(newline: Long): String {
    val str: String
    // The newline > 0 check keeps a '\n' at index 0 from reading index -1.
    if (newline > 0 && this[newline - 1] == '\r'.code.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        str = readString(newline - 1, kotlin.text.Charsets.UTF_8)
        skip(2)
    } else {
        // Read everything until '\n', then skip the '\n'.
        str = readString(newline, kotlin.text.Charsets.UTF_8)
        skip(1)
    }
    return str
}

private val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".asUtf8ToByteArray()

internal fun getHexDigitBytes() : ByteArray {
 return HEX_DIGIT_BYTES
}

/**
 * Returns the index of the option in `options` that this buffer starts with, or `-1` if none
 * matches. If the buffer ends before the trie does, returns `-2` when `impatient` is set.
 *
 * Nothing is consumed from the buffer.
 */
internal fun Buffer.select(options: Options, impatient: Boolean): Int {
  // An empty buffer cannot start with any option.
  val head = this.head ?: return if (impatient) -2 else -1

  var s: Segment? = head
  var a = head.data
  var p = head.pos
  var l = head.limit
  val trie = options.trie
  var nextStep = 0
  var prefixIndex = -1

  // Each trie node is a size, then a prefix option index (-1 if none). A negative size is a run of
  // that many bytes that must all match; a positive size lists that many bytes, followed by one
  // choice for each.
  charactersLoop@ while (true) {
    val node = trie[nextStep++]
    val r = trie[nextStep++]
    if (r != -1) prefixIndex = r

    if (s == null) break

    val selectChoice: Int
    if (node < 0) {
      // Scan: every byte of the run must match the trie.
      val rangeLimit = nextStep + node.absoluteValue
      while (true) {
        val b = a[p++].toInt() and 0xff
        if (b != trie[nextStep++]) return prefixIndex

        val atLimit = nextStep == rangeLimit
        if (p == l) {
          val nextSegment = s!!.next!!
          p = nextSegment.pos
          l = nextSegment.limit
          a = nextSegment.data
          s = nextSegment
          // Segments are circular, so coming back to head means the buffer has run out of bytes.
          if (nextSegment === head) {
            // Bytes ran out in the middle of a run, before the trie could decide.
            if (!atLimit) break@charactersLoop
            s = null
          }
        }
        if (atLimit) {
          selectChoice = trie[nextStep]
          break
        }
      }
    } else {
      // Linear search.
      val b = a[p++].toInt() and 0xff
      val searchLimit = nextStep + node
      while (true) {
        if (nextStep == searchLimit) return prefixIndex
        if (b == trie[nextStep]) {
          selectChoice = trie[nextStep + node]
          if (p == l) {
            val nextSegment = s!!.next!!
            p = nextSegment.pos
            l = nextSegment.limit
            a = nextSegment.data
            s = nextSegment
            if (nextSegment === head) {
              s = null
            }
          }
          break
        }
        nextStep++
      }
    }
    if (selectChoice >= 0) return selectChoice // Found a match.
    // A negative choice is the negated trie offset of the next node.
    nextStep = -selectChoice
  }

  // The buffer ended before the trie decided; impatient callers get -2 so they can read more and
  // retry.
  if (impatient) return -2
  return prefixIndex
}
