/*
 * Binds a profile screen layout to a ProfileView view model: it resolves the layout's views and
 * included layouts into fields, reads the model's StateFlow values, and pushes them into text,
 * visibility, drawables and nine child bindings. Changes are tracked in one Long bitmask. Flow
 * emissions reach onFieldChange and set one bit per local field id, setViewModel sets 0x40000 and
 * invalidateAll sets 0x80000. executeBindings takes and clears that mask under a lock, reruns only
 * the sections whose masks match, and then runs the child bindings. Clicks on the certificates,
 * leaderboard and review views come back through onItemSelected with an index and are forwarded to
 * the view model.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.callbacks.IndexedClickListener
import app.profile.ProfileView
import app.profile.ProgressStat
import app.ui.bindings.setVisible
import com.application.xeropan.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.robinhood.ticker.TickerView
import com.belriria.student.model.core.LanguageRes
import com.belriria.student.model.core.TargetLanguage
import com.belriria.student.model.user.User
import com.belriria.student.model.user.UserLevel

/**
 * The index each view is read from in the bindings array must agree with the slots assigned in the
 * companion's sIncludes and sViewsWithIds. For example, slot 17 is registered for
 * R.id.appbar_layout and is cast here to AppBarLayout, so changing the layout or those tables
 * means changing these casts too.
 */
class ProfileBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>) : FragmentProfileBinding(component, view, bindings[14] as ItemLearningProgressBinding, bindings[17] as AppBarLayout, bindings[15] as ItemSupportBinding, bindings[5] as TickerView, bindings[10] as ItemSelectableBinding, bindings[11] as ItemSelectableBinding, bindings[3] as View, bindings[16] as ItemSupportBinding, bindings[7] as ConstraintLayout, bindings[6] as TextView, bindings[8] as DropdownNotificationHudBinding, bindings[1] as ConstraintLayout, bindings[19] as NestedScrollView, bindings[12] as ItemLearningProgressBinding, bindings[13] as ItemLearningProgressBinding, bindings[18] as MaterialToolbar, bindings[9] as UserInfoHeaderBinding, bindings[4] as TextView), IndexedClickListener.ItemClickCallback {

    /**
     * mapBindings fills a 27-slot array from the view tree using the static include and id tables,
     * and the private constructor then casts fixed slots into the superclass fields.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, mapBindings(component, view, 27, sIncludes, sViewsWithIds))

    /**
     * Bitmask of pending work, guarded by synchronized(this). Bits 0x1 to 0x20000 come from
     * observed fields by local id, 0x40000 comes from setViewModel and 0x80000 from invalidateAll.
     * The -1 start value is replaced when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L
    private val rootLayout: CoordinatorLayout
    private val contentLayout: ConstraintLayout
    /**
     * Only 0x40000 is added, not 0x80000. The next pass therefore re-reads every flow of the new
     * model but does not redo the one-time listener and label setup.
     */
    override fun setViewModel(ViewModel: ProfileView?) {
        mViewModel = ViewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000 }
        notifyPropertyChanged(50)
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    // listeners
    private val mCallback27: View.OnClickListener
    private val mCallback25: View.OnClickListener
    private val mCallback26: View.OnClickListener

    // Observable change handlers, each marks its own dirty bit
    fun onObservableChanged0(variableId: Int): Boolean {
        // Only field id 0 counts as a change. Any other id returns false and leaves the mask
        // unchanged. Handler N sets bit 1 shl N, so this one sets 0x1.
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged6(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged10(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged14(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged12(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged11(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged9(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged4(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged7(localizedAdministrationUserState: Int): Boolean {
        when (localizedAdministrationUserState) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged16(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged2(modulesState: Int): Boolean {
        when (modulesState) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4 }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x2 is tested together with 0x80000 and 0x40000 (mask 0xc0002) in executeBindings, which
     * then re-reads isFirstLoading and expands or collapses the three stat items.
     */
    fun onObservableChanged1(loadingState: Int): Boolean {
        when (loadingState) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged5(levelState: Int): Boolean {
        when (levelState) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged15(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged13(levelState: Int): Boolean {
        when (levelState) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000 }
                return true
            }
        }
        return false
    }

    fun onObservableChanged8(variableId: Int): Boolean {
        when (variableId) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100 }
                return true
            }
        }
        return false
    }

    /**
     * Bit 0x8 drives the user section. After userFlow emits, onFieldChange(3, ..., 0) lands here.
     * In executeBindings, 0x8 and 0xc0008 is non-zero while 0x8 and 0xc0002 is zero, so only the
     * user-derived views are redrawn.
     */
    fun onObservableChanged3(userState: Int): Boolean {
        when (userState) {
            0 -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8 }
                return true
            }
        }
        return false
    }

    /**
     * Receives the index each IndexedClickListener was built with in init: 1 is the certificates
     * row, 2 the leaderboard row and 3 the leave-review button. With no view model set, or with
     * any other index, nothing happens.
     */
    override fun onItemSelected(item: Int) {
        when (item) {
            1 -> {
                val vm1: ProfileView? = mViewModel
                vm1?.onCertificatesClicked()

            }
            2 -> {
                val vm2: ProfileView? = mViewModel
                vm2?.onLeaderboardClicked()

            }
            3 -> {
                val vm3: ProfileView? = mViewModel
                vm3?.onShareClicked()

            }
        }
    }

    protected override fun executeBindings() {
        // The mask is copied and cleared in one locked step, so a bit raised while this pass runs
        // stays set for the next pass instead of being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm: ProfileView? = mViewModel
        var drawable: Drawable? = null
        // Each flow read also calls updateStateFlowRegistration with that flow's local field id (1
        // here), which ties later emissions to the matching onObservableChanged handler. The read
        // happens only when 0x80000, 0x40000 or the flow's own bit is set. With no view model the
        // flow is null and so is the value.
        val javaLangObjectNullVmLoading: Boolean? = if ((dirtyFlags and 0xc0002L) != 0L) {
            val flow = vm?.isFirstLoading
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow)
            flow?.value
        } else null
        val javaLangObjectNullVmSupportInfo = if ((dirtyFlags and 0xc0004L) != 0L) {
            val flow = vm?.dropdownNotification
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow)
            flow?.value
        } else null
        var vmUser: User? = null
        var vmUserFullName: String? = null
        var vmUserTargetLanguage: TargetLanguage? = null
        // Level and points stay 0 when the user or its level is null.
        var vmUserLevelLevel: Int = 0
        var vmUserLevelPoints: Int = 0
        if ((dirtyFlags and 0xc0008L) != 0L) {
            val flow = vm?.userFlow
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow)
            vmUser = flow?.value
            val vmUserLevel: UserLevel? = vmUser?.level
            vmUserFullName = vmUser?.fullName
            vmUserTargetLanguage = vmUser?.targetLanguage
            if (vmUserLevel != null) {
                vmUserLevelPoints = vmUserLevel.points
                vmUserLevelLevel = vmUserLevel.level
            }
        }
        val javaLangObjectNullVmStats = if ((dirtyFlags and 0xc0020L) != 0L) {
            val flow = vm?.learningResults
            ViewDataBindingKtx.updateStateFlowRegistration(this, 5, flow)
            flow?.value
        } else null
        val vmIconItem = if ((dirtyFlags and 0xc0080L) != 0L) {
            val flow = vm?.currentLanguage
            ViewDataBindingKtx.updateStateFlowRegistration(this, 7, flow)
            flow?.value
        } else null
        val vmLevelItem = if ((dirtyFlags and 0xc0100L) != 0L) {
            val flow = vm?.showOldLevel
            ViewDataBindingKtx.updateStateFlowRegistration(this, 8, flow)
            flow?.value
        } else null
        // safeUnbox turns a null flow or null value into false, which hides the certificates and
        // leaderboard rows further down.
        val vmShowLinks: Boolean = if ((dirtyFlags and 0xc2000L) != 0L) {
            val flow = vm?.showMissingFeatures
            ViewDataBindingKtx.updateStateFlowRegistration(this, 13, flow)
            ViewDataBinding.safeUnbox(flow?.value)
        } else false
        // Reads the old user's level number; a null oldUser, value or level gives 0.
        val vmLevelUserLevel: Int = if ((dirtyFlags and 0xc8000L) != 0L) {
            val flow = vm?.oldUser
            ViewDataBindingKtx.updateStateFlowRegistration(this, 15, flow)
            flow?.value?.level?.level ?: 0
        } else 0
        val vmTitleItem = if ((dirtyFlags and 0xd0000L) != 0L) {
            val flow = vm?.currentLevel
            ViewDataBindingKtx.updateStateFlowRegistration(this, 16, flow)
            flow?.value
        } else null
        // Runs only after invalidateAll, since 0x80000 is the only bit tested. It wires the three
        // click listeners, sets the two row labels and fixes which ProgressStat each stat item
        // shows; setViewModel alone does not repeat this.
        if ((dirtyFlags and 0x80000L) != 0L) {

            this.timeSpentStat.setDataViewModel(ProgressStat.TIME_SPENT_IN_APP)
            this.certificatesItem.root.setOnClickListener(mCallback25)
            this.certificatesItem.setText(root.resources.getString(R.string.profile_certificates))
            this.leaderboardItem.root.setOnClickListener(mCallback26)
            this.leaderboardItem.setText(root.resources.getString(R.string.profile_leaderboard))
            this.leaveReviewButton.setOnClickListener(mCallback27)
            this.starsStat.setDataViewModel(ProgressStat.STARS)
            this.streakStat.setDataViewModel(ProgressStat.STREAK)
        }
        if ((dirtyFlags and 0xc0002L) != 0L) {

            // The same loading value goes to all three stat items, so they expand or collapse
            // together.
            this.timeSpentStat.setExpanded(javaLangObjectNullVmLoading)
            this.starsStat.setExpanded(javaLangObjectNullVmLoading)
            this.streakStat.setExpanded(javaLangObjectNullVmLoading)
        }
        if ((dirtyFlags and 0xc0020L) != 0L) {

            this.timeSpentStat.setPriceViewModel(javaLangObjectNullVmStats)
            this.starsStat.setPriceViewModel(javaLangObjectNullVmStats)
            this.streakStat.setPriceViewModel(javaLangObjectNullVmStats)
        }
        if ((dirtyFlags and 0xc2000L) != 0L) {

            setVisible(this.certificatesItem.root, vmShowLinks)
            setVisible(this.leaderboardItem.root, vmShowLinks)
        }
        if ((dirtyFlags and 0xc0008L) != 0L) {

            val xpTicker: TickerView = this.xpText
            // no animation on the first value
            if (xpTicker.text == null) {
                xpTicker.setAnimationDuration(0L)
            }
            xpTicker.setText(xpTicker.context.getString(R.string.collected_xp, vmUserLevelPoints))
            // Restoring 500 ms after setting the text means every later points change animates.
            xpTicker.setAnimationDuration(500L)
            // Picks a city illustration from the target language's parent language. For any other
            // value, or with no user, drawable stays null and the background is cleared.
            val illustrationRes: Int? = when (vmUserTargetLanguage?.parentLanguageRes) {
                LanguageRes.EN -> R.drawable.ic_profile_city_illustration_en
                LanguageRes.DE -> R.drawable.ic_profile_city_illustration_de
                LanguageRes.ES -> R.drawable.ic_profile_city_illustration_es
                LanguageRes.FR -> R.drawable.ic_profile_city_illustration_fr
                else -> null
            }
            if (illustrationRes != null) {
                drawable = ContextCompat.getDrawable(this.cityIllustration.context, illustrationRes)
            }
            this.cityIllustration.background = drawable
            // Shows the module title for public administration members and the level header
            // otherwise, including when the user is null.
            this.currentLevelTextView.text = this.currentLevelTextView.context.getString(
                    if (vmUser?.isPublicAdministrationMember == true) R.string.profile_current_module_title
                    else R.string.current_level_header)
            // levelStat gets the current level as its first value here, the old user's level as
            // its second value and showOldLevel as its flag. Each is set in its own section, so
            // each flow updates it separately.
            this.levelStat.setFirstValue(vmUserLevelLevel)
            TextViewBindingAdapter.setText(this.fullNameText, vmUserFullName)
        }
        if ((dirtyFlags and 0xc0080L) != 0L) {

            this.iconItem.setAssignmentItem(vmIconItem)
        }
        if ((dirtyFlags and 0xd0000L) != 0L) {

            this.titleItem.setAssignmentItem(vmTitleItem)
        }
        if ((dirtyFlags and 0xc0004L) != 0L) {

            this.supportItem.setViewModel(javaLangObjectNullVmSupportInfo)
        }
        if ((dirtyFlags and 0xc8000L) != 0L) {

            this.levelStat.setSecondValue(vmLevelUserLevel)
        }
        if ((dirtyFlags and 0xc0100L) != 0L) {

            this.levelStat.setFlag(vmLevelItem)
        }
        // Child bindings run synchronously after their variables are set above, so the whole
        // screen is updated when this returns.
        executeBindingsOn(supportItem)
        executeBindingsOn(levelStat)
        executeBindingsOn(iconItem)
        executeBindingsOn(titleItem)
        executeBindingsOn(starsStat)
        executeBindingsOn(streakStat)
        executeBindingsOn(timeSpentStat)
        executeBindingsOn(certificatesItem)
        executeBindingsOn(leaderboardItem)
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the nine child bindings has
     * pending work. The checks stop at the first hit.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (supportItem.hasPendingBindings()) return true
        if (levelStat.hasPendingBindings()) return true
        if (iconItem.hasPendingBindings()) return true
        if (titleItem.hasPendingBindings()) return true
        if (starsStat.hasPendingBindings()) return true
        if (streakStat.hasPendingBindings()) return true
        if (timeSpentStat.hasPendingBindings()) return true
        if (certificatesItem.hasPendingBindings()) return true
        return leaderboardItem.hasPendingBindings()
    }

    /**
     * Replaces the whole mask with 0x80000, which is part of every section mask in
     * executeBindings. The next pass therefore redraws everything, including the one-time setup.
     * Each child is invalidated too, and a rebind is scheduled.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80000
        }
        supportItem.invalidateAll()
        levelStat.invalidateAll()
        iconItem.invalidateAll()
        titleItem.invalidateAll()
        starsStat.invalidateAll()
        streakStat.invalidateAll()
        timeSpentStat.invalidateAll()
        certificatesItem.invalidateAll()
        leaderboardItem.invalidateAll()
        requestRebind()
    }

    /**
     * Passes the owner to the nine child bindings so their observations follow the same lifecycle
     * as this one.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        supportItem.setLifecycleOwner(lifecycleOwner)
        levelStat.setLifecycleOwner(lifecycleOwner)
        iconItem.setLifecycleOwner(lifecycleOwner)
        titleItem.setLifecycleOwner(lifecycleOwner)
        starsStat.setLifecycleOwner(lifecycleOwner)
        streakStat.setLifecycleOwner(lifecycleOwner)
        timeSpentStat.setLifecycleOwner(lifecycleOwner)
        certificatesItem.setLifecycleOwner(lifecycleOwner)
        leaderboardItem.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a change from observed local field id N to handler N, and handles id 17 inline with
     * bit 0x20000. Ids outside 0 to 17, and any fieldId other than 0, return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onObservableChanged0(fieldId)
            1 -> return onObservableChanged1(fieldId)
            2 -> return onObservableChanged2(fieldId)
            3 -> return onObservableChanged3(fieldId)
            4 -> return onObservableChanged4(fieldId)
            5 -> return onObservableChanged5(fieldId)
            6 -> return onObservableChanged6(fieldId)
            7 -> return onObservableChanged7(fieldId)
            8 -> return onObservableChanged8(fieldId)
            9 -> return onObservableChanged9(fieldId)
            10 -> return onObservableChanged10(fieldId)
            11 -> return onObservableChanged11(fieldId)
            12 -> return onObservableChanged12(fieldId)
            13 -> return onObservableChanged13(fieldId)
            14 -> return onObservableChanged14(fieldId)
            15 -> return onObservableChanged15(fieldId)
            16 -> return onObservableChanged16(fieldId)
            17 -> {
                if (fieldId == 0) {
                    synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000 }
                    return true
                }
            }
        }
        return false
    }

    companion object {
        /**
         * Has 27 slots, matching the count passed to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(27)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // The view at slot 1 holds the dropdown notification include at slot 8. The view at
            // slot 2 holds the eight includes at slots 9 to 16, in the same order as the
            // constructor's casts for those slots.
            sIncludes.setIncludes(1, arrayOf("dropdown_notification_hud"),
                    intArrayOf(8),
                    intArrayOf(R.layout.dropdown_notification_hud))
            sIncludes.setIncludes(2, arrayOf("user_info_header", "item_selectable", "item_selectable", "item_learning_progress", "item_learning_progress", "item_learning_progress", "item_support", "item_support"),
                    intArrayOf(9, 10, 11, 12, 13, 14, 15, 16),
                    intArrayOf(R.layout.user_info_header, R.layout.item_selectable, R.layout.item_selectable, R.layout.item_learning_progress, R.layout.item_learning_progress, R.layout.item_learning_progress, R.layout.item_support, R.layout.item_support))
            // Views with ids get slots 17 to 26. Slots 20 to 26 are resolved by mapBindings but
            // not passed to the superclass.
            sViewsWithIds.put(R.id.appbar_layout, 17)
            sViewsWithIds.put(R.id.toolbar, 18)
            sViewsWithIds.put(R.id.scroll_container, 19)
            sViewsWithIds.put(R.id.header_gradient_bg, 20)
            sViewsWithIds.put(R.id.language_header, 21)
            sViewsWithIds.put(R.id.progress_header, 22)
            sViewsWithIds.put(R.id.inner_shadow, 23)
            sViewsWithIds.put(R.id.inner_bg, 24)
            sViewsWithIds.put(R.id.leave_review_title, 25)
            sViewsWithIds.put(R.id.leave_review_icon, 26)
        }
    }

    /**
     * Marks each included binding as contained in this one, clears the tags on the directly bound
     * views, and stores this binding on the root view under R.id.dataBinding.
     */
    init {
        setContainedBinding(timeSpentStat)
        setContainedBinding(certificatesItem)
        xpText.tag = null
        setContainedBinding(iconItem)
        setContainedBinding(titleItem)
        cityIllustration.tag = null
        setContainedBinding(leaderboardItem)
        leaveReviewButton.tag = null
        currentLevelTextView.tag = null
        rootLayout = bindings[0] as CoordinatorLayout
        rootLayout.tag = null
        contentLayout = bindings[2] as ConstraintLayout
        contentLayout.tag = null
        setContainedBinding(supportItem)
        setContainedBinding(starsStat)
        setContainedBinding(streakStat)
        setContainedBinding(levelStat)
        fullNameText.tag = null
        view.setTag(R.id.dataBinding, this)
        mCallback27 = IndexedClickListener(this, 3)
        mCallback25 = IndexedClickListener(this, 1)
        mCallback26 = IndexedClickListener(this, 2)
        // invalidateAll comes last, so the first pass finds every field and listener assigned.
        invalidateAll()
    }
}
