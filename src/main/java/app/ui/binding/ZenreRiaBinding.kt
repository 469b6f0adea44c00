/*
 * Binds a `LessonSharedViewModel`'s `StateFlow`s onto a lesson screen: the backgrounds, a progress
 * bar, a timer include and a dropdown notification include. `setViewModel` sets bit 0x100 and
 * `invalidateAll` sets bit 0x200. `executeBindings` registers flows under local ids 0, 2 and 4–7;
 * their emissions return through `onFieldChange`, which sets one bit per source, while ids 1 and 3
 * stand for the two includes. Each pass clears the flags, re-reads only the flows whose bit, or
 * 0x100 or 0x200, is set, writes the matching views and then runs the includes. One click callback
 * object is kept and reused across passes.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import com.application.xeropan.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.belriria.student.model.core.LessonType
import app.content.TimerAppearance
import app.content.TimerProgress
import app.content.TimerTime
import app.content.TimerVisibility
import app.lesson.FlowProgress
import app.lesson2.LessonSharedViewModel
import app.ui.bindings.setFlowProgress
import app.ui.bindings.setLessonBackground

/**
 * The `os` slots are cast to the base class fields in the constructor's order, so slot indexes
 * must match the companion tables.
 */
class ZenreRiaBinding private constructor (component: DataBindingComponent?, view: View, os: Array<Any?>)
	: BaseTimerBinding(component, view, os[7] as DropdownNotificationHudBinding?, os[5] as ConstraintLayout?
	, os[4] as FragmentContainerView?, os[1] as AppBarLayout?, os[3] as LinearProgressIndicator?, os[6] as TimerViewBinding?
	, os[8] as MaterialToolbar?
	) {
    /**
     * Every bit is set until init's `invalidateAll` replaces it with 512.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: CoordinatorLayout
    private val mboundView2: ConstraintLayout
    /**
     * Created once and then only re-pointed at the current view model, so the timer keeps
     * receiving the same callback object.
     */
    private var mSharedViewModelOnTimerClickedKotlinJvmFunctionsFunction0: ZenreRiaBinding.ViewModelCallback? = null

    /**
     * Maps 10 slots using the static include and id tables.
     */
    constructor(component: DataBindingComponent?, view: View)
        : this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds))

    /**
     * Clears the tags used for view lookup, registers both includes as child bindings and stores
     * this binding on the root before the first full bind.
     */
    init {
        this.setContainedBinding(this.dropdownNotificationHud)
        this.container.tag = null
        this.fragmentContainer.tag = null
        this.appBar.tag = null
        this.mboundView0 = os[0] as CoordinatorLayout
        this.mboundView0.tag = null
        this.mboundView2 = os[2] as ConstraintLayout
        this.mboundView2.tag = null
        this.progress.tag = null
        this.setContainedBinding(this.timerView)
        view.setTag(R.id.dataBinding, this)
        this.invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (this.mDirtyFlags != 0L) { return true } }
        if (this.timerView.hasPendingBindings()) { return true } 
        if (this.dropdownNotificationHud.hasPendingBindings()) { return true } 
        return false
    }

    override fun invalidateAll() {
        // 512 is 0x200, the full-bind bit, which every block in `executeBindings` includes.
        synchronized(this) { mDirtyFlags = 512L }
        this.timerView.invalidateAll()
        this.dropdownNotificationHud.invalidateAll()
        this.requestRebind()
    }
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.timerView.setLifecycleOwner(lifecycleOwner)
        this.dropdownNotificationHud.setLifecycleOwner(lifecycleOwner)
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Returns false for every id, so the view model can only be supplied through
        // `setViewModel`.
        return false
    }
    /**
     * Local ids map to bits: 0 timer time 1, 1 timer view 2, 2 timer visibility 4, 3 dropdown 8, 4
     * lesson type 0x10, 5 timer progress 0x20, 6 flow progress 0x40, 7 timer appearance 0x80.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTimerTime(fieldId)
            1 -> return onChangeTimerView(fieldId)
            2 -> return onChangeTimerVisibility(fieldId)
            3 -> return onChangeDropdownNotificationHud(fieldId)
            4 -> return onChangeLessonType(fieldId)
            5 -> return onChangeTimerProgress(fieldId)
            6 -> return onChangeFlowProgress(fieldId)
            7 -> {
                var changed = false
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags = this.mDirtyFlags or 0x80L
                        changed = true
                    }
                }
                return changed
            }
        }
        return false
    }
    /**
     * Bit 8, like bit 2, is outside every mask in `executeBindings`, so the resulting pass only
     * runs the includes.
     */
    fun onChangeDropdownNotificationHud(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8L
                return true
            }
        }
        return false
    }
    fun onChangeFlowProgress(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x40L
                return true
            }
        }
        return false
    }
    fun onChangeLessonType(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x10L
                return true
            }
        }
        return false
    }
    fun onChangeTimerTime(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1L
                return true
            }
        }
        return false
    }
    fun onChangeTimerProgress(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 0x20L
                return true
            }
        }
        return false
    }
    fun onChangeTimerVisibility(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4L
                return true
            }
        }
        return false
    }
    fun onChangeTimerView(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2L
                return true
            }
        }
        return false
    }
    override fun setViewModel(vm: LessonSharedViewModel?) {
        this.vm = vm
        // Bit 0x100 forces every flow to be re-registered against the new view model; property id
        // 35 is announced to observers.
        synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x100L }
        this.notifyPropertyChanged(35)
        this.requestRebind()
    }
    override fun executeBindings() {
        var mDirtyFlags = 0L
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val vm = this.vm
        var timerTime: TimerTime? = null
        var timerVisibility: TimerVisibility? = null
        var onTimerClicked: ViewModelCallback? = null
        var lessonType: LessonType? = null
        var timerProgress: TimerProgress? = null
        var flowProgress: FlowProgress? = null
        var timerAppearance: TimerAppearance? = null

        // 0x3f5 covers every flow bit plus 0x100 and 0x200 but leaves out the include bits 2 and
        // 8.
        if ((mDirtyFlags and 0x3f5L) != 0L) {
            // Each block tests its own bit together with 0x300. Example: flags 0x20 re-read only
            // `sessionState`, and only the timer progress is rewritten below.
            if ((mDirtyFlags and 0x301L) != 0L) {
                val timerTimeFlow = vm?.errorState
                // Moves local id 0 onto the current flow, or clears it when the view model is
                // null, so later emissions arrive at `onFieldChange` with id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, timerTimeFlow)
                timerTime = timerTimeFlow?.value
            }
            if ((mDirtyFlags and 0x304L) != 0L) {
                val timerVisibilityFlow = vm?.bannerState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, timerVisibilityFlow)
                timerVisibility = timerVisibilityFlow?.value
            }
            // With a null view model the callback stays null, and the timer receives a null click
            // handler.
            if ((mDirtyFlags and 0x300L) != 0L && vm != null) {
                var callback = this.mSharedViewModelOnTimerClickedKotlinJvmFunctionsFunction0
                if (callback == null) {
                    callback = ViewModelCallback()
                    this.mSharedViewModelOnTimerClickedKotlinJvmFunctionsFunction0 = callback
                }
                callback.setValue(vm)
                onTimerClicked = callback
            }
            if ((mDirtyFlags and 0x310L) != 0L) {
                val lessonTypeFlow = vm?.lessonType
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, lessonTypeFlow)
                lessonType = lessonTypeFlow?.value
            }
            if ((mDirtyFlags and 0x320L) != 0L) {
                val timerProgressFlow = vm?.sessionState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, timerProgressFlow)
                timerProgress = timerProgressFlow?.value
            }
            if ((mDirtyFlags and 0x340L) != 0L) {
                val flowProgressFlow = vm?.currentItem
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, flowProgressFlow)
                flowProgress = flowProgressFlow?.value
            }
            if ((mDirtyFlags and 0x380L) != 0L) {
                val timerAppearanceFlow = vm?.userState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, timerAppearanceFlow)
                timerAppearance = timerAppearanceFlow?.value
            }
        }
        if ((mDirtyFlags and 0x310L) != 0L) {
            setLessonBackground(this.fragmentContainer, lessonType)
            setLessonBackground(this.appBar, lessonType)
        }
        if ((mDirtyFlags and 0x340L) != 0L) { setFlowProgress(this.progress, flowProgress) }
        if ((mDirtyFlags and 0x300L) != 0L) { this.timerView.setOnTimerClick(onTimerClicked) }
        // The timer is enabled only on a full invalidate and is not touched by later passes.
        if ((mDirtyFlags and 0x200L) != 0L) { this.timerView.setTimerEnabled(true) }
        if ((mDirtyFlags and 0x380L) != 0L) { this.timerView.setTimerAppearance(timerAppearance) }
        if ((mDirtyFlags and 0x301L) != 0L) { this.timerView.setTimerTime(timerTime) }
        if ((mDirtyFlags and 0x320L) != 0L) { this.timerView.setTimerProgress(timerProgress) }
        if ((mDirtyFlags and 0x304L) != 0L) {
            val view = this.timerView.root
            // Only `SHOW` makes the timer visible; null and any other value hide it.
            view.visibility = if (timerVisibility == TimerVisibility.SHOW) View.VISIBLE else View.GONE
        }
        // Includes run last so the values pushed into the timer view apply in this pass.
        executeBindingsOn(this.timerView)
        executeBindingsOn(this.dropdownNotificationHud)
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray
        init {
            // Slot 2 hosts the timer view at 6 and slot 5 hosts the dropdown HUD at 7. The toolbar
            // and content container take slots 8 and 9, giving 10 slots in all.
            sIncludes = ViewDataBinding.IncludedLayouts(10)
            sIncludes.setIncludes(2, arrayOf<String>("timer_view"), intArrayOf(6), intArrayOf(R.layout.timer_view))
            sIncludes.setIncludes(5, arrayOf<String>("dropdown_notification_hud"), intArrayOf(7), intArrayOf(R.layout.dropdown_notification_hud))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 8)
            sViewsWithIds.put(R.id.content_container, 9)
        }
    }
    // Forwards timer clicks to the bound view model.
    class ViewModelCallback : Function0<Any?> {
        /**
         * Set through `setValue` before the callback is handed out; `executeBindings` only does so
         * with a non-null view model.
         */
        private var value: LessonSharedViewModel? = null
        fun setValue(value: LessonSharedViewModel?): ZenreRiaBinding.ViewModelCallback {
            this.value = value
            return this
        }
        override fun invoke(): Any? {
            // Calls `onTimerClicked` on the stored view model, which must already be set, and
            // returns null as the `Function0` result.
            value!!.onTimerClicked()
            return null
        }
    }
}
