// Stand-in for the SwipeBackLayout library's SwipeBackActivity (not served by a registry here).
package me.imid.swipebacklayout.lib.app;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/** An AppCompatActivity that a swipe from the left edge closes. */
public class SwipeBackActivity extends AppCompatActivity {
    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout(this);

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A swipe-ending ACTION_UP stops here and never reaches child views.
        return swipeBackLayout.onTouchEvent(event) || super.dispatchTouchEvent(event);
    }
}
