/*
 * Feeds a ViewPager with full-bleed image pages built on demand from a list of drawable ids, and
 * reports taps through a callback interface. The pager calls instantiateItem as a page comes near
 * the screen, destroyItem as it leaves, and isViewFromObject to match them, so the page view
 * itself serves as the page key.
 */
package app.core.main.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One image page per id; tapping a page hands its position to the listener.
 */
public class LivePagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Read on every getCount and instantiateItem call, so its size and order define the pages;
     * each entry goes to setImageResource.
     */
    public final List<Integer> imageIds;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public LivePagerAdapter(Context context, List<Integer> imageIds, OnItemClickListener listener) {
        this.context = context;
        this.imageIds = imageIds;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return imageIds.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource(imageIds.get(position));
        // The position captured here is the page's index at build time, and it is what the
        // listener receives.
        page.setOnClickListener(v -> listener.onItemClick(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the added view itself as the key.
        return view == object;
    }
}
