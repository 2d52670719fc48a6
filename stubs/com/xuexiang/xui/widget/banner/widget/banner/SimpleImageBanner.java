/*
 * Lays out one centre-cropped, screen-wide ImageView per item in a horizontal scroller and loads
 * each url with Glide. startScroll rebuilds the pages from the current source, and with auto
 * scroll on, a posted task moves to the next page every three seconds, wrapping back to the first.
 */
package com.xuexiang.xui.widget.banner.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XUI image banner, which no registry serves: one Glide-loaded page per item, side
 * by side in a horizontal scroller, reporting taps and, with auto scroll on, advancing by itself.
 */
public class SimpleImageBanner extends HorizontalScrollView {

    private static final long PAGE_DELAY_MILLIS = 3000;

    private final LinearLayout pages;
    private List<BannerItem> items = new ArrayList<>();
    private BaseBanner.OnItemClickListener<BannerItem> listener;
    private boolean autoScroll;
    private int current;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            current = (current + 1) % pages.getChildCount();
            smoothScrollTo(pages.getChildAt(current).getLeft(), 0);
            postDelayed(this, PAGE_DELAY_MILLIS);
        }
    };

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SimpleImageBanner setSource(List<BannerItem> items) {
        this.items = items;
        return this;
    }

    public SimpleImageBanner setOnItemClickListener(BaseBanner.OnItemClickListener<BannerItem> listener) {
        this.listener = listener;
        return this;
    }

    public SimpleImageBanner setAutoScrollEnable(boolean autoScroll) {
        this.autoScroll = autoScroll;
        return this;
    }

    public void startScroll() {
        removeCallbacks(advance);
        pages.removeAllViews();
        current = 0;
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final BannerItem item = items.get(i);
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.addView(page, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(item.imgUrl).into(page);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(view, item, position);
                    }
                }
            });
        }
        if (autoScroll && !items.isEmpty()) {
            postDelayed(advance, PAGE_DELAY_MILLIS);
        }
    }
}
