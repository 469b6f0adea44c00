/*
 * Click listener that binds one tag's state and forwards each click, with that state, to
 * TagCloudUtils.onTagClick.
 */
package app.tagcloud;

import android.view.View;

import com.belriria.student.custom_view.tag_cloud.TagCloudUtils;

import app.dragdrop.PotentialAnswer;

import kotlin.jvm.functions.Function2;

public final class TagCloudClickListener implements View.OnClickListener {
    public final boolean selected;
    public final PotentialAnswer tagItem;
    public final TagCloudUtils tagCloudHelper;
    /**
     * Stored as a plain Function2, so the AnswerSelectionListener given to the constructor must
     * implement Function2 for the assignment to compile.
     */
    public final Function2 callback;

    public TagCloudClickListener(boolean selected, PotentialAnswer tagItem, TagCloudUtils tagCloudHelper, AnswerSelectionListener callback) {
        this.selected = selected;
        this.tagItem = tagItem;
        this.tagCloudHelper = tagCloudHelper;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        TagCloudUtils.onTagClick(this.selected, this.tagItem, this.tagCloudHelper, this.callback);
    }
}
