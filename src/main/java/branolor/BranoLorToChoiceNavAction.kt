/*
 * Navigation directions from the BranoLor fragment to the choice screen, carrying one ChoiceType
 * in the bundle under the key "args".
 */
package branolor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.application.xeropan.R
import com.belriria.student.feature.choice_dialog.ChoiceType
import java.io.Serializable

data class BranoLorToChoiceNavAction(
    private val args: ChoiceType
): NavDirections {
    override val actionId: Int
        get() = R.id.action_branoLorFragment_to_choiceFragment5
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check uses the declared ChoiceType class, so Parcelable wins when both
            // interfaces are present; if neither is, reading arguments throws at navigation time,
            // not at construction.
            if (Parcelable::class.java.isAssignableFrom(ChoiceType::class.java)) {
                result.putParcelable("args", this.args as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChoiceType::class.java)) {
                result.putSerializable("args", this.args as Serializable)
            } else {
                throw UnsupportedOperationException(ChoiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String = "ActionBranoLorFragmentToChoiceFragment5(args=$args)"
}
