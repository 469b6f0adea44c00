/*
 * Defines the one-off commands the price-communication view model sends to its screen. They are
 * close, navigate to price and savings, and a drag lock and unlock pair. Each is a singleton, so
 * equality is identity.
 */
package pricecommunication

/**
 * toString labels differ from object names, e.g. DisableDragging prints
 * "DisableDraggingAndStartTransition".
 */
sealed class PriceCommunicationAction {

    data object CloseAction : PriceCommunicationAction() {
        override fun toString(): String = "Close"
    }

    data object NavigateToPriceAndSavings : PriceCommunicationAction() {
        override fun toString(): String = "NavigateToMoreAboutPriceAndSavings"
    }

    data object DisableDragging : PriceCommunicationAction() {
        override fun toString(): String = "DisableDraggingAndStartTransition"
    }

    data object EnableDragging : PriceCommunicationAction() {
        override fun toString(): String = "EnableDragging"
    }
}
