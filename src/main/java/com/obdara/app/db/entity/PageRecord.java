package com.obdara.app.db.entity;

/**
 * A saved page: one row of the page_record table.
 */
public class PageRecord {

    public long id;
    public String url;
    public String title;

    /**
     * id is the table's autoincrement key.
     */
    public PageRecord(long id, String url, String title) {
        this.id = id;
        this.url = url;
        this.title = title;
    }
}
