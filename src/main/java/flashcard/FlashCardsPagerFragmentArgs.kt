/*
 * Carries the flash card pager screen's one navigation argument to and from a Bundle under the key
 * flashCards. toBundle stores it as Parcelable when FlashCards implements that, else as
 * Serializable, and throws if neither applies; fromBundle applies the same type check, requires
 * the key and a non-null value, then builds the args.
 */
package flashcard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.belriria.student.model.learning.lesson.FlashCards
import java.io.Serializable

data class FlashCardsPagerFragmentArgs(
    val flashCards: FlashCards
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Checks the class itself, not the value, so the branch is the same for every instance.
        if (Parcelable::class.java.isAssignableFrom(FlashCards::class.java)) {
            result.putParcelable("flashCards", flashCards as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(FlashCards::class.java)) {
                throw UnsupportedOperationException(
                    FlashCards::class.java.name
                        .toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putSerializable("flashCards", flashCards as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashCardsPagerFragmentArgs {
            // Sets the class loader first so the stored value can be unmarshalled into this app's
            // classes.
            bundle.classLoader = FlashCardsPagerFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("flashCards")) {
                throw IllegalArgumentException("Required argument \"flashCards\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FlashCards::class.java) && !Serializable::class.java.isAssignableFrom(
                    FlashCards::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    FlashCards::class.java.name
                        .toString() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored null passes the cast to FlashCards? and is then rejected.
            val flashCards = bundle.get("flashCards") as FlashCards? ?: throw IllegalArgumentException(
                "Argument \"flashCards\" is marked as non-null but was passed a null value."
            )
            return FlashCardsPagerFragmentArgs(flashCards)
        }
    }
}
