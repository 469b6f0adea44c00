package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Projection [Flow] that emits only [AppSettings.silentModeEnabled] on each upstream emission.
 *
 * Uses `map()` to transform [AppSettings] to [Boolean], emitting the
 * mode flag whenever the upstream flow emits updated settings.
 *
 * @param upstream The [Flow] of [AppSettings] to project from.
 */
class SilentModeEnabledFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<Boolean> {

    /**
     * The flag is re-emitted on every settings update, unchanged or not. Collectors that need only
     * transitions must filter repeated values themselves.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.map { settings -> settings.silentModeEnabled }.collect(collector)
    }
}
