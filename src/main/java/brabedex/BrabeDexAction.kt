package brabedex

/**
 * toString labels differ from object names, e.g. DisableDragging prints
 * "DisableDraggingAndStartTransition".
 */
sealed class BrabeDexAction {

    data object CloseAction : BrabeDexAction() {
        override fun toString(): String = "Close"
    }

    data object NavigateToPriceAndSavings : BrabeDexAction() {
        override fun toString(): String = "NavigateToMoreAboutPriceAndSavings"
    }

    data object DisableDragging : BrabeDexAction() {
        override fun toString(): String = "DisableDraggingAndStartTransition"
    }

    data object EnableDragging : BrabeDexAction() {
        override fun toString(): String = "EnableDragging"
    }
}
