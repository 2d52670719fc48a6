/*
 * At process start, creates the shared page database helper and loads config.xml from the assets
 * with XStream into the shared AppConfig. The config is stored with setInstance before init runs,
 * and a missing asset stops startup with an IllegalStateException.
 */
package com.obdara.app;

import android.app.Application;

import com.obdara.app.config.AppConfig;
import com.obdara.app.db.PageRecordDao;
import com.obdara.app.modes.GuideImages;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

public class MainApplication extends Application {

    public static PageRecordDao pageRecordDao;

    @Override
    public void onCreate() {
        super.onCreate();
        pageRecordDao = new PageRecordDao(this);

        XStream xStream = new XStream();
        xStream.processAnnotations(AppConfig.class);
        xStream.allowTypes(new Class[]{AppConfig.class, GuideImages.class});
        try (InputStream in = getAssets().open("config.xml")) {
            AppConfig config = (AppConfig) xStream.fromXML(in);
            AppConfig.setInstance(config);
            config.init(this);
        } catch (IOException e) {
            throw new IllegalStateException("config.xml is missing", e);
        }
    }
}
