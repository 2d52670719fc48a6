/*
 * Fills a floating menu RecyclerView with FloatMenuItem entries, each showing an icon resolved
 * through ResourceUtils and a title. Taps on the icon go straight to the FloatMenuListener, which
 * is the Context passed in. Both the icon and the title are set or cleared on every bind, so a
 * reused holder never keeps data from another item.
 */
package com.obdara.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.modes.FloatMenuItem;
import com.obdara.app.utils.ResourceUtils;
import com.obdara.app.views.FloatMenuListener;
import com.kcqsvn.kywgfnw.R;

import java.util.List;

public class FloatMenuAdapter extends RecyclerView.Adapter<FloatMenuAdapter.FloatMenuViewHolder> {

    private Context context;
    private List<FloatMenuItem> items;
    private FloatMenuListener listener;

    public FloatMenuAdapter(Context context, List<FloatMenuItem> items) {
        this.context = context;
        this.items = items;
        // The Context must implement FloatMenuListener, or this cast throws ClassCastException
        // when the adapter is created; a null context passes the cast, and taps are then ignored.
        listener = (FloatMenuListener) context;
    }

    @Override
    public void onBindViewHolder(FloatMenuViewHolder holder, final int position) {
        // ResourceUtils maps the item's btnImage value to a drawable id, or to -1 when it finds
        // none.
        int drawableId = ResourceUtils.getDrawableId(context, items.get(position).getBtnImage());
        // -1 means no drawable was found; the icon is then cleared, so a recycled holder shows no
        // previous item's icon.
        if (drawableId != -1) {
            holder.icon.setImageResource(drawableId);
        } else {
            holder.icon.setImageDrawable(null);
        }


        // Only the icon responds to taps, not the title or the rest of the row, and the item is
        // looked up again at tap time using the position from this bind.
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.menuItemClick(items.get(position));
                }
            }
        });

        // Empty text clears the title, so a recycled holder shows no previous item's title.
        if (!TextUtils.isEmpty(items.get(position).getBtnText())) {
            holder.title.setText(items.get(position).getBtnText());
        } else {
            holder.title.setText("");
        }

    }

    @Override
    public FloatMenuViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.float_menu_item, parent, false);
        return new FloatMenuViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the menu can be built before its items exist.
        return items == null ? 0 : items.size();
    }

    /**
     * Keeps the icon and title views so that binding does no view lookups.
     */
    static class FloatMenuViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        TextView title;

        public FloatMenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.imageView);
            title = itemView.findViewById(R.id.textView);
        }
    }

}
