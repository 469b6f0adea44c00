/*
 * Declares six abstract calls that form two paths. The first path sends an event at once through
 * logEvent. The second keeps events pending: they enter through addEvents, change through
 * updatePendingEvent, can be read through findPendingEvent, and leave through sendPendingEvents or
 * deletePendingEvents. Pending events are picked with PendingEventParams, built from an event
 * class and a second value, which is null in reset. Every other member is a default method that
 * forwards to one of these calls, so implementations supply only the six.
 */
package analytics2

/**
 * Sends [AnalyticsEvent]s to the analytics back ends and keeps "pending" events that are
 * completed (updated, then sent or dropped) later, e.g. a lesson start sent once the lesson opens.
 */
interface Analytics {

    /** Sends [event] now (when analytics is enabled). */
    fun logEvent(event: AnalyticsEvent)

    /** Queues [events] as pending; only while analytics is enabled unless [force]. */
    fun addEvents(vararg events: AnalyticsEvent, force: Boolean)

    /**
     * updateAction receives the matching pending event and returns its replacement, for example a
     * data-class copy with one field changed.
     */
    fun <T : AnalyticsEvent> updatePendingEvent(param: PendingEventParams<T>, updateAction: T.() -> T)

    /** Sends and removes the pending events matching [param]. */
    fun <T : AnalyticsEvent> sendPendingEvents(param: PendingEventParams<T>)

    /**
     * Null when no pending event matches param.
     */
    fun <T : AnalyticsEvent> findPendingEvent(param: PendingEventParams<T>): T?

    fun deletePendingEvents(vararg params: PendingEventParams<*>)

    // Names the callers use for the calls above.

    fun track(event: AnalyticsEvent) = logEvent(event)

    /**
     * These overloads, like track above, all forward the event to logEvent unchanged.
     */
    fun log(event: AnalyticsEvent) = logEvent(event)

    fun event(event: AnalyticsEvent) = logEvent(event)

    fun send(event: AnalyticsEvent) = logEvent(event)

    /** Sends the pending events matching [param]. */
    fun <T : AnalyticsEvent> track(param: PendingEventParams<T>) = sendPendingEvents(param)

    /**
     * Both forward to sendPendingEvents, like the pending-params overload of track.
     */
    fun <T : AnalyticsEvent> trackPending(param: PendingEventParams<T>) = sendPendingEvents(param)

    fun <T : AnalyticsEvent> sendPendingEvent(param: PendingEventParams<T>) = sendPendingEvents(param)

    /** Queues [events] as pending (see [addEvents]). */
    fun track(vararg events: AnalyticsEvent) = addEvents(*events, force = false)

    /**
     * These array overloads pass the caller's force flag through to addEvents, whereas the vararg
     * track above always passes false.
     */
    fun track(events: Array<out AnalyticsEvent>, force: Boolean) = addEvents(*events, force = force)

    fun log(events: Array<out AnalyticsEvent>, force: Boolean) = addEvents(*events, force = force)

    fun send(events: Array<out AnalyticsEvent>, force: Boolean) = addEvents(*events, force = force)

    fun sendEvents(events: Array<out AnalyticsEvent>, force: Boolean) = addEvents(*events, force = force)

    fun trackEvents(events: Array<out AnalyticsEvent>, force: Boolean) = addEvents(*events, force = force)

    /**
     * The sendImmediately flag is passed on as addEvents' force argument and defaults to false.
     */
    fun logEvents(vararg events: AnalyticsEvent, sendImmediately: Boolean = false) =
        addEvents(*events, force = sendImmediately)

    /** Drops every pending event of the types a signed-out user may not complete. */
    fun reset() = deletePendingEvents(
        PendingEventParams(AnalyticsEvent.PendingEventState::class, null),
        PendingEventParams(AnalyticsEvent.LoginPending::class, null),
        PendingEventParams(AnalyticsEvent.OnboardingComplete::class, null)
    )
}
