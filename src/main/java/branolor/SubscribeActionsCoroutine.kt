/*
 * Routes every screen-model action to an ActionCollector until collection ends.
 */
package branolor

import com.belriria.student.feature.billing.pro_welcome.BranoLorFragment

suspend fun BranoLorFragment.subscribeActions() {
    getScreenModel().actions.collect(ActionCollector(this))
}
