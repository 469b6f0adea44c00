package mapper

import app.dto.AssetDto
import app.dto.ExpressionDto
import com.belriria.student.model.learning.exercise.Audio
import com.belriria.student.model.learning.expression.Expression
import com.belriria.student.model.learning.expression.ExpressionReference

/**
 * Turns the server's expression and asset DTOs into the app's models.
 */
object ExpressionMapper {

    /**
     * [isFavourite] marks the expression as a favourite (e.g. right after the user favourited it);
     * otherwise the server's "favourite" flag counts. Missing texts become empty strings.
     */
    @JvmStatic
    fun toExpression(dto: ExpressionDto, isFavourite: Boolean): Expression = Expression(
        id = dto.id,
        expression = dto.expression.orEmpty(),
        translatedExpression = dto.translatedExpression.orEmpty(),
        exampleSentence = dto.exampleSentence,
        translatedExampleSentence = dto.translatedExampleSentence,
        isFavourite = isFavourite || dto.isFavourite,
        audio = dto.audio.takeIf { it.url.isNotEmpty() }?.let(::toAudio),
        shortAudio = dto.shortAudio?.takeIf { it.url.isNotEmpty() }?.let(::toAudio),
        image = dto.image.url.takeIf { it.isNotEmpty() },
        expressionReferences = dto.expressionReferences.map { ExpressionReference(it.expression, it.translation) },
        status = dto.status
    )

    /** An audio asset as a playable Audio (normal speed). */
    @JvmStatic
    fun toAudio(asset: AssetDto): Audio = Audio(url = asset.url)
}
