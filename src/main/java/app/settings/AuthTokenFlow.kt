/*
 * Maps each emitted AppSettings to its nullable authToken, delegating all Flow calls.
 */
package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AuthTokenFlow(private val upstream: Flow<AppSettings>) :
    Flow<String?> by upstream.map({ it.authToken })
