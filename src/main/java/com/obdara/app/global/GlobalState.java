package com.obdara.app.global;

import java.util.Map;

/**
 * State shared across the app.
 */
public class GlobalState {

    // The "replace" preference as parsed by AppConfig.init().
    public static Map<String, String> replaceConfig;
}
