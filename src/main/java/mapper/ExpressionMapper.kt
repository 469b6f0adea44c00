package mapper

import app.dto.AssetDto
import com.belriria.student.model.learning.exercise.Audio

/**
 * Maps network DTOs of expressions to the app's models.
 */
object ExpressionMapper {

    /**
     * An audio asset becomes an Audio at normal speed.
     */
    @JvmStatic
    fun toAudio(dto: AssetDto): Audio = Audio(dto.url)
}
