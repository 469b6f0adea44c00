/*
 * Shows one expression as a flash card inside a bottom sheet dialog, driven by the navigation
 * arguments. In onCreate, the injected factory builds the child card fragment, which is committed
 * into the sheet's container at once so that its screen model can be told which expression is
 * selected. The view is inflated with data binding and released in onDestroyView. Dismissing the
 * sheet notifies the shared lesson view model.
 */
package com.belriria.student.feature.dashboard.learning.flash_card.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.navigation.fragment.navArgs
import app.base.ErrorAwareViewModel
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentFlashCardBottomSheetBinding
import factory.FlashCardFragmentFactory
import javax.inject.Inject
import app.lesson2.LessonSharedViewModel
import flashcard.bottomsheet.FlashCardBottomSheetFragmentArgs

@AndroidEntryPoint
class FlashCardBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val args: FlashCardBottomSheetFragmentArgs by navArgs()

    @Inject
    lateinit var flashCardFragmentFactory: FlashCardFragmentFactory

    private var _binding: FragmentFlashCardBottomSheetBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between those calls.
     */
    private val binding get() = _binding!!

    /**
     * Hands the injected lesson view model to the base class as its error-aware model.
     */
    override val viewBinding: ErrorAwareViewModel get() {

        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = flashCardFragmentFactory.create(args.expression, args.showFavouriteButton)
        childFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.flash_card_container, fragment, "flash_card_bottom_sheet_tag")
        }
        // Runs the commit now instead of later, so the child has been replaced in before its
        // screen model is used on the next line.
        childFragmentManager.executePendingTransactions()

        fragment.getScreenModel().selectExpression(args.expression.id, false)
    }

    @Inject
    internal lateinit var viewModel: LessonSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_flash_card_bottom_sheet,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The shared view model is told before super.onDismiss runs.
        viewModel.dismissDialog()
        super.onDismiss(dialog)
    }

}
