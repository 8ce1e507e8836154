// Stand-in for AndroidX customview: ViewDragHelper, settling a released view with a scroller.
package drag;

import android.content.Context;
import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
    public final OverScroller scroller;
    public View view;

    public DragHelper(Context context) {
        scroller = new OverScroller(context);
    }

    /** Moves the view one step; true while it is still settling. */
    public boolean continueSettling() {
        if (view == null || !scroller.computeScrollOffset()) {
            return false;
        }
        view.offsetLeftAndRight(scroller.getCurrX() - view.getLeft());
        view.offsetTopAndBottom(scroller.getCurrY() - view.getTop());
        return !scroller.isFinished();
    }
}
