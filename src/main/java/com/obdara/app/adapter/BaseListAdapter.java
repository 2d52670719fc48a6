/*
 * Holds the item list and the row layout. getView asks the subclass for a holder, which may wrap a
 * recycled row, then has the item bound into it before returning the holder's view.
 */
package com.obdara.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter base: holds the items and the row layout, and leaves the holder and the data
 * binding to subclasses.
 */
public abstract class BaseListAdapter<T, H extends ListViewHolder> extends BaseAdapter {

    protected Context context;
    protected int layoutResId;
    protected List<T> data;

    public BaseListAdapter(Context context, int layoutResId) {
        // The default list is a new, empty ArrayList.
        this(context, layoutResId, new ArrayList<T>());
    }

    public BaseListAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // createViewHolder must return a holder whose view is the row to show. convert then
        // overwrites that row's contents for this position.
        H holder = createViewHolder(position, convertView, parent);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    protected abstract H createViewHolder(int position, View convertView, ViewGroup parent);

    protected abstract void convert(H holder, T item, int position);
}
