/*
 * Builds a three-page image carousel and three static images, each leading to one of three
 * activities, with three indicator images tracking the visible page. finishCreateView passes
 * iv_screen to the inherited status-height helper, then setupPager fills imageIds, builds the
 * adapter and GalleryTransformer and wires the pager, and finally setLiveClickListeners hooks up
 * the static images. The index of each image in imageIds is the position the adapter reports, so
 * list order decides which page opens which activity. Both click paths share the inherited
 * fast-click guard.
 */
package com.vr9.cv62.tvl.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vr9.cv62.tvl.FamilyActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SurnameActivity;
import com.vr9.cv62.tvl.TimeActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import app.core.main.common.adapter.LivePagerAdapter;
import app.core.main.common.transformer.GalleryTransformer;

import java.util.ArrayList;
import java.util.List;

/*
生活功能
 */
public class LiveFragment extends BaseFragment {

    //图片资源列表
    public List<Integer> imageIds = new ArrayList<>();

    @BindView(R.id.iv_screen)
    public ImageView iv_screen;
    @BindView(R.id.mViewPager)
    public ViewPager mViewPager;
    @BindView(R.id.iv_choice_2)
    public ImageView iv_choice_2;
    @BindView(R.id.iv_choice_3)
    public ImageView iv_choice_3;
    @BindView(R.id.iv_choice_4)
    public ImageView iv_choice_4;
    @BindView(R.id.iv_live_1)
    public ImageView iv_live_1;
    @BindView(R.id.iv_live_2)
    public ImageView iv_live_2;
    @BindView(R.id.iv_live_3)
    public ImageView iv_live_3;

    /**
     * Replaced on every setupPager call; the transformer is built around this same instance.
     */
    public LivePagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        setStatusHeight(iv_screen);
        setupPager();
        setLiveClickListeners();
    }

    /**
     * Holds the transformer made in setupPager; it is switched on only after the adapter,
     * transformer and page listener are all attached.
     */
    public GalleryTransformer pageTransformer;

    public final void setupPager() {
        // A view made again keeps the fragment's list, so it is refilled rather than appended to.
        imageIds.clear();
        imageIds.add(R.mipmap.live_1);
        imageIds.add(R.mipmap.live_2);
        imageIds.add(R.mipmap.live_3);
        // Positions 0, 1 and 2 map to FamilyActivity, SurnameActivity and TimeActivity, matching
        // the order of imageIds; any other position falls through the switch and does nothing.
        adapter = new LivePagerAdapter(requireContext(), imageIds, new LivePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When the inherited isFastClick check returns true, this tap is dropped before
                // any activity starts.
                if (isFastClick()) return;
                switch (position) {
                    case 0:
                        startActivity(new Intent(requireContext(), FamilyActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(requireContext(), SurnameActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(requireContext(), TimeActivity.class));
                        break;
                }
            }
        });
        // The transformer gets both the pager and the adapter before the adapter is set on the
        // pager.
        pageTransformer = new GalleryTransformer(mViewPager, adapter);
        mViewPager.setAdapter(adapter);
        // false keeps the normal child drawing order while the transformer is applied to pages as
        // they scroll.
        mViewPager.setPageTransformer(false, pageTransformer);
        //设置缓存
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one indicator gets scroll_check and the other two get scroll_check2; for
                // example, page 1 highlights iv_choice_3. A position outside 0–2 leaves the
                // indicators as they were.
                if (position == 0) {
                    iv_choice_2.setImageResource(R.drawable.scroll_check);
                    iv_choice_3.setImageResource(R.drawable.scroll_check2);
                    iv_choice_4.setImageResource(R.drawable.scroll_check2);
                } else if (position == 1) {
                    iv_choice_2.setImageResource(R.drawable.scroll_check2);
                    iv_choice_3.setImageResource(R.drawable.scroll_check);
                    iv_choice_4.setImageResource(R.drawable.scroll_check2);
                } else if (position == 2) {
                    iv_choice_2.setImageResource(R.drawable.scroll_check2);
                    iv_choice_3.setImageResource(R.drawable.scroll_check2);
                    iv_choice_4.setImageResource(R.drawable.scroll_check);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Activated last, once the adapter, transformer and page listener are in place.
        pageTransformer.setActive(true);
    }

    public final void setLiveClickListeners() {
        // The three static images open the same activities as carousel pages 0, 1 and 2, routed by
        // view id; the ids and one shared handler go to the inherited addClick helper.
        addClick(new int[]{R.id.iv_live_1, R.id.iv_live_2, R.id.iv_live_3}, view -> {
            if (isFastClick()) return;
            switch (view.getId()) {
                case R.id.iv_live_1:
                    startActivity(new Intent(requireContext(), FamilyActivity.class));
                    break;
                case R.id.iv_live_2:
                    startActivity(new Intent(requireContext(), SurnameActivity.class));
                    break;
                case R.id.iv_live_3:
                    startActivity(new Intent(requireContext(), TimeActivity.class));
                    break;
            }
        });
    }
}
