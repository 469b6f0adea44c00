/*
 * Sealed set of actions the shop screen can emit: scrolling to the top, going back, turning back
 * navigation off or on, closing, and navigating to family product info, price communication, an
 * info page, a web view, a store error or the pro welcome screen. Actions that carry data hold it
 * in a private property read through a getter, and every subtype overrides toString with fixed
 * text.
 */
package shop

import com.belriria.student.feature.billing.info.InfoType
import com.belriria.student.model.billing.Product

sealed class ShopAction {
    data object ScrollToTop : ShopAction() {
        override fun toString() = "ScrollToTop"
    }

    data object NavigateBack : ShopAction() {
        override fun toString() = "NavigateBack"
    }

    data object DisableBackNavigation : ShopAction() {
        override fun toString() = "DisableBackNavigation"
    }

    data object EnableBackNavigation : ShopAction() {
        override fun toString() = "EnableBackNavigation"
    }

    /**
     * The product stays private but still takes part in the generated equals and hashCode, so two
     * actions with equal products compare equal.
     */
    data class NavigateToFamilyProductInfo(private val product: Product) : ShopAction() {
        fun getProduct(): Product = product
        override fun toString() = "NavigateToFamilyProductInfo(product=$product)"
    }

    data class NavigateToPriceCommunication(private val product: Product) : ShopAction() {
        fun getProduct(): Product = product
        override fun toString() = "NavigateToPriceCommunication(product=$product)"
    }

    data object Close : ShopAction() {
        override fun toString() = "Close"
    }

    data class NavigateToInfo(private val infoType: InfoType) : ShopAction() {
        fun getInfoType(): InfoType = infoType
        override fun toString() = "NavigateToInfo(infoType=$infoType)"
    }

    data class NavigateToWebView(private val url: String) : ShopAction() {
        fun getUrl(): String = url
        override fun toString() = "NavigateToWebView(url=$url)"
    }

    data object NavigateToStoreError : ShopAction() {
        override fun toString() = "NavigateToStoreError"
    }

    data object NavigateToWelcomePro : ShopAction() {
        override fun toString() = "NavigateToWelcomePro"
    }
}
