package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.dashboard.viewmodel.DashboardView;

/**
 * Binding for the bottom navigation. It has no observed fields (count 0). Its only variable is the
 * DashboardView in navData.
 */
public abstract class BottomNavBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNav;
    public DashboardView navData;

    public BottomNavBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation) {
        super(bindingComponent, root, 0);
        this.bottomNav = bottomNavigation;
    }

    public abstract void setNavData(DashboardView navData);
}
