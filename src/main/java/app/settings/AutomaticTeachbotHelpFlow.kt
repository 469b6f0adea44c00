/*
 * Maps each emitted AppSettings to its automaticTeachbotHelpEnabled flag, delegating all Flow
 * calls.
 */
package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AutomaticTeachbotHelpFlow(private val upstream: Flow<AppSettings>) :
    Flow<Boolean> by upstream.map({ it.automaticTeachbotHelpEnabled })
