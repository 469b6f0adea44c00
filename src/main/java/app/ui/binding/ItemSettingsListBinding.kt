/*
 * Binds one settings row from a SettingItem. The item's style picks the title color, the title
 * font and the arrow tint, and its action type shows either an arrow or a check mark. Switch-type
 * items also show a toggle whose state comes from the item. Setting the view model sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. When either bit is set and an item is
 * present, executeBindings takes and clears both bits and rewrites every view of the row in one
 * pass.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.di3.ActionType
import app.settings2.SettingItem
import app.settings2.SettingStyle
import app.settings2.isSwitch
import app.ui.bindings.setTextFromResource
import app.ui.bindings.setVisible
import app.ui.bindings.setVisibleIfNotNull
import com.application.xeropan.R
import com.google.android.material.materialswitch.MaterialSwitch
import com.application.xeropan.BR

/**
 * Slot 0 is the root; slots 1 to 5 are the title, subtitle, toggle, arrow icon and the view used
 * as the check mark; slot 6 is the end barrier.
 */
class ItemSettingsListBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>,
) : SettingsItemBinding(
    _bindingComponent, _root,
    bindings[4] as ImageView,
    bindings[5] as View,
    bindings[2] as TextView,
    bindings[3] as MaterialSwitch,
    bindings[1] as TextView,
) {
    /**
     * Bits are 0x1 for the view model and 0x2 for a full rebind; -1 keeps everything dirty until
     * init calls invalidateAll.
     */
    private var dirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds),
    )

    init {
        // The cast only checks the slot's type; no field keeps the barrier.
        bindings[6] as Barrier
        iconView.tag = null
        divider.tag = null
        subtitleView.tag = null
        toggleSwitch.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        titleView.tag = null
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Every variable id is treated as the row's item, and a non-null value of another type fails
     * the cast.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        setViewModel(`object` as SettingItem?)
        return true
    }

    override fun setViewModel(settingsItem: SettingItem?) {
        this.mViewModel = settingsItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(BR.model)
        requestRebind()
    }

    override fun executeBindings() {
        // Reading and clearing the bits under the lock means a setter that runs mid-pass is picked
        // up by the next rebind.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val settingsItem = this.mViewModel
        var isChecked = false
        // Either bit leads to rewriting the whole row; there are no partial updates.
        val itemDirty = dirtyFlags and 0x3L
        val hasSwitch: Boolean
        val style: SettingStyle?
        val subtitleRes: Int?
        val titleRes: Int
        val isCheckMark: Boolean
        val isArrow: Boolean
        // The defaults in the else branch are never read, because the view updates below are gated
        // on the same condition.
        if (itemDirty != 0L && settingsItem != null) {
            // Only items for which isSwitch returns true show the toggle.
            hasSwitch = settingsItem?.isSwitch() == true
            style = settingsItem!!.style
            val actionType = settingsItem.actionType
            subtitleRes = settingsItem.descStringRes
            titleRes = settingsItem.titleStringRes
            isCheckMark = actionType == ActionType.CHECK_MARK
            isArrow = actionType == ActionType.ARROW
        } else {
            style = null
            subtitleRes = null
            hasSwitch = false
            isArrow = false
            titleRes = 0
            isCheckMark = false
        }
        if (itemDirty != 0L && settingsItem != null) {
            val arrowIcon = this.iconView
            val context = arrowIcon.context
            // Branch index of the style, as resolved by the view extensions' switch map
            val switchMap = intArrayOf(1, 2, 4, 3)
            // Style ordinals 0, 1, 2 and 3 map to branches 1, 2, 4 and 3. Only ordinal 3 (branch
            // 3) gets the special icon tint; every other style gets grey_500.
            val tintRes = when (switchMap[style!!.ordinal]) {
                3 -> R.color.faq_item_icon_tint
                else -> R.color.grey_500
            }
            arrowIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, tintRes))
            // The arrow icon shows only for ARROW actions.
            this.iconView.setVisible(isArrow)
            val checkMark = this.divider
            // The divider view acts as the check mark. Only the three theme items carry a checked
            // state, so any other item draws the unchecked mark.
            val isMarked = when (settingsItem) {
                is SettingItem.DarkMode -> settingsItem.isChecked
                is SettingItem.LightMode -> settingsItem.isChecked
                is SettingItem.FollowSystemDefault -> settingsItem.isChecked
                else -> false
            }
            checkMark.background = ContextCompat.getDrawable(
                checkMark.context,
                if (isMarked) R.drawable.ic_check_mark_checked else R.drawable.ic_check_mark_unchecked
            )
            // The check mark shows only for CHECK_MARK actions.
            this.divider.setVisible(isCheckMark)
            // Both the subtitle's text and its visibility follow subtitleRes, so a null
            // descStringRes affects both.
            this.subtitleView.setTextFromResource(subtitleRes)
            this.subtitleView.setVisibleIfNotNull(subtitleRes)
            val toggle: SwitchCompat = this.toggleSwitch
            // Five item kinds carry isEnabled; any other item leaves the toggle unchecked.
            if (settingsItem is SettingItem.SlowAudio) {
                isChecked = settingsItem.isEnabled
            } else if (settingsItem is SettingItem.SilentMode) {
                isChecked = settingsItem.isEnabled
            } else if (settingsItem is SettingItem.AutomaticChatbotHelp) {
                isChecked = settingsItem.isEnabled
            } else if (settingsItem is SettingItem.AnalyticalConsent) {
                isChecked = settingsItem.isEnabled
            } else if (settingsItem is SettingItem.MarketingConsent) {
                isChecked = settingsItem.isEnabled
            }
            toggle.isChecked = isChecked
            // The checked state is set even when the toggle is hidden; visibility depends only on
            // hasSwitch.
            this.toggleSwitch.setVisible(hasSwitch)
            val titleText = this.titleView
            // Worked example: style ordinal 2 maps to branch 4, which gives an error_500 title in
            // roboto_medium. Ordinal 1 maps to branch 2, which gives grey_700 in roboto_regular.
            val titleColorRes = when (switchMap[style.ordinal]) {
                1, 2 -> R.color.grey_700
                3 -> R.color.faq_item_title
                4 -> R.color.error_500
                else -> throw NoWhenBranchMatchedException()
            }
            titleText.setTextColor(ContextCompat.getColor(titleText.context, titleColorRes))
            val titleFont = this.titleView
            val fontRes = when (switchMap[style.ordinal]) {
                1, 4 -> R.font.roboto_medium
                2, 3 -> R.font.roboto_regular
                else -> throw NoWhenBranchMatchedException()
            }
            titleFont.typeface = ResourcesCompat.getFont(titleFont.context, fontRes)
            this.titleView.setTextFromResource(titleRes)
        }
    }

    /**
     * There are no included bindings, so only this binding's bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces the pending bits with 0x2. itemDirty covers that bit, so the next pass rewrites the
     * row if an item is set.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields or flows are registered, so no change is ever reported here.
     */
    override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int,
    ): Boolean {
        return false
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        /**
         * There are no included layouts; end_barrier is found by id into slot 6 of seven slots.
         */
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.end_barrier, 6)
        }
    }
}
