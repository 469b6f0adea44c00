package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import kotlin.reflect.KClass

/** Reads an activity's arguments of type T from the bundle that extrasProvider gives, on first use. */
class ArgsDelegate<T : NavArgs>(
    clazz: KClass<T>,
    extrasProvider: () -> Bundle
) : Lazy<T> by NavArgsLazy(clazz, extrasProvider)
