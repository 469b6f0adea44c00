/*
 * Builds and opens a user support email in a coroutine on the injected scope. It loads the current
 * user, formats the build and registration dates in US locale, and picks the recipient address
 * from the user. It then fills the description template with device, app, user and error details,
 * captures the activity window as a screenshot, and launches an email intent with that attachment.
 * If no installed app can handle the intent, the failure is recorded rather than thrown.
 */
package app.email

import android.content.ActivityNotFoundException
import androidx.fragment.app.FragmentActivity
import app.crashlytics.ExceptionRecorder
import app.factory.datetime.DateTimeProvider
import app.user.repository.UserRepository
import com.application.xeropan.R
import com.belriria.student.model.user.User
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.navigation2.LessonNavigator

internal class EmailClientImpl(
    private val coroutineScope: CoroutineScope,
    private val crashlytics: ExceptionRecorder,
    private val userRepository: UserRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val screenshotTaker: ScreenshotTaker,
    private val deviceName: String,
    private val osVersion: String,
    private val appVersion: String,
    private val buildNumber: String,
    private val buildTimestamp: Long,
    private val connectionType: Provider<String>,
) : EmailClient {

    override fun openUserSupportEmail(
        activity: FragmentActivity,
        throwable: Throwable?,
        userId: Long?,
        inviteCode: String?,
    ) {
        coroutineScope.launch {
            // The user supplies the subscription status, the fallback invite code and the
            // registration date.
            val user: User = userRepository.getCurrentUser()

            val formattedBuildDate = dateTimeProvider.formatDateTime(
                dateTimeProvider.fromTimestamp(buildTimestamp),
                Locale.US,
            )

            // Registration date is optional; a null here becomes "-" in the body.
            val formattedRegistrationDate = user.registrationDate?.let { registrationDate ->
                dateTimeProvider.formatDate(dateTimeProvider.getDateTime(registrationDate), Locale.US)
            }

            // The recipient resource is chosen by the user together with the given userId and
            // invite code.
            val emailRes = user.getUserSupportEmailRes(userId, inviteCode)
            val emailAddress = activity.getString(emailRes)

            // Argument order must match the placeholders of the template string. A passed
            // inviteCode wins over the user's own code, and a null userId or error message becomes
            // "-".
            val emailContent = activity.getString(
                R.string.user_support_email_description,
                user.subscriptionState.payment.proStatusText,
                deviceName,
                osVersion,
                "$appVersion ($buildNumber) - $formattedBuildDate",
                inviteCode ?: user.invitationCode,
                formattedRegistrationDate ?: "-",
                connectionType.get(),
                userId ?: "-",
                throwable?.message ?: "-",
            )

            val rootView = activity.window.decorView.rootView
            // Capture may yield null on failure; that null is still passed on as the attachment,
            // so the email opens without a screenshot.
            val uri = screenshotTaker.takeScreenshot(rootView)

            try {
                val subject = activity.getString(R.string.user_support_email_subject)
                val intent = LessonNavigator.createEmailIntent(
                    context = activity,
                    to = emailAddress,
                    subject = subject,
                    body = emailContent,
                    attachment = uri,
                )
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Only the case where no app handles the intent is caught; it is recorded and the
                // user sees nothing.
                crashlytics.recordException(e, null)
            }
        }
    }
}
