/*
 * Hosts the four-tab home screen and the work done at launch. initView compares local and remote
 * version codes and builds the tax, live, general and setting fragments with live shown first. It
 * then shows a full-screen ad or opens a notification URL and subscribes to bus events. Tab taps
 * go through onViewClicked to switchFragment, with currentIndex as the shared position. Bus events
 * 2 and 3 stop or restart notifyRunnable, a handler loop that sends a notification every 40
 * seconds.
 */
package com.vr9.cv62.tvl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.LiveFragment;
import com.vr9.cv62.tvl.fragment.SettingFragment;
import com.vr9.cv62.tvl.fragment.TaxFragment;

import lib.app.core.common.stats.StatsUtil;
import com.vr9.cv62.tvl.utils.NotifyUtils;
import com.vr9.cv62.tvl.utils.PermissionUtils;
import lib.app.core.common.util.ReportUtil;
import lib.app.core.common.util.NotifyUtil;
import lib.app.core.common.util.event.MessageEvent;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {
    @BindView(R.id.rbt_main_tax)
    public RadioButton rbt_main_tax;
    @BindView(R.id.rbt_main_live)
    public RadioButton rbt_main_live;
    @BindView(R.id.rbt_main_general)
    public RadioButton rbt_main_general;
    @BindView(R.id.rbt_main_setting)
    public RadioButton rbt_main_setting;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.iv_new_update)
    public ImageView iv_new_update;

    /**
     * Created once with the activity; switchFragment hides and shows these same instances instead
     * of recreating them.
     */
    public final TaxFragment taxFragment = new TaxFragment();
    public final LiveFragment liveFragment = new LiveFragment();
    public final GeneralFragment generalFragment = new GeneralFragment();

    public final SettingFragment settingFragment = new SettingFragment();
    public FragmentManager fragmentManager;
    /**
     * Index into fragments of the visible tab; starting at 1 makes the live tab the first one
     * shown.
     */
    public int currentIndex = 1;
    public ArrayList<Fragment> fragments;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 until then.
     */
    public long lastBackPressTime;
    /**
     * Per-instance guard so checkNotificationPermission does its work at most once.
     */
    public boolean notifyChecked = false;

    public final void initFragments() {
        fragments = createFragmentList();
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace installs only the live fragment; the others are added the first time their tab
        // is chosen in switchFragment.
        transaction.replace(R.id.tb, fragments.get(currentIndex));
        transaction.commit();
        setTabChecked(false, true, false, false);
    }

    public final void handleLaunchIntent() {
        // App.launchType records how the app was entered. 0 means a normal launch and shows the
        // full-screen ad. 1 means a notification tap and opens the stored notifyUrl. It is reset to
        // 0 so a later initView does not repeat the action.
        if (App.launchType == 0) {
            Log.e("hhc", "用户正常启动进入");
            showFullScreenAd();
        } else if (App.launchType == 1) {
            Log.e("hhc", "用户点击通知进入");
            // The empty default means nothing opens when no URL was stored, because openUrl
            // ignores "".
            openUrl(PreferenceUtil.getString("notifyUrl", ""));
        }
        App.launchType = 0;
    }

    //检查通知权限
    public final void checkNotificationPermission() {
        //如果已经检查过了，直接返回
        if (notifyChecked) return;
        notifyChecked = true;
        // Defaults to true, so the check runs on a first launch; while the stored value is false,
        // later launches return here.
        boolean allowNotify = PreferenceUtil.getBoolean("allowNotify", true);
        if (!allowNotify) return;
        //检查通知权限,如果没有通知权限，禁止通知推送，下次不再提示检查
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // Storing false makes the PermissionUtils.onNotifyDisabled handling happen once rather
            // than on every start.
            PreferenceUtil.put("allowNotify", false);
            PermissionUtils.onNotifyDisabled(this);
        }
    }

    public final void showFullScreenAd() {
        if (NotifyUtils.isVip()) return;
        // Sent before the ad is requested, whether or not it appears; the report in
        // onRewardSuccessShow is sent only from that callback.
        ReportUtil.report("006-1.30600.0-new2");
        BFYAdMethod.showFullScreenVideoAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new FullScreenVideoAdCallback() {
            @Override
            public void onRewardSuccessShow() {
                ReportUtil.report("007-1.30600.0-new3");
            }

            @Override
            public void OnClose() {

            }

            @Override
            public void error(boolean isReward, String code, int type) {

            }
        });

    }


    public final void showNewUpdateTag() {
        viewTag.setVisibility(View.INVISIBLE);
        iv_new_update.setVisibility(View.VISIBLE);
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        // The 300 ms delay runs the permission check after the base class's initAnylayerShow work
        // rather than inside it.
        new Handler().postDelayed(this::checkNotificationPermission, 300);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Both config values must be decimal integer strings, or parseInt throws
        // NumberFormatException. For example, local "12" and remote "13" set hasNewVersion, while
        // "13" and "13" clear it.
        int localVersion = Integer.parseInt(BFYConfig.getAppVersionCode());
        int latestVersion = Integer.parseInt(BFYConfig.getUpdateVersion());
        // App.hasNewVersion is true only when the remote version is strictly newer. When it is set,
        // onResume leaves viewTag alone.
        if (latestVersion > localVersion) {
            App.hasNewVersion = true;
        } else {
            App.hasNewVersion = false;
        }
        if (App.hasNewVersion) {
            showNewUpdateTag();
        }
        // initFragments sets fragmentManager and fragments, which switchFragment needs before any
        // tab tap.
        initFragments();
        handleLaunchIntent();

        registerEventBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending notifyRunnable ends its self-reposting loop once the activity is
        // destroyed.
        if (handler != null)
            handler.removeCallbacks(notifyRunnable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit. lastBackPressTime starts at 0, so the first press
            // always shows the toast; presses at t and t+1500 ms exit, while t and t+2500 ms only
            // show the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.press_exit_again), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                StatsUtil.onEvent(this, "finish");
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!App.hasNewVersion) {
            // The tag shows whenever the remote PrivacyPolicy value differs from the stored one,
            // including when nothing is stored and the remote value is non-empty.
            boolean noTag = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "").equals(PreferenceUtil.getString("PrivacyPolicy", ""));
            viewTag.setVisibility(noTag ? View.GONE : View.VISIBLE);
        }

    }

    @OnClick({R.id.rl_main_tax, R.id.rl_main_live, R.id.rl_main_general, R.id.rl_main_setting})
    public void onViewClicked(View view) {
        // Each case calls switchFragment first, since it hides fragments.get(currentIndex) and
        // must see the old tab.
        switch (view.getId()) {
            case R.id.rl_main_tax:
                switchFragment(0);
                setTabChecked(true, false, false, false);
                currentIndex = 0;
                break;
            case R.id.rl_main_live:
                switchFragment(1);
                setTabChecked(false, true, false, false);
                currentIndex = 1;
                break;
            case R.id.rl_main_general:
                switchFragment(2);
                setTabChecked(false, false, true, false);
                currentIndex = 2;
                break;
            case R.id.rl_main_setting:
                switchFragment(3);
                setTabChecked(false, false, false, true);
                currentIndex = 3;
                break;
        }
    }

    /**
     * All four buttons are set on each call, so a single true leaves exactly one tab checked.
     */
    public final void setTabChecked(boolean tax, boolean live, boolean general, boolean setting) {
        rbt_main_tax.setChecked(tax);
        rbt_main_live.setChecked(live);
        rbt_main_general.setChecked(general);
        rbt_main_setting.setChecked(setting);
    }

    public ArrayList<Fragment> createFragmentList() {
        // List order fixes the tab indices 0 tax, 1 live, 2 general, 3 setting, which
        // onViewClicked and currentIndex rely on.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(taxFragment);
        list.add(liveFragment);
        list.add(generalFragment);
        list.add(settingFragment);
        return list;
    }

    public final void switchFragment(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragments.get(index);
        // An already added fragment is only shown again and keeps its state; one not yet added is
        // attached to R.id.tb.
        if (fragment.isAdded()) {
            transaction.hide(fragments.get(currentIndex)).show(fragment);
        } else {
            transaction.hide(fragments.get(currentIndex)).add(R.id.tb, fragment);
        }
        // commitAllowingStateLoss lets the switch proceed even after the state has been saved,
        // though the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    /**
     * 打开应用内置url
     *
     * @param url url不为空则打开
     */
    public final void openUrl(String url) {
        if (isFinishing()) return;
        if (!url.equals("")) {
            // The URL is stored under myUrl, and the Intent carries no extras.
            PreferenceUtil.put("myUrl", url);
            startActivity(new Intent(this, UrlActivity.class));
        }
    }

    public final void registerEventBus() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 2 stops the notification loop; type 3 restarts it 5 s later for non-VIP
                // users. Removing first keeps at most one notifyRunnable pending, so repeated type
                // 3 events push the start back instead of stacking loops.
                if (event.getType() == 2) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                    }

                } else if (event.getType() == 3) {
                    if (handler != null) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!NotifyUtils.isVip())
                            handler.postDelayed(notifyRunnable, 5000);
                    }
                }
            }
        });
    }

    public Handler handler = new Handler();
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyUtil.sendNotify(MainActivity.this);
            // Reposting itself makes a loop: a notification goes out every 40000 ms until a type 2
            // event or onDestroy removes the callback.
            handler.postDelayed(notifyRunnable, 40000);
        }
    };
}
