package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.settings.list.SettingsViewModel;
import shop.ShopViewModel;

/**
 * Holds four SingleViewBinding2 headers and footers plus five SettingsItemBinding rows. All of
 * them are final and fixed at construction.
 */
public abstract class SettingsListBindingBase extends ViewDataBinding {
    @NonNull
    public final SingleViewBinding2 headerLeft;
    @NonNull
    public final SingleViewBinding2 headerRight;
    @NonNull
    public final SingleViewBinding2 footerLeft;
    @NonNull
    public final SingleViewBinding2 footerRight;
    @NonNull
    public final SettingsItemBinding itemOne;
    @NonNull
    public final SettingsItemBinding itemTwo;
    @NonNull
    public final SettingsItemBinding itemThree;
    @NonNull
    public final SettingsItemBinding itemFour;
    @NonNull
    public final SettingsItemBinding itemFive;
    /**
     * Declared as ShopViewModel; setSettings takes the same type.
     */
    public ShopViewModel settings;
    /**
     * No abstract setter is declared for sectionAdapter, so it is set only through the field.
     */
    public Object sectionAdapter;

    public SettingsListBindingBase(Object bindingComponent, View root, SingleViewBinding2 headerLeft, SingleViewBinding2 headerRight, SingleViewBinding2 footerLeft, SingleViewBinding2 footerRight, SettingsItemBinding itemOne, SettingsItemBinding itemTwo, SettingsItemBinding itemThree, SettingsItemBinding itemFour, SettingsItemBinding itemFive) {
        super(bindingComponent, root, 9);
        this.headerLeft = headerLeft;
        this.headerRight = headerRight;
        this.footerLeft = footerLeft;
        this.footerRight = footerRight;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
    }

    public abstract void setSettings(ShopViewModel vm);
}
