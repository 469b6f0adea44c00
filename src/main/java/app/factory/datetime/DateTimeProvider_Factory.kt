/*
 * Supplies Dagger with DateTimeProvider values: create returns the single InstanceHolder factory,
 * and each get or newInstance makes a new DateTimeProviderImpl, typed as the interface.
 */
package app.factory.datetime

import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

/**
 * Dagger's factory of [DateTimeProvider], which is a [DateTimeProviderImpl] (the form dagger-compiler generates).
 */
class DateTimeProvider_Factory : dagger.internal.Factory<DateTimeProvider> {
    override fun get(): DateTimeProvider = newInstance()

    object InstanceHolder {
        // Built lazily on first use of InstanceHolder.
        private val INSTANCE = DateTimeProvider_Factory()
        @JvmStatic
        fun getInstance(): DateTimeProvider_Factory = INSTANCE
    }

    companion object {
        @JvmStatic
        fun create(): DateTimeProvider_Factory = InstanceHolder.getInstance()

        @JvmStatic
        fun newInstance(): DateTimeProvider = DateTimeProviderImpl()
    }
}
