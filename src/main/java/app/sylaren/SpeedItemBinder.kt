package app.sylaren

import android.view.ViewGroup
import app.ui.recycler.BindingViewHolder
import com.application.xeropan.R
import app.ui.binding.ItemSylaRenBinding
import com.belriria.student.feature.dashboard.learning.lesson.lesson_menu.conversation_speed.SylaRenFragment

/**
 * Creates view holders for speed rows; row taps select a speed, the play button plays a sample.
 */
internal class SpeedItemBinder(
    private val fragment: SylaRenFragment
) : (ViewGroup, Int) -> BindingViewHolder<SylaRenItem> {
    override fun invoke(parent: ViewGroup, viewType: Int): BindingViewHolder<SylaRenItem> {
        return BindingViewHolder<SylaRenItem>(
            parent,
            R.layout.item_conversation_speed,
            onClicked = { _, item ->
                fragment.viewModel.selectSpeed(item)
            },
        ).also { holder ->
            val binding = holder.binding as ItemSylaRenBinding
            // The play button is separate from the row click, so playing a sample does not change
            // the selection.
            binding.actionButton.setOnClickListener {
                // The item can be unset before binding, so taps then do nothing.
                binding.option?.let { item -> fragment.viewModel.playSample(item) }
            }
        }
    }
}
