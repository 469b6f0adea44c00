/*
 * Reads the shop screen's navigation arguments from a Bundle. The only argument,
 * isBackButtonEnabled, defaults to false.
 */
package shop

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShopFragmentArgs(
    val isBackButtonEnabled: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopFragmentArgs {
            bundle.apply {
                setClassLoader(ShopFragmentArgs::class.java.classLoader)
                // Both a missing key and a stored false give false.
                return ShopFragmentArgs(
                    containsKey("isBackButtonEnabled")
                            && getBoolean("isBackButtonEnabled")
                )
            }
        }
    }
}
