package com.xuexiang.xui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the XUI recycler view holder, which no registry serves: finds a row's views by id.
 */
public class c_2 extends RecyclerView.ViewHolder {

    public c_2(View itemView) {
        super(itemView);
    }

    public void a(int id, CharSequence text) {
        TextView textView = d(id);
        textView.setText(text);
    }

    public ImageView c(int id) {
        return d(id);
    }

    public <V extends View> V d(int id) {
        return itemView.findViewById(id);
    }

    /**
     * Receives the tapped row's view, item and position.
     */
    public interface a_2<T> {
        void a(View view, T item, int position);
    }
}
