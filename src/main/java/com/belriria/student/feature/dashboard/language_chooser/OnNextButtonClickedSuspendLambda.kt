/*
 * A suspend lambda that takes a throwable and a continuation and, when run, asks the view model to
 * refresh. create binds the captured view model to a new continuation, and invoke runs that new
 * instance at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belriria.student.feature.dashboard.language_chooser

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

@DebugMetadata(
    c = "com.belriria.student.feature.dashboard.language_chooser.LanguageChooserViewModelImpl\$onNextButtonClicked\$1\$2\$1",
    f = "LanguageChooserViewModelImpl.kt",
    l = [],
    m = "invokeSuspend"
)
internal class OnNextButtonClickedSuspendLambda(
    @JvmField val viewModel: LanguageChooserViewModelImpl,
    completion: Continuation<Any?>
) :
    SuspendLambda(2, completion), Function2<Throwable?, Continuation<Unit>, Any?> {
    /**
     * The throwable argument is passed to create but never read, so refresh runs the same way
     * whether or not an error is given.
     */
    override fun invoke(p1: Throwable?, p2: Continuation<Unit>): Any? =
        (create(p1, p2) as OnNextButtonClickedSuspendLambda).invokeSuspend(
            Result.success<Any>(Unit)
        )

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return OnNextButtonClickedSuspendLambda(viewModel, completion as Continuation<Any?>)
    }


    /**
     * Returns Unit straight away without suspending, so the caller gets a finished result and
     * never a suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        viewModel.refresh()
        return Unit
    }
}
