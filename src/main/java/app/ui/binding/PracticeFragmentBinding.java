/*
 * Data binding base for a practice screen holding a ViewPager2, a TabLayout, a content frame and
 * an included header binding, with the practice view model supplied through an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import practice.PracticeViewModel;

public abstract class PracticeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final DialogActionBinding header;
    public PracticeViewModel tabsModel;

    public PracticeFragmentBinding(Object bindingComponent, View root, ViewPager2 pager, TabLayout tabLayout, FrameLayout contentFrame, DialogActionBinding header) {
        // Four observed local fields are tracked by the superclass; header is an included layout's
        // binding, so its views are reached through that object.
        super(bindingComponent, root, 4);
        this.pager = pager;
        this.tabLayout = tabLayout;
        this.contentFrame = contentFrame;
        this.header = header;
    }

    public abstract void setTabsModel(PracticeViewModel vm);
}
