/*
 * A single tappable and draggable tag view. bind fills in its text and id, stores its list index
 * as the root view's tag and wires click and long-click handlers. setState swaps the background
 * and text colour according to a UiState. Each UiState pairs a drawable resource id with a colour
 * resource id, and Default, Placeholder and Selected are the three defined looks.
 */
package com.belriria.student.custom_view.tag_cloud

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.application.xeropan.R
import app.ui.binding.TextBinding2
import app.dragdrop.PotentialAnswer

class TagCloudUtils(context: Context) : FrameLayout(context, null) {

    /**
     * Stays -1 until bind copies the item's id; clicks report this value.
     */
    var tagCloudItemId: Long = -1

    var binding: TextBinding2

    init {
        val inflater = LayoutInflater.from(context)
        this.binding = TextBinding2.inflate(
            inflater,
            this,
            true
        )
    }

    fun getText() = binding.titleView.text

    fun bind(
        position: Int,
        autoRemoving: Boolean,
        isDragging: Boolean,
        item: PotentialAnswer,
        onItemClicked: (id: Long, position: Int?) -> Unit
    ) {
        binding.root.setOnClickListener {
            // Taps are ignored only while dragging is on and the item is selected. Otherwise the
            // view's own selected flag flips, and the caller gets the id and the stored index, or
            // null when no Int tag was set.
            if (!isDragging || !item.isSelected) {
                isSelected = !isSelected
                onItemClicked(tagCloudItemId, binding.root.tag as? Int)
            }
        }
        binding.titleView.text = item.text
        tagCloudItemId = item.id
        if (isSelected){
            setState(UiState.Placeholder)
        }
        // The index tag and the drag are set up only in auto-removing mode. A long press on an
        // unselected item starts a drag with the PotentialAnswer as local state and no flags.
        if (position > -1 && autoRemoving) {
            binding.root.tag = position
            if (!item.isSelected) binding.root.setOnLongClickListener { view ->
                ViewCompat.startDragAndDrop(view, null, View.DragShadowBuilder(view), item, 0)
            }
        }
    }

    abstract class UiState(
        private val backgroundResIdRes: Int,
        private val textColor: Int
    ) {
        fun getBackgroundResId(): Int = backgroundResIdRes
        fun getTextColor(): Int = textColor

        data object Default : UiState(R.drawable.tag_item_bg_default, R.color.grey_700) {
            override fun toString(): String {
                return "DEFAULT"
            }
        }

        data object Placeholder : UiState(R.drawable.tag_item_bg_placeholder, R.color.grey_100) {
            override fun toString(): String {
                return "PLACEHOLDER"
            }
        }

        data object Selected : UiState(R.drawable.chooser_answer_light_bg, R.color.accent_500) {
            override fun toString(): String {
                return "SELECTED"
            }
        }
    }

    fun setState(uiState: UiState) {
        binding.root.background = ContextCompat.getDrawable(context, uiState.getBackgroundResId())
        binding.titleView.setTextColor(ContextCompat.getColor(context, uiState.getTextColor()))
    }
}
