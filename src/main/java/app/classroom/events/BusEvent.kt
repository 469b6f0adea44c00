package app.classroom.events

/** An event the classroom event bus carries; subscribers pick events by class. */
interface BusEvent
