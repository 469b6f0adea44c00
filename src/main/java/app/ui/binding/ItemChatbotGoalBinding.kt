/*
 * Binds one chatbot goal item. setVariable stores the goal and marks bit 0x1, and invalidateAll
 * marks 0x2. On either bit, executeBindings sets the icon, title and subtitle from the goal.
 */
package app.ui.binding

import adapters.TextBindingAdapter
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotGoal
import com.application.xeropan.BR

class ItemChatbotGoalBinding private constructor(
	component: DataBindingComponent?,
	view: View,
	bindings: Array<Any?>,
) : ChatbotGoalBinding(
	view,
	bindings[1] as ImageView,
	bindings[2] as TextView,
	bindings[3] as TextView,
	component,
) {

	constructor(component: DataBindingComponent?, view: View) : this(
		component,
		view,
		ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds),
	)

	private var mDirtyFlags: Long = -1

	private val mboundView0: ConstraintLayout

	init {
		iconView.setTag(null)
		titleView.setTag(null)
		subtitleView.setTag(null)
		mboundView0 = bindings[0] as ConstraintLayout
		mboundView0.setTag(null)
		view.setTag(R.id.dataBinding, this)
		invalidateAll()
	}

	override fun executeBindings() {
		var isReached = false
		val dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val goal = mChatbotGoal
		var goalName: String? = null
		// With no goal, the name stays null and isReached stays false, so the tag icon is used and
		// the title stays visible with null text.
		if ((dirtyFlags and 0x3L) != 0L) {


			if (goal != null) {
				// read goal.name
				goalName = goal.name
				// read goal.isReached()
				isReached = goal.isReached
			}
		}
		// Example: a reached goal gets the completed icon and a title set to GONE (8). An
		// unreached goal gets the tag icon and a visible title showing the goal id.
		if ((dirtyFlags and 0x3L) != 0L) {
			if (isReached) {
				iconView.setImageResource(R.drawable.ic_chatbot_goal_item_completed)
			} else {
				iconView.setImageResource(R.drawable.ic_chatbot_goal_tag)
			}
			titleView.setText(goal?.id?.toString())

			titleView.setVisibility(if (isReached) 8 else 0)
			TextBindingAdapter.setText(subtitleView, goalName)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	/**
	 * No observable fields are registered, so nothing here marks a change.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2
		}
		requestRebind()
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		// Any variable id is accepted. A value that is not a ChatbotGoal fails the cast with
		// ClassCastException, and otherwise the method always returns true.
		this.mChatbotGoal = variable as ChatbotGoal?
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1
		}
		notifyPropertyChanged(BR.model)
		requestRebind()
		return true
	}

	companion object {

		/**
		 * There are no includes and no views located by id, so all four slots come from the
		 * layout's own bound views.
		 */
		private val sIncludes: ViewDataBinding.IncludedLayouts? = null

		private val sViewsWithIds: SparseIntArray? = null
	}
}
