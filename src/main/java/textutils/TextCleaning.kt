package textutils

/** The message text as shown: without the blank space around it. */
fun String.clean(): String = trim()
