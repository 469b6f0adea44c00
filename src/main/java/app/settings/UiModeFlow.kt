package app.settings

import app.datastore.AppSettings
import com.belriria.student.model.ui.settings.UiMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Projection [Flow] that emits only [AppSettings.uiMode] on each upstream emission.
 *
 * Uses `map()` to transform [AppSettings] to [UiMode], emitting the UI
 * mode whenever the upstream flow emits updated settings.
 *
 * @param upstream The [Flow] of [AppSettings] to project from.
 */
class UiModeFlow(
    private val upstream: Flow<AppSettings>,
) : Flow<UiMode> {

    /**
     * The mode is emitted on every settings change, even when only unrelated fields changed. Each
     * collect runs its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<UiMode>) {
        upstream.map { settings -> settings.uiMode }.collect(collector)
    }
}
