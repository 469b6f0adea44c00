/*
 * Binds the level-content screen's views to a LearnView model through Android data binding. The
 * view-mapping constructor fills a 25-slot array, hands its entries to StatsBinding, and the
 * private getters re-expose those views under the names used here. Each model StateFlow is
 * registered under a local id, and a change to it sets bit (1 shl id) in mDirtyFlags; setStatsData
 * sets 0x400 and invalidateAll sets 0x800. executeBindings takes and clears the flags, then
 * refreshes only the views whose masks match. Clicks on three views reach onItemSelected by index,
 * and timer clicks go through TimerClickedFunction to the model.
 */
package app.ui.binding

import adapters.TextBindings
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import bindings.TickerBindings
import bindings.ViewBindings
import app.callbacks.IndexedClickListener
import com.application.xeropan.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.robinhood.ticker.TickerView
import com.belriria.student.model.core.TargetLanguage
import kotlin.jvm.functions.Function0
import dashboard.learn.ArrowDirection
import dashboard.learn.ArrowVisibility
import dashboard.learn.LearnView
import app.content.TimerAppearance
import app.content.TimerProgress
import app.content.TimerTime

/**
 * Each base-class argument is the entry of the mapped array at the slot that sIncludes or
 * sViewsWithIds assigned, so slot numbers and cast types must stay matched with the companion
 * tables.
 */
class LevelContentFragmentBinding
private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        StatsBinding(bindingComponent, root,
        bindings[8] as TickerView, bindings[7] as View, bindings[13] as FloatingActionButton,
        bindings[2] as ConstraintLayout, bindings[14] as HudShimmerBinding, bindings[3] as FrameLayout,
        bindings[4] as ShapeableImageView, bindings[10] as View, bindings[17] as RecyclerView,
        bindings[6] as View, bindings[5] as TextView, bindings[9] as TextView,
        bindings[19] as ConstraintLayout, bindings[22] as LinearLayout, bindings[12] as TickerView,
        bindings[24] as TabLayout, bindings[15] as LearnTabsShimmerBinding, bindings[16] as TimerViewBinding,
        bindings[20] as LinearLayout, bindings[11] as TickerView), IndexedClickListener.ItemClickCallback {
    // The views under the names this binding uses; the base class names them by slot.
    private val hudLevelShimmer: HudShimmerBinding get() = headerBinding
    private val mboundView2: LearnTabsShimmerBinding get() = tabsBinding
    private val mboundView16: TimerViewBinding get() = timerView
    private val mboundView11: TextView get() = subtitleView
    private val mboundView12: TickerView get() = secondaryValueView
    private val mboundView13: View get() = divider
    private val mboundView14: View get() = separator
    private val xpProgressBar: TextView get() = titleView
    private val xpToEarn: TickerView get() = valueView
    private val xpToEarnTimer: TickerView get() = footerValueView
    private val fabNextLesson: FloatingActionButton get() = fab
    private val moreButton: View get() = container
    private val streakText: View get() = streakBg
    private val languageIcon: ShapeableImageView get() = avatarView
    private val hudContainer: View get() = contentLayout
    private val callback48: View.OnClickListener
    private val callback50: View.OnClickListener
    private val callback49: View.OnClickListener
    // One bit per observed field or variable that still has to be bound
    private var mDirtyFlags: Long = -1
    private var viewModelOnTimerClicked: TimerClickedFunction? = null
    private val levelContainer: CoordinatorLayout
    private val levelContentFragment: ConstraintLayout

    // mapBindings walks the inflated hierarchy and returns 25 entries, with included layouts at
    // slots 14 to 16 and id-mapped views at 17 to 24.
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds))

    // Setting the model marks bit 0x400, which every refresh mask below includes, so every
    // model-driven block runs once on the next pass and re-registers its flows against the new
    // model.
    override fun setStatsData(viewModel: LearnView?) {
        this.mStatsData = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    // The three included bindings get the same owner, so their own observed values follow the same
    // lifecycle as this binding.
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        hudLevelShimmer.setLifecycleOwner(lifecycleOwner)
        mboundView2.setLifecycleOwner(lifecycleOwner)
        mboundView16.setLifecycleOwner(lifecycleOwner)
    }

    // Always returns false, so no variable can be set through this generic entry point; the model
    // can only be set through setStatsData.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    // Pending work in any included binding counts too, because executeBindings ends by running all
    // three.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (hudLevelShimmer.hasPendingBindings()) {
            return true
        }
        if (mboundView2.hasPendingBindings()) {
            return true
        }
        return if (mboundView16.hasPendingBindings()) {
            true
        } else false
    }

    // Replaces all flags with 0x800 alone rather than OR-ing. Every mask in executeBindings
    // contains 0x800, so a full invalidation still refreshes everything and also attaches the
    // click listeners.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800L
        }
        hudLevelShimmer.invalidateAll()
        mboundView2.invalidateAll()
        mboundView16.invalidateAll()
        requestRebind()
    }

    // Each of these helpers records a change for one registered flow only when fieldId is BR._all,
    // which is the id a StateFlow registration reports. The return value tells the framework
    // whether a rebind is needed.
    fun onFieldChange0x80(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    fun onFieldChange0x40(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onFieldChange0x8(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    fun onFieldChange0x2(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onFieldChange0x100(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    fun onFieldChange0x20(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    fun onFieldChange0x10(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onFieldChange0x1(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    fun onFieldChange0x4(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    // The local id picks the bit, so the mapping is 1 shl localFieldId; for example, id 6
    // (isLoading) sets 0x40. Unknown ids return false and cause no rebind.
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onFieldChange0x1(fieldId)
            1 -> return onFieldChange0x2(fieldId)
            2 -> return onFieldChange0x4(fieldId)
            3 -> return onFieldChange0x8(fieldId)
            4 -> return onFieldChange0x10(fieldId)
            5 -> return onFieldChange0x20(fieldId)
            6 -> return onFieldChange0x40(fieldId)
            7 -> return onFieldChange0x80(fieldId)
            8 -> return onFieldChange0x100(fieldId)
            9 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    // Index 1 comes from moreButton, 2 from streakText and 3 from fabNextLesson, as wired in init.
    // Other indexes, and any click while no model is set, do nothing.
    override fun onItemSelected(position: Int) {
        when (position) {
            1 -> {
                if (mStatsData != null) {
                    mStatsData!!.showProgress()
                }
            }
            2 -> {
                if (mStatsData != null) {
                    mStatsData!!.showLoading()
                }
            }
            3 -> {
                if (mStatsData != null) {
                    mStatsData!!.onRefresh()
                }
            }
        }
    }

    public override fun executeBindings() {
        val mDirtyFlags: Long
        // The flags are copied and zeroed under the same lock the setters use, so a change
        // arriving mid-pass marks a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        var ArrowVisibilityValue: ArrowVisibility? = null
        var ArrowStateValue: TimerAppearance? = null
        var SessionStateValue: TimerProgress? = null
        var languageValue: TargetLanguage? = null
        var LoadingValue: Boolean? = null
        var isLoading = false
        var IncludedView: TimerClickedFunction? = null
        var ErrorStateValue: TimerTime? = null
        var LessonStateValue2: app.level.LevelInfo.Level? = null
        var LessonStateNlString: String? = null
        var lessonStateValue2 = 0
        val viewModel = this.mStatsData
        // 0xed7 is the union of every bit the reads below test, so a pass with only other bits set
        // skips all flow reads.
        if (mDirtyFlags and 0xed7L != 0L) {
            // Each read block re-registers its flow under a fixed local id, matching the bit in
            // its mask. For example, if only the isLoading flow emits, the flags are 0x40, so only
            // the 0xc40 block runs and the other values stay null.
            if (mDirtyFlags and 0xc01L != 0L) {
                val ArrowVisibilityLiveDataHud = viewModel?.eventFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, ArrowVisibilityLiveDataHud)
                ArrowVisibilityValue = ArrowVisibilityLiveDataHud?.value
            }
            if (mDirtyFlags and 0xc02L != 0L) {
                val ArrowStateLiveDataTimer = viewModel?.userState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, ArrowStateLiveDataTimer)
                ArrowStateValue = ArrowStateLiveDataTimer?.value
            }
            if (mDirtyFlags and 0xc04L != 0L) {
                val SessionStateLiveDataTimer2 = viewModel?.sessionState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, SessionStateLiveDataTimer2)
                SessionStateValue = SessionStateLiveDataTimer2?.value
            }
            if (mDirtyFlags and 0xc10L != 0L) {
                val UserLiveData = viewModel?.user
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, UserLiveData)
                val UserValue = UserLiveData?.value
                languageValue = UserValue?.targetLanguage
            }
            if (mDirtyFlags and 0xc40L != 0L) {
                val LoadingLiveData = viewModel?.isLoading
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, LoadingLiveData)
                LoadingValue = LoadingLiveData?.value
                // safeUnbox turns a null Boolean into false, so a missing model or value counts as
                // not loading.
                isLoading = safeUnbox(LoadingValue)
            }
            // A single TimerClickedFunction is reused across passes and is only pointed at a model
            // when one exists, so IncludedView stays null when no model is set.
            if (mDirtyFlags and 0xc00L != 0L && viewModel != null) {
                if (viewModelOnTimerClicked == null) {
                    viewModelOnTimerClicked = TimerClickedFunction()
                }
                IncludedView = viewModelOnTimerClicked!!.setValue(viewModel)
            }
            if (mDirtyFlags and 0xc80L != 0L) {
                val ErrorStateLiveDataTimer2 = viewModel?.errorState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, ErrorStateLiveDataTimer2)
                ErrorStateValue = ErrorStateLiveDataTimer2?.value
            }
            // Both 0x200 (the lessonState flow) and a model change or full invalidation refresh
            // the level numbers. If the level is null, maxStars stays 0 and the name stays null.
            if (mDirtyFlags and 0xe00L != 0L) {
                val LearnUiStateLiveData = viewModel?.lessonState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, LearnUiStateLiveData)
                val LearnUiStateValue = LearnUiStateLiveData?.value
                LessonStateValue2 = LearnUiStateValue?.level
                if (LessonStateValue2 != null) {
                    lessonStateValue2 = LessonStateValue2.maxStars
                    LessonStateNlString = LessonStateValue2.displayName
                }
            }
        }
        if (mDirtyFlags and 0xe00L != 0L) {
            TickerBindings.ticker(mboundView12, LessonStateValue2?.collectedStars)
            TextBindings.setText(mboundView11, LessonStateNlString)
            // The count is the level's maxStars; 30 gives " / 30", and no level gives " / 0".
            xpProgressBar.text = " / $lessonStateValue2"
            TickerBindings.ticker(xpToEarn, LessonStateValue2?.streak)
            TickerBindings.ticker(xpToEarnTimer, LessonStateValue2?.levelNumber)
        }
        // While loading, the stat views are gone, and the tabs shimmer root is made visible
        // instead. Both shimmer bindings also receive the raw, possibly null, value.
        if (mDirtyFlags and 0xc40L != 0L) {
            ViewBindings.isGone(mboundView12, isLoading)
            ViewBindings.isGone(mboundView13, isLoading)
            hudLevelShimmer.setLoading(LoadingValue)
            ViewBindings.isGone(mboundView14, isLoading)
            ViewBindings.isGone(mboundView11, isLoading)
            ViewBindings.isGone(xpProgressBar, isLoading)
            ViewBindings.isGone(xpToEarn, isLoading)
            mboundView2.setLoading(LoadingValue)
            ViewBindings.isVisible(mboundView2.root, isLoading)
            ViewBindings.isGone(xpToEarnTimer, isLoading)
        }
        // Only a full invalidation sets 0x800, so listeners are attached once after construction
        // and the timer view is disabled at that point.
        if (mDirtyFlags and 0x800L != 0L) {
            fabNextLesson.setOnClickListener(callback50)
            moreButton.setOnClickListener(callback48)
            streakText.setOnClickListener(callback49)
            mboundView16.setEnabled(false)
        }
        // Hidden hides the button, and Visible picks the up or down icon from arrowDirection
        // before showing it. A null or any other value leaves the button as it was.
        if (mDirtyFlags and 0xc01L != 0L) {
            if (ArrowVisibilityValue is ArrowVisibility.Hidden) {
                fabNextLesson.hide()
            } else if (ArrowVisibilityValue is ArrowVisibility.Visible) {
                fabNextLesson.setImageResource(if (ArrowVisibilityValue.arrowDirection == ArrowDirection.UP) R.drawable.ic_fab_up else R.drawable.ic_fab_down)
                fabNextLesson.show()
            }
        }
        // A null language leaves the previous icon in place.
        if (mDirtyFlags and 0xc10L != 0L) {
            if (languageValue != null) {
                languageIcon.setImageResource(languageValue.parentLanguageRes.imageResId)
            }
        }
        // Passes the reused click function, or null when there is no model.
        if (mDirtyFlags and 0xc00L != 0L) {
            mboundView16.setOnClick(IncludedView as (() -> Unit)?)
        }
        if (mDirtyFlags and 0xc02L != 0L) {
            mboundView16.setStateModel(ArrowStateValue)
        }
        if (mDirtyFlags and 0xc04L != 0L) {
            mboundView16.setActionModel(SessionStateValue)
        }
        if (mDirtyFlags and 0xc80L != 0L) {
            mboundView16.setChipModel(ErrorStateValue)
        }
        // The included bindings run after this binding has pushed its values into them, so they
        // see the values set in this pass.
        executeBindingsOn(hudLevelShimmer)
        executeBindingsOn(mboundView2)
        executeBindingsOn(mboundView16)
    }

    // Implements Function0 so it can be handed to the timer view as a click handler. setValue
    // returns the same instance, which lets the binding reuse one object across model changes.
    class TimerClickedFunction : Function0<Any?> {
        private var value: LearnView? = null
        fun setValue(value: LearnView?): TimerClickedFunction {
            this.value = value
            return this
        }

        /**
         * Depends on setValue having stored a model first. The binding only hands this function
         * out after doing so with a non-null model.
         */
        override fun invoke(): Any? {
            value!!.onTimerClicked()
            return null
        }
    }

    companion object {
        /**
         * Declares 25 binding slots. The three includes below all sit under parent index 0, 1 or 2
         * as declared and take slots 16, 15 and 14.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(25)
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(0, arrayOf("timer_view"), intArrayOf(16), intArrayOf(R.layout.timer_view))
            sIncludes.setIncludes(1, arrayOf("learn_tabs_shimmer"), intArrayOf(15), intArrayOf(R.layout.learn_tabs_shimmer))
            sIncludes.setIncludes(2, arrayOf("hud_shimmer"), intArrayOf(14), intArrayOf(R.layout.hud_shimmer))
            // Views that have ids but no binding expressions get fixed slots 17 to 24, which the
            // base-class arguments read back.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.level_content_recycler_view, 17)
            sViewsWithIds.put(R.id.appbar_layout, 18)
            sViewsWithIds.put(R.id.progress_container, 19)
            sViewsWithIds.put(R.id.user_level_bg, 20)
            sViewsWithIds.put(R.id.user_level_icon, 21)
            sViewsWithIds.put(R.id.streak_bg, 22)
            sViewsWithIds.put(R.id.streak_icon, 23)
            sViewsWithIds.put(R.id.tab_layout, 24)
        }
    }

    // Tags on bound views are cleared once their views have been mapped. The included bindings are
    // registered as children so that invalidation and pending-work checks reach them.
    init {
        mboundView12.tag = null
        mboundView13.tag = null
        fabNextLesson.tag = null
        hudContainer.tag = null
        setContainedBinding(hudLevelShimmer)
        moreButton.tag = null
        languageIcon.tag = null
        streakText.tag = null
        mboundView14.tag = null
        mboundView11.tag = null
        xpProgressBar.tag = null
        this.levelContainer = bindings[0] as CoordinatorLayout
        levelContainer.setTag(null)
        levelContentFragment = bindings[1] as ConstraintLayout
        levelContentFragment.setTag(null)
        xpToEarn.tag = null
        setContainedBinding(mboundView2)
        setContainedBinding(mboundView16)
        xpToEarnTimer.tag = null
        // Storing this binding on the root lets the framework find the existing binding for the
        // view.
        root.setTag(R.id.dataBinding, this)
        // listeners
        callback50 = IndexedClickListener(this, 3)
        // Each listener reports its fixed index to onItemSelected, so these indexes must match the
        // when branches there.
        callback48 = IndexedClickListener(this, 1)
        callback49 = IndexedClickListener(this, 2)
        // Starts with a full invalidation so the first pass binds every value and attaches the
        // listeners.
        invalidateAll()
    }
}
