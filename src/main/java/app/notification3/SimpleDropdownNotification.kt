/*
 * DropdownNotification built from a title and subtitle, with showUpperLabel always false because
 * its setter is private and never called here.
 */
package app.notification3

data class SimpleDropdownNotification(
    private val notificationTitle: String?,
    private val notificationSubTitle: String,
) : DropdownNotification {
    override val title = notificationTitle
    override val subTitle = notificationSubTitle
    override var showUpperLabel: Boolean = false
        private set
    override fun toString(): String = "SimpleDropdownNotification(notificationTitle=" + notificationTitle + ", notificationSubTitle=" + notificationSubTitle + ")"
    /**
     * Equality, hashing and toString use only title and subtitle; showUpperLabel is left out.
     */
    override fun equals(other: Any?): Boolean = (this === other) || (other is SimpleDropdownNotification) && !(notificationTitle != other.notificationTitle) && !(notificationSubTitle != other.notificationSubTitle)
    override fun hashCode(): Int = ((notificationTitle?.hashCode() ?: 0) * 31 + notificationSubTitle.hashCode())
}
