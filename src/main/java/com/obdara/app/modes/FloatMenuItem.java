package com.obdara.app.modes;

/**
 * One float menu button: the name of its drawable, its text and the link it opens.
 */
public class FloatMenuItem {

    /**
     * Set only by Gson from float_menu.json; with no setters, an item does not change after
     * parsing.
     */
    private String btnImage;
    private String btnText;
    private String btnLink;

    public String getBtnImage() {
        return btnImage;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBtnLink() {
        return btnLink;
    }
}
