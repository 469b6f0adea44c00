/*
 * Adds a FragmentActivity extension that sends back navigation through the activity's back-press
 * dispatcher.
 */
package navigation

import androidx.fragment.app.FragmentActivity

/**
 * Goes back as the back button would: pops the screen's back stack, or closes the activity.
 */
fun FragmentActivity.navigateBack() {
    onBackPressedDispatcher.onBackPressed()
}
