/*
 * Declares a single lookup that maps a non-null Signature to a Binding.
 */
package app.net.binding;

import fqname.Signature;

import org.jetbrains.annotations.NotNull;

public interface ParamBinder {
    Binding resolve(@NotNull Signature signature);
}
