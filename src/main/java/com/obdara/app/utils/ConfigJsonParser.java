package com.obdara.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class ConfigJsonParser {

    /**
     * Reads a JSON object of strings; malformed JSON throws JsonSyntaxException.
     */
    public static Map<String, String> parse(String json) {
        // A null or empty string returns null, not an empty map.
        return new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
    }
}
