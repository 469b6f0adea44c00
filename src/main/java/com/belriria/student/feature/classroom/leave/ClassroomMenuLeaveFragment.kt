/*
 * Shows a bottom sheet for leaving a classroom and binds both its own view model and a shared
 * classroom view model into one layout. On creation it waits for the shared classroomClass flow to
 * emit a non-null class and passes that class's id to the leave view model. Once the view exists
 * it starts collectors for actions and loading.
 */
package com.belriria.student.feature.classroom.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import classroom.parent.ClassroomViewModel
import app.classroom.leave.ClassroomMenuLeaveView
import app.classroom.leave.subscribeToActions
import app.classroom.leave.subscribeToLoading
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseBottomSheetDialogFragment
import app.ui.binding.TwoPanelBinding
import fragmentutil.launchWhenStarted
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ClassroomMenuLeaveFragment : BaseBottomSheetDialogFragment() {

    private var currentBinding: TwoPanelBinding? = null

    @Inject
    lateinit var viewModel: ClassroomMenuLeaveView

    @Inject
    lateinit var sharedViewModel: ClassroomViewModel

    override val viewBinding: ClassroomMenuLeaveView get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in the fragment's scope, not the view's, so the wait survives view recreation
        // and ends only with the fragment.
        lifecycleScope.launch {
            // Nulls are skipped and first() stops after one class. For example, with null then
            // class A then class B, only A's id is set, and later changes are not forwarded.
            val team = sharedViewModel.classroomClass.filterNotNull().first()
            viewBinding.setClassId(team.id)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<TwoPanelBinding>(inflater, R.layout.fragment_classroom_leave, container, false)
        currentBinding = binding
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout reads this fragment's view model as candidate and the shared one as team.
        binding.candidate = viewBinding
        binding.team = sharedViewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchWhenStarted { subscribeToActions() }
        launchWhenStarted { subscribeToLoading() }
    }
}
