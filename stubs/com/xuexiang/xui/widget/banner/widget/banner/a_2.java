package com.xuexiang.xui.widget.banner.widget.banner;

/**
 * Stand-in for the XUI banner item, which no registry serves: the url of one page's image.
 */
public class a_2 {

    String imgUrl;

    public a_2 a(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }
}
