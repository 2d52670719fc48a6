/*
 * Binds the MainItem rows of one home section inside a nested list. The style passed at
 * construction is a HomeSectionAdapter view type code; it fixes one layout for every row and
 * decides which fields are bound. Styles 106, 108, 111 and 113 right-align the row's linear
 * container. loadImage hides any icon whose URL is empty. Any style outside 101, 102, 106 to 108
 * and 110 to 113 gets layout id 0 and binds nothing, so only those codes may be passed.
 */
package com.obdara.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdara.app.modes.MainItem;
import com.obdara.app.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.kcqsvn.kywgfnw.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;

public class StyledItemAdapter extends BaseRecyclerAdapter<MainItem> {

    private Context context;
    /**
     * Set once when the adapter is built; all rows of an instance share it.
     */
    private int style;

    public StyledItemAdapter(Context context, int style) {
        this.context = context;
        this.style = style;
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        if (style == 101) {
            return R.layout.gride_item;
        } else if (style == 102 || style == 106) {
            return R.layout.native_item_style_2;
        } else if (style == 107
                || style == 108) {
            return R.layout.native_item_style_3;
        } else if (style == 110
                || style == 111) {
            return R.layout.native_item_style_6;  //商品列表（商品图左，子内容左或右 ）

        } else if (style == 112
                || style == 113) {
            return R.layout.native_item_style_5; //商品列表（商品图上，子内容左或右 ）

        } else {
            return 0;
        }

    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, MainItem item) {
        if (style == 101) {
            holder.text(R.id.classTxt, item.getTitle());

            ImageView classImg = holder.getImageView(R.id.classImg);
            // The icon size comes from the item in dp and is converted to pixels, so
            // item.getSize() must be non-null. linearParams changes the icon's existing params
            // object in place.
            HomeSectionAdapter.linearParams(classImg, PrefUtils.dpToPx(context, item.getSize().getWidth()), PrefUtils.dpToPx(context, item.getSize().getHeight()));
            Glide.with(context)
                    .load(item.getImgurl())
                    .placeholder(R.drawable.place)
                    .into(classImg);
        } else if (style == 102 || style == 106 ||
                style == 107 || style == 108) {


            // Style 102 shares its layout with 106 but shows no icons. Every row of an instance
            // has the same style, so icons hidden here are never needed again by a reused holder.
            if (style == 102) {
                holder.getImageView(R.id.icon).setVisibility(View.GONE);
                holder.getImageView(R.id.icon1).setVisibility(View.GONE);
                holder.getImageView(R.id.icon2).setVisibility(View.GONE);

            } else {
                //标题图标
                loadImage(holder, R.id.icon, item.getTitleimg());
                //子内容样式图标 1
                loadImage(holder, R.id.icon1, item.getSubtitlesimgleft());
                //子内容样式图标 2
                loadImage(holder, R.id.icon2, item.getSubtitlesimgright());
            }


            //标题
            holder.text(R.id.content1, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
            //子内容1
            holder.text(R.id.content2, TextUtils.isEmpty(item.getSubtitle()) ? "" : item.getSubtitle());

            // The gravity is never set back to left. No reset is needed because an adapter's rows
            // all share one style.
            if (style == 106 || style == 108) {
                LinearLayout linearLayout = holder.findViewById(R.id.linear);
                linearLayout.setGravity(Gravity.RIGHT);
            }

            //子内容2
            holder.text(R.id.content3, TextUtils.isEmpty(item.getSubtitles()) ? "" : item.getSubtitles());

            // The main image always loads with a placeholder, even when the URL is empty, while
            // the icons go through loadImage.
            ImageView imageView = holder.getImageView(R.id.goodsImg);
            Glide.with(context)
                    .load(item.getImgurl())
                    .placeholder(R.drawable.place)
                    .into(imageView);

        } else if (style == 110 || style == 111) { //商品列表（商品图左，子内容左或右 ）


            // Goods-left rows show a title icon plus three content icons, filled from img1 to
            // img4; loadImage hides any icon whose URL is missing.
            if (style == 111) {
                LinearLayout linearLayout = holder.findViewById(R.id.linear);
                linearLayout.setGravity(Gravity.RIGHT);
            }

            //商品图
            loadImage(holder, R.id.imageView, item.getImgurl());
            //标题图标
            loadImage(holder, R.id.icon, item.getImg1());
            //子内容样式图标 1
            loadImage(holder, R.id.icon1, item.getImg2());
            //子内容样式图标 2
            loadImage(holder, R.id.icon2, item.getImg3());
            loadImage(holder, R.id.icon3, item.getImg4());
            //标题
            holder.text(R.id.content, item.getTitle1());
            //子内容1
            holder.text(R.id.title1, TextUtils.isEmpty(item.getTitle2()) ? "" : item.getTitle2());
            //子内容2
            holder.text(R.id.title2, TextUtils.isEmpty(item.getTitle3()) ? "" : item.getTitle3());
            holder.text(R.id.title3, TextUtils.isEmpty(item.getTitle4()) ? "" : item.getTitle4());

        } else if (style == 112 || style == 113) { //商品列表（商品图上，子内容左或右 ）

            if (style == 113) {
                LinearLayout linearLayout = holder.findViewById(R.id.linear);
                linearLayout.setGravity(Gravity.RIGHT);
            }

            //商品图
            loadImage(holder, R.id.imageView, item.getImgurl());
            // Goods-above rows have no title icon, so img1 to img3 go to icon1 to icon3.
            loadImage(holder, R.id.icon1, item.getImg1());
            loadImage(holder, R.id.icon2, item.getImg2());
            loadImage(holder, R.id.icon3, item.getImg3());

            //标题
            holder.text(R.id.content, item.getTitle1());
            //子内容1
            holder.text(R.id.title1, TextUtils.isEmpty(item.getTitle2()) ? "" : item.getTitle2());
            //子内容2
            holder.text(R.id.title2, TextUtils.isEmpty(item.getTitle3()) ? "" : item.getTitle3());
            holder.text(R.id.title3, TextUtils.isEmpty(item.getTitle4()) ? "" : item.getTitle4());

        }
    }

    /**
     * An empty URL hides the view; a non-empty URL shows it again, so a recycled holder shows it.
     */
    private void loadImage(RecyclerViewHolder holder, int imageViewId, String url) {
        ImageView imageView = holder.getImageView(imageViewId);
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // Icons load without a placeholder, so a shown icon stays blank until Glide finishes.
            Glide.with(context).load(url).into(imageView);
        }
    }
}
