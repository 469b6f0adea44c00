/*
 * Runs the app interactively rather than testing it. JUnit calls run() under StandInServerRunner,
 * so the server is already up before the Application boots. run() launches and shows an AppHost,
 * then passes it one command per input line until AppHost.run returns false or the input ends.
 */
package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start (run-app.sh): boots the manifest's Application under Robolectric with the
 * stand-in server in this process, starts the launcher activity from the launch intent, then reads
 * the user's commands one a line (from the file or FIFO named by system property app.commands,
 * else standard input). Not a test: its name keeps it out of `mvn test`.
 */
@RunWith(StandInServerRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun run() {
        println("server: ${System.getProperty("app.server.url")}")
        println("application: ${RuntimeEnvironment.getApplication().javaClass.name}")
        val host = AppHost()
        host.launch()
        host.show()
        // If app.commands is blank or absent, standard input is used. If it names a path that
        // cannot be opened, File.inputStream throws before any command runs.
        val input = System.getProperty("app.commands")?.takeIf { it.isNotBlank() }?.let { File(it).inputStream() } ?: System.`in`
        // useLines closes the reader however the loop ends, including an early break.
        input.bufferedReader().useLines { lines ->
            for (line in lines) if (!host.run(line)) break
        }
        println("bye")
    }
}
