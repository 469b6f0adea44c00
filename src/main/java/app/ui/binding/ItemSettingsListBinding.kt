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
import app.settings2.SwitchItemKt
import app.ui.bindings.ViewExtensionsKt
import com.application.xeropan.R
import com.google.android.material.materialswitch.MaterialSwitch

class ItemSettingsListBinding private constructor(
    _bindingComponent: DataBindingComponent?, _root: View, bindings: Array<Any?>,
) : DividerBinding(
    _bindingComponent, _root,
    bindings[4] as ImageView,
    bindings[5] as View,
    bindings[2] as TextView,
    bindings[3] as MaterialSwitch,
    bindings[1] as TextView,
) {
    /**
     * Bits: 0x1 settingsItem, 0x2 full rebind. Starts with every bit set until init's
     * invalidateAll leaves only 0x2.
     */
    private var dirtyFlags: Long = -1

    private val mboundView0: ConstraintLayout

    constructor(_bindingComponent: DataBindingComponent?, _root: View) : this(
        _bindingComponent, _root,
        ViewDataBinding.mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds),
    )

    init {
        bindings[6] as Barrier
        arrowIcon.tag = null
        checkMark.tag = null
        subtitleText.tag = null
        toggle.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        titleText.tag = null
        _root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * A non-null object that is not a SettingItem fails the cast with ClassCastException. Null is
     * accepted and stored.
     */
    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        setSettingsItem(`object` as SettingItem?)
        return true
    }

    override fun setSettingsItem(settingsItem: SettingItem?) {
        this.settingsItem = settingsItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(26)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val settingsItem = this.settingsItem
        var isChecked = false
        val itemDirty = dirtyFlags and 0x3L
        val hasSwitch: Boolean
        val style: SettingStyle?
        val subtitleRes: Int?
        val titleRes: Int
        val isCheckMark: Boolean
        val isArrow: Boolean
        // The defaults in the else branch are never read, because the view updates below are gated
        // on the same bits.
        if (itemDirty != 0L) {
            hasSwitch = SwitchItemKt.hasSwitch(settingsItem)
            style = settingsItem.style
            val actionType = settingsItem.actionType
            subtitleRes = settingsItem.subtitle
            titleRes = settingsItem.title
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
        if (itemDirty != 0L) {
            val arrowIcon = this.arrowIcon
            val context = arrowIcon.context
            // Branch index of the style, as resolved by the view extensions' switch map
            val switchMap = ViewExtensionsKt.SettingStyleSwitchMaps.settingStyle
            // Only style index 3 gets the FAQ tint. Every other index, mapped or not, falls back
            // to grey_500.
            val tintRes = when (switchMap[style!!.ordinal]) {
                3 -> R.color.faq_item_icon_tint
                else -> R.color.grey_500
            }
            arrowIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, tintRes))
            ViewExtensionsKt.setVisible(this.arrowIcon, isArrow)
            val checkMark = this.checkMark
            // Only the three check-mark variants carry a checked state. Any other item draws the
            // unchecked icon.
            val isMarked = when (settingsItem) {
                is SettingItem.CheckMarkItem -> settingsItem.isChecked
                is SettingItem.CheckMarkOption -> settingsItem.isChecked
                is SettingItem.CheckMarkChoice -> settingsItem.isChecked
                else -> false
            }
            checkMark.background = ContextCompat.getDrawable(
                checkMark.context,
                if (isMarked) R.drawable.ic_check_mark_checked else R.drawable.ic_check_mark_unchecked
            )
            ViewExtensionsKt.setVisible(this.checkMark, isCheckMark)
            // The text is set first, then the subtitle is shown only when a resource id is
            // present.
            ViewExtensionsKt.setTextFromResource(this.subtitleText, subtitleRes)
            ViewExtensionsKt.setVisibleIfNotNull(this.subtitleText, subtitleRes)
            val toggle: SwitchCompat = this.toggle
            // isChecked stays false for items outside the five switch types, so the toggle is
            // reset when the item has no switch state.
            if (settingsItem is SettingItem.SwitchItem) {
                isChecked = settingsItem.isChecked
            } else if (settingsItem is SettingItem.SwitchOption) {
                isChecked = settingsItem.isChecked
            } else if (settingsItem is SettingItem.SwitchToggle) {
                isChecked = settingsItem.isChecked
            } else if (settingsItem is SettingItem.SwitchPreference) {
                isChecked = settingsItem.isChecked
            } else if (settingsItem is SettingItem.SwitchSetting) {
                isChecked = settingsItem.isChecked
            }
            toggle.isChecked = isChecked
            ViewExtensionsKt.setVisible(this.toggle, hasSwitch)
            val titleText = this.titleText
            // Style index sets title color and font: 1 is grey_700 with medium, 2 is grey_700 with
            // regular, 3 is the FAQ title color with regular, and 4 is error_500 with medium. Any
            // other index throws.
            val titleColorRes = when (switchMap[style.ordinal]) {
                1, 2 -> R.color.grey_700
                3 -> R.color.faq_item_title
                4 -> R.color.error_500
                else -> throw NoWhenBranchMatchedException()
            }
            titleText.setTextColor(ContextCompat.getColor(titleText.context, titleColorRes))
            val titleFont = this.titleText
            val fontRes = when (switchMap[style.ordinal]) {
                1, 4 -> R.font.roboto_medium
                2, 3 -> R.font.roboto_regular
                else -> throw NoWhenBranchMatchedException()
            }
            titleFont.typeface = ResourcesCompat.getFont(titleFont.context, fontRes)
            ViewExtensionsKt.setTextFromResource(this.titleText, titleRes)
        }
    }

    /**
     * There are no included layouts, so only this binding's own bits count.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so nothing outside marks this binding dirty.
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
         * There are no includes. end_barrier is mapped to slot 6, which init only casts.
         */
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.end_barrier, 6)
        }
    }
}
