/*
 * Keeps the classroom screen's views for a subclass that implements setViewModel and the bindings.
 * The timer is an included binding and the rest are plain views. getViewModel returns whatever the
 * subclass setter stored, or null before that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import classroom.parent.ClassroomViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Classroom screen (activity_classroom): pager, tabs, included timer, class name and toolbar,
 * bound from ClassroomViewModel.
 */
public abstract class ClassroomBindingBase extends ViewDataBinding {

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * A nested binding, so the timer's views are reached through its fields.
     */
    @NonNull
    public final TimerViewBinding timerView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Protected and unset in this base; only a subclass's setViewModel assigns it.
     */
    protected ClassroomViewModel viewModel;

    protected ClassroomBindingBase(DataBindingComponent bindingComponent, View root, ViewPager2 viewPager,
        TabLayout tabLayout, TimerViewBinding timerView, TextView nameView, MaterialToolbar toolbar) {
        // Five local-field slots: four view model flows and the included timer.
        super(bindingComponent, root, 5);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.timerView = timerView;
        this.nameView = nameView;
        this.toolbar = toolbar;
    }

    public ClassroomViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ClassroomViewModel viewModel);
}
