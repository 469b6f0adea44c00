/*
 * Turns each practice action into navigation: a shop request opens the shop activity at its Shop
 * destination, started from the fragment's host activity.
 */
package practice

import com.belriria.student.feature.billing.parent.ShopActivityStartDestination
import com.belriria.student.feature.dashboard.practice.PracticeFragment
import app.navigation2.LessonNavigator

internal class NavigateToShopCollector(
    private val fragment: PracticeFragment,
) : suspend (PracticeAction) -> Unit {

    override suspend fun invoke(value: PracticeAction) {
        when (value) {
            // requireActivity throws if the fragment is not attached when the action arrives.
            PracticeAction.NavigateToShop -> LessonNavigator.startShopActivity(fragment.requireActivity(), ShopActivityStartDestination.Shop)
        }
    }
}
