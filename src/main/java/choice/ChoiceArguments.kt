/*
 * Moves the choice dialog's single navigation argument between a Bundle and a typed object;
 * toBundle and fromBundle share the "args" key.
 */
package choice

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belriria.student.feature.choice_dialog.ChoiceType

/** ChoiceFragment's navigation argument: the choice to offer, under the key "args". */
data class ChoiceArguments(
    val choiceType: ChoiceType
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("args", choiceType) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoiceArguments {
            // The class loader is set first so the bundle can unparcel the ChoiceType class.
            bundle.setClassLoader(ChoiceArguments::class.java.classLoader)
            if (!bundle.containsKey("args")) throw IllegalArgumentException(
                "Required argument \"args\" is missing and does not have an android:defaultValue"
            )
            // A missing key fails with one message, and a present value that is null or not a
            // ChoiceType fails with another. Both throw IllegalArgumentException.
            @Suppress("DEPRECATION")
            val choiceType = bundle.get("args") as? ChoiceType
                ?: throw IllegalArgumentException("Argument \"args\" must be a ChoiceType and not null")
            return ChoiceArguments(choiceType)
        }
    }
}
