/*
 * Checks MainActivity's bottom tabs, the double-back exit, the update icon, the privacy-policy tag
 * and the launch ad report. Each test builds a fresh main screen with main() after setting config
 * or preference values, because the screen reads them while it is created. reported searches
 * Robolectric's captured log for the line BFYMethod.report writes under tag BFYMethod, which holds
 * the event name in single quotes.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppCase {
    public static void tapTab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle(0);
    }

    public static boolean reported(String event) {
        // Matching the quotes too keeps one event name from matching a longer name that contains
        // it.
        return ShadowLog.getLogsForTag("BFYMethod").stream().anyMatch(log -> log.msg.contains("'" + event + "'"));
    }

    @Test
    public void tabsShowTheirFragmentAndKeepItsState() {
        MainActivity main = main().get();
        assertTrue(main.rbt_main_live.isChecked());
        assertTrue(main.liveFragment.isVisible());
        main.liveFragment.mViewPager.setCurrentItem(2);
        View liveView = main.liveFragment.getView();

        // This order must match main.fragments and the four radio buttons checked below: tax,
        // live, general, setting.
        int[] tabs = {R.id.rl_main_tax, R.id.rl_main_live, R.id.rl_main_general, R.id.rl_main_setting};
        for (int index = 0; index < tabs.length; index++) {
            tapTab(main, tabs[index]);
            for (int other = 0; other < tabs.length; other++) {
                Fragment fragment = main.fragments.get(other);
                // Only the tapped tab's fragment is added and not hidden. Every other fragment is
                // either hidden or never added.
                assertEquals(other == index, fragment.isAdded() && !fragment.isHidden());
            }
            assertTrue(main.rbt_main_tax.isChecked() == (index == 0) && main.rbt_main_live.isChecked() == (index == 1)
                    && main.rbt_main_general.isChecked() == (index == 2) && main.rbt_main_setting.isChecked() == (index == 3));
        }
        tapTab(main, R.id.rl_main_live);
        // The same view object and page 2 show that the live fragment was hidden and shown again,
        // not rebuilt.
        assertSame(liveView, main.liveFragment.getView());
        assertEquals(2, main.liveFragment.mViewPager.getCurrentItem());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = main().get();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the toast. The second, with no time passing between,
        // finishes the screen and reports finish.
        assertEquals(main.getString(R.string.press_exit_again), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertTrue(reported("finish"));
    }

    @Test
    public void newerVersionShowsTheUpdateIcon() {
        MainActivity main = main().get();
        assertEquals(View.GONE, main.iv_new_update.getVisibility());
        // A config version above the app's own makes a newly built screen show the icon. viewTag
        // is then INVISIBLE rather than GONE.
        config("updateVersion", "99999");
        main = main().get();
        assertEquals(View.VISIBLE, main.iv_new_update.getVisibility());
        assertEquals(View.INVISIBLE, main.viewTag.getVisibility());
    }

    @Test
    public void changedPrivacyPolicyShowsTheTag() {
        config("PrivacyPolicy", "2026-12");
        assertEquals(View.VISIBLE, main().get().viewTag.getVisibility());
        // Storing the config's policy value marks the policy as seen, which hides the tag.
        PreferenceUtil.put("PrivacyPolicy", "2026-12");
        assertEquals(View.GONE, main().get().viewTag.getVisibility());
    }

    @Test
    public void normalLaunchShowsTheAdButNotToVip() {
        main();
        assertTrue(reported("006-1.30600.0-new2"));
        // Clears the log so the next check sees only the VIP launch.
        ShadowLog.clear();
        PreferenceUtil.put("isVip", true);
        main();
        assertFalse(reported("006-1.30600.0-new2"));
    }
}
