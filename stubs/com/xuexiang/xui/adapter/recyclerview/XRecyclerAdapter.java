package com.xuexiang.xui.adapter.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the XUI recycler adapter base, which no registry serves: holds the items, binds each
 * through bindData(holder, position, item) and reports a tap on a row to the item click listener.
 */
public abstract class XRecyclerAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {

    private final List<T> items = new ArrayList<>();
    private RecyclerViewHolder.OnItemClickListener<T> listener;

    public void refresh(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerViewHolder.OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(V holder, final int position) {
        final T item = items.get(position);
        bindData(holder, position, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, item, position);
                }
            }
        });
    }

    protected abstract void bindData(V holder, int position, T item);
}
