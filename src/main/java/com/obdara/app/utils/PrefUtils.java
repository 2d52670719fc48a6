package com.obdara.app.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class PrefUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 1.5 gives 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * An opacity from 0 to 1 as the two hex digits of its alpha byte, for example "0.5" gives "80";
     * an empty or non-numeric value gives "FF".
     */
    public static String parseAlpha(String alpha) {
        if (TextUtils.isEmpty(alpha)) {
            return "FF";
        }
        try {
            // 0.5 × 255 = 127.5 rounds to 128, hex 80. Only values from 0 to 1 give two digits; 2
            // gives "1FE".
            return String.format(Locale.US, "%02X", Math.round(Float.parseFloat(alpha) * 255));
        } catch (NumberFormatException e) {
            return "FF";
        }
    }

    /**
     * The app's preference stored under key, or "" when there is none.
     */
    public static String getString(Context context, String key) {
        // Reads the private preferences file named after the package.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }
}
