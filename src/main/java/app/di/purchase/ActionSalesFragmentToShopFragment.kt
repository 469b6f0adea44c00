/*
 * Builds the sales-to-shop navigation action; its Bundle always holds the Boolean
 * "isBackButtonEnabled", which is false unless the caller sets it.
 */
package app.di.purchase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.application.xeropan.R

data class ActionSalesFragmentToShopFragment(val isBackButtonEnabled: Boolean = false) : NavDirections {
    override val actionId = R.id.action_salesFragment_to_shopFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isBackButtonEnabled", isBackButtonEnabled)
        }
}
