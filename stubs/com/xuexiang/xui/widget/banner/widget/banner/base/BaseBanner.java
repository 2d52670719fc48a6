package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.view.View;

/**
 * Stand-in for the XUI banner base, which no registry serves: holds the banner's click interface.
 */
public abstract class BaseBanner {

    /**
     * Receives the tapped page's view, item and index.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }
}
