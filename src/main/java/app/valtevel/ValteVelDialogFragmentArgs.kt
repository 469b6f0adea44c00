package app.valtevel

import android.os.Bundle
import android.os.Parcelable

import com.belriria.student.model.learning.lesson.ValteVelArgs

import java.io.Serializable

import androidx.navigation.NavArgs

data class ValteVelDialogFragmentArgs(
    val valteVelArgs: ValteVelArgs
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValteVelDialogFragmentArgs {
            // The class loader must be set before reading, or unparcelling the custom type can
            // fail.
            bundle.setClassLoader(ValteVelDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("valteVelArgs")) {
                throw IllegalArgumentException("Required argument \"valteVelArgs\" is missing and does not have an android:defaultValue")
            }
            // This checks a fixed class, so for a given build it either always passes or always
            // throws.
            if (!Parcelable::class.java.isAssignableFrom(ValteVelArgs::class.java)
                && !Serializable::class.java.isAssignableFrom(ValteVelArgs::class.java)
            ) {
                throw UnsupportedOperationException(
                    ValteVelArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The cast allows null so that an explicit null value reaches the non-null check below
            // instead of failing in the cast.
            val valteVelArgs: ValteVelArgs?
            valteVelArgs =
                bundle.get("valteVelArgs") as ValteVelArgs?
            if (valteVelArgs == null) {
                throw IllegalArgumentException("Argument \"valteVelArgs\" is marked as non-null but was passed a null value.")
            }
            return ValteVelDialogFragmentArgs(valteVelArgs)
        }
    }
}
