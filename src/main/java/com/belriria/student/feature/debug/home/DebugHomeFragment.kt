/*
 * Debug screen that shows the loaded user's id, invitation code, consents, target language and
 * level. It also navigates wherever its view model points, toasts after a copy and can hide the
 * activity's full screen loader. The injected view model is bound to the layout in onCreateView.
 * onViewCreated then starts collectors over the model's navigation, user and copy flows, each tied
 * to the started state, followed by the action subscription.
 */
package com.belriria.student.feature.debug.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentDebugBinding
import com.application.xeropan.R
import app.base.BaseActivity
import com.belriria.student.architecture.base.BaseFragment
import debughome.DebugHomeView
import debughome.subscribeToActions
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import app.navigation.navigateSafely
import toast.ToastManager

class DebugHomeFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: DebugHomeView

    @Inject
    lateinit var toastManager: ToastManager

    private var currentBinding: FragmentDebugBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! assertion
     * throws a NullPointerException.
     */
    val binding: FragmentDebugBinding
        get() = currentBinding!!

    /**
     * The layout binding and every collector below reach the model through this method, which
     * returns the injected viewModel.
     */
    override fun getScreenModel() = viewModel

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        currentBinding = DataBindingUtil.inflate<FragmentDebugBinding>(inflater, R.layout.fragment_debug, container, false)!!.apply {
            // The layout reads the same model instance that the collectors in onViewCreated use.
            setViewModel(getScreenModel())
            // The view lifecycle owner lets layout data bindings stop updating once the view is
            // destroyed.
            this.lifecycleOwner = viewLifecycleOwner
        }
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the destroyed view hierarchy is not kept alive; binding throws
        // until onCreateView runs again.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted {
            // A null direction means no navigation; only non-null values move the screen.
            getScreenModel().navigationDirection.collect { navDirections ->
                navDirections?.let {
                    findNavController().navigateSafely(it)
                }
            }
        }

        launchWhenStarted {
            // Skips null until a user is loaded, so the text fields keep their layout values until
            // then.
            getScreenModel().user.filterNotNull().collect { user ->
                binding.apply {
                    // These labels are fixed text built in code rather than string resources, so
                    // they are not translated.
                    userId.text = "id: ${user.id}"
                    invitationCode.text = "invitation code: ${user.invitationCode}"
                    marketingConsent.text = "marketing consent accepted: ${user.isMarketingConsentAccepted}"
                    analyticalConsent.text = "analytical consent accepted: ${user.isAnalyticalConsentAccepted}"
                    // A null target language prints as "target language: null".
                    targetLanguage.text = "target language: ${user.targetLanguage?.code}"
                    languageLevel.text = "user level: ${user.userLevel}"
                }

            }
        }

        launchWhenStarted {
            getScreenModel().showCopySuccessToast.collect {
                    // Only a true value shows the toast; false emissions are ignored.
                    if (it) {
                        toastManager.show(requireContext().resources.getString(R.string.text_copied_to_clipboard))
                    }
                }
            }

        // Scoped to the fragment's lifecycle, not the view's, so the one-second wait can still
        // finish after the view is destroyed. It pauses while the fragment is stopped.
        currentBinding!!.fullScreenLoadingButton.setOnClickListener {
            lifecycleScope.launchWhenStarted {
                // Hides the loader of the hosting activity after one second.
                delay(1000)

                (requireActivity() as BaseActivity).hideFullScreenLoader()
            }
        }

        // Started after the collectors above are launched, in the same started state.
        launchWhenStarted {
            subscribeToActions()
        }
    }


}
