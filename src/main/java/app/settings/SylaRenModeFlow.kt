package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Emits the conversation speed mode from each AppSettings value in the upstream flow.
 */
class SylaRenModeFlow(private val upstream: Flow<AppSettings>) :
    Flow<AppSettings.SylaRenMode> by upstream.map({ it.sylaRenMode })
