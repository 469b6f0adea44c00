/*
 * Contract for a dropdown notification: optional title, required subtitle, upper-label flag.
 */
package app.notification3

interface DropdownNotification {
    val title: String?
    val subTitle: String
    val showUpperLabel: Boolean
}
