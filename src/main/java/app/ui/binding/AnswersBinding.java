/*
 * Abstract data-binding holder for an answer area: a title, an AnswersView, a drag-and-drop
 * RecyclerView, a container frame and a nested audio player binding. A subclass implements
 * setQuestionData and setAnswerData, which take a LessonSharedViewModel and a DragAndDropContract.
 */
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

public abstract class AnswersBinding extends ViewDataBinding {

    @NonNull
    public final AnswersView answersView;
    @NonNull
    public final AudioPlayerViewBinding audioPlayer;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView dragAndDropRecyclerView;
    @NonNull
    public final TextView titleView;
    /**
     * These two variable fields have no m prefix, unlike most bindings here; both start null and
     * hold whatever the subclass setters store.
     */
    public LessonSharedViewModel questionData;
    public DragAndDropContract answerData;

    public AnswersBinding(Object bindingComponent, View root, AnswersView answersView, AudioPlayerViewBinding audioPlayer, FrameLayout container, RecyclerView dragAndDropRecyclerView, TextView titleView) {
        // Reserves 3 observable listener slots in ViewDataBinding for the subclass.
        super(bindingComponent, root, 3);
        this.answersView = answersView;
        this.audioPlayer = audioPlayer;
        this.container = container;
        this.dragAndDropRecyclerView = dragAndDropRecyclerView;
        this.titleView = titleView;
    }

    public abstract void setQuestionData(LessonSharedViewModel questionData);

    public abstract void setAnswerData(DragAndDropContract answerData);
}
