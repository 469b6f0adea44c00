/*
 * Keeps the target list in one MutableStateFlow and derives the source list from it and a single
 * selected source index. Source and target entries are matched by id. Placeholders are appended to
 * the target and can be moved, then either turned into ordinary items or filtered out. Every
 * change goes through StateFlow.update, and only movePlaceholder runs asynchronously in the given
 * scope.
 */
package app.dragdrop2

import app.dragdrop.DragAndDropItem
import app.dragdrop.ItemState
import app.dragdrop.PotentialAnswer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DragAndDropModelImpl(
    private val scope: CoroutineScope,
    private val initialSourceList: List<PotentialAnswer>,
) : DragAndDropModel {
    private val _targetList = MutableStateFlow<List<DragAndDropItem>>(emptyList())
    override val targetList: StateFlow<List<DragAndDropItem>> = _targetList.asStateFlow()

    private val selectedIndex: MutableStateFlow<Int?> = MutableStateFlow(null)
    /**
     * A source entry counts as selected when its position equals selectedIndex or its id is in the
     * target. For example, selectedIndex 2 with target ids {a} marks index 2 and the entry with id
     * a. Unchanged entries keep their instance, and Eagerly seeds the flow with initialSourceList.
     */
    override val sourceList: StateFlow<List<PotentialAnswer>> =
        combine(selectedIndex, targetList) { selectedPosition, targets ->
            val ids = targets.map { it.id }.toSet()
            initialSourceList.mapIndexed { i, item ->
                val newIsSelected = if (selectedPosition != null && i == selectedPosition) true else item.id in ids
                if (item.isSelected == newIsSelected) item else item.withSelected(newIsSelected)
            }
        }.stateIn(scope, SharingStarted.Eagerly, initialSourceList)

    override fun confirmPlaceholder() {
        _targetList.update { list ->
            list.map { item ->
                if (item.state != ItemState.PLACEHOLDER) item else item.withState(ItemState.ITEM)
            }
        }
    }

    override fun movePlaceholder(from: Int, to: Int) {
        scope.launch {
            // from indexes initialSourceList, not the target; the coroutine finds that entry's
            // target position, does nothing if it is absent, and moves it only after this call
            // returns.
            val item = initialSourceList[from]
            val index = targetList.first().indexOfFirst { it.id == item.id }
            if (index < 0) return@launch
            if (index != to) {
                moveTargetItem(index, to)
            }
        }
    }

    override fun setSelected(index: Int, selected: Boolean) {
        selectedIndex.value = if (selected) index else null
    }

    override fun removeFromTarget(index: Int) {
        _targetList.update { list ->
            val itemToDelete = list.getOrNull(index)
            // Subtraction removes the first element equal to the found item; an out-of-range index
            // leaves the list unchanged.
            if (itemToDelete != null) list - itemToDelete else list
        }
        selectedIndex.value = null
    }

    override fun setTargetState(state: ItemState) {
        _targetList.update { list ->
            list.map { item -> item.withState(state) }
        }
    }

    override fun addPlaceholder(index: Int) {
        val item = initialSourceList[index]
        _targetList.update { list ->
            if (list.any { it.id == item.id }) return@update list // item already there
            list + DragAndDropItem(item.id, item.text, ItemState.PLACEHOLDER)
        }
    }

    override fun moveTargetItem(from: Int, to: Int) {
        _targetList.update { list ->
            val placeholder = list[from]
            // to counts positions after the removal: [A, B, C] with from 0 and to 2 gives [B, C,
            // A]; out-of-range indexes throw.
            list.toMutableList().apply {
                removeAt(from)
                add(to, placeholder)
            }.toList()
        }
    }

    override fun removePlaceholders() {
        _targetList.update { list ->
            list.filterNot { it.state == ItemState.PLACEHOLDER }
        }
    }

    override fun placeItem(index: Int) {
        setSelected(index, true)
        addPlaceholder(index)
        // Confirming turns every placeholder into an item, including any left from an earlier
        // drag.
        confirmPlaceholder()
    }
}
