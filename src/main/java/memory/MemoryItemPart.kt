/*
 * Two values tell which half of a pair a card holds.
 */
package memory

/** Which side of a memory pair a card shows: the expression (FIRST_PART) or its match (SECOND_PART). */
enum class MemoryItemPart {
    FIRST_PART,
    SECOND_PART
}
