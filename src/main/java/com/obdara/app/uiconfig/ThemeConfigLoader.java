/*
 * Returns a new, empty UiStyleConfig on each call; the context is not read.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

public class ThemeConfigLoader {

    public static UiStyleConfig load(Context context) {
        return new UiStyleConfig();
    }
}
