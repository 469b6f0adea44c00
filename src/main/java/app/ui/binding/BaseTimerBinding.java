/*
 * Declares the view references of a lesson screen with a timer: app bar, toolbar, progress
 * indicator, fragment container and two nested bindings for a timer view and a dropdown
 * notification HUD, plus the LessonSharedViewModel a subclass binds through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.lesson2.LessonSharedViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class BaseTimerBinding extends ViewDataBinding {

    @NonNull
    public final DropdownNotificationHudBinding dropdownNotificationHud;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final LinearProgressIndicator progress;

    @NonNull
    public final TimerViewBinding timerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public LessonSharedViewModel vm;

    public BaseTimerBinding(Object _bindingComponent, View _root,
        DropdownNotificationHudBinding header, ConstraintLayout rootView,
        FragmentContainerView fragmentContainer, AppBarLayout appBar,
        LinearProgressIndicator progress, TimerViewBinding content, MaterialToolbar toolbar) {
        // Reserves 8 observable-field listener slots in ViewDataBinding for the expressions that
        // subclasses bind.
        super(_bindingComponent, _root, 8);
        // The constructor parameters header, rootView and content become dropdownNotificationHud,
        // container and timerView.
        this.dropdownNotificationHud = header;
        this.container = rootView;
        this.fragmentContainer = fragmentContainer;
        this.appBar = appBar;
        this.progress = progress;
        this.timerView = content;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(LessonSharedViewModel ViewModel);
}
