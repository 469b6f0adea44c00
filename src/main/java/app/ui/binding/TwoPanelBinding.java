/*
 * Data binding base for a layout with a title between two included Lottie text bindings. It
 * carries a classroom view model and a leave-menu view as variables, both set through abstract
 * setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.classroom.leave.ClassroomMenuLeaveView;
import classroom.parent.ClassroomViewModel;

public abstract class TwoPanelBinding extends ViewDataBinding {
    @NonNull
    public final LottieTextBinding leftPanel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LottieTextBinding rightPanel;
    public ClassroomViewModel team;
    public ClassroomMenuLeaveView candidate;

    public TwoPanelBinding(Object bindingComponent, View root, LottieTextBinding leftPanel, TextView titleView, LottieTextBinding rightPanel) {
        // Four observed local fields are tracked by the superclass; team and candidate start null
        // until assigned.
        super(bindingComponent, root, 4);
        this.leftPanel = leftPanel;
        this.titleView = titleView;
        this.rightPanel = rightPanel;
    }

    public abstract void setTeam(ClassroomViewModel vm);

    public abstract void setCandidate(ClassroomMenuLeaveView vm);
}
