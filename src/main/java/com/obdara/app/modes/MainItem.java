/*
 * Gson model for one item. The only constructor takes a link, so Gson finds no no-argument
 * constructor and creates items without calling it, filling fields from the JSON alone. Items
 * built with the constructor have every field except link null, including size. In the tests,
 * goods rows show title1 and title4, while other list rows show title and subtitles.
 */
package com.obdara.app.modes;

/**
 * One item of a home section or of the member page, read with Gson; a tapped image block makes one
 * from its link alone.
 */
public class MainItem {

    private String link;
    private String title;
    private String imgurl;
    /**
     * Null when the JSON has no size object. Its width and height are 0 when their keys are
     * missing.
     */
    private Size size;
    private String titleimg;
    private String subtitle;
    private String subtitles;
    private String subtitlesimgleft;
    private String subtitlesimgright;
    private String img1;
    private String img2;
    private String img3;
    private String img4;
    private String title1;
    private String title2;
    private String title3;
    private String title4;

    public MainItem(String link) {
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public Size getSize() {
        return size;
    }

    /**
     * In the styled rows, an empty or missing titleimg hides the title icon, and a later bind with
     * a URL shows it again, as the tests check.
     */
    public String getTitleimg() {
        return titleimg;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitles() {
        return subtitles;
    }

    public String getSubtitlesimgleft() {
        return subtitlesimgleft;
    }

    public String getSubtitlesimgright() {
        return subtitlesimgright;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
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

    /**
     * An image's size in dp.
     */
    public static class Size {

        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
