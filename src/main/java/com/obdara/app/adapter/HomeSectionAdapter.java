/*
 * Lays out a home page as a vertical list of sections. getTypeCode turns each MainData type string
 * into a view type from 100 to 115, getItemLayoutId maps that code to a layout, and bindData uses
 * it to pick a binding branch. Grid, single-column and goods-list sections nest a RecyclerView
 * whose StyledItemAdapter takes the same code as its style. Banner and fixed-image sections bind
 * their views directly. Every tap ends in MainItemClickListener: nested adapters call back this
 * class's onItemClick, while image views use ItemClickListener with a MainItem built from the
 * section's link. getTypeCode, getItemLayoutId, bindData and StyledItemAdapter must agree on these
 * codes.
 */
package com.obdara.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.modes.MainData;
import com.obdara.app.modes.MainItem;
import com.obdara.app.utils.ItemSpacingDecoration;
import com.obdara.app.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.kcqsvn.kywgfnw.R;
import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.adapter.recyclerview.XRecyclerAdapter;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.banner.widget.banner.base.BaseBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeSectionAdapter extends BaseRecyclerAdapter<MainData> implements RecyclerViewHolder.OnItemClickListener<MainItem> {

    private Context context;
    private MainItemClickListener listener;
    /**
     * Read by position for view types and grid column counts, while bindData receives its MainData
     * from the base adapter, so both must hold the same sections in the same order.
     */
    private List<MainData> sections;

    public HomeSectionAdapter(Context context, List<MainData> sections, MainItemClickListener listener) {
        this.sections = sections;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With no sections list, the base adapter decides the view type; otherwise the section's
        // type string must be non-null, because a switch on a null String throws
        // NullPointerException.
        return sections != null
                ? getTypeCode(sections.get(position).getType())
                : super.getItemViewType(position);
    }

    /**
     * Maps a section type string to the view type code used by the layout and binding steps. For
     * example, "img3left" gives 104. "piclist", "piclistimgrightsub_subleft" and any unknown
     * string all give 102, so an unrecognised section falls back to the single-column list.
     */
    public static int getTypeCode(String type) {
        switch (type) {
            case "piclistimgrightsub_subleft":
            case "piclist":
                return 102;

            case "gongge":
                return 101;

            case "banner":
                return 100;

            case "img4":  //四图
                return 103;

            case "img3left": //三图（大左）
                return 104;

            case "img3right": //三图（大右）
                return 105;

            case "piclistimgleft_subright": //图文列表（图左,子内容右）
                return 106;

            case "piclistimgright_subleft": //图文列表（图右，子内容左）
                return 107;
            case "piclistimgright_subright": //图文列表（图右，子内容右）
                return 108;

            case "titleimg1": //标题+1图
                return 109;
            case "titleimg2": //标题+2图
                return 114;
            case "titleimg3": //标题+3图
                return 115;
            case "goodslistimgleft_subleft": //商品列表（商品图左，子内容左）
                return 110;
            case "goodslistimgleft_subright": //商品列表（商品图左，子内容右 ）
                return 111;
            case "goodslistimgup_subleft": //商品列表（商品图上，子内容左）
                return 112;

            case "goodslistimgup_subright": //商品列表（商品图上，子内容右）
                return 113;

            default:
                return 102;
        }

    }


    /**
     * Codes 102, 106 to 108 and 110 to 113, along with any unknown code, share fragment_doc, which
     * holds the rv_doc list that bindData fills. The banner, grid, three-image, four-image and
     * title-image codes each have their own layout.
     */
    @Override
    protected int getItemLayoutId(int viewType) {
        if (viewType == 100) {
            return R.layout.native_banner_view; //Banner
        } else if (viewType == 101) {
            return R.layout.native_item_style_4; //宫格
        } else if (viewType == 102 || viewType == 106 || viewType == 107 || viewType == 108 || viewType == 110 || viewType == 111 || viewType == 112 || viewType == 113) {
            return R.layout.fragment_doc;
        } else if (viewType == 104) {
            return R.layout.native_item_view_1; //三图（大左）
        } else if (viewType == 105) {
            return R.layout.native_item_view_2; //三图（大右）
        } else if (viewType == 103) {
            return R.layout.native_item_view_3;  //四图
        } else if (viewType == 109 || viewType == 114 || viewType == 115) {
            return R.layout.native_item_view_4;  //标题+图片

        } else {
            return R.layout.fragment_doc;
        }

    }


    /**
     * Changes the image's current params in place, so its parent must be a LinearLayout or the
     * cast throws ClassCastException. It returns the same object, ready to pass to
     * setLayoutParams, which applies the new size.
     */
    public static LinearLayout.LayoutParams linearParams(ImageView imageView, int width, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        return layoutParams;
    }


    /**
     * Works like linearParams, for images whose parent is a FrameLayout.
     */
    private FrameLayout.LayoutParams frameParams(ImageView imageView, int width, int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        return layoutParams;
    }

    /**
     * Chooses a branch from this position's view type and binds that section's views. All views
     * are set up again on every bind, because holders are reused across sections of the same type.
     */
    @Override
    protected void bindData(RecyclerViewHolder holder, int position, final MainData data) {
        if (getItemViewType(position) == 100) { //banner
            SimpleImageBanner simpleImageBanner = holder.findViewById(R.id.banner_view);

            // Builds one BannerItem per MainItem, in list order, so a banner page index is also
            // the matching index into data.getList().
            List<BannerItem> models = new ArrayList<>();
            for (MainItem member : data.getList()) {
                BannerItem bannerItem = new BannerItem();
                bannerItem.setImgUrl(member.getImgurl());
                models.add(bannerItem);
            }
            simpleImageBanner
                    .setSource(models)
                    .setOnItemClickListener(new BaseBanner.OnItemClickListener<BannerItem>() { //添加点击事件
                        @Override
                        public void onItemClick(View view, BannerItem itemData, int position) {
                            // This position is the banner page index and shadows the section
                            // position; the listener given to the constructor must be non-null
                            // here.
                            listener.onItemClick(data.getList().get(position));
                        }
                    })
                    .setAutoScrollEnable(false)
                    .startScroll();

        } else if (getItemViewType(position) == 101) {  //宫格
            RecyclerView recyclerView = holder.findViewById(R.id.recyclerView);

            // The column count comes from the section's num field, read through sections and not
            // data, so num must be at least 1 for GridLayoutManager.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, sections.get(position).getNum());
            recyclerView.setLayoutManager(gridLayoutManager);
            // A new nested adapter is built on every bind, and its clicks come back to this
            // class's onItemClick, which forwards them to listener.
            XRecyclerAdapter<MainItem, RecyclerViewHolder> adapter = new StyledItemAdapter(context, 101);
            recyclerView.setAdapter(adapter);

            adapter.refresh(data.getList());
            // This adapter receives inner item clicks through onItemClick(View, MainItem, int) and forwards
            // them to listener.
            adapter.setOnItemClickListener(this);

        } else if (getItemViewType(position) == 102
                || getItemViewType(position) == 106
                || getItemViewType(position) == 107
                || getItemViewType(position) == 108
                || getItemViewType(position) == 110
                || getItemViewType(position) == 111) { //单图、单列

            // rv_doc comes from the shared fragment_doc layout, and the nested adapter gets the
            // section's own code, so each list style is bound as its own row style.
            RecyclerView recyclerView = holder.findViewById(R.id.rv_doc);

            //设置LayoutManager为LinearLayoutManager
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            XRecyclerAdapter<MainItem, RecyclerViewHolder> adapter = new StyledItemAdapter(context, getItemViewType(position));
            recyclerView.setAdapter(adapter);

            adapter.refresh(data.getList());
            adapter.setOnItemClickListener(this);


        } else if (getItemViewType(position) == 103) { //四图

            // Each image is half the screen width, with a height of two thirds of that. On a 1080
            // px wide screen this gives 540 by 360; the division is integer, so 1081 gives the
            // same.
            int imageWidth = PrefUtils.getScreenWidth(context) / 2;
            int imageHegiht = imageWidth / 3 * 2;

            holder.text(R.id.textView1, data.getTitle1());
            holder.text(R.id.textView2, data.getTitle2());
            holder.text(R.id.textView3, data.getTitle3());
            holder.text(R.id.textView4, data.getTitle4());

            ImageView imageView1 = holder.getImageView(R.id.imageView1);
            ImageView imageView2 = holder.getImageView(R.id.imageView2);
            ImageView imageView3 = holder.getImageView(R.id.imageView3);
            ImageView imageView4 = holder.getImageView(R.id.imageView4);

            imageView1.setLayoutParams(frameParams(imageView1, imageWidth, imageHegiht));
            imageView2.setLayoutParams(frameParams(imageView2, imageWidth, imageHegiht));
            imageView3.setLayoutParams(frameParams(imageView3, imageWidth, imageHegiht));
            imageView4.setLayoutParams(frameParams(imageView4, imageWidth, imageHegiht));


            Glide.with(context)
                    .load(data.getImgurl1())
                    .placeholder(R.drawable.place)
                    .into(imageView1);


            Glide.with(context)
                    .load(data.getImgurl2())
                    .placeholder(R.drawable.place)
                    .into(imageView2);

            Glide.with(context)
                    .load(data.getImgurl3())
                    .placeholder(R.drawable.place)
                    .into(imageView3);

            Glide.with(context)
                    .load(data.getImgurl4())
                    .placeholder(R.drawable.place)
                    .into(imageView4);

            // Each image gets its own link, wrapped in a new MainItem that the listener receives
            // when the image is tapped.
            imageView1.setOnClickListener(new ItemClickListener(new MainItem(data.getLink1())));
            imageView2.setOnClickListener(new ItemClickListener(new MainItem(data.getLink2())));
            imageView3.setOnClickListener(new ItemClickListener(new MainItem(data.getLink3())));
            imageView4.setOnClickListener(new ItemClickListener(new MainItem(data.getLink4())));


        } else if (getItemViewType(position) == 104) { //三图，大左
            // The same cell size as the four-image case, except that the third image is twice as
            // tall (720 px on a 1080 px screen), so it matches the two small images stacked.
            int imageWidth = PrefUtils.getScreenWidth(context) / 2;
            int imageHegiht = imageWidth / 3 * 2;

            holder.text(R.id.textView1, data.getTitle1());
            ImageView imageView1 = holder.getImageView(R.id.imageView1);
            imageView1.setLayoutParams(frameParams(imageView1, imageWidth, imageHegiht));

            Glide.with(context)
                    .load(data.getImgurl1())
                    .placeholder(R.drawable.place)
                    .into(imageView1);


            holder.text(R.id.textView2, data.getTitle2());
            ImageView imageView2 = holder.getImageView(R.id.imageView2);
            imageView2.setLayoutParams(frameParams(imageView2, imageWidth, imageHegiht));

            Glide.with(context)
                    .load(data.getImgurl2())
                    .placeholder(R.drawable.place)
                    .into(imageView2);

            holder.text(R.id.textView3, data.getTitle3());
            ImageView imageView3 = holder.getImageView(R.id.imageView3);
            imageView3.setLayoutParams(frameParams(imageView3, imageWidth, imageHegiht * 2));

            Glide.with(context)
                    .load(data.getImgurl3())
                    .placeholder(R.drawable.place)
                    .into(imageView3);

            imageView1.setOnClickListener(new ItemClickListener(new MainItem(data.getLink1())));
            imageView2.setOnClickListener(new ItemClickListener(new MainItem(data.getLink2())));
            imageView3.setOnClickListener(new ItemClickListener(new MainItem(data.getLink3())));


        } else if (getItemViewType(position) == 105) { //三图，大右

            int imageWidth = PrefUtils.getScreenWidth(context) / 2;
            int imageHegiht = imageWidth / 3 * 2;

            // The mapping is rotated: the two small views show entries 2 and 3, and the tall
            // imageView3 shows entry 1. Entry 1 is therefore always the large image, and the
            // layout decides which side it sits on. The links below follow the same mapping.
            holder.text(R.id.textView1, data.getTitle2());
            ImageView imageView1 = holder.getImageView(R.id.imageView1);
            imageView1.setLayoutParams(frameParams(imageView1, imageWidth, imageHegiht));

            Glide.with(context)
                    .load(data.getImgurl2())
                    .placeholder(R.drawable.place)
                    .into(imageView1);


            holder.text(R.id.textView2, data.getTitle3());
            ImageView imageView2 = holder.getImageView(R.id.imageView2);
            imageView2.setLayoutParams(frameParams(imageView2, imageWidth, imageHegiht));

            Glide.with(context)
                    .load(data.getImgurl3())
                    .placeholder(R.drawable.place)
                    .into(imageView2);

            holder.text(R.id.textView3, data.getTitle1());
            ImageView imageView3 = holder.getImageView(R.id.imageView3);
            imageView3.setLayoutParams(frameParams(imageView3, imageWidth, imageHegiht * 2));

            Glide.with(context)
                    .load(data.getImgurl1())
                    .placeholder(R.drawable.place)
                    .into(imageView3);

            imageView1.setOnClickListener(new ItemClickListener(new MainItem(data.getLink2())));
            imageView2.setOnClickListener(new ItemClickListener(new MainItem(data.getLink3())));
            imageView3.setOnClickListener(new ItemClickListener(new MainItem(data.getLink1())));

        } else if (getItemViewType(position) == 112
                || getItemViewType(position) == 113) { //商品列表（商品图上，子内容左或右 ）

            RecyclerView recyclerView = holder.findViewById(R.id.rv_doc);
            // Goods-above-content sections use a two-column grid.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            recyclerView.setLayoutManager(gridLayoutManager);

            // Holders are reused, so the spacing decoration is added only once; adding it on every
            // bind would stack the padding each time.
            if (recyclerView.getItemDecorationCount() == 0) {
                ItemSpacingDecoration itemDecoration =
                        new ItemSpacingDecoration(context, R.dimen.goodsItemPadding);
                recyclerView.addItemDecoration(itemDecoration);
            }

            XRecyclerAdapter<MainItem, RecyclerViewHolder> adapter = new StyledItemAdapter(context, getItemViewType(position));
            recyclerView.setAdapter(adapter);

            adapter.refresh(data.getList());
            adapter.setOnItemClickListener(this);

        } else if (getItemViewType(position) == 109
                || getItemViewType(position) == 114
                || getItemViewType(position) == 115) { //titleimg_1  //titleimg_2  //titleimg_3

            // The title icons load without a placeholder, unlike the content images.
            holder.text(R.id.title1, data.getTitle());
            holder.text(R.id.title2, data.getSubtitle());
            Glide.with(context)
                    .load(data.getImgleft())
                    .into(holder.getImageView(R.id.icon1));

            Glide.with(context)
                    .load(data.getImgright())
                    .into(holder.getImageView(R.id.icon2));


            ImageView imageView1 = holder.getImageView(R.id.imageView1);

            // The image height depends on the code. With a 1080 px screen it is 520 px for 109
            // (half width minus 20), 510 px for 114 (half width minus 30) and 320 px for 115 (a
            // third of the width minus 40).
            int imageHegiht = 0;
            if (getItemViewType(position) == 109) {
                imageHegiht = PrefUtils.getScreenWidth(context) / 2 - 20;

            } else if (getItemViewType(position) == 114) {
                imageHegiht = PrefUtils.getScreenWidth(context) / 2 - 30;
                ImageView imageView2 = holder.getImageView(R.id.imageView2);
                // The second image is made visible here and given its own link. In the 109 branch,
                // imageView2 and imageView3 are never touched.
                imageView2.setVisibility(View.VISIBLE);
                imageView2.setLayoutParams(linearParams(imageView2, ViewGroup.LayoutParams.MATCH_PARENT, imageHegiht));

                Glide.with(context)
                        .load(data.getImgurl2())
                        .placeholder(R.drawable.place)
                        .into(holder.getImageView(R.id.imageView2));
                imageView2.setOnClickListener(new ItemClickListener(new MainItem(data.getLink2())));

            } else {

                imageHegiht = PrefUtils.getScreenWidth(context) / 3 - 40;

                ImageView imageView2 = holder.getImageView(R.id.imageView2);
                imageView2.setVisibility(View.VISIBLE);
                ImageView imageView3 = holder.getImageView(R.id.imageView3);
                imageView3.setVisibility(View.VISIBLE);

                imageView2.setLayoutParams(linearParams(imageView2, ViewGroup.LayoutParams.MATCH_PARENT, imageHegiht));
                imageView3.setLayoutParams(linearParams(imageView3, ViewGroup.LayoutParams.MATCH_PARENT, imageHegiht));

                Glide.with(context)
                        .load(data.getImgurl2())
                        .placeholder(R.drawable.place)
                        .into(imageView2);

                Glide.with(context)
                        .load(data.getImgurl3())
                        .placeholder(R.drawable.place)
                        .into(imageView3);

                imageView2.setOnClickListener(new ItemClickListener(new MainItem(data.getLink2())));
                imageView3.setOnClickListener(new ItemClickListener(new MainItem(data.getLink3())));


            }

            // Every title-image code shows the first image at full width, using the height chosen
            // above.
            imageView1.setLayoutParams(linearParams(imageView1, ViewGroup.LayoutParams.MATCH_PARENT, imageHegiht));

            Glide.with(context)
                    .load(data.getImgurl1())
                    .placeholder(R.drawable.place)
                    .into(imageView1);

            imageView1.setOnClickListener(new ItemClickListener(new MainItem(data.getLink1())));


        }


    }

    /**
     * Receives item taps from the nested StyledItemAdapter lists, and passes only non-null items
     * on to listener.
     */
    @Override
    public void onItemClick(View view, MainItem data, int position) {
        if (data != null) {
            listener.onItemClick(data);
        }
    }

    /**
     * An inner class, so it can reach the outer adapter's listener. Each instance holds the
     * MainItem it reports when its view is tapped.
     */
    class ItemClickListener implements View.OnClickListener {

        MainItem item;

        public ItemClickListener(MainItem item) {
            this.item = item;
        }

        @Override
        public void onClick(View view) {
            listener.onItemClick(item);
        }
    }

}
