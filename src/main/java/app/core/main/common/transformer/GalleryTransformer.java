/*
 * Scales and fades ViewPager pages by their distance from the centred slot, first correcting the
 * position the pager reports for its left padding. It stays inert until setActive(true); once
 * active, the pager calls transformPage for every page on each scroll step.
 */
package app.core.main.common.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.core.main.common.adapter.LivePagerAdapter;

/**
 * Gallery look: the centred page is full size and its neighbours, which show in the pager's side
 * padding, are smaller and fainter. It does nothing until setActive(true).
 */
public class GalleryTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.6f;

    public final ViewPager viewPager;
    public boolean active;

    public GalleryTransformer(ViewPager viewPager, LivePagerAdapter adapter) {
        this.viewPager = viewPager;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // While inactive, pages keep whatever scale and alpha they were last given; nothing is
        // reset.
        if (!active) return;
        // ViewPager measures position from its left edge; the centred page starts after the padding.
        int width = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        // A width of 0 or less, as before the pager is measured, skips the correction so the
        // division never runs on zero.
        if (width > 0) {
            position -= (float) viewPager.getPaddingLeft() / width;
        }
        // Example: width 1080 with 120 padding per side gives 840, so the centred page's 0.143
        // becomes 0 (scale 1, alpha 1); a neighbour at 1.143 clamps to distance 1 (scale 0.85,
        // alpha 0.6); a page halfway, 0.5, gets 0.925 and 0.8.
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
