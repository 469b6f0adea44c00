/*
 * Binds one StatefulItem to a selectable onboarding row that contains an included shimmer
 * placeholder layout. setAssignmentItem or setVariable stores the item and sets a dirty bit.
 * executeBindings then derives the background, the status icon, an optional progress counter, the
 * title, the subtitle and the avatar from the item and its state. The row's own views are written
 * only when both the item and its state are non-null. The placeholder include gets the item's
 * loading flag, is invalidated along with this binding and receives the same lifecycle owner.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.library.baseAdapters.BR
import com.application.xeropan.R
import feature.onboarding.items.LevelItem
import feature.onboarding.items.OnboardingItemState

/**
 * The casts must match the slots filled by mapBindings: slot 8 is the shimmer include, and slots 0
 * and 1 are kept privately as mboundView0 and mboundView1.
 */
class ItemSelectableBinding private constructor(component: DataBindingComponent?, view: View,
    bindings: Array<Any?>)
    : ItemAssignmentBinding(component, view, bindings[2] as androidx.constraintlayout.widget.ConstraintLayout
, bindings[7] as android.widget.ImageView
, bindings[3] as com.google.android.material.imageview.ShapeableImageView
, bindings[6] as android.widget.TextView
, bindings[8] as app.ui.binding.ShimmerPlaceholderBinding
, bindings[5] as android.widget.TextView
, bindings[4] as android.widget.TextView
) {
    /**
     * Bit 0x1 marks a change in the placeholder include, 0x2 a new item and 0x4 a full refresh; -1
     * sets every bit until invalidateAll in init replaces it with 0x4.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: androidx.constraintlayout.widget.ConstraintLayout
    private val mboundView1: androidx.constraintlayout.widget.ConstraintLayout

    /**
     * mapBindings fills 9 slots; sViewsWithIds is null because no view is looked up by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View): this(
            bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds))
    /**
     * Tags are cleared on views mapBindings has located, and invalidateAll at the end queues the
     * first full binding pass.
     */
    init {
        rootLayout.setTag(null)
        this.iconImage.setTag(null)
        this.avatarImage.setTag(null)
        this.titleText.setTag(null)
        this.mboundView0 = bindings[0] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as androidx.constraintlayout.widget.ConstraintLayout
        this.mboundView1.setTag(null)
        setContainedBinding(this.tagInclude)
        this.subtitleText.setTag(null)
        this.dateText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    companion object {
        private val sIncludes: androidx.databinding.ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: android.util.SparseIntArray?

        init {
            sIncludes = androidx.databinding.ViewDataBinding.IncludedLayouts(9)
            // Slot 1 hosts item_selectable_shimmer, whose binding occupies slot 8 and is cast to
            // ShimmerPlaceholderBinding as tagInclude.
            sIncludes.setIncludes(1,
                arrayOf("item_selectable_shimmer"),
                intArrayOf(8),
                intArrayOf(R.layout.item_selectable_shimmer))
            sViewsWithIds = null
        }
    }
    public override fun setLifecycleOwner(lifecycleOwner: androidx.lifecycle.LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        tagInclude.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Every variable id is treated as the item: the value is cast to StatefulItem<*>?, so another
     * type throws ClassCastException, and true is returned for every id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        // the only variable of this layout is the item
        setAssignmentItem(variable as feature.onboarding.items.StatefulItem<*>?)
        return true
    }

    /**
     * Bit 0x2 falls in the 0x6 mask, so a new item refreshes the whole row in the pass that
     * requestRebind schedules.
     */
    override fun setAssignmentItem(Item: feature.onboarding.items.StatefulItem<*>?) {
        this.assignmentItem = Item
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(com.application.xeropan.BR.model)
        super.requestRebind()
    }

    /**
     * The bits are taken and cleared under the lock, so a change during the pass starts another
     * pass. Only bits 0x2 and 0x4 update the row; a placeholder change (0x1) leads only to the
     * include's own pass at the end.
     */
    override fun executeBindings(): Unit {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = this.assignmentItem
        var itemIconId: Int = 0
        var itemSubTitle: Any? = null
        var itemIsLoading: Boolean = false
        var itemLanguageProgress: progress.LanguageProgress? = null
        var itemIsSubtiteleLoading: Boolean = false
        var itemState: feature.onboarding.items.OnboardingItemState? = null

        // Both loading locals come from item.isLoading, so the avatar, dateText and the
        // placeholder see the same loading value.
        if ((dirtyFlags and 0x6L) != 0L && item != null) {
                    // read item.isLoading
                    itemIsLoading = item.isLoading
                    // read item.subTitle
                    itemSubTitle = item.subTitle
                    // read item.isLoading
                    itemIsSubtiteleLoading = item.isLoading
                    // read item.state
                    itemState = item.state
                    // read item.iconId
                    itemIconId = item.iconId
                    // read item.languageProgress
                    itemLanguageProgress = item.languageProgress
        }
        // batch finished
        if ((dirtyFlags and 0x6L) != 0L && item != null && itemState != null) {
                // Runs only with a non-null item and a non-null state, so both assertions with !!
                // hold.
                val state = itemState!!

                val rootLayout = this.rootLayout
                // state.background is used as a drawable resource id, and the state also supplies
                // the text colours used below.
                rootLayout.background = ContextCompat.getDrawable(rootLayout.context, state.background)

                val model = item!!
                val iconImage = this.iconImage
                // Icon choice in order: a disabled LevelItem gets the lock icon tinted grey_500;
                // otherwise an unfinished language progress gets the star, then showEdit gets the
                // edit icon, else the icon is hidden. The other branches clear the tint so the
                // grey from the lock branch does not stay when the same view is bound again.
                if (model.state == OnboardingItemState.DISABLED && model is LevelItem) {
                    iconImage.setImageResource(R.drawable.ic_lesson_timer_lock)
                    iconImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(iconImage.context, R.color.grey_500))
                    iconImage.visibility = View.VISIBLE
                } else {
                    val modelProgress = model.languageProgress
                    if (modelProgress != null && !modelProgress.isCompleted) {
                        iconImage.imageTintList = null
                        iconImage.setImageResource(R.drawable.ic_language_progress_star)
                        iconImage.visibility = View.VISIBLE
                    } else if (model.showEdit) {
                        iconImage.imageTintList = null
                        iconImage.setImageResource(R.drawable.ic_edit)
                        iconImage.visibility = View.VISIBLE
                    } else {
                        iconImage.imageTintList = null
                        iconImage.visibility = View.GONE
                    }
                }

                // itemIconId is used as a drawable resource id, and setInvisible receives the
                // loading flag for the avatar.
                this.avatarImage.setImageResource(itemIconId)
                app.ui.bindings.setInvisible(this.avatarImage, itemIsLoading)

                val titleText = this.titleText
                titleText.setTextColor(ContextCompat.getColor(titleText.context, state.subTitleColor))
                // the progress counter is shown only for unfinished, enabled items
                if (itemLanguageProgress != null && !itemLanguageProgress.isCompleted && state != OnboardingItemState.DISABLED) {
                    titleText.visibility = View.VISIBLE
                    // E.g. completedCount 3 and totalCount 10 are passed as the two format
                    // arguments of progress_counter.
                    titleText.text = titleText.context.getString(R.string.progress_counter,
                        itemLanguageProgress.completedCount, itemLanguageProgress.totalCount)
                } else {
                    titleText.visibility = View.GONE
                }

                this.tagInclude.setLoading(itemIsSubtiteleLoading)

                val subtitleText = this.subtitleText
                val subTitle = model.subTitle
                var subTitleString: String? = null
                // subTitle may be a String used as is or an Int read as a string resource id; null
                // leaves the text null, and any other type throws IllegalArgumentException.
                if (subTitle != null) {
                    if (subTitle is String) {
                        subTitleString = subTitle
                    } else {
                        if (subTitle !is Int) {
                            throw IllegalArgumentException("Invalid type. Accepted types: Int?, String?")
                        }
                        subTitleString = subtitleText.context.getString(subTitle)
                    }
                }
                subtitleText.text = subTitleString
                subtitleText.setTextColor(ContextCompat.getColor(subtitleText.context, state.subTitleColor))
                // Visibility is judged on the raw subTitle value, not on the resolved string.
                app.ui.bindings.setVisibleIfNotNull(this.subtitleText, itemSubTitle)

                val dateText = this.dateText
                // title has no null branch: a String is used directly, an Int is read as a string
                // resource, and anything else, null included, throws IllegalArgumentException.
                val title = model.title
                val titleString: String
                if (title is String) {
                    titleString = title
                } else {
                    if (title !is Int) {
                        throw IllegalArgumentException("Invalid type. Accepted types: Int, String")
                    }
                    titleString = dateText.context.getString(title)
                }
                dateText.text = titleString
                // dateText takes state.titleColor, while titleText and subtitleText take
                // state.subTitleColor.
                dateText.setTextColor(ContextCompat.getColor(dateText.context, state.titleColor))
                app.ui.bindings.setGone(this.dateText, itemIsLoading)
        }
        // The placeholder include runs its own pass on every call, even when the item or its state
        // is null.
        executeBindingsOn(tagInclude)
    }
    /**
     * Pending if this binding or the placeholder include has changes not yet applied.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (tagInclude.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Assigning 0x4 drops earlier bits; 0x4 lies in the 0x6 mask, so the next pass rebinds the
     * whole row, and the include is invalidated too.
     */
    override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        tagInclude.invalidateAll()
        super.requestRebind()
    }
    /**
     * Local id 0 carries changes of the placeholder include; only a BR._all change sets bit 0x1
     * and returns true to request a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeTagInclude(`object` as app.ui.binding.ShimmerPlaceholderBinding?, fieldId)
            }
        }
        return false
    }
    private fun onChangeTagInclude(TagInclude: app.ui.binding.ShimmerPlaceholderBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
}
