/*
 * Builds KeyboardControllerImpl from a provider of the system InputMethodManager, following
 * Dagger's create, get and newInstance pattern.
 */
package ui.keyboard

import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.keyboard.KeyboardState
import keyboardstate.KeyboardStateEvents
import keyboardstate.KeyboardStateObserver

/**
 * Dagger's factory of [KeyboardControllerImpl] (the form dagger-compiler generates).
 */
class KeyboardControllerImpl_Factory(
    private val inputMethodManagerProvider: javax.inject.Provider<out InputMethodManager>
) : dagger.internal.Factory<KeyboardControllerImpl> {
    /**
     * The InputMethodManager is resolved on every call, and each call returns a new controller, so
     * two injections never share a controller through this factory.
     */
    override fun get(): KeyboardControllerImpl = newInstance(inputMethodManagerProvider.get())

    companion object {
        // create only wraps the provider and resolves nothing, so building the factory does not
        // touch the InputMethodManager.
        @JvmStatic
        fun create(inputMethodManagerProvider: javax.inject.Provider<out InputMethodManager>): KeyboardControllerImpl_Factory =
            KeyboardControllerImpl_Factory(inputMethodManagerProvider)

        // The direct path for callers that already hold an InputMethodManager, bypassing providers
        // entirely.
        @JvmStatic
        fun newInstance(inputMethodManager: InputMethodManager): KeyboardControllerImpl =
            KeyboardControllerImpl(inputMethodManager)
    }
}
