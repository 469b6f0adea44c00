package app.settings

import app.datastore.AppSettings
import com.belriria.student.feature.speech_recognition.SrMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Projection [Flow] that emits only [AppSettings.preferredSrMode] on each upstream emission.
 *
 * Uses `map()` to transform [AppSettings] to [SrMode], emitting the mode
 * whenever the upstream flow emits updated settings.
 *
 * @param upstream The [Flow] of [AppSettings] to project from.
 */
class PreferredSrModeFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<SrMode> {

    /**
     * Emits the mode on every upstream emission. A change to any other setting therefore re-emits
     * the same mode. Each collector triggers a separate upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<SrMode>) {
        upstream.map { settings -> settings.preferredSrMode }.collect(collector)
    }
}
