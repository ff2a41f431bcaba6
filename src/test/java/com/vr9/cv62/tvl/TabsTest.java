/*
 * Exercises each main tab's content: the tax tab's week strip and modules, the live tab's
 * three-page gallery and its tiles, the guide and content screens those open, the general tab's
 * battery view and the settings rows. mainOnTab builds a main screen, drops the start made during
 * its setup and taps a tab. tap waits out the fast-click guard, so consecutive taps within one
 * test are not dropped. drawableOf reads which resource id an ImageView's drawable was created
 * from.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bafenyi.remembrance.ui.RemembranceDayActivity;
import com.bafenyi.tax.ui.TaxActivity;
import com.vr9.cv62.tvl.fragment.LiveFragment;
import com.vr9.cv62.tvl.fragment.TaxFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class TabsTest extends AppCase {
    public MainActivity mainOnTab(int tab) {
        MainActivity main = main().get();
        // Discards the activity start made while the main screen was set up, so nextStarted later
        // sees only starts caused by taps.
        nextStarted();
        MainScreenTest.tapTab(main, tab);
        return main;
    }

    /** A tap after the fast-click guard's 500 ms. */
    public static void tap(View view) {
        idle(600);
        view.performClick();
        idle(0);
    }

    public static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void taxShowsTheWeekAroundTodayAndOpensItsModules() {
        TaxFragment tax = mainOnTab(R.id.rl_main_tax).taxFragment;
        LocalDate today = LocalDate.now();
        TextView[] days = {tax.tv_data_1, tax.tv_data_2, tax.tv_data_3, tax.tv_data_4, tax.tv_data_5, tax.tv_data_6, tax.tv_data_7};
        for (int k = 0; k < 7; k++) {
            // Seven day cells are centred on today, and cell k shows today plus k-3 days. On the
            // 2nd of a month, cell 0 therefore shows the previous month's second-to-last day.
            assertEquals(String.valueOf(today.plusDays(k - 3).getDayOfMonth()), days[k].getText().toString());
        }
        // The heading shows today in the yyyy.MM.dd pattern, with zero-padded month and day.
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), tax.tv_tax_1.getText().toString());

        // The button opens TaxActivity and the image opens RemembranceDayActivity.
        tap(tax.btn_tax_1);
        open(TaxActivity.class);
        tap(tax.iv_tax_1);
        open(RemembranceDayActivity.class);
    }

    @Test
    public void galleryMovesTheDotAndEachPageAndTileOpensItsGuide() {
        LiveFragment live = mainOnTab(R.id.rl_main_live).liveFragment;
        ImageView[] dots = {live.iv_choice_2, live.iv_choice_3, live.iv_choice_4};
        ImageView[] tiles = {live.iv_live_1, live.iv_live_2, live.iv_live_3};
        Class<?>[] guides = {FamilyActivity.class, SurnameActivity.class, TimeActivity.class};
        // Gallery look: the centred page is full size, its neighbour smaller.
        assertEquals(1f, live.mViewPager.getChildAt(0).getScaleX(), 0.01f);
        // The 0.9 bound requires a real scale-down of the neighbour page, not a rounding
        // difference.
        assertTrue(live.mViewPager.getChildAt(1).getScaleX() < 0.9f);
        for (int page = 0; page < 3; page++) {
            // Selecting a page moves the highlight, so only the dot at the same index shows
            // scroll_check.
            live.mViewPager.setCurrentItem(page);
            for (int dot = 0; dot < 3; dot++) {
                assertEquals(dot == page ? R.drawable.scroll_check : R.drawable.scroll_check2, drawableOf(dots[dot]));
            }
            // A page and the tile with the same index open the same guide: index 0 opens
            // FamilyActivity, 1 opens SurnameActivity and 2 opens TimeActivity.
            tap(live.mViewPager.getChildAt(page));
            assertEquals(guides[page].getName(), nextStarted().getComponent().getClassName());
            tap(tiles[page]);
            assertEquals(guides[page].getName(), nextStarted().getComponent().getClassName());
        }
        // The view is made again while the fragment stays: the gallery keeps its three pages.
        live.getParentFragmentManager().beginTransaction().detach(live).commitNow();
        live.getParentFragmentManager().beginTransaction().attach(live).commitNow();
        assertEquals(3, live.mViewPager.getAdapter().getCount());
    }

    @Test
    public void fastRepeatTapsAreDropped() {
        LiveFragment live = mainOnTab(R.id.rl_main_live).liveFragment;
        // The first tap goes through after the 600 ms wait. The second comes with no time between
        // and is dropped, so only FamilyActivity starts.
        tap(live.iv_live_1);
        live.iv_live_2.performClick();
        assertEquals(FamilyActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(nextStarted());
    }

    @Test
    public void guidesOpenTheirContentAndBackCloses() {
        // Each row holds the button that opens the content, the guide's own back and the content's
        // back. The loop uses index 0, then index 2 on the content, then index 1 on the guide.
        int[][] ids = {{R.id.btn_family_1, R.id.iv_family_back_1, R.id.iv_family_back},
                {R.id.btn_surname_1, R.id.iv_surname_back_1, R.id.iv_surname_back},
                {R.id.btn_time_1, R.id.iv_time_back_1, R.id.iv_time_back}};
        Class<?>[][] screens = {{FamilyActivity.class, FamilyContentActivity.class},
                {SurnameActivity.class, SurnameContentActivity.class}, {TimeActivity.class, TimeContentActivity.class}};
        for (int k = 0; k < 3; k++) {
            // The guide is built directly rather than through the live tab, so this test does not
            // depend on the gallery.
            Activity guide = Robolectric.buildActivity(screens[k][0].asSubclass(Activity.class)).setup().get();
            tap(guide.findViewById(ids[k][0]));
            Activity content = open(screens[k][1].asSubclass(Activity.class)).get();
            tap(content.findViewById(ids[k][2]));
            assertTrue(content.isFinishing());
            tap(guide.findViewById(ids[k][1]));
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void generalShowsTheBatteryModule() {
        MainActivity main = mainOnTab(R.id.rl_main_general);
        // BatteryHealthModuleGuideView sets its text to its class name only in init, so this text
        // shows the general fragment called init.
        assertEquals("BatteryHealthModuleGuideView", main.generalFragment.bmgv_battery.getText().toString());
    }

    @Test
    public void settingListsTheInfoScreensWhichOpenAndClose() {
        ViewGroup rows = mainOnTab(R.id.rl_main_setting).settingFragment.settingView;
        String[] titles = {"联系我们", "注意事项", "改名须知"};
        Class<?>[] screens = {ContactUsActivity.class, PrecautionsActivity.class, RenameActivity.class};
        for (int k = 0; k < 3; k++) {
            // Rows start at child 2 because SettingsView adds its icon and its title first. The
            // rows then follow the config map's iteration order.
            TextView row = (TextView) rows.getChildAt(k + 2);
            assertEquals(titles[k], row.getText().toString());
            row.performClick();
            Activity screen = open(screens[k].asSubclass(Activity.class)).get();
            TextView copyright = screen.findViewById(R.id.tv_copyright);
            if (copyright != null) {
                assertEquals("Copyright © 示例软件工作室", copyright.getText().toString());
            }
            tap(screen.findViewById(R.id.iv_back));
            assertTrue(screen.isFinishing());
        }
    }
}
