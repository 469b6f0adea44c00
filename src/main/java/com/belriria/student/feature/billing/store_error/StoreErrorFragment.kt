/*
 * Shows a cancelable bottom sheet whose layout is bound to a StoreErrorPresenter, and closes the
 * sheet when the presenter's finish stream emits. The presenter is handed to the binding in
 * onCreateView and also exposed as viewBinding. The binding reference is held only between
 * onCreateView and onDestroyView.
 */
package com.belriria.student.feature.billing.store_error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.ErrorAwareViewModel
import app.ui.binding.StoreErrorBindingBase
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import fragmentutil.launchWhenStarted
import app.billing.storeerror.StoreErrorPresenter

class StoreErrorFragment : BaseBottomSheetDialogFragment() {
    private var currentBinding: StoreErrorBindingBase? = null

    /**
     * Must be assigned before onCreateView runs, because reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: StoreErrorPresenter

    override val viewBinding: ErrorAwareViewModel
        get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        currentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_store_error, container, false)
        currentBinding!!.lifecycleOwner = viewLifecycleOwner
        currentBinding!!.setPresenter(viewModel)
        isCancelable = true
        return currentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be collected while the fragment
        // object itself lives on.
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted {
            // Every emission of finish dismisses the sheet, and the emitted value is ignored.
            viewModel.finish.collect {
                dismiss()
            }
        }
    }
}
