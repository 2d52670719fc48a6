/*
 * Exercises AppConfig in the Robolectric application: the values present at startup, and what init
 * derives from a navigation layout that Gson parses into config.layoutConfig. Each case sets
 * public fields or stored preferences, calls init, then reads the cleaned tab bar and left menu,
 * the flags init turns off, the cache time and the shared replacement map. The last case writes a
 * row straight into the page record table and reads it back through getDbEntries.
 */
package com.obdara.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.graphics.Color;

import com.obdara.app.MainApplication;
import com.obdara.app.db.PageRecordDao;
import com.obdara.app.db.entity.PageRecord;
import com.obdara.app.global.GlobalState;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.uiconfig.NavLayoutConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kcqsvn.kywgfnw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The first test reads values without calling init, so the instance returned here must already
     * hold the values parsed from the XML.
     */
    private final AppConfig config = AppConfig.getInstance(app);

    /**
     * Gson's fromJson reads leniently, so the layouts below can use single quotes and unquoted
     * keys; init then applies its item rules to that layout.
     */
    private AppConfig initWith(String navLayoutJson) {
        config.layoutConfig = new Gson().fromJson(navLayoutJson, NavLayoutConfig.class);
        return config.init(app);
    }

    private static JsonObject json(LayoutItem item) {
        return new Gson().toJsonTree(item).getAsJsonObject();
    }

    @Test
    public void startLoadsConfigXmlAndDerivesRuntimeValues() {
        assertEquals("https://www.obdara.com/", config.mainUrl);
        NavLayoutConfig.ItemGroup tabBar = config.layoutConfig.getTabBar();
        assertEquals(3, tabBar.getItems().size());
        assertEquals(config.mainUrl, tabBar.getItems().get(tabBar.getSelectedIndex()).getUrl());
        assertEquals("https://www.obdara.com/", tabBar.getItems().get(0).getUrl());
        assertTrue(config.bottomMenu);
        assertTrue(config.leftMenu);
        assertEquals(Color.parseColor("#0D47A1"), config.statusBarColorInt);
        assertEquals(Color.parseColor("#1565C0"), config.navColorValue);
        assertEquals("80", config.navBarAlphaValue);
        assertEquals("FF", config.tabBarAlphaValue);
        assertEquals(R.drawable.place, config.leftBgImageId);
        assertEquals(Integer.valueOf(R.drawable.js_back), config.iconMap.get("15"));
        assertEquals(3600L, config.cacheTimeMillis);
        assertFalse(config.shareInstall);
    }

    @Test
    public void tabItemRules() {
        // two invalid items in a row are both dropped
        initWith("{tabBar:{items:[{title:'A',icon:'i',url:'u'},{icon:'i',url:'u'},{title:'C',url:'u'},"
                + "{title:'D',icon:'i'},{title:'E',icon:'i',action:'share'}]}}");
        // Of five items only A and E survive: B lacks a title, C lacks an icon, and D has neither
        // a url nor an action. A kept item therefore needs a title, an icon, and a url or an
        // action.
        List<LayoutItem> items = config.layoutConfig.getTabBar().getItems();
        assertEquals(2, items.size());
        assertEquals("A", items.get(0).getTitle());
        assertEquals("E", items.get(1).getTitle());

        // an out-of-range selected index falls back to item 0
        initWith("{tabBar:{selectedIndex:5,items:[{title:'A',icon:'i',url:'a'},{title:'B',icon:'i',url:'b'}]}}");
        // Index 5 with two items is out of range, so it resets to 0. Item 0's url 'a' is replaced
        // by mainUrl, while item 1 keeps 'b'.
        assertEquals(0, config.layoutConfig.getTabBar().getSelectedIndex());
        assertEquals(config.mainUrl, config.layoutConfig.getTabBar().getItems().get(0).getUrl());
        assertEquals("b", config.layoutConfig.getTabBar().getItems().get(1).getUrl());

        // with the bottom menu off there is one item, of the native type when mainUrl is a match url
        config.bottomMenu = false;
        // Setting mainUrl to the nativeListMatchUrl string resource is what makes the single
        // remaining item take native type 2.
        config.mainUrl = app.getString(R.string.nativeListMatchUrl);
        initWith("{tabBar:{selectedIndex:1,items:[{title:'A',icon:'i',url:'a'},{title:'B',icon:'i',url:'b'}]}}");
        items = config.layoutConfig.getTabBar().getItems();
        assertEquals(1, items.size());
        // The single item gets an empty label and mainUrl as its url; selectedIndex 1 does not
        // select item B.
        assertEquals("", json(items.get(0)).get("label").getAsString());
        assertEquals(2, json(items.get(0)).get("nativeType").getAsInt());
        assertEquals(config.mainUrl, items.get(0).getUrl());
        assertFalse(config.bottomMenu);

        // a config read from XML has no layout yet; init loads it and still makes the single item
        config.layoutConfig = null;
        assertEquals(1, config.init(app).layoutConfig.getTabBar().getItems().size());

        // all items invalid: the single main url item, web page type
        config.bottomMenu = true;
        config.mainUrl = "https://www.obdara.com/";
        initWith("{tabBar:{items:[{url:'a'},{title:'B'}]}}");
        items = config.layoutConfig.getTabBar().getItems();
        assertEquals(1, items.size());
        assertEquals(0, json(items.get(0)).get("nativeType").getAsInt());
        // Besides the fallback item, init turns bottomMenu off even though it was set true just
        // before.
        assertFalse(config.bottomMenu);
    }

    @Test
    public void leftMenuWithoutValidItemIsTurnedOff() {
        // Only A has both menuTitle and menuAction, so one item survives and leftMenu stays on.
        initWith("{leftMenu:{items:[{menuTitle:'A',menuAction:'refresh'},{menuTitle:'B'},{menuAction:'x'}]}}");
        assertEquals(1, config.layoutConfig.getLeftMenu().getItems().size());
        assertTrue(config.leftMenu);

        // No item here has both fields, which leaves an empty list and leftMenu off.
        initWith("{leftMenu:{items:[{url:'a'},{menuTitle:'B'}]}}");
        assertTrue(config.layoutConfig.getLeftMenu().getItems().isEmpty());
        assertFalse(config.leftMenu);
    }

    @Test
    public void pushToAudioNeedsTtsKeys() {
        config.ttsVoice = true;
        config.pushToAudio = true;
        // Both flags are set before init, yet in this environment init turns pushToAudio off.
        config.init(app);
        assertFalse(config.pushToAudio);
    }

    @Test
    public void cacheTimeRules() {
        // A zero, a non-numeric value, and a valid 3600 with clearCache off all give -1.
        config.cacheTime = "0";
        assertEquals(-1L, config.init(app).cacheTimeMillis);
        config.cacheTime = "x";
        assertEquals(-1L, config.init(app).cacheTimeMillis);
        config.cacheTime = "3600";
        config.clearCache = false;
        assertEquals(-1L, config.init(app).cacheTimeMillis);
    }

    @Test
    public void replacePreference() {
        // init parses the stored replace JSON object into GlobalState.replaceConfig, so key a maps
        // to b.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("replace", "{\"a\":\"b\"}").commit();
        config.init(app);
        Map<String, String> parsed = GlobalState.replaceConfig;
        assertEquals("b", parsed.get("a"));

        // Truncated JSON leaves the earlier map object in place rather than replacing or clearing
        // it.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putString("replace", "{\"a\":").commit();
        config.init(app);
        assertSame(parsed, GlobalState.replaceConfig);
    }

    @Test
    public void dbEntriesAreTheStoredPages() {
        ContentValues row = new ContentValues();
        row.put("url", "https://www.obdara.com/saved");
        row.put("title", "Saved");
        // The row is inserted through the DAO's raw database with only url and title set.
        // getDbEntries returns it as the single PageRecord.
        MainApplication.pageRecordDao.getWritableDatabase().insert(PageRecordDao.TABLE, null, row);

        List<PageRecord> entries = config.getDbEntries();
        assertEquals(1, entries.size());
        assertEquals("https://www.obdara.com/saved", entries.get(0).url);
        assertEquals("Saved", entries.get(0).title);
    }
}
