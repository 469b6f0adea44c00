package app.overlay

import androidx.lifecycle.LifecycleOwner

/** Runs [lambda] once [lifecycleOwner] is destroyed. */
fun runOnDestroy(lifecycleOwner: LifecycleOwner, lambda: () -> Unit) = lifecycleOwner.runOnDestroy(lambda)
