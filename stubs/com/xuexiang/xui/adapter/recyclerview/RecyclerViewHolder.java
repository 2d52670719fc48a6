package com.xuexiang.xui.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the XUI recycler view holder, which no registry serves: finds a row's views by id.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public void text(int id, CharSequence text) {
        TextView textView = findViewById(id);
        textView.setText(text);
    }

    public ImageView getImageView(int id) {
        return findViewById(id);
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }

    /**
     * Receives the tapped row's view, item and position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }
}
