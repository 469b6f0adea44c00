/*
 * Shows a bottom sheet where the user types a promotion code. onCreateView inflates a data-bound
 * layout and gives it the injected PromotionCodeViewModel. onViewCreated starts the view model's
 * action subscription, attaches a PromotionCodeTextWatcher to the header's input field, then
 * focuses that field and opens the keyboard. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.belriria.student.feature.dashboard.settings.promotion_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.ErrorAwareViewModel
import app.promotion.PromotionCodeTextWatcher
import app.promotion.PromotionCodeViewModel
import app.promotion.subscribeToActions
import app.ui.binding.HeaderBinding
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import fragmentutil.launchWhenStarted
import ui.keyboard.KeyboardController
import javax.inject.Inject

class PromotionCodeFragment :
    BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModel: PromotionCodeViewModel

    @Inject
    lateinit var keyboardManager: KeyboardController

    /**
     * Hands the injected view model to the base class under its ErrorAwareViewModel type.
     */
    override val viewBinding: ErrorAwareViewModel get() = viewModel

    private var currentBinding: HeaderBinding? = null
    /**
     * The force-unwrap throws NullPointerException if this is read before onCreateView or after
     * onDestroyView.
     */
    val binding: HeaderBinding get() = currentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_promotion_code, container, false)

        with(binding) {
            // The bound data follows the view's lifecycle, not the fragment's, so it stops
            // updating once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // The qualified this is needed because inside with(binding) a bare viewModel means the
            // binding's own variable.
            viewModel = this@PromotionCodeFragment.viewModel
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference to the destroyed views is dropped
        // here.
        currentBinding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        launchWhenStarted { subscribeToActions() }

        binding.headerView.inputField.run {
            addTextChangedListener(PromotionCodeTextWatcher(this@PromotionCodeFragment))
            // The field is focused before the keyboard is shown, so typed input goes to this
            // field.
            requestFocus()
            keyboardManager.showKeyboard(this)
        }
    }
}
