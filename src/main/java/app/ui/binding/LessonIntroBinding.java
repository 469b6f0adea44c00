/*
 * Abstract holder for the intro screen's button, two texts and hero image. They are final fields
 * set once in the constructor, next to the args variable that a subclass's setArgs stores and
 * binds into them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;
import com.belriria.student.custom_view.button.CustomButton;
import com.belriria.student.model.learning.lesson.LessonIntroArgs;

/**
 * Base for a lesson intro screen; it observes no fields, so the super call passes zero, while
 * setArgs feeds the start button, texts and hero image.
 */
public abstract class LessonIntroBinding extends androidx.databinding.ViewDataBinding {
    public LessonIntroBinding(Object _bindingComponent, View _root
            , CustomButton startButton, TextView titleText,
                                 TextView subtitleText, ShapeableImageView heroImage) {
        super(_bindingComponent, _root, 0);
        this.startButton = startButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.heroImage = heroImage;
    }
    public abstract void setArgs(LessonIntroArgs args);
    @NonNull
    public final CustomButton startButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ShapeableImageView heroImage;
    /**
     * Public and null until a subclass's setArgs assigns it.
     */
    public LessonIntroArgs args;

}
