/*
 * Base for the app's screens: onCreate sets the layout, binds views with ButterKnife and then
 * calls the subclass hooks in a fixed order, and onDestroy undoes the EventBus registration and
 * the binding. It also offers a per-activity fast-click guard, click wiring by id, and an opt-in
 * EventBus channel that delivers MessageEvent to one listener on the main thread.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import lib.app.core.common.util.event.MessageEvent;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every screen: sets getLayout(), binds its views, then runs initView and initAnylayerShow.
 */
public abstract class BaseActivity extends SwipeBackActivity {
    public Unbinder unbinder;
    public OnEventBusListener eventBusListener;
    public long lastClickTime;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // Binding comes after setContentView and before initView, so initView can use the bound
        // fields.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initAnylayerShow();
    }

    /**
     * Runs after initView. A screen that shows something over its content once it is set up
     * extends it.
     */
    public void initAnylayerShow() {
    }

    /**
     * Gives the view the status bar's height, so the content starts below the status bar.
     */
    public void setStatusHeight(View view) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without the platform dimen the id is 0 and the height becomes 0; the view must already
        // have layout params.
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    public void addClick(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            // findViewById returns null for an id that isn't in the layout, so every id passed
            // must be present.
            findViewById(id).setOnClickListener(listener);
        }
    }

    /**
     * True for a tap within 500 ms of the last one let through.
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: taps at 1000, 1300 and 1600 ms give false, true, false; the blocked tap doesn't
        // move lastClickTime, so the third is measured from 1000.
        if (lastClickTime != 0 && now - lastClickTime < 500) return true;
        lastClickTime = now;
        return false;
    }

    public void createEventBus(OnEventBusListener listener) {
        eventBusListener = listener;
        // The listener is set before registering, so onEvent never runs with a null listener; a
        // second call only replaces the listener.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void postEventBus(int type, Object data) {
        EventBus.getDefault().post(new MessageEvent(type, data));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        eventBusListener.onMessageEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }
}
