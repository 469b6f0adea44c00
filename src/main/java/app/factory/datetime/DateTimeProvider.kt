/*
 * Every member has a default body, so an empty implementation gets the system clock and zone.
 * Overriding zone() or now() changes every method built on them, including parsing, timestamps and
 * the offset.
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
 * Current time, parsing of the server's ISO-8601 date strings and formatting for display, all
 * in the device's time zone. Injected so tests can fix the clock.
 */
interface DateTimeProvider {

    fun now(): ZonedDateTime = ZonedDateTime.now(zone())

    fun zone(): ZoneId = ZoneId.systemDefault()

    /** The device's current offset from UTC, in minutes. */
    fun getOffsetMinutes(): Int = now().offset.totalSeconds / 60

    /** A time given in epoch milliseconds. */
    fun fromTimestamp(timestamp: Long): ZonedDateTime =
        Instant.ofEpochMilli(timestamp).atZone(zone())

    /** An ISO-8601 date-time from the server (with or without offset), in the device's zone. */
    fun getDateTime(value: String): ZonedDateTime =
        try {
            // A string with an offset or Z parses here and is moved to the device zone at the same
            // instant; without an offset this throws, and the fallback runs.
            OffsetDateTime.parse(value).atZoneSameInstant(zone())
        } catch (e: java.time.format.DateTimeParseException) {
            // Offset-less strings count as wall time in the device zone, not UTC; if this parse
            // also fails, its DateTimeParseException reaches the caller.
            java.time.LocalDateTime.parse(value).atZone(zone())
        }

    /** Whole days from [start] to [end]. */
    fun daysBetween(start: ZonedDateTime, end: ZonedDateTime): Long = Duration.between(start, end).toDays()

    /**
     * Formats the fields of dateTime as they are, in its own zone, so pass a value that is already
     * in the zone to be shown.
     */
    fun formatDate(dateTime: ZonedDateTime, locale: Locale = Locale.getDefault()): String =
        DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale).format(dateTime)

    /** Formats a server date string for display. */
    fun formatDate(value: String): String = formatDate(getDateTime(value))

    fun formatDateTime(dateTime: ZonedDateTime, locale: Locale = Locale.getDefault()): String =
        DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(locale).format(dateTime)

    /** A sortable stamp safe in file names, e.g. 2024-05-01_13-45-10. */
    fun formatForFileName(dateTime: ZonedDateTime): String =
        DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss", Locale.US).format(dateTime)
}
