/*
 * JSON helpers that return -1 or null on failure instead of throwing.
 */
package app.deeplink

import com.google.gson.Gson

import org.json.JSONObject

/**
 * openKey must hold a numeric string; a missing key, a non-string value or non-numeric text yields
 * -1.
 */
fun JSONObject.parseOpenKey(): Int {
    return try {
        get("openKey")
            .let { it as String }
            .toInt()
    } catch (e: Exception) {
        -1
    }
}

inline fun <reified T> JSONObject.fromJson(gson: Gson): T? {
    return try {
        gson.fromJson(toString(), T::class.java)
    } catch (e: Exception) {
        null
    }
}
