/*
 * Data binding base for a settings list layout made of four included divider bindings and five
 * included settings item bindings. It also carries a ShopViewModel variable, set through an
 * abstract setter, and a settings state field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import settings.SettingsScreen;
import shop.ShopViewModel;

public abstract class SettingsListBindingBase extends ViewDataBinding {
    @NonNull
    public final DividerItemBinding dividerOne;
    @NonNull
    public final DividerItemBinding dividerFour;
    @NonNull
    public final DividerItemBinding dividerTwo;
    @NonNull
    public final DividerItemBinding dividerThree;
    @NonNull
    public final SettingsItemBinding settingsItemFive;
    @NonNull
    public final SettingsItemBinding settingsItemThree;
    @NonNull
    public final SettingsItemBinding settingsItemTwo;
    @NonNull
    public final SettingsItemBinding settingsItemOne;
    @NonNull
    public final SettingsItemBinding settingsItemFour;
    public ShopViewModel actions;
    /**
     * No abstract setter is declared for settingsState, so it is set only through the field.
     */
    public SettingsScreen.SettingsState settingsState;

    /**
     * The parameters are not stored in matching order. headerLeft, headerRight, footerLeft and
     * footerRight fill dividerOne, dividerFour, dividerTwo and dividerThree. itemOne to itemFive
     * fill settingsItemFive, settingsItemThree, settingsItemTwo, settingsItemOne and
     * settingsItemFour. Any change to a caller must follow this mapping.
     */
    public SettingsListBindingBase(Object bindingComponent, View root, DividerItemBinding headerLeft, DividerItemBinding headerRight, DividerItemBinding footerLeft, DividerItemBinding footerRight, SettingsItemBinding itemOne, SettingsItemBinding itemTwo, SettingsItemBinding itemThree, SettingsItemBinding itemFour, SettingsItemBinding itemFive) {
        // Nine observed local fields are tracked by the superclass.
        super(bindingComponent, root, 9);
        this.dividerOne = headerLeft;
        this.dividerFour = headerRight;
        this.dividerTwo = footerLeft;
        this.dividerThree = footerRight;
        this.settingsItemFive = itemOne;
        this.settingsItemThree = itemTwo;
        this.settingsItemTwo = itemThree;
        this.settingsItemOne = itemFour;
        this.settingsItemFour = itemFive;
    }

    /**
     * setSettings takes a ShopViewModel, the same type as the actions field.
     */
    public abstract void setSettings(ShopViewModel vm);
}
