/*
 * Finds the segment holding a byte position by binary-searching the directory's segment entries
 * for position + 1, returning the insertion point on a miss.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.buffer

import okio.SegmentedByteString

internal fun SegmentedByteString.findSegmentIndex(position: Int) : Int {
    val directory = this.directory
    val startIndex = 0
    val endIndex = segments.size
    val index = directory.binarySearch(position + 1, startIndex, endIndex)
    return if (index >= 0) index else index.inv()
}
