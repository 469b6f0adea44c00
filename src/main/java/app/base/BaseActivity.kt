/*
 * Base activity that links a subclass's view model to the UI. The view model's errors go to
 * handleError, its support actions open an email, and a bound flag toggles a full-screen loader.
 * Deep-link data reaches onBranchDataReceived in one of two ways: from Branch sessions started in
 * onStart and restarted in onNewIntent, or, when the intent action matches the configured string,
 * from extras read once in onCreate. The loader exists from onCreate to onDestroy, and loader
 * calls outside that span do nothing.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belriria.student.network.error.handleError
import auth.login.InjectorApplication
import app.email.EmailClient
import fragmentutil.launchWhenStartedOwner
import io.branch.referral.Branch
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import loader.FullScreenLoader
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Read when the collectors start and when a show fails; onCreate already calls it, so it must
     * not depend on setup that happens later.
     */
    abstract fun getBaseViewModel(): ErrorAwareViewModel

    @Inject
    lateinit var emailClient: EmailClient

    private var fullScreenLoader: FullScreenLoader? = null

    /**
     * launchWhenStartedOwner collects only while the activity is started, so true shows the loader
     * and false hides it.
     */
    fun bindLoading(isLoading: StateFlow<Boolean>) {
        this.launchWhenStartedOwner {
            isLoading.collect { isLoading ->
                if (isLoading) showFullScreenLoader() else hideFullScreenLoader()
            }
        }
    }

    fun hideFullScreenLoader() {
        fullScreenLoader?.hide()
    }

    open fun onBranchDataReceived(data: JSONObject?) {
    }

    fun showFullScreenLoader() {
        try {
            fullScreenLoader?.show()
        } catch (e: Exception) {
            getBaseViewModel().reportError(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as? InjectorApplication)?.androidInjector()?.inject(this)
        fullScreenLoader =
            FullScreenLoader(this)

        launchWhenStartedOwner {
            getBaseViewModel().errorsFlow.collectLatest { error ->
                handleError(error)
            }
        }

        launchWhenStartedOwner {
            getBaseViewModel().baseActionsFlow.collectLatest { action ->
                when (action) {
                    is UserSupportResult.OpenUserSupportEmail -> {
                        emailClient.openUserSupportEmail(
                            this@BaseActivity,
                            action.throwable,
                            action.lessonId,
                            action.publicAdministrationAuthToken
                        )
                    }
                }
            }
        }

        // In bypass mode the payload is built from intent extras; a missing extra leaves its key
        // out, since JSONObject.put with null removes the key.
        if (isBranchBypassed()) {
            val intent = intent
            val data = JSONObject().apply {
                put("openKey", "909")
                put("idp_id_token", intent.getStringExtra("idp_id_token"))
                put(
                    "dkt_assignment_id",
                    intent.getStringExtra("dkt_assignment_id")
                )
                put("lesson_id", intent.getStringExtra("lesson_id"))
            }
            onBranchDataReceived(data)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        fullScreenLoader = null
    }

    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Outside bypass mode the new intent replaces the stored one and is flagged so that reInit
        // starts a fresh Branch session.
        if (!isBranchBypassed()) {
            setIntent(intent)
            intent.putExtra("branch_force_new_session", true)
            Branch.sessionBuilder(this).withCallback(branchCallback).reInit()
        }
    }

    override fun onStart() {
        super.onStart()
        // On each start outside bypass mode, the intent is flagged for a new session and Branch is
        // initialized with its data URI; if init throws, subclasses receive null.
        if (!isBranchBypassed()) {
            getIntent().putExtra("branch_force_new_session", true)

            // Branch init
            try {
                val branch = Branch.sessionBuilder(this)
                branch.withCallback(branchCallback)
                branch.withData(getIntent().data)
                branch.init()
            } catch (e: Exception) {
                StringBuilder().append("In tests, Branch instance will be null")
                    .append(" Did you forget to call init? Make sure you init the session before making Branch calls.")
                onBranchDataReceived(null)
            }
        }
    }

    // LessonNavigator.isBranchBypassed's check, made here: the navigator names every screen, and
    // the screens stand on this base.
    private fun isBranchBypassed(): Boolean =
        !intent.action.isNullOrEmpty() && intent.action == getString(com.application.xeropan.R.string.dkt_intent_action)

    private val branchCallback: Branch.BranchReferralInitListener = Branch.BranchReferralInitListener { referringParams, _ ->
        onBranchDataReceived(referringParams)
    }
}
