/*
 * Retrofit endpoints that fetch learning content for one island level, as grammar, chatbot or
 * thematic lists, plus the progression across islands for a learned language.
 */
package api

import app.expression.PracticeLevelContentsDto
import app.level.LevelContentsDto
import progress.LevelProgressionsDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ContentApi {
    @GET("2/contents/grammars/{island_level}")
    suspend fun getGrammarsByIslandLevel(@Path("island_level") level: Int): PracticeLevelContentsDto

    @GET("2/contents/chatbots/{island_level}")
    suspend fun getChatbotsByIslandLevel(@Path("island_level") level: Int): PracticeLevelContentsDto

    @GET("1/contents/rex_thematics/level/{islandLevel}")
    suspend fun getRexThematicsByLevel(@Path("islandLevel") level: Int): LevelContentsDto

    /**
     * The language code goes into the learned_language_short_code query parameter rather than into
     * the path.
     */
    @GET("1/contents/islands/rex_islands_progression")
    suspend fun getRexIslandsProgression(@Query("learned_language_short_code") learnedLanguageCode: String): LevelProgressionsDto
}
