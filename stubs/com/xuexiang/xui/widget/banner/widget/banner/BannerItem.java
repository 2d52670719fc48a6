package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * Stand-in for the XUI banner item, which no registry serves: the url of one page's image.
 */
public class BannerItem {

    String imgUrl;

    public BannerItem setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }
}
