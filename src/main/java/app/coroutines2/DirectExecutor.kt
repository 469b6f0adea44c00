/*
 * Runs each submitted command at once on the calling thread.
 */
package app.coroutines2

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
