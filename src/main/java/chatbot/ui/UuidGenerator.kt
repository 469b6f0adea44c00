/*
 * Each read of id builds a fresh random UUID string.
 */
package chatbot.ui

import java.util.UUID

class UuidGenerator : IdentifiableItem {

    override val id: String
        get() = UUID.randomUUID().toString()

}
