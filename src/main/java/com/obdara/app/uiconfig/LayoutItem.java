package com.obdara.app.uiconfig;

/**
 * One tab bar or left menu item of the nav layout.
 */
public class LayoutItem {

    /**
     * url has a setter, so it can be replaced after parsing.
     */
    private String url;
    private String action;
    private String title;
    private String icon;
    private String menuAction;
    private String menuTitle;
    private String label;
    /**
     * label, selected and nativeType have setters, so code can change them after parsing.
     */
    private boolean selected;
    // native page type: 1 main, 2 list, 3 member; 0 for a web page
    private int nativeType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getMenuAction() {
        return menuAction;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setNativeType(int nativeType) {
        this.nativeType = nativeType;
    }
}
