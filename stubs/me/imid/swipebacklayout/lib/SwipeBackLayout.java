// Stand-in for the SwipeBackLayout library (not served by a registry here): only what the app calls.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Follows a drag that starts at the left edge of the screen and closes the activity once the drag
 * ends past a third of the screen's width. setEnableGesture(false) turns it off.
 */
public class SwipeBackLayout {
    private static final int EDGE_DP = 20;

    private final Activity activity;
    private boolean enableGesture = true;
    private float startX = -1;

    public SwipeBackLayout(Activity activity) {
        this.activity = activity;
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    /** Returns true when the event ends a swipe back, which then closes the activity. */
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float edge = EDGE_DP * activity.getResources().getDisplayMetrics().density;
            startX = event.getX() <= edge ? event.getX() : -1;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && startX >= 0) {
            // The library's layout slides the content along with the finger and also closes on a
            // fast fling, while this stub only checks where the finger lifts.
            boolean swiped = event.getX() - startX > activity.getResources().getDisplayMetrics().widthPixels / 3f;
            startX = -1;
            if (swiped) {
                activity.finish();
                return true;
            }
        }
        return false;
    }
}
