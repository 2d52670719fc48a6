/*
 * Plain Gson model with no setters: each field is filled from the JSON key of the same name, and
 * absent keys stay null or 0. Which fields are used is up to the code that renders the section for
 * its type.
 */
package com.obdara.app.modes;

import java.util.List;

/**
 * One home section, read with Gson: its type string, column count, items, header texts and icons,
 * and the numbered titles, images and links of the image blocks.
 */
public class MainData {

    private String type;
    /**
     * The tests read this as the span count of a grid section.
     */
    private int num;
    /**
     * Null when the JSON has no list key.
     */
    private List<MainItem> list;
    private String title;
    private String subtitle;
    private String imgleft;
    private String imgright;
    /**
     * In the tests, the three-image blocks show title1 to title3, and the four-image block also
     * shows title4.
     */
    private String title1;
    private String title2;
    private String title3;
    private String title4;
    private String imgurl1;
    private String imgurl2;
    private String imgurl3;
    private String imgurl4;
    private String link1;
    private String link2;
    private String link3;
    private String link4;

    public String getType() {
        return type;
    }

    public int getNum() {
        return num;
    }

    public List<MainItem> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImgleft() {
        return imgleft;
    }

    public String getImgright() {
        return imgright;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getImgurl1() {
        return imgurl1;
    }

    public String getImgurl2() {
        return imgurl2;
    }

    public String getImgurl3() {
        return imgurl3;
    }

    public String getImgurl4() {
        return imgurl4;
    }

    public String getLink1() {
        return link1;
    }

    public String getLink2() {
        return link2;
    }

    public String getLink3() {
        return link3;
    }

    public String getLink4() {
        return link4;
    }
}
