/*
 * Turns a restore response into a navigation event showing its message as success info.
 */
package app.settings.list

import billing.purchase.RestorePurchaseResponse
import com.belriria.student.feature.billing.info.InfoType

internal fun restoreSuccessMapper(response: RestorePurchaseResponse) =
    SettingsEvent.NavigateToInfo(
        InfoType.RestorePurchaseSuccess(response.message)
    )
