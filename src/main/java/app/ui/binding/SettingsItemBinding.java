/*
 * Declares an icon, two texts, a divider and a switch for one row layout, plus the SettingItem
 * variable that subclasses set through setViewModel; no observable slot is reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings2.SettingItem;

import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SettingsItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialSwitch toggleSwitch;

    @NonNull
    public final TextView titleView;

    public SettingItem mViewModel;

    /**
     * Parameter order differs from the field order, and titleView and subtitleView are both
     * TextViews, so swapping them still compiles.
     */
    public SettingsItemBinding(Object _bindingComponent, View _root, ImageView iconView, View divider, TextView titleView, MaterialSwitch toggleSwitch, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.divider = divider;
        this.titleView = titleView;
        this.toggleSwitch = toggleSwitch;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(SettingItem viewModel);
}
