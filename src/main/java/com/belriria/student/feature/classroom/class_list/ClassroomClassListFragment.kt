/*
 * Shows the student's classes in a RecyclerView fed by the screen model's row flow, and turns the
 * model's actions into navigation. onCreateView inflates the binding and keeps it until
 * onDestroyView, and onViewCreated relies on it being set. Clicks on class rows reach the model
 * through ClassItemClickHandler. The model answers with OpenClass or JoinClassroom actions,
 * collected while the fragment is started. DiffCallback lets the adapter update rows by identity
 * instead of rebuilding the list.
 */
package com.belriria.student.feature.classroom.class_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.decoration.ItemSpacingDecoration2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import app.classroom.classlist.ItemTypeResolver
import app.classroom.classlist.ItemViewHolderFactory
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import com.application.xeropan.R
import com.belriria.student.architecture.base.BaseFragment
import com.belriria.student.feature.classroom.join.ClassroomJoinParams
import app.ui.binding.ClassroomClassListBinding
import kotlinx.coroutines.flow.collectLatest
import app.overlay.overrideTransition
import app.navigation2.LessonNavigator
import fragmentutil.launchWhenStarted
import app.navigation.navigateSafely

class ClassroomClassListFragment : BaseFragment() {

  companion object {
    const val DEFAULT_VALUE = 0
  }

  override fun getScreenModel(): ClassListViewModel = viewModel
  /**
   * Alias of viewModel under a fixed JVM getter name; both return the same instance.
   */
  @get:JvmName("screenModel") val screenModel: ClassListViewModel
    get() = viewModel

  private var currentBinding: ClassroomClassListBinding? = null

  /**
   * Reading it before assignment throws UninitializedPropertyAccessException, and onCreateView
   * already reads it through screenModel.
   */
  lateinit var viewModel: ClassListViewModel

  private val diffCallback = DiffCallback()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding =
      DataBindingUtil.inflate<ClassroomClassListBinding>(inflater, R.layout.fragment_classroom_class_list, container, /* attachToParent = */ false)
    currentBinding = binding
    binding.viewModel = screenModel
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The !! assumes onCreateView ran; the adapter is detached before the binding reference is
    // dropped.
    currentBinding!!.classRecyclerView.adapter = null
    currentBinding = null
  }

  override fun onStart() {
    super.onStart()
    screenModel.onStart()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = currentBinding!!

    val recyclerView = binding.classRecyclerView

    // Wires the adapter to the model's row flow within the view lifecycle scope; the view holder
    // factory and type resolver both receive this fragment.
    recyclerView.setupRecyclerView(
      viewLifecycleOwner.lifecycleScope,
      screenModel.getClassItems(),
      AdapterConfig(
        diffCallback,
        ItemViewHolderFactory(this),
        ItemTypeResolver(this)
      )
    )

    recyclerView.replaceItemDecoration(ItemSpacingDecoration2(1, 8))

    // Use the same duration for every item animation of the list
    val animDuration = recyclerView.context.resources.getInteger(R.integer.default_anim_duration).toLong()
    // If the RecyclerView has no item animator, the durations are simply not set.
    recyclerView.itemAnimator?.apply {
      addDuration = animDuration
      removeDuration = animDuration
      moveDuration = animDuration
      changeDuration = animDuration
    }

    launchWhenStarted {
      // collectLatest cancels handling of a previous action when a newer one arrives.
      screenModel.actions.collectLatest {
        when(it){
          is ClassListAction.OpenClass -> {
            requireActivity().apply {
              startActivity(LessonNavigator.createIntent(this, it.classroomClass))
              overrideTransition(
                new = R.anim.slide_in_left,
                current = R.anim.slide_out_left)
              // The host activity finishes after starting the lesson screen, so going back does
              // not return to this list.
              finish()
            }
          }
          ClassListAction.JoinClassroom -> {
            navigateSafely(findNavController(), ClassroomClassListFragmentDirections.actionToClassroomJoin(
              ClassroomJoinParams(
              )))
          }
        }
      }
    }
  }


  private class DiffCallback : DiffUtil.ItemCallback<ClassListItem>() {

    /**
     * Class rows match by string id and loading rows by numeric id, so a class whose name changes
     * while keeping id "a" counts as the same item and animates as a change; the join button
     * matches only itself, and rows of different kinds never match.
     */
    override fun areItemsTheSame(oldItem: ClassListItem, newItem: ClassListItem): Boolean = when {
      oldItem is ClassListItem.ClassItem && newItem is ClassListItem.ClassItem -> oldItem.id == newItem.id
      oldItem is ClassListItem.LoadingClassItem && newItem is ClassListItem.LoadingClassItem -> oldItem.id == newItem.id
      else -> oldItem == newItem
    }

    /**
     * Uses data class equality, so a change to any field, dktInfo included, rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ClassListItem, newItem: ClassListItem): Boolean =
      oldItem == newItem
  }
}
