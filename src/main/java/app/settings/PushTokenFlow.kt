package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Projection [Flow] that emits only [AppSettings.pushToken] on each upstream emission.
 *
 * Uses `map()` to transform [AppSettings] to [String], emitting the push token
 * whenever the upstream flow emits updated settings.
 *
 * @param upstream The [Flow] of [AppSettings] to project from.
 */
class PushTokenFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<String?> {

    /**
     * Every upstream emission yields a token, including repeats when other settings change. Each
     * call to collect subscribes to upstream anew.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.map { settings -> settings.pushToken }.collect(collector)
    }
}
