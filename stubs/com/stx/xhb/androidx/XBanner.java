/*
 * The ViewPager's adapter reads the shared items list and the loader and click listener fields at
 * the moment a page is made or tapped. Both setBannerData and loadImage call notifyDataSetChanged,
 * and because getItemPosition answers POSITION_NONE, every showing page is dropped and made again.
 * setOnPageChangeListener removes the earlier listener first, so at most one is attached.
 */
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XBanner (com.github.xiaohaibin:XBanner, served only by JitPack): a ViewPager with one
 * ImageView page per item, each filled by the app's loader (loadImage); it pages on a swipe or on
 * setBannerCurrentItem, tells the page listener and passes taps to the item listener. No auto-play,
 * indicator or title bar.
 */
public class XBanner extends FrameLayout {

    /** Fills one page's view with its item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager pager;
    private final List<BaseBannerInfo> items = new ArrayList<>();
    private XBannerAdapter loader;
    private OnItemClickListener itemClickListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView page = new ImageView(container.getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BaseBannerInfo model = items.get(position);
                page.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(XBanner.this, model, v, position);
                });
                container.addView(page);
                if (loader != null) loader.loadBanner(XBanner.this, model, page, position);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
    }

    public void setBannerData(List<? extends BaseBannerInfo> data) {
        items.clear();
        if (data != null) items.addAll(data);
        pager.getAdapter().notifyDataSetChanged();
    }

    /** The loader fills the pages made from now on and, once more, the ones already showing. */
    public void loadImage(XBannerAdapter adapter) {
        loader = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setBannerCurrentItem(int position) {
        pager.setCurrentItem(position);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) pager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        if (listener != null) pager.addOnPageChangeListener(listener);
    }
}
