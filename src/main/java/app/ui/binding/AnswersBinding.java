package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belriria.student.custom_view.tag_cloud.AnswersView;
import app.di.dragdrop.DragAndDropContract;
import app.lesson2.LessonSharedViewModel;

/**
 * Binding for an answers exercise. It holds an audio player header child binding and passes 3
 * observed fields to the base. The lesson view model and drag-and-drop data are separate
 * variables.
 */
public abstract class AnswersBinding extends ViewDataBinding {

    @NonNull
    public final AnswersView answersView;
    @NonNull
    public final AudioPlayerViewBinding headerBinding;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView answersList;
    @NonNull
    public final TextView titleView;
    public LessonSharedViewModel mQuestionData;
    public DragAndDropContract mAnswerData;

    /**
     * Argument order matters. A swap would not compile-fail when neighbouring parameters share a
     * type.
     */
    public AnswersBinding(Object bindingComponent, View root, AnswersView answersView, AudioPlayerViewBinding headerBinding, FrameLayout container, RecyclerView answersList, TextView titleView) {
        super(3, root, bindingComponent);
        this.answersView = answersView;
        this.headerBinding = headerBinding;
        this.container = container;
        this.answersList = answersList;
        this.titleView = titleView;
    }

    public abstract void setQuestionData(LessonSharedViewModel questionData);

    public abstract void setAnswerData(DragAndDropContract answerData);
}
