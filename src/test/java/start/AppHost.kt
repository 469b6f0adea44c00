/*
 * Plays the device around the app under Robolectric. It starts the launcher activity and keeps its
 * own stack of ActivityControllers in opening order. After each slice of main-looper time it
 * updates that stack the way Android would: it opens activities the app asked for, closes
 * finishing ones and hands their results back. run reads one text command at a time, finds the
 * target on what is on top (a dialog of the top activity, else its window, plus popup panels),
 * acts on it and settles. The exit interception only covers the thread that built the host, so
 * that thread must drive it.
 */
package start

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.Instrumentation
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.robinhood.ticker.TickerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.io.PrintStream
import java.time.Duration

/**
 * The host of the running program: a phone's screen and touch, nothing more. Starts the launcher
 * activity from the launch intent, follows the activities the app starts and finishes, and runs
 * the user's commands against whatever is on the screen.
 */
class AppHost(private val out: PrintStream = System.out) {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The top of the stack is the last element; activity reads it, and start, followActivities and
     * close are the only places that change it.
     */
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /** The system's runtime-permission prompt, while it is open: the activity's request. */
    private var permissionPrompt: ShadowActivity.PermissionsRequest? = null

    /** Set when the app ended its process (Runtime.exit): its activities go with it. */
    @Volatile private var processEnded = false

    init {
        // A device has an Android id; Robolectric's settings start without one.
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null)
            // Only written when absent, so a value put there earlier is kept.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        // The app may end its process to restart (what it started before opens in a new process);
        // here the JVM runs on, so an exit from the app's thread ends only its activities.
        val appThread = Thread.currentThread()
        // Every permission check is allowed, so installing this manager only affects exit, and an
        // exit from any other thread is let through.
        @Suppress("DEPRECATION", "removal")
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission?) = Unit
            override fun checkPermission(perm: java.security.Permission?, context: Any?) = Unit
            override fun checkExit(status: Int) {
                if (Thread.currentThread() !== appThread) return
                processEnded = true
                // Throwing keeps System.exit from ending the JVM, and the flag makes the next
                // followActivities destroy every activity.
                throw SecurityException("the app ended its process (exit $status)")
            }
        })
    }

    init {
        // A device takes a finishing activity's window off the screen; a launch screen that holds every frame back
        // (the splash kept while onboarding hands over to the dashboard) would else keep the looper drawing for ever.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(a: Activity) {
                val decor = a.window.decorView
                // Returning true lets every frame draw; once the activity is finishing, its decor
                // is made INVISIBLE.
                decor.viewTreeObserver.addOnPreDrawListener { if (a.isFinishing) decor.visibility = View.INVISIBLE; true }
            }
            override fun onActivityCreated(a: Activity, state: Bundle?) = Unit
            override fun onActivityResumed(a: Activity) = Unit
            override fun onActivityPaused(a: Activity) = Unit
            override fun onActivityStopped(a: Activity) = Unit
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(a: Activity) = Unit
        })
    }

    /**
     * Null when the stack is empty, as after close or an app exit.
     */
    val activity: Activity? get() = stack.lastOrNull()?.get()

    /**
     * Screens of other apps and services (a sign-in service's account picker), played by the test:
     * for an intent the app starts, what that screen hands back (null: the activity opens here).
     */
    var otherApps: (Intent) -> Instrumentation.ActivityResult? = { null }

    /** Starts the MAIN/LAUNCHER activity of the manifest, as a launcher would. */
    fun launch(): Activity {
        // When the package manager has no launch intent, a MAIN/LAUNCHER intent limited to the
        // app's package is used instead.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        start(intent)
        settle()
        // Throws if settling closed every activity, leaving the stack empty.
        return activity!!
    }

    /**
     * The app's process ends: its activities close, and with them their windows (a tooltip left
     * open goes with its screen). A test ends so, as its launch began a process.
     */
    fun close() {
        // The top activity goes through pause, stop and destroy; those beneath were already
        // stopped by start, so they are only destroyed.
        settle()
        stack.removeLastOrNull()?.pause()?.stop()?.destroy()
        while (stack.isNotEmpty()) stack.removeLast().destroy()
        // Idling afterwards runs what the destroys posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(intent: Intent) {
        // An explicit component wins; otherwise the first activity that resolves the intent is
        // used, and an intent nothing resolves fails with an error.
        val name = intent.component?.className
            ?: app.packageManager.queryIntentActivities(intent, 0).firstOrNull()?.activityInfo?.name
            ?: error("no activity answers $intent")
        // As on a device, a CLEAR_TOP intent for an open activity goes to it (onNewIntent); those above it close.
        val open = stack.lastOrNull { it.get().javaClass.name == name }
        if (open != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            // Activities above the match are torn down top first.
            while (stack.last() !== open) stack.removeLast().pause().stop().destroy()
            open.newIntent(intent).restart().resume()
            return out.println("activity: $name (new intent)")
        }
        // Only the current top is paused and stopped; setup() then takes the new one through
        // create, start and resume, the order a device uses.
        stack.lastOrNull()?.let { it.pause(); it.stop() }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name, true, app.classLoader) as Class<Activity>
        stack.addLast(Robolectric.buildActivity(cls, intent).setup())
        out.println("activity: $name")
    }

    /** Runs the main looper and lets background work (network, coroutines) land, then follows activity changes. */
    fun settle(millis: Long = 300) {
        var left = millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            followActivities()
            Thread.sleep(50)
            left -= 50
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
        followActivities()
    }

    /** Settles until [done] holds, for at most [millis]. */
    fun settleUntil(millis: Long = 30000, done: () -> Boolean) {
        var left = millis
        // done is checked between 250 ms rounds, so the default 30000 allows up to 120 rounds;
        // when time runs out it returns without failing, and the caller has to check.
        while (!done() && left > 0) { settle(250); left -= 250 }
    }

    private fun followActivities() {
        // The whole stack goes, but intents the app started before exiting are still queued, so
        // the loop below opens them as a new process would.
        if (processEnded) {
            processEnded = false
            stack.removeLastOrNull()?.pause()?.stop()?.destroy()
            while (stack.isNotEmpty()) stack.removeLast().destroy()
            out.println("process ended")
        }
        while (true) {
            // Drains every intent queued since the last round, in start order.
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
                // The permission intent opens no activity; the prompt stays open until a tap
                // answers it.
                permissionPrompt = activity?.let { shadowOf(it).lastRequestedPermission }
                out.println("permission prompt: ${permissionPrompt?.requestedPermissions?.joinToString()} (tap Allow / Don't allow)")
            } else {
                val answer = otherApps(next)
                // An answered intent never opens; its result goes to the top activity, and a
                // RuntimeException from receiveResult is taken to mean the activity did not start
                // it for a result.
                if (answer == null) start(next) else {
                    out.println("answered: ${next.component?.className ?: next.action}")
                    // an app started without a result (a browser) hands nothing back
                    try { activity?.let { shadowOf(it).receiveResult(next, answer.resultCode, answer.resultData) } }
                    catch (e: RuntimeException) { /* it was not started for a result */ }
                }
            }
        }
        // One that finished beneath the top is gone too, as on a device (else a night mode change recreates it).
        for (done in stack.dropLast(1).filter { it.get().isFinishing }) {
            val caller = stack.getOrNull(stack.indexOf(done) - 1)
            stack.remove(done)
            done.destroy()
            out.println("finished: ${done.get().javaClass.name}")
            handResult(done, caller)
        }
        // The top closes through pause, stop and destroy, and the one beneath is restarted and
        // resumed; the loop repeats while the new top is finishing too, so a chain of finishing
        // activities unwinds in one call.
        while (stack.size > 0 && stack.last().get().isFinishing) {
            val done = stack.removeLast()
            done.pause().stop().destroy()
            out.println("finished: ${done.get().javaClass.name}")
            handResult(done, stack.lastOrNull())
            stack.lastOrNull()?.let { it.restart(); it.resume(); out.println("activity: ${it.get().javaClass.name}") }
        }
    }

    /** An activity started for a result hands it to the one that started it, as on a device. */
    private fun handResult(done: ActivityController<out Activity>, caller: ActivityController<out Activity>?) {
        val result = shadowOf(done.get())
        // The finished controller's own intent is passed as the request, so receiveResult looks
        // for the request the caller recorded for that intent.
        try { caller?.get()?.let { shadowOf(it).receiveResult(done.intent, result.resultCode, result.resultIntent) } }
        catch (e: RuntimeException) { /* it was not started for a result */ }
    }

    /** The open dialog of the activity on top; a dialog of an activity beneath it is not on the screen. */
    private fun openDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && ownerOf(it) === activity }

    /**
     * Unwraps ContextWrapper layers of the dialog's context until an Activity appears; null when
     * the chain ends without one.
     */
    private fun ownerOf(d: Dialog): Activity? =
        generateSequence(d.context) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity } as? Activity

    /** The root of what the user sees: an open dialog, else the activity's window. */
    private fun screenRoot(): View? = openDialog()?.window?.decorView ?: activity?.window?.decorView

    /** The popup windows (a tooltip) open over that screen, topmost last. */
    private fun popups(): List<View> {
        // A screen that is not yet attached has no window token, and then no popups are reported.
        val token = screenRoot()?.windowToken ?: return emptyList()
        // Panels must have type TYPE_APPLICATION_PANEL and a token identical to the screen's,
        // which leaves out popups of other activities and dialogs.
        return WindowManagerGlobal.getInstance().windowViews.filter {
            (it.layoutParams as? WindowManager.LayoutParams)?.let { p -> p.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL && p.token === token } == true
        }
    }

    /** What the user sees, bottom to top: the screen and its popups. */
    private fun screenRoots(): List<View> = listOfNotNull(screenRoot()) + popups()

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { null }

    private fun walk(v: View, f: (View) -> Unit) {
        // isShown is false when any parent is hidden, so hidden branches are skipped whole.
        if (!v.isShown) return
        f(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), f)
    }

    /**
     * A view counts as tappable when it or any ancestor is clickable.
     */
    private fun tappable(v: View): Boolean = generateSequence(v) { it.parent as? View }.any { it.isClickable }

    /** The words a view is found by besides its text: its content description (an image's word). */
    private fun description(v: View): String = v.contentDescription?.toString() ?: ""

    /** The links (ClickableSpan) a text holds, each with its words. */
    private fun links(v: View): List<Pair<ClickableSpan, String>> {
        val t = (v as? TextView)?.text as? Spanned ?: return emptyList()
        return t.getSpans(0, t.length, ClickableSpan::class.java)
            .map { it to t.subSequence(t.getSpanStart(it), t.getSpanEnd(it)).toString().trim() }
    }

    private fun isLink(v: View, words: String): Boolean = links(v).any { it.second.equals(words, true) }

    /** Whether [v] holds [words] only as a link inside a longer text. */
    private fun isLinkOnly(v: View, words: String): Boolean = isLink(v, words) && !(v as TextView).text.toString().equals(words, true)

    /** A target as typed, and which of its equal matches is meant ("True #2": the second; 1 when not said). */
    private fun parseTarget(s: String): Pair<String, Int> {
        // The target must end in whitespace, '#' and digits: "True #2" gives ("True", 2), while
        // "True#2" or a plain "True" keeps the whole string with 1.
        val m = Regex("""^(.*\S)\s+#(\d+)$""").find(s) ?: return s to 1
        return m.groupValues[1] to m.groupValues[2].toInt()
    }

    /**
     * The [nth] view the user means by [target]: by its id name, else its text or the words of a
     * link in its text, its content description, a part of its text, a part of its description,
     * else its class as `show` names it (a switch without words: "MaterialSwitch #2").
     */
    private fun find(target: String, nth: Int = 1): View? {
        val roots = screenRoots().ifEmpty { return null }
        val byId = mutableListOf<View>()
        val byText = mutableListOf<View>()
        val byDescription = mutableListOf<View>()
        val byPart = mutableListOf<View>()
        val byPartOfDescription = mutableListOf<View>()
        val byClass = mutableListOf<View>()
        // One walk fills every list, and a view can land in several, for example by id and by
        // text.
        for (root in roots) walk(root) { v ->
            if (idName(v) == target) byId += v
            if (v is TextView) {
                val t = v.text?.toString() ?: ""
                // A case-insensitive exact text, or link words that match, counts as a full text
                // match; otherwise a text that contains the target is a partial match.
                if (t.equals(target, true) || isLink(v, target)) byText += v else if (t.contains(target, true)) byPart += v
            }
            val d = description(v)
            if (d.equals(target, true)) byDescription += v else if (d.contains(target, true)) byPartOfDescription += v
            if (v.javaClass.simpleName == target) byClass += v
        }
        // Of equal texts or words (a dialog's title and its button): a control that says them, else a link of those words, else any.
        fun canTap(l: List<View>) = l.filter { tappable(it) && !isLinkOnly(it, target) }.ifEmpty { l.filter { isLink(it, target) } }.ifEmpty { l }
        // The first non-empty kind of match wins, in this order, and nth counts only within it:
        // with one view whose id is "OK" and two "OK" buttons, "OK #2" finds nothing.
        val found = listOf(byId, canTap(byText), canTap(byDescription), byPart, byPartOfDescription, byClass)
            .firstOrNull { it.isNotEmpty() } ?: return null
        return found.getOrNull(nth - 1)
    }

    /**
     * A finger's press and release at ([x], [y]) of [v], in its pixels. As a tap reaches the view it
     * names, the touch goes to [v] (its listeners, its children), whatever overlaps it.
     */
    private fun touch(v: View, x: Float, y: Float) {
        val down = SystemClock.uptimeMillis()
        // Both events share the down time, as one gesture's events do.
        fun send(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).let {
            it.source = InputDevice.SOURCE_TOUCHSCREEN
            v.dispatchTouchEvent(it)
            it.recycle()
        }
        send(MotionEvent.ACTION_DOWN)
        // A 50 ms looper step between press and release lets work posted on the press run before
        // the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        send(MotionEvent.ACTION_UP)
    }

    /** A tap on the words of [link] in [v]: a touch where its text lays them out, as the text's link handling reads it. */
    private fun tapLink(v: TextView, link: ClickableSpan) {
        val t = v.text as Spanned
        val layout = v.layout
        // A real touch is only possible when the text has a layout and a movement method to turn
        // the touch into a click.
        if (layout != null && v.movementMethod != null) {
            val start = t.getSpanStart(link)
            val line = layout.getLineForOffset(start)
            // the middle of the link's words on their first line
            val middle = (start + minOf(t.getSpanEnd(link), layout.getLineEnd(line)) - 1) / 2
            // Half a pixel right of the character's leading edge, so the offset read back falls
            // inside that character.
            val x = layout.getPrimaryHorizontal(middle) + 0.5f
            val y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
            val at = layout.getOffsetForHorizontal(line, x)
            // The touch is sent only when that point maps back to this very span; otherwise the
            // code falls through to onClick.
            if (t.getSpans(at, at, ClickableSpan::class.java).firstOrNull() === link)
                // Padding and scroll shift layout coordinates into the view's own.
                return touch(v, x + v.totalPaddingLeft - v.scrollX, y + v.totalPaddingTop - v.scrollY)
        }
        // where the text isn't laid out (no fonts measured), the link is clicked as its touch would
        link.onClick(v)
    }

    /** The control a touch on [v] reaches: the view itself or the first of its parents that takes clicks. */
    private fun control(v: View): View? = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable }

    /** Waits a while for the view: a slow machine may still be loading the screen. */
    private fun await(target: String, nth: Int): View? {
        var v = find(target, nth)
        // While the view is missing, retries up to 40 times at 250 ms each, about 10 s; once it is
        // found the remaining passes do nothing.
        for (i in 1..40) if (v == null) { settle(250); v = find(target, nth) }
        // not on the screen: the user scrolls the lists and pages down, looking for it
        for (i in 1..20) if (v == null && scrollDown()) { settle(250); v = find(target, nth) }
        if (v == null) out.println("no view '$target'${if (nth > 1) " #$nth" else ""} on the screen")
        return v
    }

    /** Scrolls each scrollable view on the screen down by most of its height; false when none moved. */
    private fun scrollDown(): Boolean {
        val root = screenRoot() ?: return false
        val scrollables = mutableListOf<View>()
        walk(root) { if (it.canScrollVertically(1)) scrollables += it }
        // Each view moves by two thirds of its height, 600 px for a 900 px list, so consecutive
        // pages overlap.
        scrollables.forEach { it.scrollBy(0, it.height * 2 / 3) }
        // A screen with nothing scrollable gives false, which ends await's scrolling.
        return scrollables.isNotEmpty()
    }

    /** Whether the user finds [text] on the screen, scrolling down for it as a person would. */
    fun finds(text: String): Boolean = await(text, 1) != null

    fun run(line: String): Boolean {
        val cmd = line.trim()
        // Blank lines and lines starting with # are skipped and count as continue.
        if (cmd.isEmpty() || cmd.startsWith("#")) return true
        val word = cmd.substringBefore(' ')
        // rest is empty for a one-word command such as back.
        val rest = cmd.substringAfter(' ', "").trim()
        out.println("> $cmd")
        try {
            when (word) {
                "tap" -> if (permissionPrompt != null && (rest.equals("Allow", true) || rest.equals("Don't allow", true))) {
                    answerPermissions(rest.equals("Allow", true))
                } else {
                    val (target, nth) = parseTarget(rest)
                    val v = await(target, nth) ?: return true
                    // When the target's words are a link in the found text, the link is tapped;
                    // otherwise the nearest clickable view gets performClick, or v itself when
                    // none is clickable.
                    val link = links(v).firstOrNull { it.second.equals(target, true) }?.first
                    val c = if (link != null) v else control(v)
                    // a disabled control takes the touch and does nothing
                    if (c != null && !c.isEnabled) return true.also { out.println("'$rest' is disabled: the tap does nothing") }
                    if (link != null) tapLink(v as TextView, link) else (c ?: v).performClick()
                    settle()
                }
                "touch" -> {
                    val parts = rest.split(Regex("\\s+"))
                    // The last two words are the coordinates, and everything before them, with an
                    // optional #n, names the view.
                    val x = parts.getOrNull(parts.size - 2)?.toFloatOrNull()
                    val y = parts.lastOrNull()?.toFloatOrNull()
                    // Fewer than three words or coordinates that are not numbers print the usage
                    // and leave the screen untouched.
                    if (parts.size < 3 || x == null || y == null) return true.also { out.println("touch <id-name> <x> <y>") }
                    val (target, nth) = parseTarget(parts.dropLast(2).joinToString(" "))
                    val v = await(target, nth) ?: return true
                    touch(v, x, y)
                    out.println("touched ${idName(v) ?: v.javaClass.simpleName} (${v.width}x${v.height}) at $x, $y")
                    settle()
                }
                "type" -> {
                    // Only the first word names the field; the rest of the line, spaces included,
                    // becomes its text.
                    val id = rest.substringBefore(' ')
                    val text = rest.substringAfter(' ', "")
                    // type doesn't scroll: it retries for about 10 s and only accepts an EditText
                    // match.
                    var v = find(id) as? EditText
                    for (i in 1..40) if (v == null) { settle(250); v = find(id) as? EditText }
                    if (v == null) return true.also { out.println("no field '$id' on the screen") }
                    v.requestFocus()
                    // setText replaces the whole content in one step, so no key events are
                    // dispatched.
                    v.setText(text)
                    settle()
                }
                "back" -> {
                    val d = openDialog()
                    when {
                        // A dialog of the top activity gets back first; a ComponentActivity goes
                        // through its dispatcher, so registered callbacks receive it.
                        d != null -> d.onBackPressed()
                        activity is ComponentActivity -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                        else -> activity?.onBackPressed()
                    }
                    settle()
                }
                "wait" -> settle(rest.toLongOrNull() ?: 1000)
                "show" -> show()
                "png" -> png(File(rest.ifEmpty { "target/screen.png" }))
                "quit", "exit" -> return false
                else -> out.println("commands: tap <id-name|text|description>[ #n] (Allow / Don't allow answer a permission prompt), " +
                    "touch <id-name> <x> <y>, type <id-name> <text>, back, wait <ms>, show, png <file>, quit")
            }
        } catch (e: Throwable) {
            out.println("error: $e")
            e.printStackTrace(out)
        }
        out.flush()
        return true
    }

    /** The user answers the system's permission prompt; the activity gets the result as on a device. */
    private fun answerPermissions(allow: Boolean) {
        val request = permissionPrompt ?: return
        permissionPrompt = null
        // Permissions are granted only on Allow; a denial leaves them as they were and reports
        // PERMISSION_DENIED for each.
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // The result goes to the current top activity, with the request's code and its permissions
        // in their original order.
        activity?.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        settle()
    }

    fun show() {
        out.println("activity: ${activity?.javaClass?.name ?: "(none)"}")
        // The activity's views are listed even while a dialog is open, followed by the dialog's
        // and then each popup's.
        activity?.window?.decorView?.let { root -> walk(root) { describe(it, "  ") } }
        openDialog()?.let { d ->
            out.println("dialog: ${d.javaClass.name}")
            d.window?.decorView?.let { root -> walk(root) { describe(it, "  ") } }
        }
        popups().forEach { p -> out.println("popup:"); walk(p) { describe(it, "  ") } }
        permissionPrompt?.let { out.println("permission prompt: ${it.requestedPermissions.joinToString()} [Allow] [Don't allow]") }
        ShadowToast.getTextOfLatestToast()?.let { out.println("toast: $it") }
    }

    /** The visible texts and ids of the screen, one view a line. */
    fun texts(): List<String> {
        val list = mutableListOf<String>()
        // Blank texts are left out, and only TextViews on visible branches, popups included, are
        // read.
        screenRoots().forEach { root -> walk(root) { v -> if (v is TextView && !v.text.isNullOrBlank()) list += v.text.toString() } }
        return list
    }

    /** Whether [v] shows an on/off state (a switch, a check box; a card or button only when made checkable). */
    private fun checkable(v: View): Boolean = when (v) {
        is MaterialButton -> v.isCheckable
        is MaterialCardView -> v.isCheckable
        else -> v is Checkable
    }

    private fun describe(v: View, indent: String) {
        val id = idName(v)
        // TickerView is not a TextView, so its text is read separately.
        val text = ((v as? TextView)?.text ?: (v as? TickerView)?.text)?.toString()?.takeIf { it.isNotBlank() }
        val hint = (v as? EditText)?.hint?.toString()?.takeIf { it.isNotBlank() }
        // A description equal to the text is dropped, so the same words are not printed twice.
        val description = description(v).takeIf { it.isNotBlank() && it != text }
        val links = links(v).map { it.second }
        // A view with nothing to show and no on/off state prints no line, though walk still visits
        // its children.
        if (id == null && text == null && hint == null && description == null && !checkable(v)) return
        out.println(buildString {
            append(indent).append(v.javaClass.simpleName)
            id?.let { append(" #").append(it) }
            text?.let { append(" \"").append(it.replace("\n", "\\n")).append('"') }
            hint?.let { append(" hint=\"").append(it).append('"') }
            description?.let { append(" description=\"").append(it).append('"') }
            if (links.isNotEmpty()) append(" links=").append(links.joinToString(", ") { "\"$it\"" })
            (v as? android.webkit.WebView)?.let { org.robolectric.Shadows.shadowOf(it).lastLoadedUrl }?.let { append(" page=\"").append(it).append('"') }
            // MaterialButton and MaterialCardView also implement Checkable, so the cast holds for
            // every view checkable lets through.
            if (checkable(v)) append(if ((v as Checkable).isChecked) " [on]" else " [off]")
            if (v.isClickable) append(if (v.isEnabled) " [tap]" else " [tap, disabled]")
            else if (control(v)?.isEnabled == false) append(" [disabled]")
        })
    }

    fun png(file: File) {
        val root = screenRoot() ?: return out.println("nothing on the screen")
        // A state change's drawable animation (a check box's tick) runs on the frames a device draws, which the host
        // doesn't; it would stay at its first frame: the picture shows where it ends.
        screenRoots().forEach { it.jumpDrawablesToCurrentState() }
        // Width and height are at least 1, so an unmeasured root still gives a valid bitmap.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        // a popup where its window stands on the screen
        popups().forEach { p ->
            val at = IntArray(2).also { p.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); p.draw(canvas); canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        // PNG is lossless, and the quality value 100 has no effect for that format.
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("png ${root.width}x${root.height} -> ${file.absolutePath}")
    }
}

