/*
 * Exposes the analyticsProperties of each emitted AppSettings by delegating every Flow call to a
 * mapped upstream.
 */
package app.settings

import app.datastore.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AnalyticsPropertiesFlow(private val upstream: Flow<AppSettings>) :
    Flow<AnalyticsProperties> by upstream.map({ it.analyticsProperties })
