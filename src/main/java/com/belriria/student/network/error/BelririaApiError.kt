/*
 * Carries an API error code. Its message is read from JSON "message", and each literal backslash-n
 * pair is turned into a real newline on every read.
 */
package com.belriria.student.network.error

import java.io.IOException
import com.google.gson.annotations.SerializedName

data class BelririaApiError(
    val code: Int,
    @SerializedName("message") private val originalMessage: String,
) : IOException(originalMessage) {

    override val message: String
        get() = originalMessage
            .replace(
                oldValue = "\\n",
                newValue = "\n",
            )
}
