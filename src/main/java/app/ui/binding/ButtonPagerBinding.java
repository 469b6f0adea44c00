/*
 * Declares the abstract binding for a layout holding a CustomButton and a ViewPager2, exposing
 * both as non-null public fields; the 0 passed to super means no observable local fields are
 * tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belriria.student.custom_view.button.CustomButton;

public abstract class ButtonPagerBinding extends ViewDataBinding  {

    @NonNull
    public final CustomButton button;
    @NonNull
    public final ViewPager2 pager;

    public ButtonPagerBinding(Object _bindingComponent, View _root, CustomButton button, ViewPager2 pager) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.pager = pager;
    }

}
