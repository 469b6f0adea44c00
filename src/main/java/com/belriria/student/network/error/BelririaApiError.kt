package com.belriria.student.network.error

import java.io.IOException
import oc.c_2

data class BelririaApiError(
    val code: Int,
    @c_2("message") private val originalMessage: String,
) : IOException(originalMessage) {

    /**
     * Turns literal backslash-n sequences from the server text into real line breaks.
     */
    override val message: String
        get() = originalMessage
            .replace(
                oldValue = "\\n",
                newValue = "\n",
            )
}
