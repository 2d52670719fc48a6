package com.obdara.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MainItem;
import com.bumptech.glide.Glide;
import com.kcqsvn.kywgfnw.R;
import com.xuexiang.xui.adapter.recyclerview.a_2;
import com.xuexiang.xui.adapter.recyclerview.c_2;

public class MainItemAdapter extends a_2<MainItem> {

    private Context context;
    private MainData data;

    public MainItemAdapter(Context context, MainData data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row takes its type from the one MainData, so the whole list shares one layout; a
        // non-numeric type throws NumberFormatException.
        return Integer.parseInt(data.getType());
    }

    @Override
    protected int e(int viewType) {

        // Only type 1 uses the grid cell layout; any other number falls to the member layout.
        if (Integer.parseInt(data.getType()) == 1) {
            return R.layout.gride_item;
        } else {
            return R.layout.member_item;
        }
    }

    @Override
    protected void a(c_2 holder, int position, MainItem item) {

        // Must match the layout chosen in e, since the view ids differ between the two layouts.
        if (getItemViewType(position) == 1) {
            holder.a(R.id.classTxt, item.getTitle());

            ImageView classImg = holder.c(R.id.classImg);
            Glide.with(context)
                    .load(item.getImgurl())
                    .placeholder(R.drawable.place)
                    .into(classImg);

        } else {
            holder.a(R.id.className, item.getTitle());
        }

    }
}
