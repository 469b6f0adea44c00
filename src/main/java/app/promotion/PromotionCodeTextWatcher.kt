/*
 * Forwards every text change in the promotion code field to the fragment's view model as a string.
 */
package app.promotion

import android.text.Editable
import android.text.TextWatcher
import com.belriria.student.feature.dashboard.settings.promotion_code.PromotionCodeFragment

internal class PromotionCodeTextWatcher(private val fragment: PromotionCodeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Nothing to implement
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This runs on each keystroke, so the view model always holds the latest field text, which
        // it trims.
        fragment.viewModel.updatePromotionCode(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
        // Nothing to implement
    }
}
