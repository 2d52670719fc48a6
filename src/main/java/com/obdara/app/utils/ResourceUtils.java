package com.obdara.app.utils;

import android.content.Context;
import android.text.TextUtils;

public class ResourceUtils {

    /**
     * The id of the app's drawable with that name, or -1 when the name is empty or no such drawable
     * exists.
     */
    public static int getDrawableId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return -1;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 when nothing matches. It becomes -1 so callers test one value.
        return id == 0 ? -1 : id;
    }
}
