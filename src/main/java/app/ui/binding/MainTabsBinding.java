/*
 * Holds typed references to a tabbed screen: a ViewPager2 for the pages, a TabLayout for the tabs,
 * and a MaterialToolbar with a title and an included DialogActionBinding. It also carries a
 * ClassroomViewModel layout variable whose setter subclasses implement.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import classroom.parent.ClassroomViewModel;

public abstract class MainTabsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ViewPager2 tabPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The included layout's binding, so the toolbar views inside it are reached through this object.
   */
  @NonNull
  public final DialogActionBinding tabToolbarInclude;

  @NonNull
  public final TextView tabTitle;

  @NonNull
  public final MaterialToolbar tabToolbar;

  public ClassroomViewModel mTabsModel;

  public MainTabsBinding(Object _bindingComponent, View _root, ViewPager2 tabPager,
      TabLayout tabLayout, DialogActionBinding tabToolbarInclude, TextView tabTitle,
      MaterialToolbar tabToolbar) {
    // Reserves five observable local field slots.
    super(_bindingComponent, _root, 5);
    this.tabPager = tabPager;
    this.tabLayout = tabLayout;
    this.tabToolbarInclude = tabToolbarInclude;
    this.tabTitle = tabTitle;
    this.tabToolbar = tabToolbar;
  }

  public abstract void setTabsModel(ClassroomViewModel tabsModel);
}
