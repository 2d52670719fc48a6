/*
 * Builds list rows with ListViewHolder holders: createViewHolder passes the context and layout
 * resource stored by BaseListAdapter, plus the row's child view, the parent and the position, to
 * ListViewHolder.get, so subclasses only supply binding.
 */
package com.obdara.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AbstractListAdapter<T> extends BaseListAdapter<T, ListViewHolder> {

    public AbstractListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public AbstractListAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    /**
     * 获取holder
     */
    @Override
    protected ListViewHolder createViewHolder(int position, View childView,ViewGroup view) {
        return ListViewHolder.get(this.context, childView,view, this.layoutResId, position);
    }
}
