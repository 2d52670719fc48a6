package com.obdara.app.uiconfig;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class NavLayoutLoader {

    private static final String ASSET = "nav_layout.json";

    /**
     * Reads the tab bar and left menu from the nav layout asset; without that asset both are empty.
     */
    public static NavLayoutConfig load(Context context) {
        // An empty asset makes Gson return null. Malformed JSON throws JsonSyntaxException instead
        // of falling back.
        try (Reader reader = new InputStreamReader(context.getAssets().open(ASSET), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, NavLayoutConfig.class);
        } catch (IOException e) {
            // Only an unreadable asset, usually a missing one, gives the empty default.
            return new NavLayoutConfig();
        }
    }
}
