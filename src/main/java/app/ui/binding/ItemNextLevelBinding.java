/*
 * Binds a next-level list row to a ListItem.NextLevelItem: title and subtitle text, a lock
 * indicator, and locked or unlocked colors, icon and background. setVariable stores the item in
 * the inherited mItem and sets dirty bit 0x1, invalidateAll sets bit 0x2, and either one schedules
 * executeBindings. executeBindings takes and clears the flags under the lock, reads the item once,
 * derives every view value from its locked state and writes them to the views only when bit 0x1 or
 * 0x2 was set.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.ui.bindings.ViewExtensionsKt;
import app.level.items.ListItem;
import app.resources.ThemedResources;

import com.application.xeropan.R;
import com.application.xeropan.BR;

public final class ItemNextLevelBinding extends LevelItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootView;
    private long mDirtyFlags;

    public ItemNextLevelBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // sViewsWithIds is null, so all six slots are filled from the views' binding tags: slot 0
        // is the root layout and slots 1 to 5 are the child views handed to the base class.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ItemNextLevelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (ImageView) bindings[3],
            (ConstraintLayout) bindings[1],
            (View) bindings[2],
            (TextView) bindings[5],
            (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        // The binding tags that mapBindings used to find each view are cleared, now that the views
        // are held in fields.
        this.icon.setTag(null);
        this.root.setTag(null);
        this.lockView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full invalidation. With mItem still null, the first pass binds the
            // unlocked state with empty text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and any value is cast to NextLevelItem. A null item is accepted
        // and later binds like an unlocked item with no title or subtitle.
        this.mItem = (ListItem.NextLevelItem) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one synchronized step means any bit that
            // setVariable sets during this pass stays set for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemSubTitle = null;
        int TitleVcolbackgroundcolorResOfResourcesItem = 0;
        Drawable RootVrootitembgResOfThemedResourcesloadDrawableRootGetContextRid = null;
        int SubtitleVcolbackgroundcolorResOfResourcesItem = 0;
        int IconVcolbackgroundcolorResOfResourcesItem = 0;
        Drawable IconVicnlessonlockResOfThemedResourcesloadDrawableIconGetContextRi = null;
        ListItem.NextLevelItem Item = mItem;
        java.lang.String ItemTitle = null;
        boolean ItemIsLocked = false;

        // Runs when the item changed (0x1) or everything was invalidated (0x2). A null item leaves
        // both texts null and ItemIsLocked false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    // read Item.subTitle
                    ItemSubTitle = Item.getSubTitle();
                    // read Item.isLocked
                    ItemIsLocked = Item.isLocked();
                    // read Item.title
                    ItemTitle = Item.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // mark the locked (0x800) or unlocked (0x400) branch for the root background below
                if(ItemIsLocked) {
                        dirtyFlags |= 0xaa8L;
                }
                else {
                        dirtyFlags |= 0x554L;
                }
            }
                // Locked rows use accent_700 and unlocked rows use base_background for the title
                // and subtitle text colors and for the icon tint applied below.
                TitleVcolbackgroundcolorResOfResourcesItem = ItemIsLocked ? getColorFromResource(titleView, R.color.accent_700) : getColorFromResource(titleView, R.color.base_background);
                SubtitleVcolbackgroundcolorResOfResourcesItem = ItemIsLocked ? getColorFromResource(subtitleView, R.color.accent_700) : getColorFromResource(subtitleView, R.color.base_background);
                IconVcolbackgroundcolorResOfResourcesItem = ItemIsLocked ? getColorFromResource(icon, R.color.accent_700) : getColorFromResource(icon, R.color.base_background);
        }
        // In each pass only one of 0x400 and 0x800 is set, so exactly one background is loaded.
        // For example, a locked item adds 0xaa8, which contains 0x800 but not 0x400, and so gets
        // next_level_bg_locked.
        if ((dirtyFlags & 0x400L) != 0) {
            RootVrootitembgResOfThemedResourcesloadDrawableRootGetContextRid = ThemedResources.loadDrawable(root.getContext(), R.drawable.next_level_bg_unlocked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A locked item gets ic_lesson_timer_lock as the icon background; any other item gets
            // ic_arrow_down.
            IconVicnlessonlockResOfThemedResourcesloadDrawableIconGetContextRi = ThemedResources.loadDrawable(icon.getContext(), ItemIsLocked ? R.drawable.ic_lesson_timer_lock : R.drawable.ic_arrow_down);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            RootVrootitembgResOfThemedResourcesloadDrawableRootGetContextRid = ThemedResources.loadDrawable(root.getContext(), R.drawable.next_level_bg_locked);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setBackground(IconVicnlessonlockResOfThemedResourcesloadDrawableIconGetContextRi);
            this.root.setBackground(RootVrootitembgResOfThemedResourcesloadDrawableRootGetContextRid);
            // The locked flag is passed unchanged to setGone for lockView.
            ViewExtensionsKt.setGone(this.lockView, ItemIsLocked);
            TextBindingAdapter.setText(this.subtitleView, ItemSubTitle);
            TextBindingAdapter.setText(this.titleView, ItemTitle);
            this.titleView.setTextColor(TitleVcolbackgroundcolorResOfResourcesItem);
            this.subtitleView.setTextColor(SubtitleVcolbackgroundcolorResOfResourcesItem);
            // setBackgroundTintList exists only from API 21, so on older devices the icon's
            // background stays untinted.
            if (getBuildSdkInt() >= 21) {

                this.icon.setBackgroundTintList(ColorStateList.valueOf(IconVcolbackgroundcolorResOfResourcesItem));
            }
        }
    }
}
