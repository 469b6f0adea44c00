/*
 * Maps each emitted AppSettings to its sylaRenMode field, exposed here as the conversation speed
 * mode.
 */
package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ConversationSpeedModeFlow(private val upstream: Flow<AppSettings>) :
    Flow<AppSettings.ConversationSpeedMode> by upstream.map({ it.sylaRenMode })
