package com.xuexiang.xui.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for the XUI single-layout recycler adapter, which no registry serves: each row inflates
 * the layout that e(viewType) names.
 */
public abstract class a_2<T> extends d_2<T, c_2> {

    @Override
    public c_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new c_2(LayoutInflater.from(parent.getContext()).inflate(e(viewType), parent, false));
    }

    protected abstract int e(int viewType);
}
