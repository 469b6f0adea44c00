package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.robinhood.ticker.TickerView;

import dashboard.learn.LearnView;

/**
 * Binding for the stats screen. It embeds header, tabs and timer child bindings and passes 10
 * observed fields to the base. Its only variable is the LearnView in mStatsData.
 */
public abstract class StatsBinding extends ViewDataBinding {

    @NonNull
    public final TickerView valueView;
    @NonNull
    public final View divider;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final HudShimmerBinding headerBinding;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final View overlay;
    @NonNull
    public final RecyclerView levelContentRecyclerView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout progressContainer;
    @NonNull
    public final LinearLayout streakBg;
    @NonNull
    public final TickerView secondaryValueView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LearnTabsShimmerBinding tabsBinding;
    @NonNull
    public final TimerViewBinding timerView;
    @NonNull
    public final LinearLayout userLevelBg;
    @NonNull
    public final TickerView footerValueView;
    public LearnView mStatsData;

    /**
     * Three TickerViews, two LinearLayouts and several plain Views share types. Each subclass call
     * must pass them in exactly this order, or views get mixed up without a compile error.
     */
    public StatsBinding(Object bindingComponent, View root, TickerView valueView, View divider, FloatingActionButton fab, ConstraintLayout contentLayout, HudShimmerBinding headerBinding, FrameLayout container, ShapeableImageView avatarView, View overlay, RecyclerView levelContentRecyclerView, View separator, TextView titleView, TextView subtitleView, ConstraintLayout progressContainer, LinearLayout streakBg, TickerView secondaryValueView, TabLayout tabLayout, LearnTabsShimmerBinding tabsBinding, TimerViewBinding timerView, LinearLayout userLevelBg, TickerView footerValueView) {
        super(10, root, bindingComponent);
        this.valueView = valueView;
        this.divider = divider;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.container = container;
        this.avatarView = avatarView;
        this.overlay = overlay;
        this.levelContentRecyclerView = levelContentRecyclerView;
        this.separator = separator;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.progressContainer = progressContainer;
        this.streakBg = streakBg;
        this.secondaryValueView = secondaryValueView;
        this.tabLayout = tabLayout;
        this.tabsBinding = tabsBinding;
        this.timerView = timerView;
        this.userLevelBg = userLevelBg;
        this.footerValueView = footerValueView;
    }

    public abstract void setStatsData(LearnView statsData);
}
