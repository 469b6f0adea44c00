/*
 * Collects the screen model's cards and, for each non-empty list, sets the navigation bar color
 * and binds the solutions recycler. It shows a grid when any card has an image and a spaced
 * vertical list otherwise. It then fades out the memory board and finishes the exercise when the
 * fade ends. The whole block runs again for every non-empty emission, so each one rebinds the
 * recycler and starts another fade and finish.
 */
package app.dashboard.memory

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import animation.AnimationCallbacks
import overlay.setNavigationBarColor
import app.ui.decoration.EmptyItemDecoration
import decoration.ItemSpacingDecoration
import diff.ItemDiffCallback
import app.ui.recycler.AdapterConfig
import app.ui.recycler.replaceItemDecoration
import app.ui.recycler.setupRecyclerView
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.exercise.memory.MemoryExerciseFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

internal suspend fun MemoryExerciseFragment.subscribeToSolutions() {
  // Empty lists are filtered out by NonEmptyListCollector. Because collecting a StateFlow never
  // completes, this call suspends until its coroutine is cancelled.
  getScreenModel().observeCards().collect(
    NonEmptyListCollector(
      downstream = FlowCollector { cards ->
        requireActivity().setNavigationBarColor(R.color.lesson_navbar_color)

        with(binding) {
          solutionsRecyclerView.itemAnimator = null

          // Image solutions are shown in a grid, text solutions in a spaced vertical list
          if (cards.any { it.imageUri != null }) {
            // The grid uses EmptyItemDecoration in place of the spacing decoration used by the
            // list branch.
            solutionsRecyclerView.replaceItemDecoration(EmptyItemDecoration())

            // flowOf(cards) gives the recycler a fixed snapshot of this emission. The grid has 3
            // columns, so 7 image cards fill rows of 3, 3 and 1.
            solutionsRecyclerView.setupRecyclerView(
              viewLifecycleOwner.lifecycleScope,
              flowOf(cards),
              layoutManager = GridLayoutManager(solutionsRecyclerView.context, 3),
              adapter = AdapterConfig(
                diffCallback = ItemDiffCallback(),
                viewHolderFactory = MemoryImageSolutionViewHolderFactory(
                  this@subscribeToSolutions,
                  solutionsRecyclerView
                )
              )
            )
          } else {
            // This branch runs only when no card has an imageUri, for example when every card is
            // text only.
            solutionsRecyclerView.replaceItemDecoration(ItemSpacingDecoration(1, 8))

            solutionsRecyclerView.setupRecyclerView(
              viewLifecycleOwner.lifecycleScope,
              flowOf(cards),
              layoutManager = LinearLayoutManager(solutionsRecyclerView.context),
              adapter = AdapterConfig(
                diffCallback = ItemDiffCallback(),
                viewHolderFactory = MemoryTranslateSolutionViewHolderFactory
              )
            )
          }

          // finishExercise runs only from the fade's end callback, so the exercise finishes after
          // the board has faded out, not as soon as the solutions are bound.
          animationRunner.fadeOut(
            target = memoryRecyclerView,
            listener = AnimationCallbacks(
              onAnimationEnd = {
                getScreenModel().finishExercise()
              }
            )
          )
        }
      }
    )
  )
}
