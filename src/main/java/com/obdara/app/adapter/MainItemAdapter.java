/*
 * Binds MainItem rows whose layout is chosen by the parent MainData's type, parsed as an integer.
 * Type 1 shows a grid item with a title and a Glide-loaded image, and any other number shows a
 * member item with the title only. The type must be a numeric string, or parsing throws
 * NumberFormatException.
 */
package com.obdara.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MainItem;
import com.bumptech.glide.Glide;
import com.kcqsvn.kywgfnw.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class MainItemAdapter extends BaseRecyclerAdapter<MainItem> {

    private Context context;
    private MainData data;

    public MainItemAdapter(Context context, MainData data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same view type, because it comes from the shared MainData and not
        // from the position.
        return Integer.parseInt(data.getType());
    }

    @Override
    protected int getItemLayoutId(int viewType) {

        // Parses the type again rather than using viewType, which gives the same result since
        // every row has the same type.
        if (Integer.parseInt(data.getType()) == 1) {
            return R.layout.gride_item;
        } else {
            return R.layout.member_item;
        }
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, MainItem item) {

        // Must match the layout chosen in getItemLayoutId, since the view ids differ between the two layouts.
        if (getItemViewType(position) == 1) {
            holder.text(R.id.classTxt, item.getTitle());

            ImageView classImg = holder.getImageView(R.id.classImg);
            Glide.with(context)
                    .load(item.getImgurl())
                    .placeholder(R.drawable.place)
                    .into(classImg);

        } else {
            // The member layout shows only the title, and no image is loaded.
            holder.text(R.id.className, item.getTitle());
        }

    }
}
