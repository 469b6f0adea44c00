package app.settings

import app.datastore.AppSettings
import com.belriria.student.model.core.LanguageRes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Projection [Flow] that emits only [AppSettings.systemLanguage] on each upstream emission.
 *
 * Uses `map()` to transform [AppSettings] to [LanguageRes], emitting the
 * language whenever the upstream flow emits updated settings.
 *
 * If [AppSettings.systemLanguage] is null, defaults to [LanguageRes.EN].
 *
 * @param upstream The [Flow] of [AppSettings] to project from.
 */
class SystemLanguageFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<LanguageRes> {

    /**
     * A null language and an explicit EN both arrive as EN, so collectors cannot tell them apart.
     * Values are re-emitted on every upstream emission.
     */
    override suspend fun collect(collector: FlowCollector<LanguageRes>) {
        upstream.map { settings ->
            settings.systemLanguage ?: LanguageRes.EN
        }.collect(collector)
    }
}
