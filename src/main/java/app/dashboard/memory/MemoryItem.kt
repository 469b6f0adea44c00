/*
 * Holds one memory item's id, optional text, image and audio, and its part.
 */
package app.dashboard.memory

import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.exercise.Image
import memory.MemoryItemPart

data class MemoryItem(
    val id: Long,
    val text: String?,
    val image: Image?,
    val audio: Audio?,
    val part: MemoryItemPart,
)
