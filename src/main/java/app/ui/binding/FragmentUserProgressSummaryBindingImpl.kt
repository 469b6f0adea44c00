/*
 * Connects the progress summary screen to a UserProgressSummaryView and to a separate loading
 * flag. Setters and flow emissions only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and, per mask, re-registers the model's StateFlows in
 * slots 0, 2, 3 and 4. It then writes the titles, the hint, the visibilities, the action button's
 * enabled state and the toolbar values. The included user_info_header binding shares the lifecycle
 * owner, invalidation and pending state, and it is flushed at the end of each pass. Clicks on
 * profileAction pass through IndexedClickListener to onItemSelected, which asks the model to
 * dismiss.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.IndexedClickListener
import com.airbnb.lottie.LottieAnimationView
import com.application.xeropan.R
import com.belriria.student.custom_view.button.CustomButton
import com.belriria.student.feature.dashboard.learning.lesson.lesson_summary.LessonResultSummary
import com.belriria.student.model.learning.expression.Expression
import app.userprogress.SkillItem
import app.userprogress.UserProgressSummaryView

/**
 * Binds the user progress summary screen. Views come from the 17-slot array built by mapBindings,
 * so each index passed to the parent must match the layout; slot 8 holds the included
 * user_info_header binding.
 */
class FragmentUserProgressSummaryBindingImpl private constructor(bindingComponent: DataBindingComponent?, view: View,
    os: Array<Any?>
    ) : FragmentUserProgressSummaryBinding(bindingComponent, view, os[3] as TextView, os[11] as LottieAnimationView,
        os[2] as TextView, os[15] as LinearLayout, os[6] as ConstraintLayout,
        os[7] as CustomButton, os[13] as RecyclerView, os[5] as ConstraintLayout,
        os[4] as TextView, os[8] as UserInfoHeaderBinding
    ), IndexedClickListener.ItemClickCallback {
    // views
    private val mboundView1: ConstraintLayout
    /**
     * The root view, kept only so its binding tag can be cleared in init.
     */
    private val mboundView0: ConstraintLayout
    /**
     * Routes profileAction clicks to onItemSelected with index 1.
     */
    private val mCallback9: View.OnClickListener
    // state: one bit per variable or observed flow whose bindings must be refreshed
    private var mDirtyFlags: Long = -1
    /**
     * No variable is settable by id; the loading flag and the model arrive only through their
     * typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        return false
    }

    /**
     * The included toolbar gets the same owner, so its own flow observers follow this lifecycle
     * too.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        profileToolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Bits of mDirtyFlags: 0x1 expressions, 0x2 slot 1, 0x4 summary items, 0x8 lesson summary,
     * 0x10 isLoading flow, 0x20 this variable, 0x40 the model, 0x80 full invalidation.
     */
    override fun setProfileLoading(ProfileLoading: Boolean?)  {
        // The value is stored first and flagged under the lock afterwards, so a pass that sees
        // 0x20 also sees the new value.
        this.mProfileLoading = ProfileLoading
        synchronized(this)  {
            mDirtyFlags =  mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(32)
        // requestRebind schedules a pass instead of binding at once, so several setters called in
        // a row end in one executeBindings.
        requestRebind()
    }
    override fun setProfileModel(ProfileModel: UserProgressSummaryView?)  {
        this.mProfileModel = ProfileModel
        synchronized(this)  {
            // 0x40 is inside every flow mask (0xc1, 0xc4, 0xc8, 0xd0), so a new model moves all
            // four flow observers to its flows and re-reads their values.
            mDirtyFlags =  mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(50)
        requestRebind()
    }

    /**
     * Pending work in the included toolbar counts too, so callers waiting for idle also wait for
     * it.
     */
    override fun hasPendingBindings(): Boolean  {
        synchronized(this)  {
                if (mDirtyFlags != 0L)  {
                    return true
                }
        }
        if (profileToolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Only 0x80 is set, but every mask in executeBindings contains 0x80, so one pass rebinds all
     * views and re-registers every flow. The toolbar keeps its flags in its own binding, so it is
     * invalidated separately.
     */
    override fun invalidateAll()  {
        synchronized(this) {
                mDirtyFlags = 0x80L
        }
        profileToolbar.invalidateAll()
        requestRebind()
    }
    /**
     * localFieldId is the slot passed to updateStateFlowRegistration: 0 expressions, 2
     * summaryItems, 3 lessonSummary, 4 isLoading. Returning true requests a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Example: an isLoading emission arrives as localFieldId 4 and sets 0x10. The next pass
        // then runs only the 0xd0 blocks, which re-read the flow and update the toolbar flag.
        when (localFieldId) {
        0 -> {
        return onChangeExpressions(fieldId)
        }
        1 -> {
        return onChangeUserInfo(fieldId)
        }
        2 -> {
        return onChangeLearnedExpressions(fieldId)
        }
        3 -> {
        return onChangeLessonSummary(fieldId)
        }
        4 -> {
        return onChangeProfileLoading(fieldId)
        }
        }
        // Unknown slots cause no rebind.
        return false
    }
    /**
     * fieldId 0 means the whole observed value changed; any other field id is ignored and returns
     * false.
     */
    fun onChangeExpressions(fieldId: Int): Boolean  {
        // Bit 0x1 feeds mask 0xc1: the expressions list is re-read and the card's visibility
        // recomputed.
        if (fieldId == 0) {
            synchronized(this)  {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
                return true
        }
        return false
    }
    fun onChangeUserInfo(fieldId: Int): Boolean  {
        if (fieldId == 0) {
            synchronized(this)  {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
                return true
        }
        return false
    }
    fun onChangeLearnedExpressions(fieldId: Int): Boolean  {
        // Bit 0x4 feeds mask 0xc4, which re-reads the summary items and sets the footer's
        // visibility.
        if (fieldId == 0) {
            synchronized(this)  {
                    mDirtyFlags = mDirtyFlags or 0x4L
            }
                return true
        }
        return false
    }
    fun onChangeLessonSummary(fieldId: Int): Boolean  {
        // Bit 0x8 feeds mask 0xc8, which re-reads the lesson summary and rewrites the title,
        // subtitle, hint and toolbar levels.
        if (fieldId == 0) {
            synchronized(this)  {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }
    private fun onChangeProfileLoading(fieldId: Int): Boolean  {
        // Bit 0x10 selects the 0xd0 blocks: the loading flow is re-read and passed to the
        // toolbar's flag.
        if (fieldId == 0) {
            synchronized(this)  {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    /**
     * Only profileAction uses this callback, so the index is not checked.
     */
    override fun onItemSelected(id: Int) {
            // With no model set the click does nothing.
            mProfileModel?.dismiss()
    }
    /**
     * Flags are copied and cleared under the lock first; a setter running during this pass sets
     * fresh bits and causes another pass instead of being lost.
     */
    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // Both fields are read once, so the whole pass uses one snapshot even if a setter runs
        // meanwhile.
        val profileLoading = mProfileLoading
        val profileModel = mProfileModel
        // 0xa0 is 0x80 | 0x20: the loading variable changed or everything was invalidated. A null
        // value unboxes to false.
        val profileLoadingFlags = 0xa0L and dirtyFlags
        val androidxDatabindingViewDataBindingSafeUnboxProfileLoading =
            if (profileLoadingFlags != 0L) ViewDataBinding.safeUnbox(profileLoading) else false
        var profileModelLoadingValue: Boolean? = null
        var listProfileModelExpressionsValue: List<Expression>? = null
        var listSkillItemProfileModelSummaryItemsValue: List<SkillItem>? = null
        var expressionLessonSummaryValue: LessonResultSummary? = null
        var level = 0
        var points = 0
        var oldLevel: Int? = null
        // 0xdd is the union of the four flow masks below. Each inner mask is 0xc0 (full
        // invalidation or new model) plus that flow's own bit, e.g. 0xc1 for expressions.
        if ((dirtyFlags and 0xddL) != 0L) {
            if ((dirtyFlags and 0xc1L) != 0L) {
                val expressionsFlow = profileModel?.observeExpressions()
                // Moves the observer in slot 0 to the current model's flow and drops the previous
                // one; with a null model the slot is cleared and the value stays null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, expressionsFlow)
                // Reads the current value once; later emissions come back through onFieldChange in
                // slot 0.
                listProfileModelExpressionsValue = expressionsFlow?.value
            }
            if ((dirtyFlags and 0xc4L) != 0L) {
                val summaryItemsFlow = profileModel?.observeSummaryItems()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, summaryItemsFlow)
                listSkillItemProfileModelSummaryItemsValue = summaryItemsFlow?.value
            }
            if ((dirtyFlags and 0xc8L) != 0L) {
                val lessonSummaryFlow = profileModel?.observeLessonResultSummary()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, lessonSummaryFlow)
                expressionLessonSummaryValue = lessonSummaryFlow?.value
                // The safe calls let a missing summary, user or level leave userLevel null.
                val userLevel = expressionLessonSummaryValue?.user?.level
                // Without a user level, level and points stay 0 and oldLevel stays null.
                if (userLevel != null) {
                    level = userLevel.level
                    oldLevel = userLevel.oldLevel
                    points = userLevel.points
                }
            }
            if ((dirtyFlags and 0xd0L) != 0L) {
                val loadingFlow = profileModel?.observeLoading()
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, loadingFlow)
                profileModelLoadingValue = loadingFlow?.value
            }
        }
        // With a null summary nothing is written, so the texts and the toolbar keep their previous
        // values.
        if ((dirtyFlags and 0xc8L) != 0L && expressionLessonSummaryValue != null) {
            val lessonSummary = expressionLessonSummaryValue
            // collectedXP is turned into a string before formatting, while points on the next line
            // is passed as a number.
            this.profileTitle.setText(this.profileTitle.getContext().getString(R.string.user_progress_summary_collected_xp, lessonSummary.collectedXP.toString()))
            this.profileSubtitle.setText(this.profileSubtitle.getContext().getString(R.string.collected_xp, points))
            val user = lessonSummary.user!!
            val hint: String
            // A level-up replaces the missing-XP count with the level-up text.
            if (user.level.isLevelUp()) {
                hint = this.profileHint.getContext().getString(R.string.user_progress_summary_level_up)
            } else {
                // Example: nextLevelPoints 500 and points 320 give a hint of 180 missing XP.
                val missingPoints = user.level.nextLevelPoints - user.level.points
                hint = this.profileHint.getContext().getString(R.string.user_progress_summary_still_need_xp, missingPoints)
            }
            this.profileHint.setText(hint)
            // level and oldLevel were both taken from the same user level above; oldLevel may be
            // null.
            this.profileToolbar.setFirstValue(level)
            this.profileToolbar.setSecondValue(oldLevel)
        }
        if ((dirtyFlags and 0xc1L) != 0L) {
            // A null or empty expressions list hides the card with GONE, which also frees its
            // space.
            this.profileCard.setVisibility(if (!listProfileModelExpressionsValue.isNullOrEmpty()) View.VISIBLE else View.GONE)
        }
        // mCallback9 never changes, so it is attached only on full invalidation.
        if ((dirtyFlags and 0x80L) != 0L) {
            this.profileAction.setOnClickListener(mCallback9)
        }
        // The action button is enabled exactly when the loading variable is true.
        if (profileLoadingFlags != 0L) {
            this.profileAction.setEnabled(androidxDatabindingViewDataBindingSafeUnboxProfileLoading)
        }
        if ((dirtyFlags and 0xc4L) != 0L) {
            // The same rule applies to the footer, using the summary items.
            this.profileFooter.setVisibility(if (!listSkillItemProfileModelSummaryItemsValue.isNullOrEmpty()) View.VISIBLE else View.GONE)
        }
        if ((dirtyFlags and 0xd0L) != 0L) {
            // Passes the raw Boolean, so a null model or a null flow value reaches the toolbar as
            // null, not false.
            this.profileToolbar.setFlag(profileModelLoadingValue)
        }
        // Runs the toolbar's pending bindings now, so the level values set above appear in the
        // same pass.
        ViewDataBinding.executeBindingsOn(profileToolbar)
    }

    companion object {
        /**
         * 17 views in total; view 1 contains the user_info_header include, which is bound at index
         * 8.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(17)
        /**
         * Indices 9 to 16 are views looked up by id only, with no bound expressions.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // Places the header include inside view 1 (mboundView1) and stores its binding in slot
            // 8, which the constructor hands to the parent as UserInfoHeaderBinding.
            sIncludes.setIncludes(1, arrayOf("user_info_header"), intArrayOf(8), intArrayOf(R.layout.user_info_header))
            // Id-only views get slots after the tagged and included ones, which is why indices 9
            // to 16 follow slot 8.
            sViewsWithIds.put(R.id.header_square_view, 9)
            sViewsWithIds.put(R.id.ambient_bubbles_view, 10)
            sViewsWithIds.put(R.id.confetti_animation_view, 11)
            sViewsWithIds.put(R.id.skills_text_view, 12)
            sViewsWithIds.put(R.id.skill_item_list, 13)
            sViewsWithIds.put(R.id.learned_expressions_header, 14)
            sViewsWithIds.put(R.id.learned_expressions, 15)
            sViewsWithIds.put(R.id.action_buttons_view, 16)
        }
    }
    /**
     * Public entry point: mapBindings walks the view tree into the 17-slot array that the private
     * constructor unpacks by index. The parent call's indices must match these slots; for example,
     * os[13] is skill_item_list as a RecyclerView.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
    bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds))
    /**
     * setTag(null) clears the binding tags mapBindings used to find the views. Tagging the root
     * with R.id.dataBinding lets the binding be found from the view. invalidateAll comes last so
     * the first pass binds everything.
     */
    init  {
        this.profileTitle.setTag(null)
        this.profileSubtitle.setTag(null)
        this.profileCard.setTag(null)
        // The array is still in scope here as a primary-constructor parameter, which is why the
        // root views are taken from os in init.
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = os[1] as ConstraintLayout
        this.mboundView1.setTag(null)
        this.profileAction.setTag(null)
        this.profileFooter.setTag(null)
        this.profileHint.setTag(null)
        // Registers the header include as contained before invalidateAll, which also invalidates
        // it.
        this.setContainedBinding(profileToolbar)
        view.setTag(R.id.dataBinding, this)
        // Created before invalidateAll, so the first full pass, which attaches it under 0x80,
        // finds it set. Index 1 is the value onItemSelected receives.
        this.mCallback9 = IndexedClickListener(this, 1)
        invalidateAll()
    }
}
