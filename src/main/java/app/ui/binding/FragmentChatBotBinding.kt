/*
 * Binds the chatbot layout to a ChatbotViewModel and keeps its views in step with the model's
 * state flows. The constructors look up the layout's views and included bindings as one array of
 * 28 slots and pass them to ChatbotBinding by slot number. Each watched flow gets a local field
 * id, and a change to it sets one bit in mDirtyFlags. setChatbotState and invalidateAll also set
 * bits, then request a rebind. executeBindings reads and clears the mask, reads only the flows
 * whose bits are set, updates the matching views and then runs the three included bindings. Taps
 * on the click area reach the view model through onItemSelected.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.chatbot.ChatbotAvatarView
import app.callbacks.IndexedClickListener
import app.ui.bindings.setVisibleOrInvisible
import com.application.xeropan.R
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotGoal
import com.belriria.student.feature.dashboard.learning.chatbot.ChatbotViewModel
import translation.TranslationItem

class FragmentChatBotBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View, os: Array<Any?>
) : ChatbotBinding(
    _bindingComponent,
    _root,
    os[2] as TextView,
    os[9] as ImageWithShimmerBinding,
    os[4] as View,
    os[19] as View,
    os[24] as FrameLayout,
    os[12] as MotionLayout,
    os[13] as RecyclerView,
    os[6] as ImageButton,
    os[7] as MotionLayout,
    os[22] as RecyclerView,
    os[8] as FrameLayout,
    os[5] as ConstraintLayout,
    os[3] as ConstraintLayout,
    os[20] as RecyclerView,
    os[1] as TextSwitcher,
    os[11] as ChatbotInputBinding,
    os[10] as ShimmerTextBinding,
    os[26] as ChatbotAvatarView
), IndexedClickListener.ItemClickCallback {

    // Views and included bindings under the names this class binds them by.
    private val goalView = os[14] as View
    /**
     * Slot 17 is the view that sViewsWithIds maps from R.id.goal_counter_container; it shows how
     * many goals are reached.
     */
    private val goalCounter = os[17] as TextView
    private val closeButton = os[27] as ImageButton
    private val chatInputBinding: ChatbotInputBinding get() = inputBinding
    private val shimmerTextBinding: ShimmerTextBinding get() = footerBinding
    private var mViewModel: ChatbotViewModel?
        get() = mChatbotState
        set(value) {
            mChatbotState = value
        }

    /**
     * Slot 0, the layout's root RelativeLayout, is assigned in init.
     */
    private val rootLayout: RelativeLayout

    /**
     * Built once in init and attached to the click area only when the full-rebind bit 0x400 is
     * set.
     */
    private val clickCallback: View.OnClickListener

    // Dirty bits 0x1-0x80 track the observed fields, 0x200 the view model, 0x400 a full rebind.
    private var mDirtyFlags = -1L

    /**
     * mapBindings fills the 28-slot array using sIncludes for the included layouts and
     * sViewsWithIds for views found by id; the private constructor then casts each slot by its
     * index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds)
    )

    /**
     * Views whose tags were used to find them during mapping have those tags reset to null here.
     */
    init {
        this.titleView.tag = null
        setContainedBinding(this.headerBinding)
        this.goalView.tag = null
        this.clickArea.tag = null
        this.goalContainer.tag = null
        this.dragHandle.tag = null
        this.goalRecyclerView.tag = null
        this.rootLayout = os[0] as RelativeLayout
        this.rootLayout.tag = null
        this.closeButton.tag = null
        this.goalCounter.tag = null
        setContainedBinding(this.chatInputBinding)
        setContainedBinding(this.shimmerTextBinding)
        // Tagging the root with this binding lets the data binding library find this binding again
        // from the view.
        _root.setTag(R.id.dataBinding, this)

        // The listener calls back into onItemSelected with source id 1.
        clickCallback = IndexedClickListener(this, 1)
        // Sets only the full-rebind bit, so the first executeBindings runs every branch, including
        // the one that attaches the click listener.
        invalidateAll()
    }

    /**
     * The owner is passed on to the three included bindings, so they share this binding's
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerBinding.setLifecycleOwner(lifecycleOwner)
        chatInputBinding.setLifecycleOwner(lifecycleOwner)
        shimmerTextBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Only this binding's own flags are read under the lock; the included bindings are then
     * checked in turn, and the first one with pending work returns true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true
        }
        if (chatInputBinding.hasPendingBindings()) {
            return true
        }
        if (shimmerTextBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Assigns rather than ORs. 0x400 is part of every mask in executeBindings, for example 0x620
     * and 0x601, so every update branch runs on the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x400L
        }
        headerBinding.invalidateAll()
        chatInputBinding.invalidateAll()
        shimmerTextBinding.invalidateAll()
        requestRebind()
    }

    /**
     * No variable id is accepted here; the view model is set only through setChatbotState.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * Sets the view-model bit 0x200 and notifies observers of property id 50. Every mask in
     * executeBindings except the bare 0x400 check includes this bit, so all flows are read again
     * from the new model, or treated as empty if it is null.
     */
    override fun setChatbotState(value: ChatbotViewModel?) {
        mViewModel = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Local field id n maps to dirty bit 1 shl n; for example, id 5 sets 0x20 and id 7 sets 0x80.
     * A result of false means the change is ignored and no rebind follows. Any fieldId other than
     * 0 returns false, as does any unknown local id.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeHudBinding(fieldId)
            }
            1 -> {
                return onChangeDropdownBinding(fieldId)
            }
            2 -> {
                return onChangeInputBinding(fieldId)
            }
            3 -> {
                return onChangeGoalsList(fieldId)
            }
            4 -> {
                return onChangeHudValue(fieldId)
            }
            5 -> {
                return onChangeEnabledState(fieldId)
            }
            6 -> {
                return onChangeReachedState(fieldId)
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Each of these helpers handles one local field id: it sets that id's bit under the lock and
     * returns true, but only for fieldId 0.
     */
    fun onChangeHudBinding(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    fun onChangeDropdownBinding(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    fun onChangeInputBinding(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeGoalsList(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onChangeHudValue(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    fun onChangeEnabledState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    fun onChangeReachedState(fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * The position is not used. The tap is dropped when no view model is set.
     */
    override fun onItemSelected(position: Int) {
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.onClickAreaClicked()
        }
    }

    /**
     * The mask is copied and cleared under the lock, so a change that arrives while this pass runs
     * sets fresh bits for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var flag2 = false
        var flag1 = false
        var flag4 = false
        var list: List<ChatbotGoal>? = null
        var translationItem: TranslationItem? = null
        val viewModel = mViewModel
        // 0x6E5 is the full-rebind bit, the view-model bit and the bits for local ids 0, 2, 5, 6
        // and 7. These are the ids whose flows are read below.
        if (dirtyFlags and 0x6E5L != 0L) {


            if (dirtyFlags and 0x620L != 0L) {
                val stateFlow = viewModel?.goals()
                // Each call links local id 5 to the current flow and replaces any earlier one; a
                // null model passes null, and list stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, stateFlow)

                list = stateFlow?.value

            }
            if (dirtyFlags and 0x604L != 0L) {
                val stateFlow = viewModel?.goalsVisible()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, stateFlow)

                // A null flow or value counts as false, so the flag is true only when the flow
                // holds true.
                if (stateFlow?.value?.let { ViewDataBinding.safeUnbox(it) } == true) {
                    flag1 = true
                }
            }
            if (dirtyFlags and 0x601L != 0L) {
                val stateFlow = viewModel?.goalsInteractionEnabled()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, stateFlow)

                if (stateFlow?.value?.let { ViewDataBinding.safeUnbox(it) } == true) {
                    flag2 = true
                }
            }
            // The same flow is registered a second time, under local id 6 with bit 0x40, to drive
            // the goal container's interaction.
            if (dirtyFlags and 0x640L != 0L) {
                val stateFlow = viewModel?.goalsInteractionEnabled()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, stateFlow)

                if (stateFlow?.value?.let { ViewDataBinding.safeUnbox(it) } == true) {
                    flag4 = true
                }
            }
            // The translation item is passed to the input binding further down; it stays null when
            // there is no model.
            if (dirtyFlags and 0x680L != 0L) {
                val stateFlow = viewModel?.translationItem()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, stateFlow)

                translationItem = stateFlow?.value
            }
        }
        if (dirtyFlags and 0x620L != 0L) {
            // Three goals give "/3"; a null list is joined as the text "/null".
            this.titleView.text = "/" + list?.size

            var count = 0
            // Counts reached goals; with three goals of which two are reached, the counter shows
            // "2". A null list counts as empty and shows "0".
            for (item in list ?: emptyList()) if (item.isReached) {
                count += 1
                // Count can only drop below zero after an Int overflow, which is reported as an
                // error.
                if (count < 0) {
                    throw ArithmeticException("Count overflow has happened.")
                }
            }
            this.goalCounter.text = (count as Int).toString()
        }

        if (dirtyFlags and 0x604L != 0L) {
            // Both the header's root and the goal view take the goalsVisible flag.
            setVisibleOrInvisible(this.headerBinding.root, flag1)
            setVisibleOrInvisible(this.goalView, flag1)
        }
        if (dirtyFlags and 0x400L != 0L) {
            this.clickArea.setOnClickListener(clickCallback)
        }
        if (dirtyFlags and 0x601L != 0L) {
            this.clickArea.setEnabled(flag2)
        }
        if (dirtyFlags and 0x640L != 0L) {
            this.goalContainer.setInteractionEnabled(flag4)
        }
        if (dirtyFlags and 0x680L != 0L) {
            this.chatInputBinding.setViewModel(translationItem)
        }
        // The included bindings run after this binding's own updates, so the input binding
        // receives the new translation item in the same pass.
        executeBindingsOn(headerBinding)
        executeBindingsOn(chatInputBinding)
        executeBindingsOn(shimmerTextBinding)
    }
    companion object {

        /**
         * Layout slot 3 includes image_with_shimmer at slot 9, slot 5 includes
         * dropdown_notification_hud at slot 10 and slot 8 includes chatbot_input_view at slot 11;
         * these fill the included-binding slots cast in the constructor.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(28)
            arrayOf(
                "image_with_shimmer"
            ).also {
                sIncludes!!.setIncludes(
                    3, it, intArrayOf(
                        9
                    ), intArrayOf(
                        R.layout.image_with_shimmer
                    )
                )
            }
            arrayOf(
                "dropdown_notification_hud"
            ).also {
                sIncludes!!.setIncludes(
                    5, it, intArrayOf(
                        10
                    ), intArrayOf(
                        R.layout.dropdown_notification_hud
                    )
                )
            }
            arrayOf(
                "chatbot_input_view"
            ).also {
                sIncludes!!.setIncludes(
                    8, it, intArrayOf(
                        11
                    ), intArrayOf(
                        R.layout.chatbot_input_view
                    )
                )
            }
            // Maps each view id to its slot, 12 through 27, in the array that the constructor
            // reads by index.
            val sViewsWithIds = SparseIntArray()
            this.sViewsWithIds = sViewsWithIds

            sViewsWithIds.put(R.id.goal_container, 12)
            this.sViewsWithIds.put(R.id.goal_recycler_view, 13)
            this.sViewsWithIds.put(R.id.goal_header, 14)
            this.sViewsWithIds.put(R.id.goal_icon, 15)
            this.sViewsWithIds.put(R.id.goal_label, 16)
            this.sViewsWithIds.put(R.id.goal_counter_container, 17)
            this.sViewsWithIds.put(R.id.goal_arrow, 18)
            this.sViewsWithIds.put(R.id.click_area, 19)
            this.sViewsWithIds.put(R.id.message_recycler_view, 20)
            this.sViewsWithIds.put(R.id.avatar_guide, 21)
            this.sViewsWithIds.put(R.id.help_recycler_view, 22)
            this.sViewsWithIds.put(R.id.space, 23)
            this.sViewsWithIds.put(R.id.drag_handle, 24)
            this.sViewsWithIds.put(R.id.drag_icon, 25)
            this.sViewsWithIds.put(R.id.avatar_view, 26)
            this.sViewsWithIds.put(R.id.close_button, 27)
        }

    }


}
