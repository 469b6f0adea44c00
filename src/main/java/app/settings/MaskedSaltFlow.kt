package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Projection [Flow] that emits only [AppSettings.maskedSalt] on each upstream emission.
 *
 * Uses `map()` to transform [AppSettings] to [String], emitting the salt value
 * whenever the upstream flow emits updated settings.
 *
 * @param upstream The [Flow] of [AppSettings] to project from.
 */
class MaskedSaltFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<String?> {

    /**
     * Each collect starts its own collection of upstream. Emits once per upstream emission, even
     * when the salt is unchanged, because nothing filters repeated values.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.map { settings -> settings.maskedSalt }.collect(collector)
    }
}
