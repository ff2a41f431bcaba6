/*
 * Drives SplashActivity under Robolectric through the consent dialog, the permission request, the
 * device-id wait and the splash-ad branch, then checks the preferences it leaves and which
 * activity it starts next. The shared steps are launch, tap and consentDialog. launch builds and
 * sets up a fresh SplashActivity. tap clicks a dialog button, and consentDialog returns the latest
 * dialog only while it is showing. Each test sets the device id, config values and permissions
 * before launching, because the splash reads them as it starts.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.application.App;

import lib.app.core.common.util.AppVersionUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class LaunchFlowTest extends AppCase {
    /**
     * The permissions the splash requests, in its request order. deniedPhoneStateStillContinues
     * expects READ_PHONE_STATE at index 2 and passes this array back as the result.
     */
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    public SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(0);
        return splash;
    }

    public static void tap(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle(0);
    }

    public AlertDialog consentDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dismissed dialog is still the latest one, so isShowing decides. A null result means no
        // consent was asked, which consentIsAskedAgainOnlyWhenTheVersionChanged asserts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void firstLaunchAgreeReachesMainOnceWithConsentStored() {
        deviceId("device-1");
        shadowOf(app).grantPermissions(permissions);
        SplashActivity splash = launch();
        tap(consentDialog(), DialogInterface.BUTTON_POSITIVE);
        // Lets the steps after consent run before the stored values are checked.
        idle(1000);

        assertTrue(App.getInstance().oaidLoaded);
        assertEquals(AppVersionUtil.getVersionName(), PreferenceUtil.getString("app_version", ""));
        assertTrue(PreferenceUtil.getBoolean("PhoneState", false));
        assertFalse(PreferenceUtil.getBoolean("firstInto", true));
        assertTrue(PreferenceUtil.getBoolean("newUser", false));
        open(MainActivity.class);
        // With MainActivity already opened, 20 seconds with no further start shows that the splash
        // starts the main screen only once.
        idle(20000);
        assertNull(nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesAndBackIsIgnored() {
        SplashActivity splash = launch();
        // Back is swallowed while the consent dialog is up, so the splash keeps running until the
        // user disagrees.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        tap(consentDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        // Disagreeing stores no version, so the next launch asks again.
        assertEquals("", PreferenceUtil.getString("app_version", ""));
    }

    @Test
    public void consentIsAskedAgainOnlyWhenTheVersionChanged() {
        laterLaunch();
        assertTrue(App.getInstance().oaidLoaded);
        launch();
        assertNull(consentDialog());

        // Any stored version other than the current one makes the next launch show the dialog
        // again.
        PreferenceUtil.put("app_version", "0.9");
        launch();
        assertNotNull(consentDialog());
    }

    @Test
    public void aLaunchOnALaterDayEndsTheNewUserDay() {
        laterLaunch();
        PreferenceUtil.put("firstInto", false);
        // A first day long past makes this launch fall on a later day, so newUser turns false.
        PreferenceUtil.put("firstDay", "2000-01-01");
        PreferenceUtil.put("newUser", true);
        launch();
        assertFalse(PreferenceUtil.getBoolean("newUser", true));
    }

    @Test
    public void deniedPhoneStateStillContinues() {
        deviceId("device-1");
        SplashActivity splash = launch();
        tap(consentDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[2]);
        // All three permissions are denied. The flow still reaches MainActivity, and PhoneState
        // stays false.
        splash.onRequestPermissionsResult(1315, permissions, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(1000);
        assertFalse(PreferenceUtil.getBoolean("PhoneState", false));
        open(MainActivity.class);
    }

    @Test
    public void adsOffWaitOneSecondAdsOnGoThroughTheSplashAd() {
        laterLaunch();
        launch();
        // With ads off the splash waits about one second: nothing has started at 900 ms, and
        // MainActivity has started by 1100 ms.
        idle(900);
        assertNull(nextStarted());
        idle(200);
        open(MainActivity.class);

        // isShowAd on takes the splash-ad path, which still reaches MainActivity within 100 ms.
        config("isShowAd", "on");
        launch();
        idle(100);
        open(MainActivity.class);
    }

    @Test
    public void deviceIdTimeoutMarksErrorAndGoesOn() {
        laterLaunch();
        deviceId(null);
        // With oaidLoaded false the splash waits for a device id that deviceId(null) never
        // delivers. The wait ends between 9.5 and 11 seconds, with oaid_ stored as error.
        App.getInstance().oaidLoaded = false;
        launch();
        idle(9500);
        assertNull(nextStarted());
        idle(1500);
        assertEquals("error", PreferenceUtil.getString("oaid_", ""));
        open(MainActivity.class);
    }

    @Test
    public void backFromBackgroundOpensSplashAdWhichClosesWithoutDeviceId() {
        config("isShowAd", "on");
        ActivityController<MainActivity> main = main();
        // Drops the start made while the main screen was set up, so the next check sees only what
        // the background trip starts.
        nextStarted();
        main.pause().stop();
        assertNull(nextStarted());
        // Returning to the foreground with ads on starts SplashAdActivity. With oaidLoaded false,
        // it finishes at once.
        main.start();
        App.getInstance().oaidLoaded = false;
        SplashAdActivity ad = open(SplashAdActivity.class).get();
        assertTrue(ad.isFinishing());
        // Back on an ad screen that is already finishing must not throw.
        ad.onBackPressed();
    }
}
