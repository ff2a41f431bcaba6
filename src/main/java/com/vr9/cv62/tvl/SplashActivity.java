/*
 * Runs the launch sequence. It records any notification launch, then waits for two async results,
 * the remote config fetch and the BFYMethod.getTenseCity check, and calls enterApp once both have
 * arrived. From there the flow goes through the privacy dialog and permissions to waitForInit,
 * which waits for App's oaid. It then reaches startAds, which shows a splash ad or waits, and ends
 * in goToMain, whose navigated flag opens MainActivity only once. Separately, event-bus messages
 * of type 2 and 3 stop or restart a repeating notification driven by handler and notifyRunnable.
 */
package com.vr9.cv62.tvl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.BFYMethodListener;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import lib.app.core.common.stats.StatsUtil;
import lib.app.core.common.util.AppVersionUtil;
import lib.app.core.common.util.ConfigUtil;
import lib.app.core.common.util.NotifyUtil;
import lib.app.core.common.util.PrivacyCallback;
import lib.app.core.common.util.PrivacyUtil;
import lib.app.core.common.util.ReportUtil;
import lib.app.core.common.util.SplashAdCallback;
import lib.app.core.common.util.SplashAdUtil;
import lib.app.core.common.util.event.MessageEvent;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NonConstantResourceId")
public class SplashActivity extends BaseActivity {

    /**
     * Parent view for the splash ad, passed to SplashAdUtil. enterApp and
     * onRequestPermissionsResult stop the flow when it is null.
     */
    @BindView(R.id.splash_container)
    public ViewGroup container;

    /**
     * Requested together under request code 1315. Only the READ_PHONE_STATE outcome is recorded,
     * under the "PhoneState" preference.
     */
    public final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /**
     * Created with the activity on the main thread, so notifyRunnable runs there.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 禁用左滑关闭
        getSwipeBackLayout().setEnableGesture(false);

        handleNotifyIntent();
        // Whichever of this callback and the tense-city callback runs second calls enterApp. Each
        // one sets its own flag and checks the other's flag.
        ConfigUtil.fetchConfig(new ConfigUtil.ConfigCallback() {
            @Override
            public void onResult(boolean zone) {
                resultReceived = true;
                if (tenseCityReady) {
                    runOnUiThread(() -> enterApp());
                }
            }
        });

        // 检测紧张模式
        BFYMethod.getTenseCity("YOUR_APP_ID", "YOUR_APP_SECRET", "huawei", new BFYMethodListener.ITenseCityCallback() {
            @Override
            public void onShowResult(boolean inBlackList, boolean shouldShowSplash, String backToSourceUrl, String orientation) {
                if (resultReceived) {
                    runOnUiThread(() -> enterApp());
                } else {
                    tenseCityReady = true;
                }
            }
        });

        registerEventListener();
    }

    /**
     * Parses the remote "notifyLocalJson" parameter only when it is non-empty and no
     * NotifyContentDataBean instance exists yet, so a repeat call does not reload it.
     */
    public final void loadLocalNotify() {
        String localJson = BFYConfig.getOtherParamsForKey("notifyLocalJson", "");
        if (!localJson.equals("") && NotifyContentDataBean.getInstance() == null) {
            NotifyUtil.loadNotifyContent(localJson);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the notification chain; otherwise notifyRunnable would keep reposting itself every
        // 40 s after the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(notifyRunnable);
        }
    }

    /**
     * Set when the tense-city result arrives before the config result; read by the config
     * callback.
     */
    public boolean tenseCityReady;

    /**
     * Back presses are swallowed, so the splash cannot be left with the back key.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Set by the config callback; the tense-city callback reads it to tell whether it arrived
     * second.
     */
    public boolean resultReceived;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (container == null)
            return;
        // An empty permissions array is ignored. Only request code 1315, the one
        // requestPermissions uses, moves on to waitForInit, whether or not the storage permissions
        // were granted.
        if (permissions.length == 0) {

        } else {
            if (requestCode == 1315) {
                // PhoneState becomes true only if READ_PHONE_STATE was granted; startAds later
                // passes it to BFYMethod.setPhoneState.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    PreferenceUtil.put("PhoneState", true);
                }
                waitForInit();
            }
        }
    }

    /**
     * The first call ever stores firstInto false, saves today's yyyy-MM-dd date as firstDay and
     * sends the one-time report. After that, newUser is true while the formatted date equals
     * firstDay: a second launch on the same day stays new, and a launch on the next day turns it
     * false.
     */
    public final void recordFirstLaunch() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (PreferenceUtil.getBoolean("firstInto", true)) {
            PreferenceUtil.put("firstInto", false);
            PreferenceUtil.put("firstDay", simpleDateFormat.format(new Date()));
            ReportUtil.report("001-1.30600.0-new1");
        }
        if (simpleDateFormat.format(new Date()).equals(PreferenceUtil.getString("firstDay", ""))) {
            PreferenceUtil.put("newUser", true);
        } else {
            PreferenceUtil.put("newUser", false);
        }
    }

    public final void enterApp() {
        if (container == null) return;
        loadLocalNotify();
        StatsUtil.onEvent(this, "intoApp");
        final String lastVersion = PreferenceUtil.getString("app_version", "");
        // Consent is asked on first run, when nothing is stored, and again whenever the stored
        // value differs from AppVersionUtil.getVersionName().
        if (TextUtils.isEmpty(lastVersion) || !lastVersion.equals(AppVersionUtil.getVersionName())) {
            PrivacyUtil.showPrivacyDialog(this, new PrivacyCallback() {
                @Override
                public void onAgree() {
                    // Re-read before the version is overwritten below. initAfterPrivacy therefore
                    // runs only on the very first agreement, when nothing is stored, and not after
                    // an update where an older version exists.
                    String lastVersion = PreferenceUtil.getString("app_version", "");
                    if(lastVersion.equals("")){
                        App.getInstance().initAfterPrivacy();
                    }
                    // Storing the current version keeps the dialog away on later launches until
                    // the version name changes.
                    PreferenceUtil.put("app_version", AppVersionUtil.getVersionName());
                    requestPermissions();
                    recordFirstLaunch();
                }

                @Override
                public void onDisagree() {
                    // Declining closes the splash without starting MainActivity.
                    finish();
                }
            });
        } else {
            // Consent already given for this version, so the permission request is skipped.
            recordFirstLaunch();
            waitForInit();
        }
    }

    /**
     * If every permission is already held, PhoneState is set and the flow continues here.
     * Otherwise the flow resumes in onRequestPermissionsResult.
     */
    public final void requestPermissions() {
        if (!PrivacyUtil.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 1315);
        } else {
            PreferenceUtil.put("PhoneState", true);
            waitForInit();
        }
    }

    /**
     * Poll timer from waitForInit. It is nulled once the oaid is seen, so later ticks cannot start
     * ads again.
     */
    public CountDownTimer initTimer;

    /**
     * Starts ads at once if App already has the oaid. Otherwise it checks every 500 ms for up to
     * 10000 ms, about 20 checks.
     */
    public final void waitForInit() {
        if (App.getInstance().oaidLoaded) {
            startAds();
        } else {
            initTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (App.getInstance().oaidLoaded) {
                        // The null check and the nulling below make the first tick that sees
                        // oaidLoaded the only one that calls startAds.
                        if (initTimer != null) {
                            startAds();
                            initTimer.cancel();
                        }
                        initTimer = null;
                    }
                }

                @Override
                public void onFinish() {
                    // After 10 s without an oaid, records "error" under oaid_, notifies App and
                    // starts ads anyway, so the splash never waits past the timeout.
                    PreferenceUtil.put("oaid_", "error");
                    App.getInstance().onOaidError();
                    startAds();
                }
            };
            initTimer.start();
        }
    }

    /**
     * Polls for ad SDK readiness, using the same cancel-and-null pattern as initTimer.
     */
    public CountDownTimer adTimer;

    public boolean navigated;

    /**
     * Initialises the ad SDK with the app name plus "_android" and the server ad config from
     * "adJson". With ads enabled, it waits up to 10 s for the SDK and then shows a splash ad;
     * without ads it opens MainActivity after 1 s.
     */
    public final void startAds() {
        postEventBus(1, null);
        BFYAdMethod.IsShowDownloadTypePopup("on");
        BFYMethod.setPhoneState(PreferenceUtil.getBoolean("PhoneState", false));
        BFYMethod.report(this, "");
        String adJsonName = BFYConfig.getOtherParamsForKey("adJson", ""); //获取广告服务端配置广告
        BFYAdMethod.initAd(this, getResources().getString(R.string.app_name) + "_android", false, adJsonName, false);
        if (ConfigUtil.isShowAd()) {
            adTimer = new CountDownTimer(10000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Until both the ad library and the TT side report initialised, the tick
                    // returns without touching adTimer.
                    if (BFYAdMethod.isNotInitAd() || !BFYAdMethod.isTTInit())
                        return;
                    if (adTimer != null) {
                        // Tense-city mode applies if either the config flag or the library flag is
                        // set.
                        final boolean tenseCity = ConfigUtil.isTenseCity() || BFYConfig.getTenseCity();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SplashAdUtil.showSplashAd(SplashActivity.this, container, tenseCity, new SplashAdCallback() {
                                    @Override
                                    public void skipNextPager() {
                                        // Called when the ad ends or is skipped. goToMain's guard
                                        // means this call and the timeout cannot both open
                                        // MainActivity.
                                        goToMain();
                                    }
                                });
                            }
                        });
                        adTimer.cancel();
                    }
                    adTimer = null;
                }

                @Override
                public void onFinish() {
                    // The SDK never became ready within 10 s, so the ad is skipped.
                    goToMain();
                }
            };
            adTimer.start();

        } else {
            new Handler().postDelayed(this::goToMain, 1000);
        }
    }

    public final void goToMain() {

        // Reached from the ad callback, the ad timeout or the 1 s delay. Only the first arrival
        // starts MainActivity and finishes the splash.
        if (navigated) {
            return;
        }
        navigated = true;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    public final void registerEventListener() {
        createEventBus(new OnEventBusListener() {
            @Override
            public void onMessageEvent(MessageEvent event) {
                // Type 2 stops the notification loop and type 3 restarts it. Pending runs are
                // removed first so two loops never overlap, then the first send is posted after 5
                // s unless tense-city mode is on.
                if (event.getType() == 2) {
                    if (null != handler) {
                        handler.removeCallbacks(notifyRunnable);
                    }
                } else if (event.getType() == 3) {
                    if (null != handler) {
                        handler.removeCallbacks(notifyRunnable);
                        if (!ConfigUtil.isTenseCity()) {
                            handler.postDelayed(notifyRunnable, 5 * 1000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Treats a launch intent carrying a "url" extra as a local-notification launch: sets
     * App.launchType to 1 and stores the url and title in preferences.
     */
    public final void handleNotifyIntent() {
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            if (url != null) {
                Log.e("hhc", "本地通知进入");
                App.launchType = 1;
                PreferenceUtil.put("notifyUrl", url);
                String title = getIntent().getStringExtra("title");
                if (title != null) {
                    // Titles longer than four characters are cut to their first five, so "Hello
                    // world" becomes "Hello". Titles of five or fewer characters are stored
                    // unchanged.
                    if (title.length() > 4) {
                        title = title.substring(0, 5);
                    }
                    PreferenceUtil.put("notifyTitle", title);
                }
            }
        }
    }

    /**
     * Sends one notification and reposts itself, repeating every 40 s until a type 2 or 3 event or
     * onDestroy removes it.
     */
    public Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("hhc", "发送通知");
            NotifyUtil.sendNotify(SplashActivity.this);
            handler.postDelayed(notifyRunnable, 40 * 1000);
        }
    };
}
