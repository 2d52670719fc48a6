package com.obdara.app.views;

import com.obdara.app.modes.FloatMenuItem;

/**
 * Receives the item behind a tapped float menu button.
 */
public interface FloatMenuListener {

    /**
     * MainActivity opens the item's btnLink and ignores an empty one.
     */
    void menuItemClick(FloatMenuItem item);
}
