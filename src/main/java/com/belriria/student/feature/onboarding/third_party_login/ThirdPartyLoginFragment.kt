/*
 * Bottom sheet that shows third-party sign-in buttons and reports the user's choice through
 * fragment results. onCreate pushes the login type from the navigation arguments into the view
 * model, which derives the button list that onViewCreated binds to a recycler view. The fragment
 * then collects view model actions: each provider action stores the provider under the login
 * request key, and Close stores a flag under a separate dismiss key. Either way the sheet then
 * navigates up. As in the terms sheet, the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belriria.student.feature.onboarding.third_party_login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.login.AuthButtonItem
import app.login.AuthButtonViewHolderFactory
import app.login.subscribeToLoginType
import app.login.ThirdPartyLoginFragmentArgs
import app.login.ThirdPartyLoginViewModel
import app.ui.binding.FragmentThirdPartyLoginBinding
import app.ui.decoration.ItemSpacingDecoration2
import diff.ItemDiffCallback
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView

import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import com.belriria.student.model.user.AuthenticationProvider

import fragmentutil.launchWhenStarted

import javax.inject.Inject

class ThirdPartyLoginFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val THIRD_PARTY_LOGIN_TYPE = "THIRD_PARTY_LOGIN_TYPE"
        const val THIRD_PARTY_LOGIN_REQUEST_KEY = "THIRD_PARTY_LOGIN_REQUEST_KEY"
        const val THIRD_PARTY_DISMISS_REQUEST_KEY = "THIRD_PARTY_DISMISS_REQUEST_KEY"
        const val THIRD_PARTY_DISMISSED = "THIRD_PARTY_DISMISSED"

        const val REQUEST_CODE = 0

        /**
         * An extension on any BaseBottomSheetDialogFragment, so the result can be sent from other
         * sheets as well. A listener reads the provider from the bundle under
         * THIRD_PARTY_LOGIN_TYPE.
         */
        fun <T: BaseBottomSheetDialogFragment> T.sendProviderResult(provider: AuthenticationProvider) {
            setFragmentResult(
                THIRD_PARTY_LOGIN_REQUEST_KEY,
                bundleOf(THIRD_PARTY_LOGIN_TYPE to provider)
            )
        }
    }

    @Inject
    lateinit var viewModel: ThirdPartyLoginViewModel

    override val viewBinding: ThirdPartyLoginViewModel get() = viewModel

    private val args by navArgs<ThirdPartyLoginFragmentArgs>()

    private var currentBinding: FragmentThirdPartyLoginBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the type once per instance, before the view model's button list is first bound.
        viewModel.showLoginType(args.thirdPartyLoginType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentThirdPartyLoginBinding>(
            inflater, R.layout.fragment_third_party_login, container, false
        )
        currentBinding = binding.apply {
            setViewModel(this@ThirdPartyLoginFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if reached without a live binding, which onCreateView guarantees here.
        currentBinding!!.apply {
            // The button list comes from the view model's state flow and is collected in the
            // view's lifecycle scope, so collection ends with the view.
            recyclerView.setupRecyclerView(
                lifecycleScope = viewLifecycleOwner.lifecycleScope,
                items = viewModel.buttons,
                adapter = AdapterConfig(
                    diffCallback = ItemDiffCallback(),
                    viewHolderFactory = AuthButtonViewHolderFactory(fragment = this@ThirdPartyLoginFragment)
                )
            )
            recyclerView.replaceItemDecoration(ItemSpacingDecoration2(1, 8))
        }

        launchWhenStarted {
            // Actions are handled one at a time in arrival order. Each result is set before
            // navigateUp, so it is already stored when the sheet leaves.
            viewModel.actions.collect {
                when (it) {
                    ThirdPartyLoginAction.Facebook -> {
                        sendProviderResult(AuthenticationProvider.FACEBOOK)
                        findNavController().navigateUp()
                    }
                    ThirdPartyLoginAction.Google -> {
                        sendProviderResult(AuthenticationProvider.GOOGLE)
                        findNavController().navigateUp()
                    }
                    ThirdPartyLoginAction.Dkt -> {
                        sendProviderResult(AuthenticationProvider.DKT)
                        findNavController().navigateUp()
                    }
                    ThirdPartyLoginAction.Close -> {
                        // Uses its own key and a true flag so listeners can tell a dismissal apart
                        // from a provider choice.
                        setFragmentResult(
                            THIRD_PARTY_DISMISS_REQUEST_KEY,
                            bundleOf(THIRD_PARTY_DISMISSED to true)
                        )
                        findNavController().navigateUp()
                    }
                }
            }
        }

        launchWhenStarted { subscribeToLoginType() }
    }


}
