package classroom

import androidx.fragment.app.FragmentActivity
import app.navigation2.classroomIntent
import com.belriria.student.architecture.BelririaApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import start.AppHost
import start.SignedInUser
import start.StandInServerRunner

@RunWith(StandInServerRunner::class)
class ClassroomFromStartTest {
    /** Runs [block] off the main thread while the main looper keeps running, as the app's own calls would. */
    private fun <T> await(block: suspend () -> T): T {
        val f = java.util.concurrent.CompletableFuture.supplyAsync { runBlocking { block() } }
        val end = System.currentTimeMillis() + 15_000
        while (!f.isDone && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return f.get(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    @Test
    fun joinByCode() {
        SignedInUser.signIn()
        val host = AppHost()
        host.launch()
        val component = (RuntimeEnvironment.getApplication() as BelririaApplication).androidInjector() as di.AppComponentImpl
        val classes = component.classroomRepositoryProvider.get()
        val user = await { component.userRepositoryProvider.get().getCurrentUser() }
        println("joined: " + await { classes.joinClass("ABC123", user.id).first() })
        val joined = await { classes.getClasses(user.id).first() }
        println("classes: $joined")
        val a = host.activity as FragmentActivity
        a.startActivity(a.classroomIntent(joined.single()))
        host.settle(3000)
        host.show()
        host.run("tap menu")
        host.run("show")
    }
}
