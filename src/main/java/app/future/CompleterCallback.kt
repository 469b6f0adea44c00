package app.future

import iq.o0_2
import java.util.concurrent.CancellationException
import nn.n_2
import u.b_2

class CompleterCallback(
    @JvmField val completer: b_2<Any?>,
    @JvmField val deferred: o0_2<Any?>
) : n_2(1), (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            // Cancellation cancels the future rather than failing it with an exception.
            if (throwable is CancellationException) completer.c() else completer.d(throwable)
        } else {
            // Success reads the deferred's result after completion and completes the future with
            // it.
            completer.b(deferred.h())
        }
    }
}
