/*
 * Binds a header list item to a level header layout and drives an included shimmer binding.
 * setModel, invalidateAll and shimmer changes each set a bit in mDirtyFlags under a lock.
 * executeBindings reads and clears the flags, then pushes model fields into icons, visibility,
 * tint and text. Lifecycle, invalidation and pending checks are forwarded to the shimmer binding.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.ui.bindings.setInvisible
import app.ui.bindings.setVisibilityForModel
import app.ui.bindings.setVisibleIfNotNull
import com.application.xeropan.BR
import com.application.xeropan.R
import com.google.android.material.imageview.ShapeableImageView
import app.level.items.HeaderType
import app.level.items.ListItem
import feature.onboarding.items.Level
import lessons.LessonIllustration

/**
 * Each os index is the slot mapBindings filled for that view; slot 11 holds the included shimmer
 * binding.
 */
class LevelContentHeaderItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    os: Array<Any?>,
) : LevelContentHeaderItemBindingBase(
    bindingComponent,
    root,
    os[9] as View,
    os[4] as ShapeableImageView,
    os[3] as ShapeableImageView,
    os[5] as ShapeableImageView,
    os[2] as View,
    os[11] as ShimmerLoadingBinding,
    os[8] as View,
    os[10] as TextView,
    os[7] as TextView,
    os[6] as TextView,
) {

    /**
     * Starts with every bit set; the invalidateAll call in init then replaces it with 4.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: ConstraintLayout
    private val mboundView1: ConstraintLayout

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds),
    )

    init {
        this.headerSpace.tag = null
        this.headerIcon.tag = null
        this.illustration.tag = null
        this.illustrationOverlay.tag = null
        this.innerShadow.tag = null
        this.mboundView0 = os[0] as ConstraintLayout
        this.mboundView0.tag = null
        this.mboundView1 = os[1] as ConstraintLayout
        this.mboundView1.tag = null
        // Registers the shimmer binding as a child, so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.shimmer)
        this.progressCounter.tag = null
        this.progressSpace.tag = null
        this.subtitleView.tag = null
        this.titleView.tag = null
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        this.shimmer.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Anything other than a HeaderItem or null throws ClassCastException. Bit 2 marks a model
     * change.
     */
    override fun setModel(value: Any?): Boolean {
        this.model = value as ListItem.HeaderItem?
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 2
        }
        notifyPropertyChanged(BR.model)
        super.requestRebind()
        return true
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var subTitle: String?
        var isLoading: Boolean
        var headerType: HeaderType?
        var levelContentHeaderIcon: LessonIllustration?
        var title: String?
        var currentStars: Int
        var maxStars: Int
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        // Mask 6 covers bit 2 (model set) and bit 4 (invalidateAll). When only bit 1 (a shimmer
        // change) is set, 1 and 6 is 0, so the header views keep their values.
        if ((dirtyFlags and 6) != 0L) {
            subTitle = this.model?.subTitle
            isLoading = this.model?.isLoading ?: false
            headerType = this.model?.type
            levelContentHeaderIcon = this.model?.levelContentHeaderIcon
            title = this.model?.title
            // safeUnbox turns a missing count into 0.
            currentStars = safeUnbox(this.model?.currentStars)
            maxStars = safeUnbox(this.model?.maxStars)
        } else {
            subTitle = null
            isLoading = false
            headerType = null
            levelContentHeaderIcon = null
            title = null
            currentStars = 0
            maxStars = 0
        }
        if ((dirtyFlags and 6) != 0L) {
            // In this block the model and its levelContentHeaderIcon must be non-null, or an
            // exception is thrown.
            this.headerSpace.setVisibilityForModel(this.model ?: run { throw NullPointerException() })
            val headerIcon = this.headerIcon
            headerIcon.setImageResource(levelContentHeaderIcon!!.iconResId)
            setInvisible(headerIcon, isLoading)
            val illustration = this.illustration
            // A Topic header takes its drawables from its Level. Any other type, including null,
            // falls back to the bonus drawables.
            val levelIllustrationResId = if (headerType is HeaderType.Topic) {
                val type = headerType as? HeaderType.Topic
                Level.fromLevel(type!!.level).levelIllustrationResId
            } else {
                R.drawable.ic_bonus_lessons_header_bg
            }
            illustration.setImageResource(levelIllustrationResId)
            setInvisible(illustration, isLoading)
            val illustrationOverlay = this.illustrationOverlay
            val levelIllustrationOverlayResId = if (headerType is HeaderType.Topic) {
                val type2 = headerType as? HeaderType.Topic
                Level.fromLevel(type2!!.level).levelIllustrationOverlayResId
            } else {
                R.drawable.ic_illustration_overlay_bonus
            }
            illustrationOverlay.setImageResource(levelIllustrationOverlayResId)
            setInvisible(illustrationOverlay, isLoading)
            val innerShadow = this.innerShadow
            // 8 is View.GONE and 0 is View.VISIBLE, so the shadow is removed entirely while
            // loading.
            innerShadow.visibility = if (isLoading) 8 else 0
            if (innerShadow.visibility == 0) {
                // For a Bonus header the bonus color is used. Any other type must be a Topic,
                // whose level picks the color: for example, level 3 gives inner_shadow_level_3 and
                // level 13 gives transparent.
                val colorResId = if (headerType is HeaderType.Bonus) {
                    R.color.inner_shadow_bonus
                } else {
                    val type3 = headerType as? HeaderType.Topic
                    when (type3!!.level) {
                        0 -> R.color.inner_shadow_level_0
                        1 -> R.color.inner_shadow_level_1
                        2 -> R.color.inner_shadow_level_2
                        3 -> R.color.inner_shadow_level_3
                        4 -> R.color.inner_shadow_level_4
                        5 -> R.color.inner_shadow_level_5
                        6 -> R.color.inner_shadow_level_6
                        7 -> R.color.inner_shadow_level_7
                        8 -> R.color.inner_shadow_level_8
                        9 -> R.color.inner_shadow_level_9
                        10 -> R.color.inner_shadow_level_10
                        11 -> R.color.inner_shadow_level_11
                        12 -> R.color.inner_shadow_level_12
                        else -> R.color.transparent
                    }
                }
                // Tints the shadow background with the level's color
                val background = innerShadow.background
                val resources = innerShadow.context.resources
                // Requires the shadow view to have a background drawable.
                DrawableCompat.setTint(background, ResourcesCompat.getColor(resources, colorResId, null))
            }
            this.shimmer.setLoading(isLoading)
            this.progressSpace.setVisibilityForModel(this.model ?: run { throw NullPointerException() })
            this.progressCounter.setVisibilityForModel(this.model ?: run { throw NullPointerException() })
            // Formats the two counts into the counter text, for example 2 of 3 stars.
            this.progressCounter.setText(this.progressCounter.context.getString(R.string.progress_counter, currentStars, maxStars))
            TextViewBindingAdapter.setText(this.subtitleView, subTitle)
            // Shows the subtitle view only when the subtitle is non-null.
            setVisibleIfNotNull(this.subtitleView, subTitle)
            TextViewBindingAdapter.setText(this.titleView, title)
        }
        // Runs on every pass, even when the header block was skipped, so shimmer-only changes are
        // still applied.
        executeBindingsOn(this.shimmer)
    }

    /**
     * Pending work exists if this binding has dirty bits or the shimmer binding reports its own.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.shimmer.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with 4, which falls inside mask 6 and so forces a full header
            // rebind.
            this.mDirtyFlags = 4
        }
        this.shimmer.invalidateAll()
        super.requestRebind()
    }

    /**
     * Only local field 0, the shimmer binding, is handled, and only a BR._all change sets bit 1
     * and returns true. Any other field id returns false.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var z = false
        if (localFieldId != 0) {
            return false
        }
        val shimmerLoadingBinding = obj as ShimmerLoadingBinding?
        if (fieldId == BR._all) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
                z = true
            }
        }
        return z
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            // Declares that slot 1 (mboundView1) includes the shimmer layout, whose binding goes
            // into slot 11.
            sIncludes = ViewDataBinding.IncludedLayouts(14)
            sIncludes.setIncludes(
                1,
                arrayOf("item_level_content_header_shimmer"),
                intArrayOf(11),
                intArrayOf(R.layout.item_level_content_header_shimmer),
            )
            // These views have ids but no bindings; they take slots 12 and 13 so the layout can
            // look them up.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.illustration_half, 12)
            sViewsWithIds.put(com.appsflyer.R.id.bottom, 13)
        }
    }
}
