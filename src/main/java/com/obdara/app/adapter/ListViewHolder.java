package com.obdara.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Row holder for ListView adapters; it keeps itself in its row view's tag so a recycled row
 * reuses it.
 */
public class ListViewHolder {

    private final View convertView;

    /**
     * get() reads this tag back when a row is recycled.
     */
    private ListViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    /**
     * convertView must have been made here, or the tag cast fails. A recycled row keeps its first
     * layout, so layoutResId counts only for new rows.
     */
    public static ListViewHolder get(Context context, View convertView, ViewGroup parent, int layoutResId, int position) {
        if (convertView == null) {
            return new ListViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
        }
        return (ListViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }
}
