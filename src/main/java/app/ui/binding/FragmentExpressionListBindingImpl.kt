/*
 * Binds an expression list screen to one ExpressionListViewModel: a coordinator root with a
 * toolbar, an app bar, a list and two included layouts, a timer view and a loading button. Setting
 * the view model marks bit 0x80. The next executeBindings pass then reads five StateFlows from it,
 * registers each under its own local id and pushes the current values into the toolbar title and
 * the two includes. Each later emission returns through onFieldChange, which maps the local id to
 * one dirty bit, so the next pass rereads only that flow and updates only its consumers. Clicks on
 * the includes run cached callback objects that forward to the view model, and every pass ends by
 * letting both includes run their own pending bindings.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.annotation.NonNull
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.content.TimerAppearance
import app.content.TimerProgress
import app.content.TimerTime
import app.expressionlist.ExpressionListViewModel
import app.model.ButtonStyle
import com.application.xeropan.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.belriria.student.feature.dashboard.practice.expression_list.parent.ExpressionListType
import kotlinx.coroutines.flow.StateFlow

/**
 * The os indices are 0 root, 1 toolbar, 2 body, 3 content, 4 timer include, 5 loading-button
 * include, 6 app bar and 7 list.
 */
class FragmentExpressionListBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>
) : FragmentExpressionListBinding(
    bindingComponent,
    root,
    os[6] as AppBarLayout,
    os[3] as ConstraintLayout,
    os[5] as LottieTextBinding,
    os[7] as RecyclerView,
    os[4] as DialogActionBinding,
    os[1] as MaterialToolbar
) {

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds))

    /**
     * These objects are kept across passes, so a new view model only re-points them and no new
     * ones are allocated.
     */
    private var startLessonCallbackCache: StartLessonCallback? = null
    private var timerClickCallbackCache: TimerClickCallback? = null
    /**
     * Starts with all bits set, and init replaces this with 0x100 through invalidateAll.
     */
    private var dirtyFlags = -1L

    @NonNull
    private val rootLayout: CoordinatorLayout

    @NonNull
    private val bodyLayout: ConstraintLayout

    init {
        contentLayout.tag = null
        // Marks the include as contained in this binding, so its rebinds are driven from this
        // binding.
        setContainedBinding(imgCategory)
        rootLayout = os[0] as CoordinatorLayout
        rootLayout.tag = null
        bodyLayout = os[2] as ConstraintLayout
        bodyLayout.tag = null
        setContainedBinding(imgBtnCategory)
        toolbarView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Passes the owner on, so both includes observe under the same lifecycle as this binding.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        imgBtnCategory.setLifecycleOwner(lifecycleOwner)
        imgCategory.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variableId: Int, o: Any?): Boolean {
        return false
    }

    /**
     * 0x80 lies in every sub-mask of executeBindings. A new view model therefore re-registers all
     * five flows and resets every child input, and those inputs receive null when the view model
     * is null.
     */
    override fun setToolbarViewModel(value: ExpressionListViewModel?) {
        toolbarViewModel = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x80L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Each of these handlers accepts only field id 0, which is the whole-object change, and only
     * sets a bit. A true result is what leads the base class to schedule the rebind.
     */
    fun onChangeLoadingButton(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        return true
    }

    fun onChangeTimerView(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Reached for local id 4, the isStartLessonButtonEnabled flow, and bit 0x10 leads to the
     * loading button's setEnabled.
     */
    fun onChangeIsEnabled(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Reached for local id 0, the errorState flow, and bit 0x1 leads to a reread of that flow and
     * a new chip model on the timer include.
     */
    fun onChangeStartLessonState(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        return true
    }

    /**
     * Reached for local id 2, the sessionState flow, and bit 0x4 leads to setActionModel on the
     * timer include.
     */
    fun onChangeZenreRia(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        return true
    }

    /**
     * Reached for local id 3, the userState flow, and bit 0x8 leads to setStateModel on the timer
     * include.
     */
    fun onChangeTimeLeft(localFieldId: Int): Boolean {
        if (localFieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val viewModel = toolbarViewModel
        // Each value is read and written under the same mask, so a child setter runs only in a
        // pass that has just read its flow. A null here means the view model or its flow was
        // absent.
        var type: ExpressionListType? = null
        var timerTime: TimerTime? = null
        var startLessonCallback: StartLessonCallback? = null
        var timerClickCallback: TimerClickCallback? = null
        var timerProgress: TimerProgress? = null
        var timerAppearance: TimerAppearance? = null
        var isLoading: Boolean? = null
        // Bits: 0x1 timerTime, 0x2 and 0x20 the two included bindings, 0x4 timerProgress, 0x8
        // timerAppearance, 0x10 isStartLessonLoading, 0x40 expressionListType, 0x80 view model,
        // 0x100 full refresh. 0x1dd is every bit except 0x2 and 0x20. A change to an include
        // therefore only leads to the executeBindingsOn calls on the children at the end.
        if ((dirtyFlags and 0x1ddL) != 0L) {
            if ((dirtyFlags and 0x181L) != 0L) {
                // Registering under id 0 routes later emissions to case 0 of onFieldChange.
                // Passing the current flow on every pass lets a new view model replace the earlier
                // registration.
                val flow: StateFlow<TimerTime>? = viewModel?.errorState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow)
                if (flow != null) {
                    timerTime = flow.value
                }
            }
            // Callbacks are built only when a view model is present. With no view model both stay
            // null and the children get null listeners, so invoke is reachable only after
            // setViewModel has stored a model.
            if ((dirtyFlags and 0x180L) != 0L && viewModel != null) {
                var startLesson = startLessonCallbackCache
                if (startLesson == null) {
                    startLesson = StartLessonCallback()
                    startLessonCallbackCache = startLesson
                }
                startLesson.setViewModel(viewModel)
                startLessonCallback = startLesson
                var timerClick = timerClickCallbackCache
                if (timerClick == null) {
                    timerClick = TimerClickCallback()
                    timerClickCallbackCache = timerClick
                }
                timerClick.setViewModel(viewModel)
                timerClickCallback = timerClick
            }
            if ((dirtyFlags and 0x184L) != 0L) {
                val flow: StateFlow<TimerProgress>? = viewModel?.sessionState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow)
                if (flow != null) {
                    timerProgress = flow.value
                }
            }
            if ((dirtyFlags and 0x188L) != 0L) {
                val flow: StateFlow<TimerAppearance>? = viewModel?.userState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow)
                if (flow != null) {
                    timerAppearance = flow.value
                }
            }
            if ((dirtyFlags and 0x190L) != 0L) {
                // This flow's value is kept in isLoading and handed to the loading button's
                // setEnabled.
                val flow: StateFlow<Boolean>? = viewModel?.isStartLessonButtonEnabled
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow)
                if (flow != null) {
                    isLoading = flow.value
                }
            }
            if ((dirtyFlags and 0x1c0L) != 0L) {
                val flow: StateFlow<ExpressionListType?>? = viewModel?.screenType
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, flow)
                if (flow != null) {
                    type = flow.value
                }
            }
        }
        if ((dirtyFlags and 0x190L) != 0L) {
            imgCategory.setEnabled(isLoading)
        }
        // These inputs are fixed and set only on a full refresh: the button is not loading, shows
        // the start-lesson text in the primary style, and the timer include is disabled.
        if ((dirtyFlags and 0x100L) != 0L) {
            imgCategory.setLoading(false)
            imgCategory.setText(toolbarView.context.getString(R.string.expression_list_start_lesson))
            imgCategory.setActionHandler(ButtonStyle.PRIMARY)
            imgBtnCategory.setEnabled(false)
        }
        if ((dirtyFlags and 0x180L) != 0L) {
            imgCategory.setClickListener(startLessonCallback)
            imgBtnCategory.setOnClick(timerClickCallback)
        }
        if ((dirtyFlags and 0x181L) != 0L) {
            imgBtnCategory.setChipModel(timerTime)
        }
        if ((dirtyFlags and 0x184L) != 0L) {
            imgBtnCategory.setActionModel(timerProgress)
        }
        if ((dirtyFlags and 0x188L) != 0L) {
            imgBtnCategory.setStateModel(timerAppearance)
        }
        // Example: Favourite gives the favourite title and a Category shows its category's name. A
        // null type, before the flow emits or without a view model, gives the empty string
        // resource.
        if ((dirtyFlags and 0x1c0L) != 0L) {
            val toolbar = toolbarView
            toolbar.title = if (type == ExpressionListType.Passive) {
                toolbar.context.getString(R.string.expression_list_passive_title)
            } else if (type == ExpressionListType.Active) {
                toolbar.context.getString(R.string.expression_list_active_title)
            } else if (type == ExpressionListType.Favourite) {
                toolbar.context.getString(R.string.expression_list_favourite_title)
            } else if (type is ExpressionListType.Category) {
                type.category.name
            } else {
                toolbar.context.getString(R.string.empty)
            }
        }
        // These calls run on every pass, so changes inside the includes (bits 0x2 and 0x20) are
        // applied even though nothing above reacts to them.
        executeBindingsOn(imgBtnCategory)
        executeBindingsOn(imgCategory)
    }

    /**
     * Returns true when this binding or either include has work pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (imgBtnCategory.hasPendingBindings()) {
            return true
        }
        if (imgCategory.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Also invalidates both includes, so a full refresh redraws them as well as this layout.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L
        }
        imgBtnCategory.invalidateAll()
        imgCategory.invalidateAll()
        requestRebind()
    }

    /**
     * Maps each local id to its dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10, 5 to
     * 0x20 and 6 to 0x40. Each cast fails on a field of another type, and unknown ids report no
     * change.
     */
    override fun onFieldChange(localFieldId: Int, localField: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                localField as StateFlow<*>?
                return onChangeStartLessonState(fieldId)
            }
            1 -> {
                localField as DialogActionBinding?
                return onChangeTimerView(fieldId)
            }
            2 -> {
                localField as StateFlow<*>?
                return onChangeZenreRia(fieldId)
            }
            3 -> {
                localField as StateFlow<*>?
                return onChangeTimeLeft(fieldId)
            }
            4 -> {
                localField as StateFlow<*>?
                return onChangeIsEnabled(fieldId)
            }
            5 -> {
                localField as LottieTextBinding?
                return onChangeLoadingButton(fieldId)
            }
            6 -> {
                localField as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                        changed = true
                    }
                }
                return changed
            }
            else -> return false
        }
    }

    /**
     * Serves as the loading button's () -> Unit click handler and forwards to
     * onStartLessonButtonClicked. setViewModel returns this, so the object can be rebound and
     * stored in one chain.
     */
    class StartLessonCallback : () -> Unit {
        private var value: ExpressionListViewModel? = null

        fun setViewModel(value: ExpressionListViewModel?): StartLessonCallback {
            this.value = value
            return this
        }

        override fun invoke() {
            value!!.onStartLessonButtonClicked()
        }
    }

    /**
     * Serves as the timer include's click handler and forwards to onTimerClicked, following the
     * same rebinding pattern as StartLessonCallback.
     */
    class TimerClickCallback : () -> Unit {
        private var value: ExpressionListViewModel? = null

        fun setViewModel(value: ExpressionListViewModel?): TimerClickCallback {
            this.value = value
            return this
        }

        override fun invoke() {
            value!!.onTimerClicked()
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)

        private val sViewsWithIds: SparseIntArray

        init {
            // Index 2, the body, includes timer_view as view 4, and index 3, the content layout,
            // includes loading_button as view 5. These match the casts in the constructor.
            sIncludes.setIncludes(2, arrayOf("timer_view"), intArrayOf(4), intArrayOf(R.layout.timer_view))
            sIncludes.setIncludes(3, arrayOf("loading_button"), intArrayOf(5), intArrayOf(R.layout.loading_button))
            sViewsWithIds = SparseIntArray()
            // The app bar and the list are found by id and take no bindings here.
            sViewsWithIds.put(R.id.appbar, 6)
            sViewsWithIds.put(R.id.expression_items, 7)
        }
    }
}
